/*
 * Splits the screen between one content child and a bottom area taken by either the soft keyboard
 * or an in-app panel, and keeps a status (hidden, keyboard or panel) in step with what is on
 * screen. The keyboard is not read from the system: onLayout infers it from how far the laid-out
 * height has dropped below the largest height seen. It then records the keyboard's height as the
 * panel height, so a panel can take the keyboard's place at the same size. Pending panel changes
 * are resolved over later layout passes, where the content child is shrunk by the panel height or
 * by an animated offset. The status is committed once that offset reaches zero and each change is
 * reported to a PanelChangeListener. The panel heights are static fields, shared by every instance
 * in the process.
 */
package com.tencent.jaltalor.presentation.widget.panel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import app.util.SinkLogger;

/**
 * Only child 0 is measured and placed by this container's own onLayout; the bottom space it leaves
 * is where the keyboard or a panel shows.
 */
public class SimplePanelContainer extends FrameLayout {
    private static final String TAG = "SimplePanelContainer";

    /**
     * Status values are also compared by order: anything above STATUS_KEYBOARD counts as a panel,
     * and anything at or below it hides the current panel view.
     */
    @Deprecated
    public static final int STATUS_HIDDEN = 0;
    @Deprecated
    public static final int STATUS_KEYBOARD = 1;
    @Deprecated
    public static final int STATUS_PANEL = 1 << 1;
    @Deprecated
    public static final int STATUS_EXTRA = 1 << 2;

    /**
     * Marks pendingPanel and maxLayoutHeight as having no value yet.
     */
    private static final int UNSET = -1;

    /**
     * Amount by which the measured keyboard height exceeds the default panel height; reset to 0 in
     * landscape.
     */
    public static volatile int addedHeight = 0;

    private View contentView;
    /**
     * Height reserved for a panel; follows the keyboard height in portrait, but never drops below
     * defaultExternalPanelHeight.
     */
    public static int externalPanelHeight = 0;
    public static int defaultExternalPanelHeight = 0;
    public static int snapshotPanelHeight = 0;
    public static int fullPanelHeight = 0;
    public static int compactPanelHeight = 0;
    public static int maxExternalPanelHeight = 0;
    private int orientation;

    /**
     * Content bottom captured on the first layout with no inferred keyboard, or with keyboard
     * status already set; never updated after that, and used as the reference for measuring
     * keyboard height.
     */
    private int baseBottom;

    private int currentPanel = STATUS_HIDDEN;
    /**
     * Target status waiting to be applied by a later layout pass; UNSET when nothing is pending.
     */
    private int pendingPanel = UNSET;
    /**
     * Cached panel views keyed by panel id; dropped whenever the panel height changes, so they are
     * rebuilt at the new size.
     */
    private SparseArray<View> panelViews = new SparseArray<>();
    /**
     * Largest layout height seen, taken as the height with no keyboard; UNSET until the first real
     * layout.
     */
    private int maxLayoutHeight = UNSET;

    private static final long ANIMATION_DURATION_MS = 300L;
    private ValueAnimator heightAnimator;
    /**
     * Uptime in ms at which the timed offset is treated as finished.
     */
    private long animationStartTime = -1L;
    /**
     * Pixels the content bottom is moved away from its target during an animation; 0 means at
     * rest.
     */
    private int animationOffset = 0;
    private int topOffset = 0;
    private View pendingView;
    private View currentPanelView;
    private PanelChangeListener panelChangeListener;
    /**
     * Chooses between offsets driven from outside (true) and offsets driven by this class's own
     * clock and animator (false, the field default).
     */
    private boolean inputDriven;

    private boolean opening;
    private boolean closing;

    /**
     * Clears animationOffset once its animation is over, so the layout code can commit the pending
     * status. In the driven mode that means reaching the panel height when closing, or 0 when
     * opening. In the timed mode, the clock passing animationStartTime zeroes the offset even if
     * the animator has not quite reached 0.
     */
    private void updateAnimationOffset() {
        if (inputDriven) {
            if (closing) {
                // 高度齐了
                if (animationOffset >= snapshotPanelHeight) {
                    animationOffset = 0;
                    closing = false;
                }
            } else if (opening) {
                if (animationOffset <= 0) {
                    animationOffset = 0;
                    opening = false;
                }
            }
        } else {
            // 自行计时.
            long now = AnimationUtils.currentAnimationTimeMillis();
            if (now >= animationStartTime) {
                animationOffset = 0;
            }
        }
    }

    /**
     * Callbacks fired during layout and hide; createPanelView is not called by any code in this
     * class.
     */
    public interface PanelChangeListener {
        void onStatusChanged(int oldStatus, int newStatus);

        // 即将收回面板
        void onPanelHide();

        void onPanelSelected(int panel);

        void onPanelPrepare();

        View createPanelView(int panel);
    }

    public SimplePanelContainer(Context context) {
        this(context, null);
    }

    /**
     * Sets the shared heights only once per process, while externalPanelHeight is still 0. For
     * example, at density 3 the default panel is 588 px, the full and compact heights are 1113 and
     * 726 px, and the cap is 40% of the screen height.
     */
    public SimplePanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        orientation = getResources().getConfiguration().orientation;
        if (externalPanelHeight == 0) {
            externalPanelHeight = (int) (196 * context.getResources().getDisplayMetrics().density);
            maxExternalPanelHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.4);
            defaultExternalPanelHeight = externalPanelHeight;
            fullPanelHeight = (int) (371 * context.getResources().getDisplayMetrics().density);
            compactPanelHeight = (int) (242 * context.getResources().getDisplayMetrics().density);
        }
    }

    /**
     * Does nothing for an unchanged status, so the listener only sees real transitions.
     */
    private void setStatus(int status) {
        if (status != currentPanel) {
            int lastStatus = currentPanel;
            currentPanel = status;
            if (panelChangeListener != null) {
                panelChangeListener.onStatusChanged(lastStatus, currentPanel);
            }
            // When moving to hidden or keyboard, a visible panel is hidden right away with a
            // relayout. A panel not yet visible is only forgotten and takes effect on the next
            // layout.
            if (currentPanelView != null && status <= STATUS_KEYBOARD) {
                if (currentPanelView.getVisibility() == View.VISIBLE) {
                    currentPanelView.setVisibility(GONE);
                    currentPanelView = null;
                    requestLayout();
                } else {
                    currentPanelView = null;
                    // 等待下次layout
                }
            }
        }
    }

    /**
     * Resets layout tracking and all panels, so the next layout re-learns the full height; used
     * after an orientation change.
     */
    public void refreshPanel() {
        orientation = getResources().getConfiguration().orientation;
        maxLayoutHeight = UNSET;
        hideCurrentPanel();
        clearAllPanels();
    }

    /**
     * 尝试隐藏键盘和已经显示过的面板，
     * 返回是否隐藏了键盘或面板。
     */
    public boolean hideCurrentPanel() {
        if (panelChangeListener != null) {
            panelChangeListener.onPanelHide();
        }
        // The result is true whenever something (keyboard or panel) was showing before the call,
        // including while a close animation is already running.
        boolean availHidden = currentPanel > STATUS_HIDDEN;
        if (currentPanel == STATUS_KEYBOARD) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            pendingPanel = STATUS_HIDDEN;
        } else if (currentPanel > STATUS_KEYBOARD) {
            // A close already in progress is not restarted.
            if (animationOffset > 0) {
                return true;
            }
            pendingPanel = STATUS_HIDDEN;
            // Starts the content offset at the full panel height and lets it run down to 0 over
            // 300 ms. Each frame sets the offset and requests layout, and onLayout resolves the
            // closing branch when the offset hits 0.
            animationOffset = externalPanelHeight;
            animationStartTime = AnimationUtils.currentAnimationTimeMillis() + ANIMATION_DURATION_MS;
            opening = true;
            final int height = getHeight();
            // With height 2000 and panel 588, the value runs 1412 to 2000, so offset = height -
            // value runs 588 to 0.
            heightAnimator = ValueAnimator.ofInt(height - externalPanelHeight, height);
            heightAnimator.setDuration(ANIMATION_DURATION_MS);
            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int target = (Integer) animation.getAnimatedValue();
                    animationOffset = height - target;
                    requestLayout();
                }
            });
            heightAnimator.start();
        }
        return availHidden;
    }

    /**
     * True while any offset is still pending, in either direction.
     */
    public boolean isAnimating() {
        return animationOffset > 0;
    }

    public int getCurrentPanel() {
        return currentPanel;
    }

    public View getCurrentPanelView() {
        return currentPanelView;
    }

    public int getPendingPanel() {
        return pendingPanel;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SinkLogger.info(TAG, "onLayout change mOrientation=" + orientation + ",newConfig=" +
                newConfig.orientation);
        // An orientation switch invalidates the learned full height and all panels; landscape also
        // restores the default panel height.
        if (newConfig.orientation != orientation) {
            refreshPanel();
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                externalPanelHeight = defaultExternalPanelHeight;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed whenever the status is anything but hidden; otherwise it is left to
        // other handlers.
        if (keyCode == KeyEvent.KEYCODE_BACK && getCurrentPanel() != 0) {
            hideCurrentPanel();
            return true;
        }
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Any error in this pass is logged and swallowed, leaving children where the last
        // successful pass put them.
        try {
            int height = bottom - top;
            int tmpPanel = currentPanel;
            // The first laid-out height becomes the no-keyboard reference; afterwards only a
            // taller height replaces it.
            if (maxLayoutHeight < 0 && changed && height > 0) {
                orientation = getResources().getConfiguration().orientation;
                maxLayoutHeight = height;
            } else if (height > maxLayoutHeight) {
                maxLayoutHeight = height;
            }

            // 高度缩减超过阈值视为键盘弹出
            boolean keyboardShow = false;
            // The keyboard is inferred when the height shrinks by more than 20% in portrait or 30%
            // in landscape. For example, with max 2000 and height 1500 in portrait, 500 > 400
            // counts as keyboard shown.
            if (maxLayoutHeight > height && maxLayoutHeight - height > (int) (maxLayoutHeight *
                    (getResources().getConfiguration().orientation == Configuration
                            .ORIENTATION_LANDSCAPE ? 0.3F : 0.2F))) {

                keyboardShow = true;
            }
            int wr = right - left - getPaddingRight();
            int margin1 = getPaddingLeft();
            int mBottom1 = height - getPaddingBottom();
            int topMargin1 = getPaddingTop();
            View shown = getChildAt(0);
            if (!keyboardShow || currentPanel == STATUS_KEYBOARD) {
                if (baseBottom == 0) {
                    baseBottom = mBottom1;
                }
            }
            // Landscape never adopts keyboard height, so the panel stays at its default size
            // there.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                addedHeight = 0;
                externalPanelHeight = defaultExternalPanelHeight;
            }

            // Pulls the child up by topOffset; the plain layout branch adds it back to the top
            // while shortening the height.
            if (topOffset > 0) {
                topMargin1 -= topOffset;
            }

            // Keyboard is up but not yet recorded: content fills the space above it, any panel
            // status becomes keyboard, and in portrait the keyboard height is adopted as the panel
            // height.
            if (keyboardShow && currentPanel != STATUS_KEYBOARD) {
                if (currentPanel != STATUS_HIDDEN) {
                    setStatus(STATUS_KEYBOARD);
                }
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && panelChangeListener != null) {
                    panelChangeListener.onPanelPrepare();
                }
                shown.measure(MeasureSpec.makeMeasureSpec(wr - margin1, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mBottom1 - topMargin1, MeasureSpec.EXACTLY));
                shown.layout(margin1, topMargin1, wr, mBottom1);
                // Keyboard height = no-keyboard bottom minus current bottom.
                int inputHeight = baseBottom - mBottom1;
                SinkLogger.info(TAG, " onLayout inputHeight=" + inputHeight + ", externalPanelheight=" + externalPanelHeight + ", defaultExternalPanelheight=" + defaultExternalPanelHeight + ", addedHeight=" + addedHeight);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (externalPanelHeight != inputHeight) {
                        SinkLogger.info(TAG, " externalPanelheight=" + externalPanelHeight + ", defaultExternalPanelheight=" + defaultExternalPanelHeight + ", addedHeight=" + addedHeight + ", maxExternalPanelheight=" + maxExternalPanelHeight);
                        // For example, with default 588 and keyboard 800, the panel becomes 800
                        // and addedHeight 212; a 500 keyboard keeps 588 and 0.
                        if (inputHeight > defaultExternalPanelHeight) {
                            externalPanelHeight = inputHeight;
                            addedHeight = inputHeight - defaultExternalPanelHeight;
                        } else {
                            externalPanelHeight = defaultExternalPanelHeight;
                            addedHeight = 0;
                        }
                        // Cached panels were built for the old height, so they are discarded.
                        clearAllPanels();
                        SinkLogger.info(TAG, "externalPanelheight=" + externalPanelHeight + ", addedHeight=" + addedHeight);
                    }
                }
            } else {
                // Opening a panel waits for the keyboard to leave: while it is still inferred, the
                // pass only asks for another layout. Once it is gone, the content is shortened by
                // the panel height, minus any remaining offset in the timed mode.
                if (pendingPanel > STATUS_KEYBOARD && (!keyboardShow || changed)) {
                    // 设置高度
                    if (keyboardShow) {
                        requestLayout();
                        return;
                    }
                    // Freezes the panel height for this pass so the offset and layout agree.
                    snapshotPanelHeight = externalPanelHeight;
                    updateAnimationOffset();
                    int v;
                    if (inputDriven) {
                        if (closing) {
                            v = animationOffset;
                        } else {
                            v = snapshotPanelHeight;
                        }
                    } else {
                        v = snapshotPanelHeight - animationOffset;
                    }
                    shown.measure(MeasureSpec.makeMeasureSpec(wr - margin1, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(mBottom1 - topMargin1 - v,
                                    MeasureSpec.EXACTLY));
                    shown.layout(margin1, topMargin1, wr, mBottom1 - v);
                    // The panel status is committed only when no offset remains; until then the
                    // pending value is kept for the next pass.
                    if (!closing && animationOffset == 0) {
                        setStatus(pendingPanel);
                        pendingPanel = UNSET;
                    }
                    return;
                } else if (pendingPanel == STATUS_HIDDEN && currentPanel > STATUS_KEYBOARD) {
                    // 处理至内容完全消失
                    SinkLogger.info(TAG, "onLayout reget, mAnimationPosition=" + animationOffset);
                    // Closing a panel: the content is shortened by the remaining offset, so it
                    // grows back as the hide animation runs to 0, and only then does the status
                    // drop to hidden.
                    snapshotPanelHeight = externalPanelHeight;
                    updateAnimationOffset();
                    shown.measure(MeasureSpec.makeMeasureSpec(wr - margin1, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(mBottom1 - topMargin1 - animationOffset,
                                    MeasureSpec.EXACTLY));
                    shown.layout(margin1, topMargin1, wr, mBottom1 - animationOffset);
                    if (animationOffset == 0) {
                        setStatus(pendingPanel);
                        pendingPanel = UNSET;
                    }
                    return;
                } else if (currentPanel > STATUS_KEYBOARD) {
                    SinkLogger.info(TAG, "onLayout bom panel, confirm it, externalPanelheight=" + externalPanelHeight + ", bottom=" + mBottom1 + ", curPanel.visibility=" + (currentPanelView == null ? 0 : currentPanelView.getVisibility()));
                    // A panel status with a visible panel view keeps the content above the full
                    // panel height. A missing or not-visible view means the panel is gone, so the
                    // status is reset and the layout redone.
                    if (currentPanelView != null && currentPanelView.getVisibility() == View.VISIBLE) {
                        snapshotPanelHeight = externalPanelHeight;
                        shown.measure(MeasureSpec.makeMeasureSpec(wr - margin1, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(mBottom1 - topMargin1 - snapshotPanelHeight, MeasureSpec
                                        .EXACTLY));
                        shown.layout(margin1, topMargin1, wr, mBottom1 - snapshotPanelHeight);
                    } else {
                        setStatus(STATUS_HIDDEN);
                        pendingPanel = UNSET;
                        requestLayout();
                        return;
                    }
                } else {
                    // No panel and no keyboard: the content takes the whole padded area.
                    shown.measure(MeasureSpec.makeMeasureSpec(wr - margin1, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(mBottom1 - topMargin1 - topOffset, MeasureSpec.EXACTLY));
                    shown.layout(margin1, topMargin1 + topOffset, wr, mBottom1);
                }
            }
            // A layout change with the keyboard up confirms keyboard status. Without a keyboard, a
            // pending hide or a recorded keyboard becomes hidden, which clears any pending value.
            if (changed && keyboardShow) {
                // 键盘顶起
                tmpPanel = STATUS_KEYBOARD;
                pendingPanel = UNSET;
            } else if ((pendingPanel == STATUS_HIDDEN || currentPanel == STATUS_KEYBOARD) && !keyboardShow) {
                tmpPanel = STATUS_HIDDEN;
                pendingPanel = UNSET;
            }
            setStatus(tmpPanel);
        } catch (Throwable t) {
            SinkLogger.error(TAG, "onLayout Exception" + t.toString());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size given by the parent and does not measure children here; child 0 is
        // measured in onLayout with exact specs.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public void setOnPanelChangeListener(PanelChangeListener listener) {
        panelChangeListener = listener;
    }

    /**
     * Only detaches cached panels and resets status to hidden without notifying the listener or
     * requesting layout, so callers relying on a redraw must trigger it.
     */
    public void clearAllPanels() {
        SinkLogger.info(TAG, "clearAllPanel");
        try {
            for (int i = 0; i < panelViews.size(); i++) {
                View v = panelViews.get(panelViews.keyAt(i));
                // Views already detached elsewhere are skipped; a failure while removing is
                // logged, and the cache is still cleared below.
                if (v.getParent() != null) {
                    removeView(v);
                }
            }
        } catch (Exception e) {
            SinkLogger.error(TAG, "clearAllPanel exception : " + e.getMessage());
        }
        panelViews.clear();
        currentPanelView = null;
        pendingPanel = UNSET;
        currentPanel = STATUS_HIDDEN;
    }


    public void setContentView(View contentView) {
        this.contentView = contentView;
    }
}
