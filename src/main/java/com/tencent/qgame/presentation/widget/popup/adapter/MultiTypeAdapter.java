/*
 * Flattens a top TagNode into a list of mixed items for the delegation adapter. For each child it
 * adds a separator line (except before the first child), a title with the child's tagName, and a
 * SecondLevelTagList built from the child's own children. The three registered delegates render
 * these item types. setSelectedPosition and setSelectedSubIndex must be called before buildItems,
 * because only the section whose index matches is expanded and given the sub-selection.
 */
package com.tencent.qgame.presentation.widget.popup.adapter;

import com.tencent.qgame.presentation.widget.delegate.DelegationAdapter;
import com.tencent.qgame.presentation.widget.capsule.delegate.CapsuleItemsAdapterDelegate;
import com.tencent.qgame.presentation.widget.capsule.delegate.CapsuleLineAdapterDelegate;
import com.tencent.qgame.presentation.widget.capsule.delegate.CapsuleTitleAdapterDelegate;
import com.tencent.qgame.presentation.widget.capsule.popup.SecondLevelTagData;
import com.tencent.qgame.presentation.widget.capsule.popup.SecondLevelTagList;
import com.tencent.qgame.presentation.widget.capsule.popup.SectionLineItem;
import com.tencent.qgame.presentation.widget.capsule.popup.SectionTitleItem;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends DelegationAdapter<List<Object>> {

    private int selectedPosition = -1;
    private int selectedSubIndex = 0;

    public MultiTypeAdapter(ItemsGridAdapter.OnItemClickListener listener) {
        super();
        // items is the list inherited from DelegationAdapter, replaced here with an empty one.
        items = new ArrayList<Object>();
        delegatesManager.addDelegate(new CapsuleLineAdapterDelegate());
        delegatesManager.addDelegate(new CapsuleTitleAdapterDelegate());
        // Only the items delegate receives the click listener, so taps come only from tag entries.
        delegatesManager.addDelegate(new CapsuleItemsAdapterDelegate(listener));
    }

    public void buildItems(SecondLevelTagData.TagNode topTab) {
        // Clearing first means a repeated build replaces the items instead of adding to them.
        if (items.size() > 0) {
            items.clear();
        }

        for (int p = 0; p < topTab.children.size(); p++) {
            // For three children the result is title, list, line, title, list, line, title, list,
            // which is eight items.
            if (p > 0) {
                items.add(new SectionLineItem());
            }

            items.add(new SectionTitleItem(topTab.children.get(p).tagName));

            SecondLevelTagList itemsData = new SecondLevelTagList(topTab.children.get(p).children);
            // The default of -1 matches no section, so none is expanded.
            if (selectedPosition == p) {
                itemsData.setExpanded(true);
                // The value passed is whatever setSelectedSubIndex stored; TagSelectorPopupWindow
                // passes selectedValue or the leaf's numericId.
                itemsData.setSelectedIndex(selectedSubIndex);
            }
            items.add(itemsData);
        }

        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setSelectedSubIndex(int index) {
        selectedSubIndex = index;
    }
}
