/*
 * Shows a four-column grid filled by setItems, with titleText in the list's place while there are
 * no entries. Tapping an entry opens its jumpUrl in one of the browser activities, in landscape
 * mode when the device is landscape, and then closes the panel; the close icon closes it too.
 * Closing hides the panel and calls onClose(), while each setItems reports through
 * onClose(boolean) whether any entry exists.
 */
package com.tencent.liveassistant.widget.live;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tencent.liveassistant.data.config.json.LiveMoreItem;
import com.tencent.liveassistant.databinding.LiveMorePanelBinding;
import com.tencent.liveassistant.webview.BrowserActivity;
import com.tencent.liveassistant.webview.TransBrowserActivity;

import java.util.List;

import app.media.LiveLog;

/**
 * The live rooms' "more" panel: a grid of entries, each opening its page. The close icon hides the panel;
 * setItems tells the close listener whether there is anything to show (onClose(boolean)).
 */
public class LiveMorePanel extends FrameLayout {
    private static final String TAG = "LiveMorePanel";
    private static final int SPAN_COUNT = 4;

    /**
     * One listener gets both callbacks: onClose() after each close, and onClose(boolean) after
     * each setItems.
     */
    public interface OnCloseListener {
        /** The panel was closed. */
        void onClose();

        /** Whether the panel has entries to show. */
        void onClose(boolean open);
    }

    private LiveMorePanelBinding binding;
    private LiveMoreAdapter adapter;
    private OnCloseListener onCloseListener;

    public LiveMorePanel(Context context) {
        super(context);
        init(context);
    }

    public LiveMorePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveMorePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = LiveMorePanelBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new LiveMoreAdapter(context, 0);
        binding.panelList.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        binding.panelList.setAdapter(adapter);
        adapter.setOnItemClickListener(new LiveMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String jumpUrl, boolean isWeex, boolean isFullScreen, String id) {
                LiveLog.info(TAG, "open " + id + " " + jumpUrl);
                // The orientation at the moment of the tap decides the mode passed on.
                boolean land = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                // Full-screen entries open in BrowserActivity, as a bundle when isWeex is set and
                // as a URL otherwise; the rest open in TransBrowserActivity, which does not use
                // isWeex.
                if (isFullScreen) {
                    if (isWeex) {
                        BrowserActivity.openBundleInMode(getContext(), jumpUrl, land);
                    } else {
                        BrowserActivity.openUrlInMode(getContext(), jumpUrl, land);
                    }
                } else {
                    TransBrowserActivity.openUrlInMode(getContext(), jumpUrl, land);
                }
                // Opening an entry also hides the panel and fires onClose().
                close();
            }
        });
        binding.closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // Until setItems runs, the panel shows titleText instead of an empty grid.
        showEmptyHint(true);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }

    public void setItems(List<LiveMoreItem> items) {
        // Null becomes an empty list, so the adapter is never handed null.
        adapter.updateItemList(items == null ? java.util.Collections.<LiveMoreItem>emptyList() : items);
        boolean empty = items == null || items.isEmpty();
        showEmptyHint(empty);
        if (onCloseListener != null) {
            // Called on every setItems, so an empty or null list reaches the listener as false.
            onCloseListener.onClose(!empty);
        }
    }

    public void close() {
        setVisibility(GONE);
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
    }

    private void showEmptyHint(boolean empty) {
        binding.titleText.setVisibility(empty ? VISIBLE : GONE);
        binding.panelList.setVisibility(empty ? GONE : VISIBLE);
    }
}
