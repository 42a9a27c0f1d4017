/*
 * Lists TagNodes as one-level items, each shown through a TagViewModel bound into the row layout.
 * The adapter reports an empty count until setItems moves state to STATE_READY. After that, rows
 * bind items by index, and a row is marked selected when its node's numericId equals
 * selectedIndex. Each holder owns its own view model and click listener, so a tap reports the node
 * from that holder's latest bind to OnLevelSelectListener.
 */
package com.tencent.qgame.presentation.widget.popup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qgame.presentation.widget.capsule.popup.SecondLevelTagData;
import com.tencent.qgame.presentation.widget.capsule.popup.TagViewModel;

import app.popup.binding.impl.PopupOneLevelListItemBinding;
import app.util.EmptyUtil;

import java.util.ArrayList;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {

    private ArrayList<SecondLevelTagData.TagNode> items;
    private OnLevelSelectListener listener;
    private int selectedIndex = 0;
    /**
     * Starts at -1, and only setItems changes it.
     */
    private int state = -1;

    public static final int STATE_READY = 1;

    public LevelAdapter(OnLevelSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return countItems();
    }

    /**
     * Empties the list stored by setItems, which is the caller's own list and not a copy. State is
     * left unchanged and observers are not notified.
     */
    public void clearItems() {
        if (!EmptyUtil.isEmpty(items)) {
            items.clear();
        }
    }

    public int countItems() {
        // A null list or a not-ready state both give 0 rows, for example before setItems has been
        // called.
        return (state == STATE_READY && items != null) ? items.size() : 0;
    }

    @Override
    public LevelViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PopupOneLevelListItemBinding binding = PopupOneLevelListItemBinding.inflate(inflater, parent, false);
        LevelViewHolder viewHolder = new LevelViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LevelViewHolder holder, int i) {
        if (state == STATE_READY) {
            holder.bind(items.get(i));
        }
    }

    /**
     * Stores the reference as given and keeps selectedIndex as an id value to compare with
     * numericId. It then marks the adapter ready and refreshes every row.
     */
    public void setItems(ArrayList<SecondLevelTagData.TagNode> items, int selectedIndex) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        state = STATE_READY;
        notifyDataSetChanged();
    }

    public class LevelViewHolder extends RecyclerView.ViewHolder {
        private PopupOneLevelListItemBinding binding;

        public LevelViewHolder(PopupOneLevelListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Field initializers run before this constructor body, so presenter and clickListener
            // are already set here.
            binding.setItem(presenter);
            this.binding.getRoot().setOnClickListener(clickListener);
        }

        private TagViewModel presenter = new TagViewModel();
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }

                if (state == STATE_READY) {
                    // getTagNode returns the node from this holder's most recent bind, so a
                    // recycled row reports its current item.
                    listener.onItemSelected(presenter.getTagNode());
                }
            }
        };

        public void bind(SecondLevelTagData.TagNode tagNode) {
            presenter.setTagNode(tagNode);
            // Selection is by id match, not by position. For example, with selectedIndex 42, only
            // the node whose numericId is 42 is highlighted.
            binding.getRoot().setSelected(tagNode.numericId == selectedIndex);
        }
    }

    public interface OnLevelSelectListener {

        void onItemSelected(SecondLevelTagData.TagNode tagData);
    }
}
