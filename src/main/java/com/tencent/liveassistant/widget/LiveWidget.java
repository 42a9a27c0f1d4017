/*
 * Runs the draggable floating overlay shown during a live broadcast: popularity, push speed and
 * signal readouts, home/mute/privacy/stop icons, danmaku and gift panels, gift banners, a guard
 * rank tab and radar and growth charts. The owner calls findViews, then startWidget, which
 * registers a screen receiver, resets state and subscribes to event-bus and danmaku sources.
 * onHidden adds the view to the window and makes it visible, onShown makes it invisible, and
 * destroy undoes startWidget. The window moves between three sizes, regionNone, regionList and
 * regionFull, through switchState and changeLayout. These animate the inner container size and the
 * window position, then commit displayState after a 300 ms timer. Loader, stats-monitor and
 * event-bus data land in fields such as popularity, signalLevel and pushSpeed, which are then
 * drawn into the views; signal redraws go through a main-looper Handler message.
 */
package com.tencent.liveassistant.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.activity.LiveActivity;
import com.tencent.liveassistant.beat.event.ThirdPartyUidEvent;
import com.tencent.liveassistant.data.AnchorRadarMeterLoader;
import com.tencent.liveassistant.data.ClearFlagEvent;
import com.tencent.liveassistant.data.GuardRankLoader;
import com.tencent.liveassistant.data.MuteEvent;
import com.tencent.liveassistant.data.PrivacyEvent;
import com.tencent.liveassistant.data.model.gift.GiftBannerInfo;
import com.tencent.liveassistant.service.LiveService;
import com.tencent.liveassistant.util.ActivityStateManager;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.DialogUtil;
import com.tencent.liveassistant.util.DurationTimer;
import app.util.NetworkUtil;
import com.tencent.liveassistant.util.RankTextUtil;
import com.tencent.liveassistant.webview.BrowserActivity;
import com.tencent.liveassistant.widget.jallera.BannerManager;
import com.tencent.liveassistant.widget.live.LiveGuardListAdapter;
import com.tencent.liveassistant.widget.radar.RadarView;
import com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianOnlineRankRsp;
import com.tencent.qgame.component.danmaku.business.view.DanmakuPanel;
import com.tencent.qgame.component.danmaku.business.view.SingleDanmaku;
import com.tencent.qgame.component.gift.data.model.gift.GiftInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter.SGetAnchorIndicatorV2Rsp;

import app.danmaku.loader.DanmakuLoadListener;
import app.danmaku.loader.DanmakuLoader;
import app.danmaku.loader.DanmakuLoaderRegistry;
import app.danmaku.model.DanmakuExt;
import app.danmaku.model.VideoDanmaku;
import app.danmaku.model.VideoLatestDanmakus;
import app.danmaku.medal.repository.GiftRepositoryImpl;
import danmaku.util.DanmakuFilter;
import danmaku.util.FakeDanmakuUtil;
import app.danmaku.helper.DanmakuElementsHelper;
import app.util.DensityUtil;
import app.util.EventBus;
import app.util.rx.SchedulerProvider;
import app.media.LiveLog;
import app.media.LiveMonitor;
import live.push.machine.LiveManager;
import app.live.sdk.push.report.ReportEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

/**
 * 开播时的直播间控件主体
 */
public class LiveWidget extends DragableWidget implements View.OnClickListener, LiveMonitor.StatsListener,
        Handler.Callback, AnchorRadarMeterLoader.AnchorRadarMeterLoadListener,
        BannerManager.BannerVisibilityListener, DurationTimer.DurationListener, GuardRankLoader.GuardRankLoaderListener,
        DanmakuLoadListener {

    private static final String TAG = "LiveWidget";

    public static final int DEFAULT_WIDTH_DP = 300;
    public static final int DEFAULT_HEIGHT_DP = 300;

    /**
     * Margin in dp used in two places. On ACTION_UP a minimized widget expands only when it lies
     * more than this far inside every screen edge. During ACTION_MOVE, touches farther than this
     * from the widget's left and top are not intercepted.
     */
    private static int edgeMarginDp = 35;
    /**
     * Vertical window position shared by all instances. It is recomputed as a quarter of the
     * screen height in portrait or a third in landscape, both on first layout and on orientation
     * change.
     */
    private static int initialY = 0;

    /**
     * Handler message that asks for the signal icon and push speed text to be redrawn on the main
     * thread.
     */
    private static final int MSG_UPDATE_SIGNAL = 1;
    private static final int SIGNAL_REFRESH_MS = 5000;
    private static final long ONE_SECOND_MS = 1000;
    /**
     * Durations in ms for window size and position animations. The delayed steps in changeLayout
     * and switchState wait ANIMATION_TIME_NORMAL, the same length as the size animation.
     */
    private static final int ANIMATION_TIME_NORMAL = 300;
    private static final int ANIMATION_TIME_SHORT = 400;
    /**
     * Display states: regionNone is the minimized icon, regionList the folded strip and regionFull
     * the expanded panel. regionList and regionFull are also passed to BannerManager as layout
     * modes.
     */
    private static final int regionNone = 0;
    private static final int regionList = 1;
    private static final int regionFull = 2;

    /**
     * Pixel sizes read once in the static block. expandedWidth and fullWidth start from the same
     * dimension, as do foldHeight and foldHeightMin.
     */
    private static int expandedWidth;
    private static int fullWidth;

    private static int unfoldHeight;
    private static int foldHeight;
    private static final int foldHeightMin;
    private static final int foldWidth;
    private static int initialX = 0;
    private static final int foldDanmakuWidth;
    private static final int foldDanmakuHeight;


    private ViewGroup mainIconContainer, signalContainer;
    private ImageView homeIcon, stopIcon, privateModeIcon, muteIcon, redDot;
    private ImageView signalIcon;
    private TextView onlineNumText;
    private TextView pushSpeedText;
    private DanmakuPanel normalDanmakuPanel;
    private DanmakuPanel giftDanmakuPanel;
    private DanmakuPanel singleDanmakuPanel;
    private RecyclerView guardRankList;
    private TextView guardOnlineText;
    private View spaceView;
    private RadioGroup radioGroup;
    private View danmuContainer, giftContainer, growUpContainer, guardContainer;
    private LiveGuardListAdapter guardAdapter;
    private RadarView radarView;
    private GrowLineChart growLineChart;
    private boolean widgetShown;
    public LinearLayout bannerContainer;
    private BannerManager bannerManager;
    /**
     * Last committed display state. changeLayout updates it only after its timer fires and only
     * while the widget is shown, so for about 300 ms after a switch it still holds the previous
     * state.
     */
    private int displayState = regionFull;
    protected TextView tips1Text, tips2Text, tipsLinkText, chartTimeText, dbSourceText;
    private View noGuardView;

    private String programId;
    /**
     * Set once windowManager.addView succeeds. It stops addToWindow from adding the view twice and
     * gates the view removal in destroy.
     */
    private boolean addedToWindow = false;
    /**
     * True until addToWindow has placed and sized the window for the first time; startWidget sets
     * it back to true for each broadcast.
     */
    private boolean firstLayout = true;
    /**
     * Subscriptions made in startWidget; cleared at the next startWidget and in destroy.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Displayed popularity. It stays 1 until a ThirdPartyUidEvent carries a positive value.
     */
    private long popularity = 1;
    /**
     * Level from onStats, drawn by updateSignalIcon with 0 as the best and 3 as the worst; it
     * starts at 1.
     */
    private int signalLevel = 1;
    private int pushSpeed;
    private DurationTimer timeFormatter;
    /**
     * Bound to the main looper with this class as callback, so a message sent from any thread runs
     * handleMessage on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);
    private boolean privacyOn = false;
    private boolean muted = false;
    /**
     * realShown is set in onAttachedToWindow and reported as is_real_show. statReported keeps that
     * report to a single time per instance.
     */
    private boolean realShown;
    private boolean statReported;
    private long lastUpdateTime;
    private DanmakuLoader danmakuLoader;
    private Context widgetContext;
    private SingleDanmaku danmakuAdapter;
    private View containerLive;
    private View unusedView;

    static {
        Resources resources = LiveAssistantApplication.getInstance().getResources();
        fullWidth = expandedWidth = (int) resources.getDimension(R.dimen.widget_live_width);
        foldWidth = (int) resources.getDimension(R.dimen.widget_live_fold_width);
        unfoldHeight = (int) resources.getDimension(R.dimen.widget_live_chat_list_unfold_height);
        foldHeight = (int) resources.getDimension(R.dimen.widget_live_fold_height);
        foldHeightMin = (int) resources.getDimension(R.dimen.widget_live_fold_height);
        foldDanmakuWidth = (int) resources.getDimension(R.dimen.fold_danmaku_width);
        foldDanmakuHeight = (int) resources.getDimension(R.dimen.fold_danmaku_height);
    }

    public LiveWidget(Context context) {
        this(context, null);
    }

    public LiveWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LiveWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Kept for resources, service and activity launches, and receiver registration.
        widgetContext = context;
    }


    /**
     * Registered in startWidget for screen-off and configuration-change broadcasts and
     * unregistered in destroy. Either broadcast re-positions the window while it is shown.
     */
    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (widgetShown) {
                onOrientationChanged();
            }
        }
    };

    /**
     * Moves the window back to initialX and an orientation-dependent initialY. On a
     * 1920-pixel-high portrait display initialY becomes 480; on a 1080-pixel-high landscape one it
     * becomes 360. Only the position changes, not the size or displayState.
     */
    private void onOrientationChanged() {
        if (widgetShown) {
            int realHeight = widgetContext.getResources().getDisplayMetrics().heightPixels;
            if (widgetContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                initialY = realHeight / 4;
            } else {
                initialY = realHeight / 3;
            }
            // Refreshes the inherited layoutParams field from the view before writing the new
            // position.
            layoutParams = (WindowManager.LayoutParams) getLayoutParams();
            if (layoutParams != null) {
                layoutParams.x = initialX;
                layoutParams.y = initialY;
                if (windowManager != null) {
                    try {
                        windowManager.updateViewLayout(LiveWidget.this, layoutParams);
                    } catch (Exception e) {
                        LiveLog.warn(TAG, "onOrientationChanged, updateViewLayout error", e);
                    }
                }
            }
        }
    }

    /**
     * 弹出结束直播确认对话框
     **/
    private void showStopLiveDialog() {
        // The positive button brings the app to the foreground, reports result 2 and opens
        // LiveActivity without a stop request. The negative button only reports result 3. The
        // dialog gets its window type from getWindowType before it is shown.
        final Dialog confirmDialog = DialogUtil.createIntButtonDialog(widgetContext, "",
                getResources().getString(R.string.confirm_stop_live), R.string.cancel, R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LiveService.setAppForeground(true);
                        AssistantReportUtil.reportEvent(buildStat("100100107", "2"));
                        openLiveActivity(false);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AssistantReportUtil.reportEvent(buildStat("100100107", "3"));
                    }
                });

        confirmDialog.getWindow().setType(getWindowType());
        // If showing fails, Android N and later retry as TYPE_TOAST. If that also fails,
        // LiveActivity is opened with KeyRequestStop true, so the stop request is handed to it.
        // Below N the failure is only logged.
        try {
            confirmDialog.show();
        } catch (Exception e) {
            LiveLog.warn(TAG, "dialog show error", e);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                try {
                    confirmDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
                    confirmDialog.show();
                } catch (Exception e2) {
                    LiveLog.warn(TAG, "dialog show error 2", e2);
                    openLiveActivity(true);
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LiveLog.info(TAG, "onAttachedToWindow");
        // Marks that the view really reached a window; onHidden includes this in its one-time
        // status report.
        realShown = true;
    }

    /**
     * Picks the wifi or mobile icon set, with network type 1 counting as wifi, plus a colour per
     * level. Level 0 is perfect, 1 normal, 2 low with the low colour, and 3 poor with the poor
     * colour. Any other level leaves the icon unchanged with the normal colour. Nothing happens
     * before findViews has run; otherwise the speed text is rewritten from pushSpeed.
     */
    private void updateSignalIcon() {
        if (signalIcon != null && pushSpeedText != null) {
            boolean wifi = NetworkUtil.getNetworkType(LiveAssistantApplication.getInstance()) == 1;
            int color = getResources().getColor(R.color.net_level_normal);
            switch (signalLevel) {
                case 0:
                    signalIcon.setImageResource(wifi ?
                            R.drawable.icon_wifi_signal_perfect : R.drawable.icon_mobile_signal_perfect);
                    break;
                case 1:
                    signalIcon.setImageResource(wifi ?
                            R.drawable.icon_wifi_signal_normal : R.drawable.icon_mobile_signal_normal);
                    break;
                case 2:
                    signalIcon.setImageResource(wifi ?
                            R.drawable.icon_wifi_signal_low : R.drawable.icon_mobile_signal_low);
                    color = getResources().getColor(R.color.net_level_low);
                    break;
                case 3:
                    signalIcon.setImageResource(wifi ?
                            R.drawable.icon_wifi_signal_poor : R.drawable.icon_mobile_signal_poor);
                    color = getResources().getColor(R.color.net_level_poor);
                    break;
                default:
            }
            pushSpeedText.setTextColor(color);
            pushSpeedText.setText(LiveMonitor.formatBitrate(pushSpeed, true));
        }
    }

    private void updateOnlineNum() {
        // Does nothing before findViews has set onlineNumText.
        if (onlineNumText != null) {
            onlineNumText.setTextColor(Color.WHITE);
            onlineNumText.setText(formatPopularity(popularity));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UPDATE_SIGNAL:
                if (widgetShown) {
                    updateSignalIcon();
                }
        }
        return false;
    }

    /**
     * Each tab method shows exactly one of the four right-hand containers and hides the other
     * three; findViews must have run first.
     */
    public void showDanmuTab() {
        danmuContainer.setVisibility(View.VISIBLE);
        giftContainer.setVisibility(View.GONE);
        growUpContainer.setVisibility(View.GONE);
        guardContainer.setVisibility(View.GONE);
    }

    public void showGiftTab() {
        danmuContainer.setVisibility(View.GONE);
        giftContainer.setVisibility(View.VISIBLE);
        growUpContainer.setVisibility(View.GONE);
        guardContainer.setVisibility(View.GONE);
    }

    public void showGuardTab() {
        danmuContainer.setVisibility(View.GONE);
        giftContainer.setVisibility(View.GONE);
        growUpContainer.setVisibility(View.GONE);
        guardContainer.setVisibility(View.VISIBLE);
    }

    public void showGrowUpTab() {
        danmuContainer.setVisibility(View.GONE);
        giftContainer.setVisibility(View.GONE);
        growUpContainer.setVisibility(View.VISIBLE);
        guardContainer.setVisibility(View.GONE);
    }


    /**
     * Sets the window's own size for the region. regionList uses expandedWidth by foldHeight,
     * regionFull fullWidth by unfoldHeight, and regionNone foldWidth by foldHeightMin. Nothing
     * happens while the widget is hidden.
     */
    private void updateWidgetRegion(int which) {
        if (!widgetShown) {
            return;
        }
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
        if (which == regionList) {
            layoutParams.width = expandedWidth;
            layoutParams.height = foldHeight;
        } else if (which == regionFull) {
            layoutParams.width = fullWidth;
            layoutParams.height = unfoldHeight;
            windowManager.updateViewLayout(LiveWidget.this, layoutParams);
        } else if (which == regionNone) {
            layoutParams.width = foldWidth;
            layoutParams.height = foldHeightMin;
        }
        // Errors from the window update are logged rather than propagated.
        try {
            windowManager.updateViewLayout(LiveWidget.this, layoutParams);
        } catch (Exception e) {
            LiveLog.warn(TAG, "updateWidgetRegion, exception", e);
        }
    }

    /**
     * Changes the icon only; the flag itself lives in muted.
     */
    private void updateMuteIcon(boolean mute) {

        muteIcon.setImageResource(mute ? R.drawable.widget_icon_close_mute : R.drawable.widget_icon_open_mute);
    }

    private void updatePrivateIcon(boolean privacyOn) {
        privateModeIcon.setImageResource(privacyOn ? R.drawable.widget_icon_close_private_mode :
                R.drawable.widget_icon_open_private_mode);
    }

    /**
     * Looks up every child view and wires the click and tab listeners. It must run after the
     * layout is inflated and before startWidget, which binds the danmaku panels found here. The
     * container is drawn with a software layer.
     */
    public void findViews() {
        redDot = (ImageView) findViewById(R.id.red_dot);
        containerLive = findViewById(R.id.container_live_widget);
        containerLive.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        onlineNumText = (TextView) findViewById(R.id.txt_room_online_num);
        mainIconContainer = (ViewGroup) findViewById(R.id.container_main_icon);
        homeIcon = (ImageView) findViewById(R.id.icon_home);
        muteIcon = (ImageView) findViewById(R.id.icon_mute_mode);
        stopIcon = (ImageView) findViewById(R.id.icon_stop);
        privateModeIcon = (ImageView) findViewById(R.id.icon_private_mode);
        signalContainer = (ViewGroup) findViewById(R.id.container_signal);
        signalIcon = (ImageView) findViewById(R.id.img_signal);
        pushSpeedText = (TextView) findViewById(R.id.txt_push_speed);
        spaceView = findViewById(R.id.space_view);
        spaceView.setOnClickListener(this);

        radioGroup = (RadioGroup) findViewById(R.id.container_radio_group);
        danmuContainer = findViewById(R.id.container_right_danmu);
        giftContainer = findViewById(R.id.container_right_gift);
        growUpContainer = findViewById(R.id.container_right_growup);
        guardContainer = findViewById(R.id.container_right_guard);
        noGuardView = findViewById(R.id.guard_no_rank);
        radarView = (RadarView) findViewById(R.id.radarView);
        growLineChart = (GrowLineChart) findViewById(R.id.linechart);
        growLineChart.initChart();


        mainIconContainer.setOnClickListener(this);
        signalContainer.setOnClickListener(this);
        homeIcon.setOnClickListener(this);
        muteIcon.setOnClickListener(this);
        stopIcon.setOnClickListener(this);
        privateModeIcon.setOnClickListener(this);
        normalDanmakuPanel = (DanmakuPanel) findViewById(R.id.danmu_widget_normal);
        giftDanmakuPanel = (DanmakuPanel) findViewById(R.id.danmu_widget_gift);
        singleDanmakuPanel = (DanmakuPanel) findViewById(R.id.danmaku_panel_single);
        singleDanmakuPanel.setOnClickListener(this);

        guardRankList = (RecyclerView) findViewById(R.id.list_guard);
        guardOnlineText = (TextView) findViewById(R.id.guard_online);
        // The guard rank list is vertical, has no item animations and a fixed size, and uses an
        // adapter built with true.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManagerEx(widgetContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setStackFromEnd(false);
        guardRankList.setLayoutManager(linearLayoutManager);
        guardRankList.setItemAnimator(null);
        guardRankList.setHasFixedSize(true);
        guardAdapter = new LiveGuardListAdapter(true);
        guardRankList.setAdapter(guardAdapter);

        // Tab changes are ignored while a size animation runs; panelAnimListener sets animating.
        // The gift and grow-up tabs are reported. The guard tab redraws from GuardRankLoader's
        // last response when one exists.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (animating) { // 动画中, 不允许切换tab
                    return;
                }
                switch (checkedId) {
                    case R.id.container_radio_danmu:
                        showDanmuTab();
                        break;
                    case R.id.container_radio_gift:
                        showGiftTab();
                        AssistantReportUtil.reportEvent(new ReportEvent("100100108"));
                        break;
                    case R.id.container_radio_growup:
                        showGrowUpTab();
                        AssistantReportUtil.reportEvent(new ReportEvent("100100109"));
                        break;
                    case R.id.container_radio_guard:
                        showGuardTab();
                        if (guardAdapter != null && GuardRankLoader.getInstance().mLastRsp != null) {
                            updateGuardRank(GuardRankLoader.getInstance().mLastRsp);
                            guardAdapter.setRankItems(GuardRankLoader.getInstance().mLastRsp.rank_info);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // A click on the banner strip toggles the display state the same way as the main icon.
        bannerContainer = (LinearLayout) findViewById(R.id.container_right_danmu_banner);
        bannerContainer.setOnClickListener(this);

        tips1Text = (TextView) findViewById(R.id.tips1);
        tips2Text = (TextView) findViewById(R.id.tips2);
        tipsLinkText = (TextView) findViewById(R.id.tips_link);
        chartTimeText = (TextView) findViewById(R.id.chart_time);
        dbSourceText = (TextView) findViewById(R.id.db_ziyuan);

    }

    @Override
    protected void onHidden() {
        addToWindow();
        if (addedToWindow && !statReported) {
            Properties properties = new Properties();
            properties.put("BRAND", Build.BRAND);
            properties.put("MODEL", Build.MODEL);
            properties.put("SDK_INT", Build.VERSION.SDK_INT);
            properties.put("is_real_show", realShown);
            ActivityStateManager.getInstance().report("WidgetStatus", properties);
            statReported = true;
        }

        if (addedToWindow && !widgetShown) {
            widgetShown = true;
            setVisibility(VISIBLE);
            if (bannerManager != null) {
                bannerManager.enable();
            }
            handler.sendEmptyMessage(MSG_UPDATE_SIGNAL);
            AssistantReportUtil.reportEvent(new ReportEvent("100100101"));
        }
    }

    @Override
    protected void onShown() {
        if (widgetShown) {
            setVisibility(INVISIBLE);
            widgetShown = false;
            if (bannerManager != null) {
                bannerManager.disable();
            }
            handler.removeMessages(MSG_UPDATE_SIGNAL);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
            int screenWidth = widgetContext.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = widgetContext.getResources().getDisplayMetrics().heightPixels;
            if (radarView != null) {
                radarView.setWidgetX(layoutParams.x);
                radarView.setWidgetY(layoutParams.y);
            }
            if (layoutParams.x < 1 || layoutParams.y < 1
                    || layoutParams.x + layoutParams.width > screenWidth - 1
                    || layoutParams.y + layoutParams.height > screenHeight - 1) { // 超出屏幕边界
                changeLayout(true, regionNone);
                //贴边
                if (layoutParams.x + layoutParams.width > screenWidth - 1) {
                    clamp(ANIMATION_TIME_SHORT, screenWidth - foldWidth, layoutParams.y);
                } else if (layoutParams.y + layoutParams.height > screenHeight - 1) {
                    clamp(ANIMATION_TIME_SHORT, layoutParams.x, screenHeight - foldHeightMin);
                }
            }

            // displayState still holds the state from before any collapse started above, because
            // changeLayout commits it only after 300 ms, so this reacts only when the widget was
            // already minimized. Example at a density where 35 dp is 105 px: an icon at x=400 in
            // mid-screen expands through switchState(regionNone), while one at x=50 snaps to its
            // nearest edge.
            if (displayState == regionNone) {     // 只有最小化的时候才会激活展开动作
                int marginPx = DensityUtil.dpToPx(widgetContext, edgeMarginDp);
                if (layoutParams.x > marginPx && layoutParams.y > marginPx
                        && (layoutParams.x + layoutParams.width < screenWidth - marginPx)
                        && (layoutParams.y + layoutParams.height < screenHeight - marginPx)) {
                    switchState(regionNone);
                } else {
                    snapToEdge(layoutParams);
                }
            }
        }
        // Every event, including the handled ACTION_UP, is still passed to the superclass.
        return super.onTouch(v, event);
    }

    /**
     * Animates the window flush against the edge from nearestEdge, keeping the other coordinate.
     * The right and bottom targets subtract the current width or height so the window ends fully
     * on screen.
     */
    private void snapToEdge(WindowManager.LayoutParams layoutParams) {
        int edge = nearestEdge(layoutParams);
        int screenWidth = widgetContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = widgetContext.getResources().getDisplayMetrics().heightPixels;
        switch (edge) {
            case 0: // left
                clamp(ANIMATION_TIME_NORMAL, 0, layoutParams.y);
                break;
            case 1: // top
                clamp(ANIMATION_TIME_NORMAL, layoutParams.x, 0);
                break;
            case 2: // right
                clamp(ANIMATION_TIME_NORMAL, screenWidth - layoutParams.width, layoutParams.y);
                break;
            case 3: // bottom
                clamp(ANIMATION_TIME_NORMAL, layoutParams.x, screenHeight - layoutParams.height);
                break;
            default:
                break;
        }
    }

    // 0表示最靠左边，1表示最靠上边, 2在右边，3在下边
    private int nearestEdge(WindowManager.LayoutParams layoutParams) {
        int wminX = layoutParams.x + (layoutParams.width / 2);
        int wminY = layoutParams.y + (layoutParams.height / 2);
        int[] newTable = new int[4];

        newTable[0] = Math.abs(wminX);
        newTable[1] = Math.abs(wminY);

        int screenWidth = widgetContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = widgetContext.getResources().getDisplayMetrics().heightPixels;
        newTable[2] = Math.abs(screenWidth - wminX);
        newTable[3] = Math.abs(screenHeight - wminY);

        int nearest = 0;
        int i = 1;
        while (i < 4) {
            if (newTable[i] < newTable[nearest]) {
                nearest = i;
            }
            i++;
        }
        return nearest;
    }

    /**
     * Animates the window from its current x and y to the given coordinates, which are used as
     * passed.
     */
    private void clamp(int duration, int newxx, int newyy) {
        final WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
        animateWindow(duration, layoutParams.x, newxx, layoutParams.y, newyy);
    }


    @Override
    public void onStats(int speed, int level, boolean isBackground, long el, int size) {
        this.pushSpeed = speed;
        this.signalLevel = level;
        handler.sendEmptyMessage(MSG_UPDATE_SIGNAL);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            int offsetX = (int) ev.getX();
            int offsetY = (int) ev.getY();
            if (offsetX > DensityUtil.dpToPx(widgetContext, edgeMarginDp)
                    && offsetY > DensityUtil.dpToPx(widgetContext, edgeMarginDp)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.container_main_icon:
                // intentional fallthrough
            case R.id.container_signal:
                switchState(displayState);
                break;
            case R.id.icon_home:
                openLiveActivity(false);
                ReportEvent reportEvent = new ReportEvent("100100102");
                reportEvent.params[0] = "0";
                AssistantReportUtil.reportEvent(reportEvent);
                break;
            case R.id.icon_mute_mode:
                // Flips the flag locally and asks the service to mute or unmute. The icon is not
                // redrawn here; that happens on a MuteEvent or in resetState.
                Intent serviceIntent = new Intent(widgetContext, LiveService.class);
                muted = !muted;
                serviceIntent.setAction(muted ? "action_set_mute" : "action_unmute");
                widgetContext.startService(serviceIntent);
                break;
            case R.id.icon_stop:
                AssistantReportUtil.reportEvent(buildStat("100100107", "0"));
                showStopLiveDialog();
                break;
            case R.id.icon_private_mode:
                // Toggles privacy and asks the service to pause or resume the live push. It
                // reports 100100106 when privacy turns on and 100100105 when it turns off.
                Intent privateIntent = new Intent(widgetContext, LiveService.class);
                privacyOn = !privacyOn;
                privateIntent.setAction(privacyOn ? "action_pause_live" : "action_resume_live");
                widgetContext.startService(privateIntent);
                ReportEvent event = new ReportEvent(privacyOn ? "100100106" : "100100105");
                AssistantReportUtil.reportEvent(event);
                break;
            case R.id.space_view:
                // intentional fallthrough
            case R.id.txt_fold_danmaku:
                // intentional fallthrough
            case R.id.danmaku_panel_single:
                // intentional fallthrough
            case R.id.container_right_danmu_banner:
                switchState(displayState);
                break;
            default:
                break;
        }
    }

    @Override
    public void setElementsHelper(@Nullable DanmakuElementsHelper elementsHelper) {
        danmakuAdapter.setDanmakuElementsHelper(elementsHelper);
    }

    @Override
    public void onRetry(int errorCode, int retryCount) {
    }

    @Override
    public void onDanmakuLoaded(@NotNull VideoLatestDanmakus latestDanmakus) {
        List<VideoDanmaku> filteredLatestDanmakus = DanmakuFilter.filterList(latestDanmakus.videoDanmakus);
        for (int i = 0; i < filteredLatestDanmakus.size(); ++i) {
            VideoDanmaku danmakuAtom = filteredLatestDanmakus.get(i);
            if (danmakuAtom.width == 41 && danmakuAtom.extras != null &&
                    danmakuAtom.extras.containsKey("giftId")) {
                DanmakuExt ext = DanmakuExt.getCachedExt(danmakuAtom);
                // 审核严, 没有缓存到则认为礼物还有问题, 不添加banner
                GiftInfo giftInfo = GiftRepositoryImpl.getInstance().getGift(ext.giftId);
                if (giftInfo != null && giftInfo.bannerFlag && !TextUtils.isEmpty(ext.comboId)) {
                    String receiveName = giftInfo.name;
                    String giftContentTail = LiveAssistantApplication.getInstance().getResources()
                            .getString(R.string.gift_banner_message_unit);
                    // The banner text is the localized unit string followed by the gift's name.
                    GiftBannerInfo giftBannerInfo = new GiftBannerInfo(danmakuAtom, bannerManager, danmakuAdapter);
                    giftBannerInfo.content = giftContentTail + receiveName;
                    bannerManager.addBanner(giftBannerInfo);
                }
            }
        }
        bannerManager.refreshBanners();
        // 清除旧的礼物横幅弹幕，刷新至最新
    }

    /**
     * Sets the push stream type to 0, then launches LiveActivity with KeyRequestStop.
     * FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an activity.
     */
    private void openLiveActivity(boolean requestStop) {
        Intent intent = new Intent(widgetContext, LiveActivity.class);
        LiveManager.getInstance().setPushStreamType(0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KeyRequestStop", requestStop);
        widgetContext.startActivity(intent);
    }

    /**
     * Values above 9999 are shown in units of ten thousand with one truncated decimal. 12345 gives
     * 1.2w; 20999 gives 2w because its thousands digit is 0; 9999 stays 9999. The popularity
     * suffix is appended in every case.
     */
    private String formatPopularity(long onlineNum) {
        StringBuilder sb = new StringBuilder();
        if (onlineNum > 9999) {
            long wan = onlineNum / 10000;
            long qian = onlineNum % 10000 / 1000;
            if (qian != 0) {
                sb.append(wan).append(".").append(qian).append("w");
            } else {
                sb.append(wan).append("w");
            }
        } else {
            sb.append(onlineNum);
        }

        sb.append("人气");
        return sb.toString();
    }

    /**
     * targetState is the current state, not the wanted one. From regionNone the window moves left
     * if the folded list would overhang the right edge, then grows to regionList with the normal
     * and gift panels hidden. For example, with a 1080-pixel screen, a 600-pixel expandedWidth and
     * x=700, it moves to 480. From regionList it moves up if the full height would overhang the
     * bottom, then grows to regionFull with the panels shown. From regionFull it shrinks to
     * regionList.
     */
    public void switchState(int targetState) {
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
        int screenWidth = this.widgetContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = this.widgetContext.getResources().getDisplayMetrics().heightPixels;
        int xx = layoutParams.x;
        int yy = layoutParams.y;
        if (targetState == regionNone) {
            clamp(ANIMATION_TIME_NORMAL, xx + expandedWidth > screenWidth ?
                    screenWidth - expandedWidth : xx, yy);
            changeLayout(false, regionList);
            normalDanmakuPanel.setVisibility(View.GONE);
            giftDanmakuPanel.setVisibility(View.GONE);
            updateDanmakuPadding(true);
        } else if (targetState == regionList) {
            clamp(ANIMATION_TIME_SHORT, xx, yy + unfoldHeight > screenHeight ?
                    screenHeight - unfoldHeight : yy);
            changeLayout(false, regionFull);
            normalDanmakuPanel.setVisibility(View.VISIBLE);
            giftDanmakuPanel.setVisibility(View.VISIBLE);
            updateDanmakuPadding(false);
        } else if (targetState == regionFull) {
            changeLayout(true, regionList);
            // Hiding the panels and switching padding wait for the 300 ms shrink animation.
            Observable.timer(ANIMATION_TIME_NORMAL, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            normalDanmakuPanel.setVisibility(View.GONE);
                            giftDanmakuPanel.setVisibility(View.GONE);
                            updateDanmakuPadding(true);
                        }
                    });
        }
    }

    /**
     * Animates the inner container to the region's size and sets the banner layout mode for list
     * and full. The window is resized either now or after the animation, and displayState is
     * committed 300 ms later if the widget is still shown. Callers pass true when shrinking, so
     * the container animates inside the old, larger window bounds. They pass false when growing,
     * so the window is enlarged first.
     */
    private void changeLayout(boolean shouldDelayUpdate, final int desRegion) {

        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
        if (desRegion == regionList) {
            animateSize(ANIMATION_TIME_NORMAL, layoutParams.width, expandedWidth, layoutParams.height, foldHeight);
            bannerManager.setLayoutMode(regionList);
        } else if (desRegion == regionFull) {
            animateSize(ANIMATION_TIME_NORMAL, layoutParams.width, fullWidth, layoutParams.height, unfoldHeight);
            bannerManager.setLayoutMode(regionFull);
        } else if (desRegion == regionNone) {
            animateSize(ANIMATION_TIME_NORMAL, layoutParams.width, foldWidth, layoutParams.height, foldHeightMin);
        }

        if (shouldDelayUpdate) {
            Observable.timer(ANIMATION_TIME_NORMAL, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            updateWidgetRegion(desRegion);
                            // Entering regionNone also restores the folded padding and hides the
                            // normal and gift panels once the window has shrunk.
                            if (desRegion == regionNone) {
                                updateDanmakuPadding(false);
                                normalDanmakuPanel.setVisibility(View.GONE);
                                giftDanmakuPanel.setVisibility(View.GONE);
                            }
                        }

                    });
        } else {
            updateWidgetRegion(desRegion);
        }
        Observable.timer(ANIMATION_TIME_NORMAL, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // If the widget is hidden during the delay, displayState keeps its old
                        // value.
                        if (!widgetShown) {
                            return;
                        }
                        displayState = desRegion;
                    }
                });
    }

    /**
     * True while an animator from animateSize runs; the tab listener ignores changes while it is
     * set.
     */
    private boolean animating = false;

    /**
     * Shared by every size animator. When an animation ends, both danmaku list adapters are
     * notified so the lists redraw at the new size.
     */
    private Animator.AnimatorListener panelAnimListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {
            animating = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animating = false;
            normalDanmakuPanel.getDanmakuListAdapter().notifyDataSetChanged();
            giftDanmakuPanel.getDanmakuListAdapter().notifyDataSetChanged();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            animating = false;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Applies each interpolated rect to containerLive, using right as width and bottom as height,
     * since both ends of the animation are anchored at 0,0.
     */
    private ValueAnimator.AnimatorUpdateListener sizeAnimListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            AnimatedRect rect = (AnimatedRect) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = containerLive.getLayoutParams();
            layoutParams.width = rect.right;
            layoutParams.height = rect.bottom;
            containerLive.requestLayout();
        }
    };

    /**
     * Checks the danmu tab first, so every size change starts from that tab. It then animates
     * containerLive, not the window, from the current size to the new one.
     */
    private void animateSize(int duration, int curWidth, int newWidth,
                             int curHeight, int newHeight) {
        radioGroup.check(R.id.container_radio_danmu);
        AnimatedRect startRect = new AnimatedRect(0, 0, curWidth, curHeight);
        AnimatedRect endRect = new AnimatedRect(0, 0, newWidth, newHeight);
        ValueAnimator sizeAnimator = ValueAnimator.ofObject(new RectEvaluator(), startRect, endRect);
        sizeAnimator.setDuration(duration);
        sizeAnimator.addUpdateListener(sizeAnimListener);
        sizeAnimator.addListener(panelAnimListener);
        sizeAnimator.start();
    }

    /**
     * With expand true, the single-line panel gets 10 dp side padding and scrolls to its newest
     * item. With false, it is padded left and top by the folded danmaku width and height
     * dimensions.
     */
    private void updateDanmakuPadding(boolean expand) {
        if (expand) {
            singleDanmakuPanel.setPadding(DensityUtil.dpToPx(widgetContext, 10), 0, DensityUtil.dpToPx(widgetContext, 10), 0);
            singleDanmakuPanel.scrollToBottom();
        } else {
            singleDanmakuPanel.setPadding(foldDanmakuWidth, foldDanmakuHeight, 0, 0);
        }
    }

    /**
     * Moves the window to each interpolated left and top. Updates stop while the widget is hidden,
     * and window errors are logged.
     */
    private ValueAnimator.AnimatorUpdateListener translateListener = new ValueAnimator.AnimatorUpdateListener() {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (!widgetShown) {
                return;
            }
            try {
                AnimatedRect rect = (AnimatedRect) animation.getAnimatedValue();
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
                layoutParams.x = rect.left;
                layoutParams.y = rect.top;
                windowManager.updateViewLayout(LiveWidget.this, layoutParams);
            } catch (Exception e) {
                LiveLog.warn(TAG, "translateAnimator, onAnimationUpdate exception", e);
            }
        }
    };

    /**
     * Only left and top of the animated rects are used; width and height stay 0.
     */
    protected void animateWindow(int duration, int curX, int newX, int curY, int newY) {
        AnimatedRect startRect = new AnimatedRect(curX, curY, 0, 0);
        AnimatedRect endRect = new AnimatedRect(newX, newY, 0, 0);
        ValueAnimator translateAnimator = ValueAnimator.ofObject(new RectEvaluator(), startRect, endRect);

        translateAnimator.setDuration(duration);
        translateAnimator.addUpdateListener(translateListener);
        translateAnimator.start();
    }

    /**
     * Prepares the widget for a new broadcast. It registers screenReceiver, reads KeyProgramId
     * from the intent, redraws the mute and privacy icons from the current flags, and resets
     * popularity, signal, speed, displayState, firstLayout and the guard list. Earlier
     * subscriptions are dropped before new ones are added.
     */
    public void startWidget(Intent intent) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        widgetContext.registerReceiver(screenReceiver, filter);

        if (intent != null) {
            programId = intent.getStringExtra("KeyProgramId");
        }
        updateMuteIcon(muted);
        updatePrivateIcon(privacyOn);
        firstLayout = true;
        popularity = 1;
        signalLevel = 1;
        pushSpeed = 0;
        displayState = regionFull;
        if (guardAdapter != null) {
            guardAdapter.clearItems();
        }
        disposables.clear();
        // The duration timer is reused across starts and restarted each time. Its ticks arrive in
        // updateNotificationText.
        if (timeFormatter == null) {
            timeFormatter = new DurationTimer(this, "mm:ss");
        }
        timeFormatter.start();

        // Privacy, mute and clear-flag events keep the local flags in step with changes made
        // elsewhere. The clear-flag handler resets the flags without redrawing the icons.
        disposables.add(EventBus.getInstance().observe(PrivacyEvent.class)
                .subscribe(new Consumer<PrivacyEvent>() {
                    @Override
                    public void accept(PrivacyEvent privacyEvent) {
                        privacyOn = privacyEvent.privacyOn;
                        updatePrivateIcon(privacyEvent.privacyOn);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LiveLog.warn(TAG, "PrivacyEvent error", throwable);
                    }
                }));

        disposables.add(EventBus.getInstance().observe(MuteEvent.class)
                .subscribe(new Consumer<MuteEvent>() {
                    @Override
                    public void accept(MuteEvent muteEvent) throws Exception {
                        muted = muteEvent.isMute;
                        updateMuteIcon(muteEvent.isMute);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LiveLog.warn(TAG, "MuteEvent error", throwable);
                    }
                }));

        disposables.add(EventBus.getInstance().observe(ClearFlagEvent.class)
                .subscribe(new Consumer<ClearFlagEvent>() {
                    @Override
                    public void accept(ClearFlagEvent clearFlagEvent) throws Exception {
                        muted = false;
                        privacyOn = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LiveLog.warn(TAG, "ClearFlagEvent error", throwable);
                    }
                }));

        // The value of getUid is used as the online count. A non-positive value keeps the previous
        // popularity but still redraws it, on the main thread.
        disposables.add(EventBus.getInstance().observe(ThirdPartyUidEvent.class)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ThirdPartyUidEvent>() {
                    @Override
                    public void accept(ThirdPartyUidEvent thirdPartyUidEvent) {
                        long onlineNum = thirdPartyUidEvent.getUid();
                        if (onlineNum > 0) {
                            popularity = onlineNum;
                        }
                        updateOnlineNum();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // do nothing
                    }
                }));
        // The single-danmaku adapter, banner manager and danmaku loader are created on every
        // start. The loader for this uid and room comes from the registry; this widget becomes its
        // listener and all three panels are bound to it.
        danmakuAdapter = new SingleDanmaku(widgetContext, 2);
        bannerManager = new BannerManager(widgetContext, bannerContainer, this);
        bannerManager.resetGiftPolicy();
        danmakuLoader = DanmakuLoaderRegistry.instance.getOrCreateLoader(AccountUtil.getUid(),
                LiveManager.getInstance().getRoomId(), 2048L);
        danmakuLoader.addListener(this);
        danmakuLoader.bindPanel(normalDanmakuPanel);
        danmakuLoader.bindPanel(giftDanmakuPanel);
        danmakuLoader.bindPanel(singleDanmakuPanel);
        updateDanmakuPadding(false);
    }

    private void setDisplayState(int displayState) {
        this.displayState = displayState;
    }

    /**
     * Clears the mute and privacy flags and redraws both icons; destroy also runs it.
     */
    public void resetState() {
        muted = false;
        privacyOn = false;
        updateMuteIcon(false);
        updatePrivateIcon(false);
    }

    /**
     * Builds a report event with the given first parameter. When live params exist, it also
     * attaches the game app id, programId and game name.
     */
    protected ReportEvent buildStat(String eventCode, String firstParam) {
        ReportEvent event = new ReportEvent(eventCode);
        event.setFirstParam(firstParam);
        if (LiveService.getLiveParams() != null) {
            event.summary = LiveService.getLiveParams().gameAppId;
            event.sourceName = programId;
            event.targetName = LiveService.getLiveParams().gameName;
        }
        return event;
    }


    @Override
    public void updateNotificationText(long ms, String formatedTime) {
        if (LiveService.isLiving() && LiveService.getLiveStartTime() != 0) {
            timeFormatter.setStartTime(LiveService.getLiveStartTime());
        }
        if (chartTimeText != null) {
            chartTimeText.setText(formatedTime);
        }
    }

    /**
     * Undoes startWidget and must follow it, because Android throws when unregistering a receiver
     * that was never registered. Subscriptions are cleared, the timer is stopped and dropped, and
     * the view is removed immediately if it had been added.
     */
    public void destroy() {
        resetState();
        if (widgetContext != null) {
            widgetContext.unregisterReceiver(screenReceiver);
        }
        programId = null;
        if (guardAdapter != null) {
            guardAdapter.clearItems();
        }

        if (disposables != null) {
            disposables.clear();
        }
        if (timeFormatter != null) {
            timeFormatter.stop();
            timeFormatter = null;
        }
        if (addedToWindow) {
            windowManager.removeViewImmediate(this);
        }
    }


    /**
     * Adds the view to the window once. On the first layout the window is placed at initialX and
     * an orientation-based initialY, sized to the full region, and that position is given to the
     * radar view. One second later, if the widget is shown, it folds to regionList and hides the
     * normal and gift panels after the animation.
     */
    void addToWindow() {
        if (addedToWindow) {
            return;
        }
        if (firstLayout) {
            int realHeight = widgetContext.getResources().getDisplayMetrics().heightPixels;
            if (widgetContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                initialY = realHeight / 4;
            } else {
                initialY = realHeight / 3;
            }
            layoutParams.x = initialX;
            layoutParams.y = initialY;
            if (radarView != null) {
                radarView.setWidgetX(layoutParams.x);
                radarView.setWidgetY(layoutParams.y);
            }
            layoutParams.width = fullWidth;
            layoutParams.height = unfoldHeight;
            Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    if (!widgetShown) { //直播不一定在显示
                        return;
                    }
                    changeLayout(true, regionList);
                    Observable.timer(ANIMATION_TIME_NORMAL, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            normalDanmakuPanel.setVisibility(View.GONE);
                            giftDanmakuPanel.setVisibility(View.GONE);
                            updateDanmakuPadding(true);
                        }
                    });
                }
            });
            firstLayout = false;
        }
        // The view is added invisible; onHidden makes it visible. On N and later a failed add is
        // retried as TYPE_TOAST. If both attempts fail, addedToWindow stays false, so the next
        // onHidden tries again.
        try {
            windowManager.addView(this, layoutParams);
            setVisibility(INVISIBLE);
            addedToWindow = true;
        } catch (Exception e) {
            LiveLog.warn(TAG, "addView error", e);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                try {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                    windowManager.addView(this, layoutParams);
                    setVisibility(INVISIBLE);
                    addedToWindow = true;
                } catch (Exception e2) {
                    LiveLog.warn(TAG, "addView error 2", e2);
                }
            }
        }
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    /**
     * The guard tab is shown only when has_privilege equals 1. In that case either the list or the
     * empty view is shown, depending on rank_info. The caption joins three string parts with
     * total_online and total drawn in the golden colour.
     */
    public void updateGuardRank(SFansGuardianOnlineRankRsp rsp) {
        View container = radioGroup.findViewById(R.id.container_radio_guard);
        if (container == null) {
            return;
        }

        if (rsp == null || rsp.has_privilege != 1) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            if (rsp.rank_info != null && rsp.rank_info.size() > 0) {
                guardRankList.setVisibility(View.VISIBLE);
                noGuardView.setVisibility(View.GONE);
            } else {
                noGuardView.setVisibility(View.VISIBLE);
                guardRankList.setVisibility(View.GONE);
            }
            SpannableString online = new SpannableString(String.valueOf(rsp.total_online));
            online.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_golden_color)), 0,
                    online.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableString total = new SpannableString(String.valueOf(rsp.total));
            total.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_golden_color)), 0, total.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            CharSequence onlineText = TextUtils.concat(getResources().getString(R.string.guard_online1),
                    online,
                    getResources().getString(R.string.guard_online2),
                    total,
                    getResources().getString(R.string.guard_online3));
            guardOnlineText.setText(onlineText);
        }

    }

    @Override
    public void onRadarMeterLoaded(SGetAnchorIndicatorV2Rsp rsp) {
        if (rsp != null) {
            tips1Text.setText(RankTextUtil.buildRankText(rsp.game_ranking, rsp.pv));
            tips2Text.setText(rsp.tips);
            tipsLinkText.setText(rsp.teaching_characters);
            tipsLinkText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(widgetContext, BrowserActivity.class);
                    i.putExtra("url", rsp.teaching_url);
                    i.putExtra("webview_show_loading", true);
                    i.putExtra("pageClickTime", SystemClock.uptimeMillis());
                    i.putExtra("webPageClickTime", System.currentTimeMillis());
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    widgetContext.startActivity(i);
                }
            });
            if (growLineChart != null) {
                growLineChart.updateData(rsp, true);
            }
            if (radarView != null) {
                radarView.setNetData(rsp);
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean show) {
    }

    @Override
    public void onGuardRankLoaded(SFansGuardianOnlineRankRsp rsp) {
        if (guardAdapter != null && rsp != null) {
            guardAdapter.setRankItems(rsp.rank_info);
        }
        updateGuardRank(rsp);
    }

    /**
     * Injects a locally built danmaku of the given type and content into the normal panel;
     * appendGiftDanmu does the same for the gift panel.
     */
    public void appendNormalDanmu(int type, String content) {
        normalDanmakuPanel.onDanmakuLoaded(FakeDanmakuUtil.createFakeDanmaku(type, content));
    }

    public void appendGiftDanmu(int type, String content) {
        giftDanmakuPanel.onDanmakuLoaded(FakeDanmakuUtil.createFakeDanmaku(type, content));
    }

}
