/*
 * Extends the shared popup base with a tag-style separator background, opened as non-focusable and
 * dismissed by outside touches. Subclasses put tagDrawable into their own layouts, and
 * setSelectedIndex later moves its anchor and redraws it. The nested listener is the callback type
 * that the grid and tag selector popups use to report a chosen TagNode.
 */
package com.tencent.qgame.presentation.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;

import com.tencent.jaltalor.presentation.widget.SeparatorDrawable;
import com.tencent.qgame.presentation.widget.capsule.popup.SecondLevelTagData;

import app.popup.binding.ResourceIds;

public class BasePopupWindow extends com.tencent.qgame.presentation.widget.BasePopupWindow {

    protected SeparatorDrawable tagDrawable = new SeparatorDrawable();
    private Context context;

    public BasePopupWindow(Context context, int itemHeight) {
        super(context, -1, itemHeight);
        setFocusable(false);
        setOutsideTouchable(true);

        // Before API 23 a transparent background drawable is set, because older platforms only
        // handle the outside-touch setting when a PopupWindow has a background.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(ResourceIds.ColorIds.trans)));
        }

        setAnimationStyle(0);

        this.context = context;
    }

    public void setSelectedIndex(int index) {
        // tagDrawable is protected and could be replaced by a subclass, so it is checked before
        // use; invalidateSelf makes the drawable redraw at the new anchor.
        if (null != tagDrawable) {
            tagDrawable.setAnchorX(index);
            tagDrawable.invalidateSelf();
        }
    }

    protected Context getContext() {
        return context;
    }

    public SeparatorDrawable getTagDrawable() {
        return tagDrawable;
    }

    public interface OnItemSelectedListener {

        void onItemSelected(SecondLevelTagData.TagNode tagData);
    }
}
