/*
 * Shows one SecondLevelTagList as a set of data-bound tag labels. Each row's root view stores its
 * bound position as its tag. The adapter itself is the single click listener for every row: it
 * maps the tag back to an item in the list and passes that item to OnItemClickListener, but only
 * while the list's state equals 1. setData must be called before the RecyclerView measures, since
 * getItemCount reads data directly.
 */
package com.tencent.qgame.presentation.widget.popup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qgame.presentation.widget.capsule.popup.SecondLevelTagData;
import com.tencent.qgame.presentation.widget.capsule.popup.SecondLevelTagList;

import app.popup.binding.ResourceIds;
import app.popup.binding.impl.PopupViewTwoLevelItemBinding;
import app.util.SinkLogger;

public class ItemsGridAdapter extends RecyclerView.Adapter<ItemsGridAdapter.ItemViewHolder> implements View.OnClickListener {
    public static final String TAG = "CapsulItmesGridAdapter";

    private OnItemClickListener listener;
    private SecondLevelTagList data;

    public ItemsGridAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(SecondLevelTagList data) {
        // The whole list is refreshed, because there is no per-item diff.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.data.getCount();
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored unless the list's state equals 1.
        if (data.getState() == 1) {
            // The tag read here is the Integer position written in onBindViewHolder.
            listener.onItemSelected(this.data.getItems().get((Integer) v.getTag()));
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PopupViewTwoLevelItemBinding binding = DataBindingUtil.inflate(inflater, ResourceIds.LayoutIds.popup_view_two_level_item, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(binding);
        // One shared listener serves every row, and it tells rows apart by their view tag.
        binding.getRoot().setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int i) {
        // An index outside the list's count is logged and the holder is left with its previous
        // content.
        if (i < 0 || i >= data.getCount() || !(holder instanceof ItemViewHolder)) {
            SinkLogger.info(TAG, "load section item error!");
            return;
        }

        int pos = i;
        // The position is stored so that onClick can find the item without keeping a reference to
        // the holder.
        holder.binding.getRoot().setTag(pos);
        holder.binding.textView.setText(data.getTagName(pos));
        // The selected state drives the text view's selector styling.
        holder.binding.textView.setSelected(data.isSelected(pos));
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever items shift.
        return position;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(PopupViewTwoLevelItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        PopupViewTwoLevelItemBinding binding;
    }

    public interface OnItemClickListener {

        void onItemSelected(SecondLevelTagData.TagNode tagData);
    }

}
