package com.tencent.liveassistant.widget.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.model.live.CameraFilter;
import app.util.EmptyUtil;

public class CameraFilterListAdapter extends BaseEffectAdapter<CameraFilter> {

    public CameraFilterListAdapter(Context context,boolean horizontal) {
        super(context,horizontal);
    }

    @Override
    public void setSelectedByDesc(String desc) {
        // Starts from item 0, so an empty or unmatched desc selects the first filter, and only the
        // first match counts. No notify call is made here, so visible rows keep their old look
        // until the next refresh.
        selectedPosition = 0;
        if(EmptyUtil.isNullOrNullString(desc)) {
            return;
        }
        int count = getItemCount();
        for (int i =0;i<count;i++) {
            String type = getItem(i).getDesc();
            if(desc.equals(type)) {
                selectedPosition = i;
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        CameraFilterViewHolder holder = (CameraFilterViewHolder) viewHolder;
        CameraFilter info = items.get(i);
        // The normal image is set first and the switch below overwrites it for the selected types,
        // so each bind ends with the image for the row's current state.
        holder.image.setImageURI("res://com.tencent.liveassistant/" + info.getResId());
        holder.desc.setText(info.getDesc());
        holder.root.setOnClickListener(this);
        // The tag carries the adapter position for onClick and is rewritten on every bind because
        // holders are recycled.
        holder.root.setTag(i);
        switch (getItemViewType(i)) {
            case VIEW_TYPE_SELECTED:
                holder.image.setImageURI("res://com.tencent.liveassistant/" + info.getResIdSelect());
                holder.cover.setBackgroundResource(R.drawable.bg_camera_filter_select);
                break;
            // A selected item 0 shows the selected image with the "none" cover instead of the
            // filter highlight.
            case VIEW_TYPE_SELECTED_NONE:
                holder.image.setImageURI("res://com.tencent.liveassistant/" + info.getResIdSelect());
                holder.cover.setBackgroundResource(R.drawable.bg_camera_select_none);
                break;
            default:
                holder.image.setImageURI("res://com.tencent.liveassistant/" + info.getResId());
                break;
        }
        applyItemMargin((RecyclerView.LayoutParams)holder.root.getLayoutParams(),i);
    }

    @Override
    public void onClick(View view) {

        Object tag = view.getTag();
        if (tag instanceof Integer) {
            int position = (int) tag;

            // Only taps on the filter_root view count. setSelectedPosition redraws all rows before
            // the listener receives the tapped item.
            if (view.getId() == R.id.filter_root) {
                setSelectedPosition(position);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, view, items.get(position));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // 1 and 2 are VIEW_TYPE_SELECTED and VIEW_TYPE_SELECTED_NONE; both inflate the selected
        // layout, while anything else gets the normal one.
        switch (i) {
            case 1:
            case 2:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.camera_filter_item_select, viewGroup, false);
                break;
            default:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.camera_filter_item, viewGroup, false);
                break;
        }
        return new CameraFilterViewHolder(view);
    }

    /**
     * Caches the views found by id in either item layout; cover is only touched when a selected
     * type is bound.
     */
    static class CameraFilterViewHolder extends RecyclerView.ViewHolder {
        TextView desc;
        SimpleDraweeView image;
        View root;
        View cover;

        public CameraFilterViewHolder(View itemView) {
            super(itemView);
            desc = (TextView) itemView.findViewById(R.id.filter_des);
            image = itemView.findViewById(R.id.filter_img);
            root = itemView.findViewById(R.id.filter_root);
            cover = itemView.findViewById(R.id.meiyan_cover);
        }
    }

}
