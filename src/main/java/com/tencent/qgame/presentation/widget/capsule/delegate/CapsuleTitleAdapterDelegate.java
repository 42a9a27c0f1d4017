/*
 * Shows a bold section heading row for each SectionTitleItem in the mixed item list.
 * onCreateViewHolder builds a horizontal row holding one TextView tagged with the section_title
 * id. onBindViewHolder looks that TextView up by the id and copies the item's text into it. The
 * item's visible flag is not read here.
 */
package com.tencent.qgame.presentation.widget.capsule.delegate;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.binding.ResourceIds;

import com.tencent.qgame.component.common.ui.BaseTextView;
import com.tencent.qgame.presentation.widget.adapterdelegate.AdapterDelegate;
import com.tencent.qgame.presentation.widget.capsule.popup.SectionTitleItem;

import app.util.DensityUtil;
import app.util.SinkLogger;

import java.util.List;

public class CapsuleTitleAdapterDelegate extends AdapterDelegate<List<Object>> {
    private static final String TAG = "CapsuleTitleItemAdapterDelegate";

    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        View titleView;
        public TitleViewHolder(View view) {
            super(view);
            titleView = view;
        }
    }

    @Override
    protected boolean isForViewType(@NonNull List<Object> items, int position) {
        return items.get(position) instanceof SectionTitleItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout viewGroup = new LinearLayout(context);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewGroup.setLayoutParams(params);
        viewGroup.setOrientation(LinearLayout.HORIZONTAL);

        TextView title = new BaseTextView(context);
        // The id is how onBindViewHolder finds this TextView again, since the holder only keeps
        // the outer row.
        title.setId(ResourceIds.ViewIds.section_title);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 15dp on the left, top and bottom and none on the right, so the row is the
        // text height plus 30dp tall.
        lp.setMargins(DensityUtil.dp2px(context, 15.0F), DensityUtil.dp2px(context, 15.0F), 0, DensityUtil.dp2px(context, 15.0F));
        title.setLayoutParams(lp);
        // The size is in sp, so it follows the user's font scale setting.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        title.setTextColor(context.getResources().getColor(ResourceIds.ColorIds.black));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewGroup.addView(title);
        TitleViewHolder viewHolder = new TitleViewHolder(viewGroup);

        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Object> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payload) {
        // An invalid position or a holder of another type is logged and left unbound rather than
        // throwing.
        if (position < 0 || position >= items.size() || holder == null || !(holder instanceof TitleViewHolder)) {
            SinkLogger.log(TAG, "load section title error!");
            return;
        }
        Object obj = items.get(position);
        if (obj instanceof SectionTitleItem) {
            SectionTitleItem data = (SectionTitleItem) obj;
            // titleView is the LinearLayout row, not the TextView, so the text view is found by
            // its id. A null text shows an empty heading.
            TextView title = ((TextView) (((TitleViewHolder) holder).titleView.findViewById(ResourceIds.ViewIds.section_title)));
            title.setText(data.text);
        }
    }
}
