/*
 * Full-area "no network" placeholder. When tapped while a network is available, it calls an
 * optional RefreshListener and by default hides itself. Taps while offline do nothing.
 * setHideOnRefresh(false) keeps the view on screen after a refresh, leaving the caller to decide
 * when to hide it.
 */
package com.tencent.liveassistant.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;

import app.util.NetworkUtils;

/**
 * 无网络视图
 */
public class NonNetWorkView extends LinearLayout {

    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * True by default, so a tap that triggers a refresh also hides the view with GONE.
     */
    private boolean hideOnRefresh = true;

    public void setHideOnRefresh(boolean hideOnRefresh) {
        this.hideOnRefresh = hideOnRefresh;
    }

    public NonNetWorkView(Context context) {
        super(context);
        init(context);
    }

    public NonNetWorkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NonNetWorkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private RefreshListener refreshListener;

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    private void init(Context context) {
        // Being clickable makes the view consume touches, so they do not reach the views
        // underneath.
        setClickable(true);
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        // inflate with a root returns that root, so the background colour is set on this view
        // itself.
        LayoutInflater.from(context).inflate(R.layout.non_network_view, this)
                .setBackgroundColor(getResources().getColor(R.color.blank_color));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked at tap time, and the listener is never called while
                // offline.
                if (NetworkUtils.isNetworkAvailable(LiveAssistantApplication.getInstance())) {
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                    // NetworkView响应点击后默认隐藏
                    if (hideOnRefresh) {
                        setVisibility(GONE);
                    }
                }
            }
        });
    }

}
