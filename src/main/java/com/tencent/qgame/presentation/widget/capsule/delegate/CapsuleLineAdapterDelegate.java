/*
 * Draws a 1dp-high horizontal divider row for each SectionLineItem in the mixed item list. The
 * whole view is built in code in onCreateViewHolder. Binding carries no data: it only checks the
 * position and item type and logs when they do not match.
 */
package com.tencent.qgame.presentation.widget.capsule.delegate;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.binding.ResourceIds;

import com.tencent.qgame.presentation.widget.adapterdelegate.AdapterDelegate;
import com.tencent.qgame.presentation.widget.capsule.popup.SectionLineItem;

import app.util.DensityUtil;
import app.util.SinkLogger;

import java.util.List;

public class CapsuleLineAdapterDelegate extends AdapterDelegate<List<Object>> {
    private static final String TAG = "CapsuleLineItemAdapterDelegate";

    private static class LineViewHolder extends RecyclerView.ViewHolder {
        public LineViewHolder(View view) {
            super(view);
        }
    }

    @Override
    protected boolean isForViewType(@NonNull List<Object> items, int position) {
        // Matches by type only; a SectionLineItem has no fields, so every instance produces the
        // same row.
        return items.get(position) instanceof SectionLineItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        // A vertical wrapper spanning the row width lets the divider keep its own margins inside
        // the RecyclerView row.
        LinearLayout container = new LinearLayout(context);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(params);
        container.setOrientation(LinearLayout.VERTICAL);

        View line = new View(context);
        LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 1.0F));
        lineLayoutParams.gravity = Gravity.TOP;
        // Only the left margin is set, so the line starts 15dp in from the left edge and runs to
        // the right edge.
        lineLayoutParams.setMargins(DensityUtil.dp2px(context, 15.0F), 0, 0, 0);
        line.setLayoutParams(lineLayoutParams);
        line.setBackgroundColor(context.getResources().getColor(ResourceIds.ColorIds.common_item_divider_color));

        container.addView(line);

        LineViewHolder viewHolder = new LineViewHolder(container);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Object> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payload) {
        // Nothing is bound for a divider, so these checks only log. A row whose item is not a
        // SectionLineItem still shows the line.
        if (position < 0 || position >= items.size() || holder == null || !(holder instanceof LineViewHolder)) {
            SinkLogger.log(TAG, "SectionLine load error!");
            return;
        }
        Object obj = items.get(position);
        if (!(obj instanceof SectionLineItem)) {

            SinkLogger.log(TAG, "SectionLine load error!");
        }
    }
}
