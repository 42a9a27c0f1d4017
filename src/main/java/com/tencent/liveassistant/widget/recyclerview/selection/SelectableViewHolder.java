package com.tencent.liveassistant.widget.recyclerview.selection;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that a SelectionManager switches between the normal and the selecting (edit) state:
 * setSelected(true) while the list is in edit mode. The row keeps its own background for the
 * normal state and is marked activated while selecting.
 */
public class SelectableViewHolder extends RecyclerView.ViewHolder {
    private Drawable itemBackground;
    private boolean selected;

    public SelectableViewHolder(View itemView, SelectionManager selectionManager) {
        super(itemView);
        selectionManager.bind(this);
    }

    /** The background the row shows outside edit mode. */
    public void setItemBackground(Drawable background) {
        itemBackground = background;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        itemView.setActivated(selected);
        if (!selected && itemBackground != null) {
            itemView.setBackground(itemBackground);
        }
    }
}
