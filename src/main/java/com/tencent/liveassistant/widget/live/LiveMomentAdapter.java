/*
 * Adapter for a list that mixes title rows with wonderful moments: String items render as titles,
 * and WonderfulMoment items render as rows with a cover, description, time range, play button and
 * add button. Play state lives in stateMap, keyed by list position with idle as the default, and
 * every bind reads it to choose the play or pause icon. Clicks on both buttons return to onClick
 * through the position stored in the view's tag. Add goes straight to the listener, while play
 * passes through selectItem, which reports play or pause and then flips the state. Outside callers
 * drive the same state through selectMoment, updateSelection, clearSelection and resetStates.
 */
package com.tencent.liveassistant.widget.live;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.WonderfulMoment;

import java.util.ArrayList;
import java.util.List;

/**
 * 精彩时刻列表适配器
 */
public class LiveMomentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Receives add, play and pause actions; it may stay null, and every call site checks for that.
     */
    private OnMomentActionListener listener;
    /**
     * Holds titles and moments in display order; setItems stores the caller's list itself.
     */
    private List<Object> items = new ArrayList<>();

    // 缓存列表item播放状态
    private SparseIntArray stateMap = new SparseIntArray();

    /**
     * The position from the most recent selectItem call, or -1 when nothing is selected;
     * lastPosition keeps the one before it.
     */
    private int currentPosition = -1;
    private int lastPosition = -1;

    /**
     * 动作行为
     */
    public interface OnMomentActionListener {

        void onMomentAction(int action, WonderfulMoment moment);
    }

    public void setItems(List<Object> items) {
        // Null is ignored; stateMap is not cleared here, so the stored states stay attached to
        // positions in the new list until a reset.
        if (items == null) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 按顺序累加时长，重新计算每个精彩时刻的相对起止时间
     */

    public void recalculateTimestamps() {

        // A running total in which each moment starts where the previous one ended; for example,
        // durations 30 and 45 give 0-30 and 30-75. Title strings are skipped and do not advance
        // the total.
        long start = 0;

        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (!(item instanceof WonderfulMoment)) {
                continue;
            }
            WonderfulMoment moment = (WonderfulMoment) item;
            int duration = (int) moment.videoDuration;
            // 开始时间为前一个的结束时间
            moment.relativeBeginTs = start;
            start = start + duration;
            moment.relativeEndTs = start;
        }
    }

    /**
     * 重置所有播放状态
     */
    public void resetStates() {
        // Every position, titles included, is set idle and redrawn, and both tracked positions
        // return to -1.
        for (int i = 0; i < items.size(); i++) {
            currentPosition = -1;
            lastPosition = -1;
            stateMap.put(i, STATE_IDLE);
            notifyItemChanged(i);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object data = items.get(position);
        // Only String items are titles; everything else is bound as a WonderfulMoment, so the list
        // must hold nothing else.
        return data instanceof String ? TYPE_TITLE : TYPE_MOMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == TYPE_TITLE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_moment_title_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_moment_item, parent, false);
        }
        return new TextHolderOrMoment(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextHolderOrMoment viewHolder = (TextHolderOrMoment) holder;
        Object child = items.get(position);
        if (getItemViewType(position) == TYPE_TITLE) {
            String titleStr = (String) child;
            viewHolder.titleText.setText(titleStr);
        } else {
            WonderfulMoment moment = (WonderfulMoment) child;
            viewHolder.coverView.setImageURI(moment.url);
            viewHolder.desText.setText(moment.title);
            // A zero duration hides the range with INVISIBLE, which keeps the row's layout space.
            if (moment.videoDuration == 0) {
                viewHolder.timeText.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.timeText.setVisibility(View.VISIBLE);
                viewHolder.timeText.setText(formatRange(moment.relativeBeginTs, moment.relativeEndTs));
            }
            // The tag carries the bound position so the shared onClick can find the item; it is
            // refreshed on every bind.
            viewHolder.playButton.setTag(position);
            viewHolder.addButton.setTag(position);
            viewHolder.playButton.setOnClickListener(this);
            viewHolder.addButton.setOnClickListener(this);
            viewHolder.addButton.setEnabled(moment.isEnable);
            // Positions missing from stateMap count as idle and show the play icon, while playing
            // rows show pause.
            if (stateMap.get(position, STATE_IDLE) == STATE_IDLE) {
                viewHolder.playButton.setImageResource(R.drawable.live_moment_play);
            } else {
                viewHolder.playButton.setImageResource(R.drawable.live_moment_pause);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof Integer)) {
            return;
        }
        int position = (Integer) v.getTag();
        switch (v.getId()) {
            case R.id.moment_add:
                if (listener != null) {
                    // Add passes the moment straight to the listener and changes no play state.
                    listener.onMomentAction(ACTION_ADD, (WonderfulMoment) items.get(position));
                }
                break;
            case R.id.moment_play:
                selectItem(position, false);
                break;
        }
    }

    static class TextHolderOrMoment extends RecyclerView.ViewHolder {

        // 标题
        public TextView titleText;

        // 精彩时刻
        public TextView desText;
        public TextView timeText;
        public SimpleDraweeView coverView;
        public ImageView playButton;
        public ImageView addButton;

        /**
         * The views of the other type stay null, so a holder may only be bound as the type it was
         * created for.
         */
        public TextHolderOrMoment(View itemView, int type) {
            super(itemView);
            if (type == TYPE_TITLE) {
                titleText = itemView.findViewById(R.id.moment_title);
            } else {
                desText = itemView.findViewById(R.id.moment_des);
                timeText = itemView.findViewById(R.id.moment_time);
                coverView = itemView.findViewById(R.id.moment_cover);
                playButton = itemView.findViewById(R.id.moment_play);
                addButton = itemView.findViewById(R.id.moment_add);
            }
        }
    }

    /**
     * 格式化起止时间（秒），如 00:00-01:30
     */
    private String formatRange(long begin, long end) {
        return formatTime(begin) + "-" + formatTime(end);
    }

    private String formatTime(long time) {
        if (time < 0) {
            time = 0;
        }
        // Example: 90 gives "01:30", 3725 gives "01:02:05", and negative values print as "00:00".
        if (time < 60 * 60) {
            return String.format("%02d:%02d", time / 60, time % 60);
        } else {
            return String.format("%02d:%02d:%02d", time / 3600, (time % 3600) / 60, time % 60);
        }
    }

    /**
     * 切换精彩时刻的可用状态
     */
    public void toggleEnable(WonderfulMoment moment) {
        if (null == moment) {
            return;
        }
        // Only the first entry equal to the moment is flipped and redrawn; if nothing matches,
        // nothing changes.
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (moment.equals(item)) {
                WonderfulMoment stored = (WonderfulMoment) item;
                stored.isEnable = !stored.isEnable;
                notifyItemChanged(i);
                break;
            }
        }
    }

    private int indexOfMoment(WonderfulMoment moment) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // Title strings never match, and -1 means the moment is not in the list.
            if (item instanceof WonderfulMoment && ((WonderfulMoment) item).equals(moment)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * isPlaying 为 true 时直接把该项标记为播放，否则切换播放/暂停并通知监听器
     */
    public void selectItem(int position, boolean isPlaying) {

        // Recorded before any state change, so lastPosition holds the previously selected
        // position.
        lastPosition = currentPosition;
        currentPosition = position;

        // Forced play: the given position becomes playing and every other position goes idle,
        // without calling the listener.
        if (isPlaying) {
            for (int i = 0; i < items.size(); i++) {
                if (i == position) {
                    stateMap.put(i, STATE_PLAYING);
                    notifyItemChanged(i);
                } else {
                    stateMap.put(i, STATE_IDLE);
                    notifyItemChanged(i);
                }
            }
        } else {
            // click to play & pause
            if (stateMap.get(position, STATE_IDLE) == STATE_IDLE) {
                if (currentPosition == lastPosition) {
                    if (listener != null) {
                        listener.onMomentAction(ACTION_PLAY, (WonderfulMoment) items.get(position));
                    }
                } else {
                    if (listener != null) {
                        listener.onMomentAction(ACTION_PLAY, (WonderfulMoment) items.get(position));
                    }
                }
            } else {
                if (listener != null) {
                    listener.onMomentAction(ACTION_PAUSE, (WonderfulMoment) items.get(position));
                }
            }
            // Flips the clicked row and idles any other playing row, so at most one row shows
            // pause afterwards.
            togglePlayState(position);
        }
    }

    /**
     * 在列表中查找该精彩时刻并标记为播放
     */
    public void selectMoment(WonderfulMoment part) {
        // If the moment is not found, the index is -1, which matches no position, so every row is
        // set idle.
        int index = indexOfMoment(part);
        selectItem(index, true);
    }

    private void togglePlayState(int position) {
        for (int i = 0; i < items.size(); i++) {
            if (i == position) {
                if (stateMap.get(i, STATE_IDLE) == STATE_IDLE) {
                    stateMap.put(i, STATE_PLAYING);
                } else {
                    stateMap.put(i, STATE_IDLE);
                }
                notifyItemChanged(i);
            } else {
                if (stateMap.get(i, STATE_IDLE) == STATE_PLAYING) {
                    stateMap.put(i, STATE_IDLE);
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 更新选中的状态
     */
    public void updateSelection(List<WonderfulMoment> selection) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // Only the first selected moment is marked playing and becomes both the current and
            // last position; other moment rows go idle, and title rows are left unchanged.
            if (selection.size() > 0) {
                WonderfulMoment moment = selection.get(0);
                if (item instanceof WonderfulMoment) {
                    if (((WonderfulMoment) item).equals(moment)) {
                        currentPosition = i;
                        lastPosition = i;
                        stateMap.put(i, STATE_PLAYING);
                        notifyItemChanged(i);
                    } else {
                        stateMap.put(i, STATE_IDLE);
                        notifyItemChanged(i);
                    }
                }
            } else {
                // An empty selection resets every row, titles included, to idle and clears both
                // positions; the selection list itself must not be null.
                currentPosition = -1;
                lastPosition = -1;
                stateMap.put(i, STATE_IDLE);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * 清空所有状态
     */
    public void clearSelection() {
        currentPosition = -1;
        lastPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            stateMap.put(i, STATE_IDLE);
            notifyItemChanged(i);
        }
    }

    public void setOnMomentActionListener(OnMomentActionListener listener) {
        this.listener = listener;
    }

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_MOMENT = 1;

    /**
     * The values stored in stateMap; a position with no entry reads as STATE_IDLE.
     */
    public static int STATE_IDLE = 0;
    public static int STATE_PLAYING = 1;

    /**
     * Action codes passed to onMomentAction: ADD comes from the add button, and PLAY and PAUSE
     * come from selectItem.
     */
    public static int ACTION_ADD = 0;

    public static int ACTION_PLAY = 1;
    public static int ACTION_PAUSE = 2;
    public static int ACTION_STOP = 3;
}
