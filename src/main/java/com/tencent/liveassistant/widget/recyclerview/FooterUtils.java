/*
 * Static helpers that manage a single LoadingFooter at the end of a list whose adapter is a
 * FooterAdapter. updateFooter first decides whether a footer is needed at all, then either updates
 * the existing footer or creates and appends one; getFooterState and setFooterState only read or
 * change an existing one. Lists with any other adapter are left alone, and reads then report
 * NORMAL.
 */
package com.tencent.liveassistant.widget.recyclerview;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.widget.recyclerview.adapter.FooterAdapter;

public class FooterUtils {

    /**
     * 更新列表底部状态
     */
    public static void updateFooter(Activity activity, final RecyclerView recyclerView,
                                    final int number, int status, View.OnClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        RecyclerView.Adapter gAdapter = recyclerView.getAdapter();

        if ((gAdapter == null) || !(gAdapter instanceof FooterAdapter)) {
            return;
        }

        FooterAdapter adapter = (FooterAdapter) recyclerView.getAdapter();
        // 当前数据项是否能在一屏内完整显示
        boolean isCanScroll = true;

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // Counts the fully visible items; isCanScroll ends up true when every inner item fits
            // on screen, e.g. positions 0 to 7 shown for 8 items gives 8 >= 8.
            int realHeight = layoutManager.findLastCompletelyVisibleItemPosition() -
                    layoutManager.findFirstCompletelyVisibleItemPosition() + 1;

            isCanScroll = realHeight >= adapter.getInnerAdapter().getItemCount();
        }

        // 数据不足一页且能在一屏内显示完时，不添加footer
        if (adapter.getInnerAdapter().getItemCount() < number && isCanScroll) {
            return;
        }

        if (adapter.getFooterCount() > 0 && adapter.getFooterView() instanceof LoadingFooter) {
            LoadingFooter loadingFooter = (LoadingFooter) adapter.getFooterView();
            loadingFooter.setState(status);
            loadingFooter.setBackgroundColor(adapter.backgroundColor);

            // The listener is attached after setState because a state change inside LoadingFooter
            // clears the click listener.
            if (status == LoadingFooter.State.ERROR) {
                loadingFooter.setOnClickListener(listener);
            }
        } else {
            LoadingFooter loadingFooter = new LoadingFooter(activity);
            // A new footer already starts in NORMAL, so setState(NORMAL) here changes nothing.
            loadingFooter.setState(status);

            loadingFooter.setBackgroundColor(adapter.backgroundColor);
            if (status == LoadingFooter.State.ERROR) {
                loadingFooter.setOnClickListener(listener);
            }

            adapter.addFooterView(loadingFooter);
        }
    }

    public static int getFooterState(RecyclerView recyclerView) {
        RecyclerView.Adapter gAdapter = recyclerView.getAdapter();
        if ((gAdapter == null) || !(gAdapter instanceof FooterAdapter)) {
            return LoadingFooter.State.NORMAL;
        }

        FooterAdapter adapter = (FooterAdapter) recyclerView.getAdapter();
        if (adapter.getFooterCount() > 0 && adapter.getFooterView() instanceof LoadingFooter) {
            LoadingFooter loadingFooter = (LoadingFooter) adapter.getFooterView();
            return loadingFooter.getState();
        }

        return LoadingFooter.State.NORMAL;
    }

    /**
     * Only changes an existing LoadingFooter; unlike updateFooter it never creates one.
     */
    public static void setFooterState(RecyclerView recyclerView, int status) {
        RecyclerView.Adapter gAdapter = recyclerView.getAdapter();
        if ((gAdapter == null) || !(gAdapter instanceof FooterAdapter)) {
            return;
        }

        FooterAdapter adapter = (FooterAdapter) recyclerView.getAdapter();
        if (adapter.getFooterCount() > 0 && adapter.getFooterView() instanceof LoadingFooter) {
            LoadingFooter loadingFooter = (LoadingFooter) adapter.getFooterView();
            loadingFooter.setState(status);
        }
    }
}
