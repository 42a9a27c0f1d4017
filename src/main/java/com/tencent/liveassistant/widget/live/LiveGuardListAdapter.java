/*
 * Adapter for the fan guardian rank list, with one row per SFansGuardianRankItem showing a medal,
 * a nickname, a formatted medal value and, outside compact mode, an avatar. The compact flag is
 * fixed at construction. It picks the row layout, tells each holder whether to look up an avatar,
 * and is passed on to the medal binding. setRankItems copies the given items into the adapter's
 * own list and refreshes all rows, and clearItems empties that list.
 */
package com.tencent.liveassistant.widget.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.GuardianMedalView;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianRankItem;

import java.util.ArrayList;
import java.util.List;

public class LiveGuardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "LiveGuardListAdapter";
    private List<SFansGuardianRankItem> rankItems = new ArrayList<>();
    /**
     * False when the no-argument constructor is used; when true, rows use the widget layout and
     * have no avatar view.
     */
    private boolean compact = false;

    public LiveGuardListAdapter() {
    }

    public LiveGuardListAdapter(boolean compact) {
        this.compact = compact;
    }

    /**
     * Null is ignored and the current rows are kept; otherwise the adapter's own list is cleared
     * and refilled, so the caller's list object is not kept.
     */
    public synchronized void setRankItems(List<SFansGuardianRankItem> items) {
        if (items != null) {
            rankItems.clear();
            rankItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        rankItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rankItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (compact) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_widget_guard_list_item, parent, false);
            holder = new GuardViewHolder(view, compact);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_guard_list_item, parent, false);
            holder = new GuardViewHolder(view, compact);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuardViewHolder viewHolder = (GuardViewHolder) holder;
        SFansGuardianRankItem rankItem = rankItems.get(position);
        viewHolder.medalView.bindMedal(rankItem.wore_medal, compact);
        viewHolder.nameText.setText(rankItem.nick);
        // The count text comes from the worn medal's cur_value, so wore_medal must be non-null for
        // every item.
        viewHolder.closeText.setText(formatCount(rankItem.wore_medal.cur_value));
        // Compact holders never look up the avatar and leave it null, so it may only be touched in
        // the non-compact case.
        if (!compact) {
            viewHolder.avatar.setImageURI(rankItem.face);
        }
    }

    static class GuardViewHolder extends RecyclerView.ViewHolder {
        private boolean compact;
        public SimpleDraweeView avatar;
        public GuardianMedalView medalView;
        public TextView nameText;
        public TextView closeText;

        public GuardViewHolder(View itemView, boolean compact) {
            super(itemView);
            this.compact = compact;
            medalView = (GuardianMedalView) itemView.findViewById(R.id.guard_view);
            if (!compact) {
                avatar = (SimpleDraweeView) itemView.findViewById(R.id.img_head);
            }
            nameText = (TextView) itemView.findViewById(R.id.txt_name);
            closeText = (TextView) itemView.findViewById(R.id.txt_close);
        }
    }

    /**
     * 超过一万显示x.xx万，超过一亿显示x.xx亿
     */
    private String formatCount(long number) {
        // Negative values show as "0", and values under 10000 show as the plain number.
        if (number < 0) {
            return "0";
        } else if (number < 10000) {
            return number + "";
        } else if (10000 <= number && number < 100000000) {
            // Example: 123456 / 10000.0 = 12.3456, printed with two decimals as "12.35万".
            double t = number / 10000.0;
            return String.format("%.2f万", t);
        } else {
            // From 100000000 upward; for example, 150000000 becomes 1.5 and prints as "1.50亿".
            double t = number / 100000000.0;
            return String.format("%.2f亿", t);
        }
    }
}
