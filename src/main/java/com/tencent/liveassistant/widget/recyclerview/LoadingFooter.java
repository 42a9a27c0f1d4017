/*
 * Footer view for a list that shows one of three parts: the normal view from its layout, a loading
 * part with an animated path and text, or an error part. The loading and error parts sit in
 * ViewStubs and are inflated the first time they are needed, after which later state changes only
 * toggle visibility. State is an int from State, and every change goes through updateState, which
 * skips work when the state does not change.
 */
package com.tencent.liveassistant.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.AnimatedPathView;

/**
 * 加载更多页脚
 */
public class LoadingFooter extends RelativeLayout {
    /**
     * Starts as NORMAL before init runs, so the updateState(NORMAL) call in init returns at once
     * and the normal view keeps the visibility set in its layout.
     */
    protected int     state       = State.NORMAL;

    private View      loadingView  ;
    private AnimatedPathView pathView;// animated pic
    private TextView  loadingText ; // loading状态下文案
    private View      errorView   ;
    private View      normalView        ; // footer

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

    public int getState() {
        return state;
    }

    public void setState(int status) {
        updateState(status, true);
    }

    public void init(Context context) {
        inflate(context, R.layout.recycleview_footer, this);
        setOnClickListener(null);
        normalView = findViewById(R.id.normal_view);
        updateState(State.NORMAL, true);
    }

    /**
     * Plain int constants rather than an enum; any other value passed to updateState is stored but
     * changes no view, so updateState(7) leaves the views as they were while getState returns 7.
     */
    public interface State {
        int NORMAL       = 1;
        int LOADING_TEXT = 2;
        int LOADING      = 3;
        int ERROR        = 4;
    }

    public void updateState(int status, boolean animate) {
        // Repeating the current state is a no-op, so the path animation is not restarted and a
        // listener set afterwards is not cleared.
        if (this.state == status) {
            return;
        }

        this.state = status;

        switch (status) {
            case State.LOADING_TEXT:
                // Every branch first clears the click listener, which is why FooterUtils attaches
                // its retry listener after calling setState.
                setOnClickListener(null);
                if (pathView != null) {
                    pathView.setVisibility(View.GONE);
                    pathView.reset();
                }
                // LOADING_TEXT tests loadingText while LOADING tests loadingView, but both inflate
                // the same stub and fill both fields together, so whichever runs first inflates it
                // and the other takes the else branch; a ViewStub can be inflated only once.
                if (loadingText == null) {
                    ViewStub viewStub = findViewById(R.id.loading_viewstub);
                    loadingView = viewStub.inflate();
                    loadingText = loadingView.findViewById(R.id.loading_text);
                    pathView = loadingView.findViewById(R.id.animatedPathView);
                    loadingText.setTextColor(getResources().getColor(R.color.second_level_text_color));
                    loadingText.setText("o(>ω<)o人家都被你看光啦");
                    loadingText.setVisibility(View.VISIBLE);
                    pathView.setVisibility(GONE);
                } else {
                    loadingText.setVisibility(View.VISIBLE);
                }
                loadingView.setVisibility(View.VISIBLE);
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                normalView.setVisibility(GONE);
                break;
            case State.NORMAL:
                setOnClickListener(null);
                if (loadingView != null) {
                    if (pathView != null) {
                        pathView.setVisibility(View.GONE);
                        pathView.reset();
                    }
                    loadingView.setVisibility(View.GONE);
                }
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                normalView.setVisibility(View.VISIBLE);
                break;
            case State.LOADING:
                setOnClickListener(null);
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                if (loadingView == null) {
                    ViewStub viewStub = findViewById(R.id.loading_viewstub);
                    loadingView = viewStub.inflate();
                    pathView = loadingView.findViewById(R.id.animatedPathView);
                    loadingText = loadingView.findViewById(R.id.loading_text);
                    loadingText.setTextColor(getResources().getColor(R.color.second_level_text_color));
                    loadingText.setText("o(>ω<)o人家都被你看光啦");
                    loadingText.setVisibility(GONE);
                } else {
                    loadingText.setVisibility(GONE);
                }

                // The animate flag decides whether the loading part and path are shown; setState
                // always passes true.
                loadingView.setVisibility(animate ? View.VISIBLE : View.GONE);
                if (pathView != null) {
                    pathView.setVisibility(animate ? View.VISIBLE : View.GONE);
                    pathView.start();
                }

                normalView.setVisibility(GONE);
                break;
            case State.ERROR:
                setOnClickListener(null);
                if (loadingView != null) {
                    if (pathView != null) {
                        pathView.setVisibility(View.GONE);
                        pathView.reset();
                    }
                    loadingView.setVisibility(View.GONE);
                }
                // The error stub is likewise inflated only on the first ERROR; its visibility is
                // then set from animate below.
                if (errorView == null) {
                    ViewStub viewStub = findViewById(R.id.network_error_viewstub);
                    errorView = viewStub.inflate();
                } else {
                    errorView.setVisibility(View.VISIBLE);
                }

                normalView.setVisibility(View.GONE);
                errorView.setVisibility(animate ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }
}
