package com.tencent.liveassistant.widget.recyclerview.selection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Edit mode of a list: tells each row holder built with it whether the list is selecting, and
 * takes row taps while it is (handleHolder answers true, the adapter then toggles the row).
 */
public class SelectionManager {
    private final List<WeakReference<SelectableViewHolder>> holders = new ArrayList<>();
    private boolean editMode;

    void bind(SelectableViewHolder holder) {
        holders.add(new WeakReference<>(holder));
        holder.setSelected(editMode);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyChanged();
    }

    /** Tells every live holder the current mode again. */
    public void notifyChanged() {
        Iterator<WeakReference<SelectableViewHolder>> it = holders.iterator();
        while (it.hasNext()) {
            SelectableViewHolder holder = it.next().get();
            if (holder == null) {
                it.remove();
            } else {
                holder.setSelected(editMode);
            }
        }
    }

    /** Puts every holder back to the list's mode (the adapter clears its own ticks). */
    public void clearSelection() {
        notifyChanged();
    }

    /** True (the tap selects) while in edit mode; the holder is brought to the mode. */
    public boolean handleHolder(SelectableViewHolder holder) {
        holder.setSelected(editMode);
        return editMode;
    }
}
