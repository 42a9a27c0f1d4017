/*
 * Floating window widget that shows the running capture duration and, beside a main icon, a menu
 * with home and camera buttons. onHidden attaches it to the window manager and onShown detaches
 * it, and addedToWindow mirrors whether it has a parent. initViews must run first, because it
 * finds the child views and creates the DurationTimer that refresh, stopTimer and
 * updateNotificationText use. subscribeCameraEvents listens for camera events to swap the camera
 * icon and sets pendingShow. The next attach then places the window and, after two seconds, folds
 * the menu away.
 */
package com.tencent.liveassistant.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.activity.LocalCaptureActivity;
import com.tencent.liveassistant.data.CameraEvent;
import com.tencent.liveassistant.service.BaseCaptureService;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.DurationTimer;
import app.util.EmptyUtil;

import app.media.LiveLog;
import app.live.sdk.push.report.ReportEvent;
import app.util.DensityUtil;
import app.util.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RecordWidget extends DragableWidget implements View.OnClickListener, DurationTimer.DurationListener {
    public static String TAG = "RecordWidget";

    private static int foldHeight; // 折叠后高度
    /**
     * Set equal to foldHeight in the static block, so the window gets the same height in both menu
     * states.
     */
    private static int collapsedHeight;
    private static int collapsedWidth;
    private static int expandedWidth;
    /**
     * windowX is only read in this class and stays 0; windowY is recomputed from screen height and
     * orientation on each pending show.
     */
    private static int windowX = 0;
    private static int windowY;

    /**
     * Minimum gap between two camera clicks for the second one to toggle the preview.
     */
    private static final long CLICK_INTERVAL_MS = 1000;

    static {
        // Static fields are shared by every instance, so they are filled from the application
        // context; dp values become pixels once, at class load.
        Context context = LiveAssistantApplication.getInstance();
        foldHeight = (int) context.getResources().getDimension(R.dimen.widget_live_fold_height);
        collapsedHeight = foldHeight;
        collapsedWidth = DensityUtil.dp2px(context, 45);
        expandedWidth = DensityUtil.dp2px(context, 251);
    }

    private ViewGroup mainContainer;
    private ImageView mainIcon;
    private ViewGroup menuContainer;
    private ImageView homeIcon;
    private ImageView cameraIcon;
    private ImageView secondaryIcon;
    private TextView durationText;
    private DurationTimer durationTimer;

    /**
     * True when the menu container is hidden and the window is narrowed to collapsedWidth; false
     * when the menu shows at expandedWidth.
     */
    private boolean menuExpanded;
    /**
     * Whether this view is in the window manager; taken from getParent() after each add attempt
     * and cleared on removal.
     */
    private boolean addedToWindow;
    /**
     * Set by subscribeCameraEvents so the next attach repositions the window and starts the
     * two-second fold; cleared once that is scheduled.
     */
    private boolean pendingShow;
    /**
     * Time of the last camera click, whether it toggled or not; it starts at 0, so the first click
     * always passes the interval check.
     */
    private long lastCameraClickTime;

    private Context appContext;

    private CompositeDisposable disposables = new CompositeDisposable();

    public RecordWidget(Context context) {
        this(context, null);
    }

    public RecordWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RecordWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Used for resources, orientation and starting activities; the shorter constructors all
        // chain into this one.
        this.appContext = context;
    }

    @Override
    protected void onShown() {
        // Removes only when the view is both flagged and actually attached, so a repeated call
        // does nothing.
        if (addedToWindow && getParent() != null) {
            windowManager.removeViewImmediate(this);
            addedToWindow = false;
        }
    }

    @Override
    protected void onHidden() {
        // Attaches only when not already attached. The pendingShow branch puts the window at the
        // left edge, a quarter of the screen height down in portrait (1920 px gives y 480) or a
        // third down in landscape.
        if (!addedToWindow && getParent() == null) {
            if (pendingShow) {
                int screenHeight = appContext.getResources().getDisplayMetrics().heightPixels;
                if (appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    windowY = screenHeight / 4;
                } else {
                    windowY = screenHeight / 3;
                }
                layoutParams.x = windowX;
                layoutParams.y = windowY;
                layoutParams.width = expandedWidth;
                layoutParams.height = collapsedHeight;
                // 显示 2 秒后自动收起菜单
                Observable.timer(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (!addedToWindow) {
                            return;
                        }
                        setMenuExpanded(true);
                        updateLayoutSize();
                    }
                });
                pendingShow = false;
            }

            try {
                windowManager.addView(this, layoutParams);
            } catch (Exception e) {
                LiveLog.warn(TAG, "addView error", e);
                // After a failed first add, on Android N and later it retries once with the toast
                // window type; any failure is only logged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                        windowManager.addView(this, layoutParams);
                    } catch (Exception e1) {
                        LiveLog.warn(TAG, "addView error 2", e);
                    }

                }
            }
            // Read from the parent rather than assumed, so a failed add leaves the flag false and
            // the next onHidden tries again.
            addedToWindow = getParent() != null;
        }
    }

    /**
     * true shows the record background and hides the menu; false shows the main background and the
     * menu. Only the views and the flag change, so updateLayoutSize must follow to resize the
     * window.
     */
    private void setMenuExpanded(boolean menuExpanded) {
        if (!menuExpanded) {
            mainContainer.setBackgroundResource(R.drawable.widget_bg_main_fold);
            menuContainer.setVisibility(View.VISIBLE);
            this.menuExpanded = false;
        } else {
            mainContainer.setBackgroundResource(R.drawable.widget_bg_record_main_fold);
            menuContainer.setVisibility(View.GONE);
        }
        this.menuExpanded = menuExpanded;
    }

    private void updateLayoutSize() {
        // updateViewLayout needs an attached view. Width follows menuExpanded: 45 dp when true,
        // 251 dp when false; height is foldHeight either way.
        if (!addedToWindow) {
            return;
        }
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) getLayoutParams();
        lp.width = menuExpanded ? collapsedWidth : expandedWidth;
        lp.height = menuExpanded ? foldHeight : collapsedHeight;
        try {
            windowManager.updateViewLayout(this, lp);
        } catch (Exception e) {
            LiveLog.warn(TAG, "updateWidgetRegion, exception", e);
        }
    }

    public void dispose() {
        if (disposables != null) {
            // After this, the composite disposes anything added to it at once, so a later
            // subscribeCameraEvents would not stay subscribed.
            disposables.dispose();
        }
    }

    public void initViews() {
        // Must run after the layout holding these ids is inside this view, and before any method
        // that touches the views or the timer; this view becomes the click listener of the three
        // icons.
        mainContainer = (ViewGroup) findViewById(R.id.container_main_icon);
        mainIcon = (ImageView) findViewById(R.id.icon_main);
        menuContainer = (ViewGroup) findViewById(R.id.container_menu);
        homeIcon = (ImageView) findViewById(R.id.icon_home);
        cameraIcon = (ImageView) findViewById(R.id.icon_camera);
        durationText = (TextView) findViewById(R.id.txt_record_duration);

        mainIcon.setOnClickListener(this);
        homeIcon.setOnClickListener(this);
        cameraIcon.setOnClickListener(this);

        //视频时长
        durationTimer = new DurationTimer(this, "HH:mm:ss");
    }

    /** Counts the shown duration on from the capture service's start (the screen is back in front). */
    public void refresh() {
        // If the service is idle or reports a start time of 0, the timer keeps its own start time
        // before resuming.
        if (BaseCaptureService.isWorking() && BaseCaptureService.getStartTime() != 0) {
            durationTimer.setStartTime(BaseCaptureService.getStartTime());
        }
        durationTimer.resume();
    }

    public void stopTimer() {
        durationTimer.stop();
    }

    public void subscribeCameraEvents(Intent intent) {
        // Each camera event picks the close or open camera icon from previewOpen; the subscription
        // is held in disposables until dispose.
        disposables.add(EventBus.getInstance().observe(CameraEvent.class).subscribe(new Consumer<CameraEvent>() {
            @Override
            public void accept(CameraEvent event) {
                updateCameraIcon(event.previewOpen);
            }
        }));
        // Shows the menu now and tells the next onHidden to position the window and fold it after
        // two seconds.
        pendingShow = true;
        setMenuExpanded(false);
    }

    private void updateCameraIcon(boolean previewOpen) {
        cameraIcon.setImageResource(previewOpen ? R.drawable.widget_icon_close_camera : R.drawable.widget_icon_open_camera);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_main:
                setMenuExpanded(!menuExpanded);
                updateLayoutSize();
                break;
            case R.id.icon_home:
                Intent naviMainIntent = new Intent(appContext, LocalCaptureActivity.class);
                // The new-task flag lets the start succeed when appContext is not an activity
                // context.
                naviMainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(naviMainIntent);
                ReportEvent homeReportEvent = new ReportEvent("100100102");
                homeReportEvent.params[0] = "1";
                AssistantReportUtil.reportEvent(homeReportEvent);
                break;
            case R.id.icon_camera:
                // The report is sent on every click, before the interval check, with one event
                // code while the preview widget is shown and another when it is not.
                ReportEvent cameraReportEvent = new ReportEvent(
                        CameraPreviewWidget.isWidgetShown() ? "100100104" : "100100103");
                cameraReportEvent.params[0] = "1";
                AssistantReportUtil.reportEvent(cameraReportEvent);
                // lastCameraClickTime is updated even for ignored clicks. So taps at t, t+600 and
                // t+1400 ms toggle only at t, since each later tap comes under 1000 ms after the
                // one before it.
                if (System.currentTimeMillis() - lastCameraClickTime >= CLICK_INTERVAL_MS) {
                    CameraPreviewWidget.toggleWidget();
                }
                lastCameraClickTime = System.currentTimeMillis();
                break;
        }
    }

    @Override
    public void updateNotificationText(long seconds, String durationText) {
        if (BaseCaptureService.isWorking() && BaseCaptureService.getStartTime() != 0) {
            durationTimer.setStartTime(BaseCaptureService.getStartTime());
        }

        if (!EmptyUtil.isNullOrNullString(durationText)) {
            this.durationText.setText(durationText);
        }
    }
}
