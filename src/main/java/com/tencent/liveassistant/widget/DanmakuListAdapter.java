/*
 * Keeps a list of DanmakuInfo messages and binds each one to a RecyclerView row whose layout is
 * chosen by the message's type field. Common messages get a nick prefix with its own size, colour
 * and an optional role icon. Messages come in three ways: singly, appended at the end; in batches,
 * re-sorted by the time comparator; or one per delayed action. Each path checks whether the list
 * was scrolled to the last row before adding, so that the view follows new messages only when the
 * user was already at the bottom.
 */
package com.tencent.liveassistant.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.data.DanmakuInfo;
import com.tencent.liveassistant.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.bq;

public class DanmakuListAdapter extends RecyclerView.Adapter {

    private Context context;

    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    private List<DanmakuInfo> danmakus = new ArrayList<>();

    private int nickSize;

    private int ownerNickColor;

    private int normalNickColor;

    private int giftTextSize;

    private Drawable roomOwnerIcon;

    private Drawable superManagerIcon;

    public DanmakuListAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        // The RecyclerView must already have a LinearLayoutManager set, or this cast fails;
        // isAtBottom depends on it.
        layoutManager = (LinearLayoutManager)this.recyclerView.getLayoutManager();

        Resources res = context.getResources();
        nickSize = res.getDimensionPixelSize(R.dimen.danmaku_nick_size);
        ownerNickColor = res.getColor(R.color.chat_list_item_owner_nick_color);
        normalNickColor = res.getColor(R.color.chat_list_item_normal_nick_color);
        giftTextSize = res.getDimensionPixelSize(R.dimen.gift_msg_text_size);

        // A Drawable's bounds start empty, so each icon is given its intrinsic size once here and
        // reused by every bound row.
        roomOwnerIcon = res.getDrawable(R.drawable.icon_room_owner);
        roomOwnerIcon.setBounds(0, 0, roomOwnerIcon.getIntrinsicWidth(), roomOwnerIcon.getIntrinsicHeight());
        superManagerIcon = res.getDrawable(R.drawable.icon_super_manager);
        superManagerIcon.setBounds(0, 0, superManagerIcon.getIntrinsicWidth(), superManagerIcon.getIntrinsicHeight());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is the raw DanmakuInfo.type from getItemViewType: 1 gives a system row, 7
        // a gift row, and any other value a common row.
        switch (viewType) {
            case 1:
                holder = new SystemMessageViewHolder(inflater.inflate(R.layout.chat_list_item_system, parent, false));
                break;
            case 7:
                holder = new GiftMessageViewHolder(inflater.inflate(R.layout.chat_list_item_gift, parent, false));
                break;
            default:
                holder = new DanmakuMessageViewHolder(inflater.inflate(R.layout.chat_list_item_common, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DanmakuInfo danmaku = danmakus.get(position);
        if (holder instanceof DanmakuMessageViewHolder) {
            DanmakuMessageViewHolder dmHolder = (DanmakuMessageViewHolder)holder;
            CharSequence content = new DanmakuContentText(danmaku.content);
            // Types 3 and 5 get a role icon; type 3 uses the owner icon and type 5 the
            // super-manager icon.
            boolean showRoleIcon = danmaku.type == 5
                || danmaku.type == 3;
            // leading spaces reserve room for the role icon span
            String nick = (showRoleIcon ? "   " : "") + danmaku.nick + "\uff1a";
            SpannableString nickContent = new SpannableString(nick);
            nickContent.setSpan(new AbsoluteSizeSpan(nickSize), 0, nick.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The nick is drawn in the owner colour only when the message's uid equals the current
            // account's uid.
            int nickForegroundColor = danmaku.uid == AccountUtil.getUid() ? ownerNickColor : normalNickColor;
            nickContent.setSpan(new ForegroundColorSpan(nickForegroundColor), 0, nick.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            if (showRoleIcon) {
                Drawable roleIcon = danmaku.type == 3 ? roomOwnerIcon : superManagerIcon;
                RoleIconSpan roleIconSpan = new RoleIconSpan(roleIcon);
                // The icon span covers just the first of the three reserved spaces.
                nickContent.setSpan(roleIconSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            dmHolder.contentView.setText(TextUtils.concat(nickContent, content));
        } else if (holder instanceof SystemMessageViewHolder) {
            SystemMessageViewHolder sysHolder = (SystemMessageViewHolder)holder;
            ((TextView)sysHolder.itemView).setText(danmaku.content);
        } else if (holder instanceof GiftMessageViewHolder) {
            GiftMessageViewHolder giftHolder = (GiftMessageViewHolder)holder;
            giftHolder.contentView.setText(danmaku.content);
            // The size is in pixels because giftTextSize was read with getDimensionPixelSize.
            giftHolder.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, giftTextSize);
            giftHolder.contentView.setTextColor(danmaku.giftColor);
        }
    }

    @Override
    public int getItemCount() {
        return danmakus.size();
    }

    @Override
    public int getItemViewType(int position) {
        return danmakus.get(position).type;
    }

    public void addDanmakus(List<DanmakuInfo> newDanmakus) {
        addDanmakusAndScroll(newDanmakus, false);
    }

    public void addDanmakusAndScroll(List<DanmakuInfo> newDanmakus, boolean alwaysScrollToBottom) {
        if (!CollectionUtils.isEmpty(newDanmakus)) {
            // Checked before appending; once rows are added, the last visible row would no longer
            // be the last item.
            boolean atBottom = isAtBottom();
            int count = newDanmakus.size();
            for (int i = 0; i < count; i++) {
                danmakus.add(newDanmakus.get(i));
            }
            // After sorting, new items may sit anywhere in the list, so the whole set is refreshed
            // rather than just the inserted range.
            Collections.sort(danmakus, new DanmakuTimeComparator(this));
            notifyDataSetChanged();

            if (atBottom || alwaysScrollToBottom) {
                recyclerView.smoothScrollToPosition(danmakus.size() - 1);
            }
        }
    }

    public void addDanmakusDelayed(List<DanmakuInfo> newDanmakus, long delay) {
        if (!CollectionUtils.isEmpty(newDanmakus)) {
            // A negative delay adds the whole batch at once. Zero or more hands each item to its
            // own DelayedDanmakuAction with an offset of i * delay milliseconds; for example, a
            // delay of 300 gives offsets of 0, 300 and 600 ms for three items.
            if (delay < 0) {
                addDanmakus(newDanmakus);
            } else {
                int size = newDanmakus.size();
                for (int i = 0; i < size; i++) {
                    DanmakuInfo danmaku = newDanmakus.get(i);
                    bq.b(i * delay, TimeUnit.MILLISECONDS)
                        .a(rx.a.b.a.a())
                        .g(new DelayedDanmakuAction(this, danmaku));
                }
            }
        }
    }

    /**
     * Unlike the batch methods, this appends without sorting and jumps to the end without smooth
     * scrolling.
     */
    public void addDanmaku(DanmakuInfo danmaku) {
        if (danmaku != null) {
            boolean atBottom = isAtBottom();
            danmakus.add(danmaku);
            // Adding to an empty list refreshes the whole set; later items notify a single
            // insertion at the end.
            if (danmakus.size() > 1) {
                notifyItemInserted(danmakus.size() - 1);
            } else {
                notifyDataSetChanged();
            }

            if (atBottom) {
                recyclerView.scrollToPosition(danmakus.size() - 1);
            }
        }
    }

    public void clearDanmakus() {
        danmakus.clear();
        notifyDataSetChanged();
    }

    /**
     * With no items, findLastCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1),
     * which equals getItemCount() - 1, so an empty list counts as at the bottom.
     */
    private boolean isAtBottom() {
        return layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
    }

}
