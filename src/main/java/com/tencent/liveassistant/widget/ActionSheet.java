/*
 * Builds a bottom sheet dialog in code. A white vertical root holds an inner column for the items
 * and any custom content, and the cancel row is appended to the root after that column. Each
 * addItem makes a fixed-height centred row and captures the next index, which the shared item
 * listener receives on tap. Item rows and the cancel button are made by the same factory, so they
 * look alike.
 */
package com.tencent.liveassistant.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liveassistant.R;
import com.tencent.qgame.component.common.ui.BaseTextView;

import app.util.DensityUtil;

/**
 * A sheet of choices at the bottom of the screen: the items in order (a checked one highlighted), any custom
 * content added, then a cancel button. Tapping an item hands its view and index to the item listener; the
 * cancel button closes the sheet.
 */
public class ActionSheet extends Dialog {

    public interface ActionSheetItemListener {
        void onItemClick(View view, int position);
    }

    private static final int ITEM_HEIGHT_DP = 50;
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_CHECKED = 0xFF12B7F5;

    private final LinearLayout itemLayout;
    private final LinearLayout root;
    private TextView cancelButton;
    private ActionSheetItemListener itemListener;
    /**
     * Count of the text items added so far; it numbers the items and ignores views added by
     * addContent.
     */
    private int itemCount;

    public static ActionSheet create(Context context) {
        return new ActionSheet(context);
    }

    /**
     * Callers get instances from create.
     */
    private ActionSheet(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(itemLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // The window is made transparent, pinned to the bottom and given full width, so the sheet
        // spans the foot of the screen instead of floating as a centred dialog.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void addItem(int textRes) {
        addItem(getContext().getString(textRes), false);
    }

    public void addItem(int textRes, boolean checked) {
        addItem(getContext().getString(textRes), checked);
    }

    public void addItem(CharSequence text, boolean checked) {
        // Example: addItem A, then addContent V, then addItem B gives B position 1, though B is
        // the third child of the column.
        final int position = itemCount++;
        TextView item = newRow(text, checked ? COLOR_CHECKED : COLOR_TEXT);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set before or after the items are
                // added.
                if (itemListener != null) {
                    itemListener.onItemClick(v, position);
                }
            }
        });
        itemLayout.addView(item);
    }

    /** Adds a view of the caller's below the items. */
    public void addContent(View content, LinearLayout.LayoutParams params) {
        // The content shares the items' column, so items added after this call appear below it.
        itemLayout.addView(content, params);
    }

    public void setCancelButton(int textRes) {
        // Only the first call builds the button; later calls just change its text.
        if (cancelButton == null) {
            cancelButton = newRow(getContext().getString(textRes), COLOR_TEXT);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Reuses the 50dp layout params from newRow and adds an 8dp gap above. The cancel row
            // goes into the root after the whole column, whatever order items were added in.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cancelButton.getLayoutParams();
            lp.topMargin = DensityUtil.dpToPx(getContext(), 8);
            root.addView(cancelButton, lp);
        } else {
            cancelButton.setText(textRes);
        }
    }

    public void setCancelItem(int textRes) {
        setCancelButton(textRes);
    }

    public void setItemListener(ActionSheetItemListener listener) {
        this.itemListener = listener;
    }

    private TextView newRow(CharSequence text, int color) {
        TextView row = new BaseTextView(getContext());
        // Every row, the cancel row included, gets this same id.
        row.setId(R.id.action_sheet_button);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(getContext(), ITEM_HEIGHT_DP)));
        return row;
    }
}
