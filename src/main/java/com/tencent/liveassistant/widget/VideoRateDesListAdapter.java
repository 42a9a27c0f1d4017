/*
 * Lists video rate options in a RecyclerView through data-bound rows and tracks one selected
 * option by its id rather than its position. updateRates replaces the whole list and the
 * selection, and onBindViewHolder marks the row whose id matches. A click on a different option
 * moves the selection, redraws every row and notifies the OnRateSelectedListener.
 */
package com.tencent.liveassistant.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.LiveVideoRateCtDes;
import com.tencent.liveassistant.databinding.VideoRateDesItemBinding;

import java.util.ArrayList;
import java.util.List;

public class VideoRateDesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    private static final String TAG = "VideoRateDesListAdapter";
    private List<LiveVideoRateCtDes> rates = new ArrayList<>();
    /**
     * Stores the item id, not a position, so the mark follows the option when updateRates reorders
     * the list.
     */
    private int selectedId = -1;
    private OnRateSelectedListener listener;

    /**
     * 更新数据，刷新整个视频清晰度列表
     */
    public synchronized void updateRates(List<LiveVideoRateCtDes> rates, int selectedId) {
        // A null list is ignored and leaves the current entries and selection untouched.
        if (rates == null) {
            return;
        }
        this.selectedId = selectedId;
        // Entries are copied into the adapter's own list, so later changes to the caller's list do
        // not reach the adapter.
        this.rates.clear();
        this.rates.addAll(rates);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoRateViewHolder) {
            LiveVideoRateCtDes item = rates.get(position);
            VideoRateViewHolder dmHolder = (VideoRateViewHolder) holder;

            //根控件设置tag并绑定事件
            dmHolder.binding.rootLayout.setTag(position);
            // The tag set just above holds the bind-time position, which onClick reads back to
            // find the item.
            dmHolder.binding.rootLayout.setOnClickListener(this);

            dmHolder.binding.videorateDes.setText(item.des);
            dmHolder.binding.videorateDetail.setText(item.detail);
            if (selectedId == item.id) {
                dmHolder.binding.videorateSelect.setImageResource(R.drawable.danmu_filter_check);
            } else {
                dmHolder.binding.videorateSelect.setImageResource(R.drawable.danmu_filter_uncheck);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only clicks from a view whose id is videorate_root are handled. The position is
        // range-checked because the list may have changed since the row was bound.
        if (v.getId() == R.id.videorate_root) {
            int position = (int) v.getTag();
            if (position < 0 || position >= rates.size()) {
                return;
            }
            LiveVideoRateCtDes item = rates.get(position);
            // Clicking the option already selected does nothing, so the listener fires only on a
            // change; notifyDataSetChanged rebinds every row to move the mark.
            if (selectedId != item.id) {
                selectedId = item.id;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onRateSelected(v, item);
                }
            }
        }
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoRateDesItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.videorate_des_item_view, parent, false);
        return new VideoRateViewHolder(binding);
    }

    public void setOnRateSelectedListener(OnRateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnRateSelectedListener {
        void onRateSelected(View view, LiveVideoRateCtDes rate);
    }

    static class VideoRateViewHolder extends RecyclerView.ViewHolder {
        VideoRateDesItemBinding binding;

        VideoRateViewHolder(VideoRateDesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
