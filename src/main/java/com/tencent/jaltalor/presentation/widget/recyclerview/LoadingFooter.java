/*
 * Footer for a list that switches between a normal placeholder, a loading animation, an error
 * panel, a text message (no more data or click to load) and an almost collapsed hidden state. The
 * loading and error panels come from ViewStubs that are inflated lazily the first time a state
 * needs them, so every branch null-checks them first. All public setters route into the
 * three-argument updateState, which ignores a repeated state unless forced. showText shares the
 * loading stub with STATE_LOADING, so whichever runs first inflates it and the other reuses its
 * views.
 */
package com.tencent.jaltalor.presentation.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import app.popup.binding.ResourceIds;
import com.tencent.jaltalor.presentation.widget.AnimatedPathView;

public class LoadingFooter extends RelativeLayout {

    protected View normalView;

    /**
     * Stays null until STATE_LOADING or a text state inflates the loading stub, together with
     * animatedPathView and loadingText.
     */
    protected View loadingView;

    protected AnimatedPathView animatedPathView;

    protected TextView loadingText;

    protected View errorView;

    /**
     * Starts as STATE_NORMAL and is updated before the view changes, including for values that
     * match no case.
     */
    protected int state = State.STATE_NORMAL;

    public LoadingFooter(Context context) {
        super(context);
        init(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        inflate(context, ResourceIds.LayoutIds.recycleview_footer, this);
        setOnClickListener(null);
        normalView = findViewById(ResourceIds.ViewIds.normal_view);
        // state already equals STATE_NORMAL and force is false here, so this call returns at once
        // and normalView keeps the visibility the layout gives it.
        updateState(State.STATE_NORMAL, true);
    }

    public int getState() {
        return state;
    }

    public void setState(int status) {
        updateState(status, true, false);
    }

    public void updateState(int status, boolean showView) {
        updateState(status, showView, false);
    }

    /**
     * Re-applies the state even when it is unchanged, for example to re-show views after another
     * caller hid them.
     */
    public void applyStateForced(int status) {
        updateState(status, true, true);
    }

    /**
     * 传true会强制更新状态
     */
    public void updateState(int status, boolean showView, boolean force) {
        // Without force, setting the current state again returns before any view is touched.
        if (!force && state == status) {
            return;
        }
        state = status;
        switch (status) {
            case State.STATE_NORMAL:
                setOnClickListener(null);
                if (loadingView != null) {
                    if (animatedPathView != null) {
                        animatedPathView.setVisibility(View.GONE);
                        animatedPathView.hide();
                    }
                    loadingView.setVisibility(View.GONE);
                }
                if (errorView != null) {
                    errorView.setVisibility(GONE);
                }
                normalView.setVisibility(View.VISIBLE);
                break;

            case State.STATE_THE_END:
                showText(ResourceIds.StringIds.no_more_data);
                break;

            case State.STATE_LOADING:
                setOnClickListener(null);
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                // On the first load the stub is inflated and its text is preset but hidden, so
                // only the animation shows.
                if (loadingView == null) {
                    ViewStub viewStub = findViewById(ResourceIds.ViewIds.loading_viewstub);
                    loadingView = viewStub.inflate();
                    animatedPathView = loadingView.findViewById(ResourceIds.ViewIds.animatedPathView);
                    loadingText = loadingView.findViewById(ResourceIds.ViewIds.loading_text);
                    loadingText.setTextColor(getResources().getColor(ResourceIds.ColorIds.second_level_text_color));
                    loadingText.setText(ResourceIds.StringIds.no_more_data);
                    loadingText.setVisibility(GONE);
                } else {
                    loadingText.setVisibility(GONE);
                }
                // With showView false, the state is still recorded as LOADING while the panel
                // stays gone.
                loadingView.setVisibility(showView ? View.VISIBLE : View.GONE);
                if (animatedPathView != null) {
                    animatedPathView.setVisibility(showView ? View.VISIBLE : View.GONE);
                    animatedPathView.show();
                }
                normalView.setVisibility(View.GONE);
                break;

            case State.STATE_ERROR:
                setOnClickListener(null);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                    if (animatedPathView != null) {
                        animatedPathView.setVisibility(GONE);
                        animatedPathView.hide();
                    }
                }
                // The error stub is inflated only on the first error and reused afterwards.
                if (errorView == null) {
                    ViewStub viewStub = findViewById(ResourceIds.ViewIds.network_error_viewstub);
                    errorView = viewStub.inflate();
                } else {
                    errorView.setVisibility(View.VISIBLE);
                }
                normalView.setVisibility(GONE);
                // The final visibility comes from showView and overrides the VISIBLE set just
                // above.
                errorView.setVisibility(showView ? View.VISIBLE : View.GONE);
                break;

            case State.STATE_CLICK_LOAD:
                showText(ResourceIds.StringIds.click_to_load_more_data);
                break;

            case State.STATE_HIDDEN:
                // normalView stays visible but is shrunk to 1 pixel tall, so the footer keeps its
                // place in the list while taking almost no space.
                normalView.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams lp = normalView.getLayoutParams();
                lp.height = 1;
                normalView.setLayoutParams(lp);

                if (loadingView != null) {
                    loadingView.setVisibility(GONE);
                    if (animatedPathView != null) {
                        animatedPathView.setVisibility(GONE);
                        animatedPathView.hide();
                    }
                }
                if (errorView != null) {
                    errorView.setVisibility(GONE);
                }
                break;
        }
    }

    /**
     * Shows the given string in the loading panel's text with the animation hidden, inflating the
     * loading stub if no earlier state did. loadingText and loadingView are always assigned
     * together, so checking loadingText is enough.
     */
    private void showText(@StringRes int did) {
        setOnClickListener(null);
        if (animatedPathView != null) {
            animatedPathView.hide();
            animatedPathView.setVisibility(GONE);
        }
        if (loadingText == null) {
            ViewStub viewStub = findViewById(ResourceIds.ViewIds.loading_viewstub);
            loadingView = viewStub.inflate();
            loadingText = loadingView.findViewById(ResourceIds.ViewIds.loading_text);
            animatedPathView = loadingView.findViewById(ResourceIds.ViewIds.animatedPathView);
            loadingText.setTextColor(getResources().getColor(ResourceIds.ColorIds.second_level_text_color));
            loadingText.setText(did);
            loadingText.setVisibility(View.VISIBLE);
            animatedPathView.setVisibility(GONE);
        } else {
            loadingText.setVisibility(VISIBLE);
            loadingText.setText(did);
        }

        loadingView.setVisibility(View.VISIBLE);
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
        normalView.setVisibility(GONE);
    }

    /**
     * Values kept in state. Any other int is stored but matches no case in updateState, so the
     * views stay as they were.
     */
    public static interface State {
        int STATE_NORMAL = 1;
        int STATE_THE_END = 2;
        int STATE_LOADING = 3;
        int STATE_ERROR = 4;
        int STATE_CLICK_LOAD = 5;
        int STATE_HIDDEN = 6;
    }

}
