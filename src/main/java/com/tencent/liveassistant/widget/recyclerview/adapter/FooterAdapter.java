/*
 * Presents an inner RecyclerView adapter plus an optional footer row placed at the inner adapter's
 * row count. Item count, view type, id, holder creation and binding each split on isFooter: the
 * footer is handled here and every other position goes to the inner adapter unchanged. The
 * constructor observes the inner adapter and re-announces its changes. setFooter keeps the
 * RecyclerView told when the footer appears, is swapped or goes.
 */
package com.tencent.liveassistant.widget.recyclerview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the rows of an inner adapter followed by one footer view (a LoadingFooter, say). Changes
 * of the inner adapter are passed on at the same positions; the footer always comes last.
 */
public class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The footer holder is built only for this view type, and isFooter decides by position which
     * row gets it.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    /** The colour LoadingFooter paints behind itself in this list. */
    public int backgroundColor;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter innerAdapter;

    private View footerView;

    @SuppressWarnings("rawtypes")
    public FooterAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // Each inner event is sent again from this adapter, since the RecyclerView observes only
        // this adapter.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are passed on as a full refresh.
                notifyDataSetChanged();
            }
        });
    }

    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    /** Puts {@code footer} after the rows, in place of the footer shown so far. */
    public void setFooter(View footer) {
        boolean had = footerView != null;
        footerView = footer;
        // The footer's position is the inner row count, so with 5 rows it is position 5.
        int position = innerAdapter.getItemCount();
        // With an old and a new footer the row changes. With only an old one it is removed, and
        // with only a new one it is inserted. With neither, nothing is announced.
        if (had && footer != null) {
            notifyItemChanged(position);
        } else if (had) {
            notifyItemRemoved(position);
        } else if (footer != null) {
            notifyItemInserted(position);
        }
    }

    public void addFooterView(View footer) {
        setFooter(footer);
    }

    public View getFooterView() {
        return footerView;
    }

    public int getFooterCount() {
        return footerView == null ? 0 : 1;
    }

    private boolean isFooter(int position) {
        // Any position at or past the inner count is the footer, and getItemCount allows at most
        // one such position.
        return position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : innerAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The footer has no stable id.
        return isFooter(position) ? RecyclerView.NO_ID : innerAdapter.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // A view can have only one parent, so the footer is taken out of any parent it still
            // has before it becomes a holder.
            if (footerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) footerView.getParent()).removeView(footerView);
            }
            if (footerView.getLayoutParams() == null) {
                // The footer gets full width and wrapped height, unless it already has params of
                // its own.
                footerView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // An empty anonymous subclass, because ViewHolder itself is abstract.
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing binds the footer, so it shows whatever state its view already has.
        if (!isFooter(position)) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }
}
