/*
 * Wraps an inflated two-level items layout whose RecyclerView shows tags in a grid through an
 * ItemsGridAdapter. The constructor inflates and wires the grid once. getView gives the root to a
 * holder, and bind passes a SecondLevelTagList to the adapter.
 */
package com.tencent.qgame.presentation.widget.capsule.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.binding.ResourceIds;
import app.popup.binding.impl.PopupViewTwoLevelItemsBinding;

import com.tencent.qgame.presentation.widget.popup.adapter.ItemsGridAdapter;

public class TwoLevelPopupView {

    private Context context;
    private PopupViewTwoLevelItemsBinding binding;
    private RecyclerView recyclerView;
    private int spanCount;
    private ItemsGridAdapter.OnItemClickListener listener;
    private ItemsGridAdapter adapter;


    public TwoLevelPopupView(Context context, ItemsGridAdapter.OnItemClickListener listener, ViewGroup parent) {
        // Defaults to a three-column grid.
        this(context, 3, listener, parent);
    }

    public TwoLevelPopupView(Context context, int spanCount, ItemsGridAdapter.OnItemClickListener listener, ViewGroup parent) {
        this.context = context;
        this.spanCount = spanCount;
        this.listener = listener;
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false so the caller, here a RecyclerView holder, decides when the view
        // joins parent; parent still supplies the layout params.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.LayoutIds.popup_view_two_level_items, parent, false);
        binding.executePendingBindings();
        recyclerView = binding.recyclerView;
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        // A fixed size lets the grid skip measuring itself again when only its adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        adapter = new ItemsGridAdapter(listener);
        // Stable ids must be set before setAdapter, because RecyclerView rejects the change once
        // an observer is registered.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    public View getView() {
        return binding.getRoot();
    }

    /**
     * 绑定数据
     */
    public void bind(SecondLevelTagList list) {
        adapter.setData(list);
    }
}
