/*
 * Holds the tag list for one grid row along with its expanded and selection state. Until it is
 * built with a list, getCount returns 0, isSelected returns false and getTagName returns an empty
 * string.
 */
package com.tencent.qgame.presentation.widget.capsule.popup;

import java.util.ArrayList;

public class SecondLevelTagList {
    public static final int STATE_READY = 1;

    public ArrayList<SecondLevelTagData.TagNode> items;
    public boolean expanded = false;
    public int selectedIndex = 0;
    /**
     * -1 marks a list made with the no-argument constructor. Only the list constructor sets it to
     * ready.
     */
    private int state = -1;

    public SecondLevelTagList() {

    }

    public SecondLevelTagList(ArrayList<SecondLevelTagData.TagNode> items) {
        this.items = items;
        state = STATE_READY;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getState() {
        return state;
    }

    public ArrayList<SecondLevelTagData.TagNode> getItems() {
        return items;
    }

    public String getTagName(int pos) {
        if (state != STATE_READY) {
            return "";
        }
        return items.get(pos).tagName;
    }

    public boolean isSelected(int pos) {
        if (state != STATE_READY) {
            return false;
        }
        // selectedIndex is compared with the item's numericId, not its position, and no item
        // counts as selected while the list is collapsed.
        return expanded && (selectedIndex == items.get(pos).numericId);
    }

    public void setSelectedIndex(int idx) {
        selectedIndex = idx;
    }

    public int getCount() {
        if (state != STATE_READY) {
            return 0;
        }
        return items.size();
    }
}
