/*
 * Renders each SecondLevelTagList entry of a mixed item list as a grid of tags inside a
 * RecyclerView row. The host adapter asks isForViewType which rows belong here. onCreateViewHolder
 * builds a TwoLevelPopupView wired to the click listener given at construction. onBindViewHolder
 * then hands the row's tag list to that view's grid adapter.
 */
package com.tencent.qgame.presentation.widget.capsule.delegate;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qgame.presentation.widget.adapterdelegate.AdapterDelegate;
import com.tencent.qgame.presentation.widget.popup.adapter.ItemsGridAdapter;
import com.tencent.qgame.presentation.widget.capsule.popup.SecondLevelTagList;
import com.tencent.qgame.presentation.widget.capsule.popup.TwoLevelPopupView;

import app.util.SinkLogger;

import java.util.List;

public class CapsuleItemsAdapterDelegate extends AdapterDelegate<List<Object>> {

    private static final String TAG = "CapsuleItemsAdapterDelegate";

    /**
     * Passed unchanged into every TwoLevelPopupView this delegate creates, so clicks on any grid
     * cell reach the same listener; a null listener is kept as given.
     */
    private ItemsGridAdapter.OnItemClickListener listener = null;

    /**
     * Keeps the TwoLevelPopupView wrapper so binding can reach its grid adapter; the holder's
     * itemView is the wrapper's root view.
     */
    private static class ItemsViewHolder extends RecyclerView.ViewHolder {
        TwoLevelPopupView popupView;
        public ItemsViewHolder(TwoLevelPopupView view) {
            super(view.getView());
            popupView = view;
        }
    }

    public CapsuleItemsAdapterDelegate(ItemsGridAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Object> items, int position) {
        return items.get(position) instanceof SecondLevelTagList;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        TwoLevelPopupView view = new TwoLevelPopupView(context, listener, parent);
        ItemsViewHolder viewHolder = new ItemsViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Object> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payload) {
        // A bad position or a holder of another type is logged and skipped instead of throwing, so
        // a recycled row keeps showing its previous content.
        if (position < 0 || position >= items.size() || holder == null || !(holder instanceof ItemsViewHolder)) {
            SinkLogger.log(TAG, "load capsule items error!");
            return;
        }
        Object obj = items.get(position);
        if (obj instanceof SecondLevelTagList) {
            SecondLevelTagList tagList = (SecondLevelTagList)obj;
            ((ItemsViewHolder) holder).popupView.bind(tagList);
        }
    }
}
