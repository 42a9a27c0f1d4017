/*
 * Lists beauty adjustment items with bundled icons. The selected row switches to its selected icon
 * and a highlight text color. Tapping a row root sets the selection and then notifies the
 * listener. The beauty level accessors act on the selected item, with position 0 treated as having
 * no level. resetLevels and reportLevels both walk from position 1, so item 0 takes no part in
 * either.
 */
package com.tencent.liveassistant.widget.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.model.live.BeanBeautyLikeMeiyan;
import com.tencent.liveassistant.util.AssistantReportUtil;
import app.util.EmptyUtil;

import app.live.sdk.push.report.ReportEvent;

public abstract class MeiyanListAdapter<T extends BeanBeautyLikeMeiyan> extends BaseEffectAdapter<T> {

    public MeiyanListAdapter(Context context,boolean horizontal) {
        super(context,horizontal);
    }

    @Override
    public void setSelectedByDesc(String desc) {
        // Unlike the effect adapters, an empty or unmatched desc leaves the selection at -1. Then
        // no row is highlighted and getSelectedItem returns null.
        selectedPosition = -1;
        if(EmptyUtil.isNullOrNullString(desc)) {
            return;
        }
        int count = getItemCount();
        for (int i =0;i<count;i++) {
            T t = getItem(i);
            if(desc.equals(t.getDesc())) {
                selectedPosition = i;
                return;
            }
        }
    }

    @Override
    public int getBeautyLevel() {
        // Item 0 reports -1, as a missing selection does. For example, selection 0 gives -1, while
        // selection 2 gives item 2's stored level.
        if(getSelectedPosition()==0) {
            return -1;
        }
        return super.getBeautyLevel();
    }

    public void resetLevels() {
        int count = getItemCount();
        // Starts at 1, so item 0's level is never reset.
        for (int i = 1;i<count;i++) {
            T t = getItem(i);
            t.resetToDefaultLevel();
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MeiyanViewHolder holder = (MeiyanViewHolder) viewHolder;
        T info = items.get(i);
        // Both branches set the image and the text color because a recycled holder still shows the
        // previous row's state.
        if (selectedPosition == i) {
            holder.image.setImageResource(info.getResIdSelect());
            holder.desc.setTextColor(context.getResources().getColor(R.color.black_bg_highlight_txt_color));
        } else {
            holder.image.setImageResource(info.getResId());
            holder.desc.setTextColor(context.getResources().getColor(R.color.black_bg_first_level_text_color));
        }
        holder.desc.setText(info.getDesc());
        holder.root.setOnClickListener(this);
        holder.root.setTag(i);
        applyItemMargin((RecyclerView.LayoutParams)holder.root.getLayoutParams(),i);
    }

    @Override
    public void onClick(View view) {

        Object tag = view.getTag();
        if (tag instanceof Integer) {
            int position = (int) tag;

            // Only taps on the meiyan_root view change the selection; the redraw happens before
            // the listener is called.
            if (view.getId() == R.id.meiyan_root) {
                setSelectedPosition(position);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, view, items.get(position));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A single layout serves every row; the view type from the base class is ignored here, and
        // selection is shown only through onBindViewHolder.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.camera_meiyan_item, viewGroup, false);
        return new MeiyanViewHolder(view);
    }

    public void reportLevels(String eventId) {
        int count = getItemCount();
        for (int i = 1;i<count;i++) {
            T t = getItem(i);
            // Sends one event per item from position 1, built from the item's report id, with
            // eventId as the summary and the current level as the title.
            AssistantReportUtil.reportEvent(new ReportEvent(""+t.getReportId()).setSummary(eventId).setTitle(String.valueOf(t.getBeatyLevel())));
        }
    }
    static class MeiyanViewHolder extends RecyclerView.ViewHolder {

        TextView desc;
        ImageView image;
        View root;

        public MeiyanViewHolder(View itemView) {
            super(itemView);
            desc = (TextView) itemView.findViewById(R.id.meiyan_des);
            image = (ImageView) itemView.findViewById(R.id.meiyan_img);
            root  = itemView.findViewById(R.id.meiyan_root);
        }
    }
}
