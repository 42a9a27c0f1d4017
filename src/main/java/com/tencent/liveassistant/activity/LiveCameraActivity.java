/*
 * Runs the camera live-streaming screen: a preview stage where the anchor sets a title, game,
 * cover, beauty and video quality, and a live stage with danmaku, gift, PK and multi-anchor link
 * panels. onCreate gets the model config, picks a video quality with pickDefaultVideoRate, then
 * calls setupViews, which builds the camera preview through the shared livePusher, and
 * loadInitialData. Starting, pausing, resuming and muting the stream are all requests sent to
 * LiveService as Intent actions. Once live, getBannedTitle registers this activity with PkManager
 * and MultiPkManager. Their callbacks then drive the PK views and lower or restore the video
 * quality through changeVideoRate, which every quality change in this class passes through.
 */
package com.tencent.liveassistant.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.gson.GsonBuilder;
import com.tencent.liteav.TXICameraStatusListener;
import com.tencent.liteav.TXICameraStopListener;
import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.AssistantAccount;
import com.tencent.liveassistant.danmaku.DanmakuClickListener;
import com.tencent.liveassistant.data.GameCateInfo;
import com.tencent.liveassistant.data.GameInfo;
import com.tencent.liveassistant.data.GameListLoader;
import com.tencent.liveassistant.data.LiveVideoRateCtDes;
import com.tencent.liveassistant.data.ModelConfigInfo;
import com.tencent.liveassistant.data.ModelConfigLoader;
import com.tencent.liveassistant.data.PkStatusInfoRsp;
import com.tencent.liveassistant.data.PrivacyEvent;
import com.tencent.liveassistant.data.UpdateLiveInfoRsp;
import com.tencent.liveassistant.data.UserConfig;
import com.tencent.liveassistant.data.UserConfigLoader;
import com.tencent.liveassistant.data.config.AudioConfig;
import com.tencent.liveassistant.data.model.live.CameraLevel;
import com.tencent.liveassistant.databinding.LiveCameraBinding;
import com.tencent.liveassistant.databinding.LiveCameraViewsBinding;
import com.tencent.liveassistant.business.GameCoverUtil;
import com.tencent.liveassistant.coverpic.CoverPicHelper;
import com.tencent.liveassistant.helper.manager.LiveConfigManager;
import com.tencent.liveassistant.config.MultiPkManager;
import com.tencent.liveassistant.config.PKReportManager;
import com.tencent.liveassistant.config.PkManager;
import com.tencent.liveassistant.config.StickerManager;
import com.tencent.liveassistant.network.ErrorCodeUtil;
import com.tencent.liveassistant.network.GetCoverPic;
import com.tencent.liveassistant.network.GetNobleInvisibleUserCardBatch;
import com.tencent.liveassistant.network.LeaveRoom;
import com.tencent.liveassistant.network.UpdateLiveInfo;
import com.tencent.liveassistant.pkstate.PkStateMachine;
import com.tencent.liveassistant.service.LiveService;
import com.tencent.liveassistant.share.QqManager;
import com.tencent.liveassistant.share.ShareHelper;
import com.tencent.liveassistant.util.ActivityUtils;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.DialogUtil;
import app.util.EmptyUtil;
import com.tencent.liveassistant.util.GameCheckUtil;
import app.util.NetworkUtil;
import com.tencent.liveassistant.util.SpUtil;
import com.tencent.liveassistant.util.StatReporter;
import com.tencent.liveassistant.webview.BrowserActivity;
import com.tencent.liveassistant.webview.TransBrowserActivity;
import com.tencent.liveassistant.webview.WebViewHelper;
import com.tencent.liveassistant.widget.CameraPreviewWidget;
import com.tencent.liveassistant.widget.ImageSelectionMenu;
import com.tencent.liveassistant.widget.quaterel.QuateRelHelper;
import com.tencent.liveassistant.widget.camera.CameraZoomView;
import com.tencent.liveassistant.widget.gift.GiftDanmakuView;
import com.tencent.liveassistant.widget.live.CameraMorePanel;
import com.tencent.liveassistant.widget.live.LiveMorePanel;
import com.tencent.liveassistant.widget.live.SendDanmakuPanel;
import com.tencent.liveassistant.widget.live.StickerPanel;
import com.tencent.liveassistant.widget.lm.LMMultiPanel;
import com.tencent.liveassistant.widget.lm.LMPanel;
import com.tencent.liveassistant.widget.lm.LMPrePanel;
import com.tencent.liveassistant.widget.pk.EgameVideoView;
import com.tencent.liveassistant.widget.pk.MultiPkPanelHelper;
import com.tencent.liveassistant.widget.pk.PKPanel;
import com.tencent.liveassistant.widget.pk.PkAnimationHelper;
import com.tencent.liveassistant.widget.pk.PkViewHelper;
import app.util.DensityUtil;
import com.tencent.liveassistant.widget.VideoRateDesListAdapter.OnRateSelectedListener;
import com.tencent.liveassistant.widget.view.BeautyPanel;
import com.tencent.liveassistant.wxapi.ShareCallback;
import com.tencent.jaltalor.component.anchorpk.PkCardListener;
import com.tencent.jaltalor.component.anchorpk.audience.QuateRelInfo;
import com.tencent.jaltalor.component.anchorpk.audience.AnchorPkStatus;
import com.tencent.jaltalor.component.anchorpk.audience.FaceInfo;
import com.tencent.jaltalor.component.anchorpk.card.PkCardController;
import com.tencent.jaltalor.component.anchorpk.widget.CardDetailView;
import com.tencent.qgame.component.common.data.Entity.FlowCardInfo;
import com.tencent.jaltalor.component.wns.exception.WnsException;
import com.tencent.jaltalor.live.data.model.UserProfile;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetNobleInvisibleUserCardBatchRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetNobleInvisibleUserCardItem;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SGetCoverPicRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SGetMultiPKStatusInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SLeaveRoomRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SPkStatusAnchorInfo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.tauth.IUiListener;

import account.security.Account;
import app.danmaku.model.VideoDanmaku;
import app.danmaku.model.VideoLatestDanmakus;
import app.danmaku.loader.DanmakuLoader;
import danmaku.util.DanmakuFilter;
import app.danmaku.helper.DanmakuElementsHelper;
import app.cache.request.MianLiuChecker;
import app.util.DensityUtil;
import app.util.EventBus;
import app.util.NetworkUtils;
import app.util.rx.SchedulerProvider;
import app.live.mask.LiveMaskManager;
import live.push.machine.LiveManager;
import live.push.machine.OverlayInfo;
import live.push.LivePusherImpl;
import app.live.sdk.push.report.ReportEvent;
import app.media.LiveLog;
import app.media.LiveMonitor;
import app.media.SystemTimeUtil;
import app.media.VideoLevels;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The activity is its own push listener, click listener and PK listener, so one object receives
 * callbacks from the pusher, from every view wired in setupViews, and from PkManager and
 * MultiPkManager once getBannedTitle registers it.
 */
public class LiveCameraActivity extends LiveBaseActivity implements ITXLivePushListener, View.OnClickListener,
        Handler.Callback, LiveBaseActivity.OnLiveStatusCallback,
        ImageSelectionMenu.ImageSelectionCallback,
        PkStateMachine.OnPkStatusChangedListener,
        PkStateMachine.OnPkErrorListener,
        PkStateMachine.OnPkResponseListener,
        MultiPkManager.OnMultiPKStatusInfoRspListener {

    private static final String TAG = "LiveCameraActivity";
    private static final String TITLE_CAMERA_KEY = "title_camera";

    /**
     * Created once by setupViews through LiveManager and kept across view rebuilds. The beauty and
     * more panels get the same instance. onDestroy sets it to null, and changeVideoRate and
     * switchCamera use it without a null check.
     */
    public TXLivePusher livePusher;
    private Context activityContext;
    /**
     * Set back to false before each start attempt and set to true only by a passing free-data
     * check or the traffic dialog. startLive sends it to LiveService as KeyConfirmTraffic.
     */
    private boolean trafficConfirmed = false;
    private int screenDensity;
    // model配置：视频编解码、参数配置
    private ModelConfigInfo modelConfig;
    /**
     * startLive refuses to go live until this and modelConfig are both non-null. It is filled
     * asynchronously by userConfigListener.
     */
    private UserConfig userConfig;
    /**
     * The quality the pusher is using now. onCreate sets it from pickDefaultVideoRate, and after
     * that only changeVideoRate replaces it. Its res value is what downgradeVideoRate and
     * resumeVideoRate compare against.
     */
    private LiveVideoRateCtDes currentVideoRate;
    /**
     * Goes into the push config as the home orientation. toggleOrientation and the start button
     * both save it under key_last_camera_home_orientation.
     */
    protected int homeOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private LiveCameraBinding cameraBinding;
    private LiveCameraViewsBinding viewsBinding;
    /**
     * Becomes true once showLivePanel has run and is never reset here. It decides which layout
     * restoreMainView brings back, the sticker report parameter, and KEY_CHECK_DREAM for the game
     * chooser.
     */
    private boolean isLivePanelShown = false;
    /**
     * Time of the last gift-record page that was actually opened. It is used to throttle taps to
     * one opening per 1200 ms.
     */
    private long lastGiftClickTime = 0;
    /**
     * The game picked while editing a live room's info. It stays null until the chooser returns,
     * and saveGameChange sends it as the new game.
     */
    private GameInfo pendingGameInfo;
    private Dialog savingDialog;
    /**
     * Switches the start button between going live and saving an edit of the title and game. It
     * also decides how a game chooser result is applied in onActivityResult.
     */
    private boolean isEditingGame = false;
    public boolean isLandscape = false;
    private CameraZoomView zoomView;
    /**
     * Cover crop limits. The defaults are 400 by 400 pixels and 50 * 1024 = 51200 bytes.
     * updateGameCover and applyGameInfo overwrite them with the selected game's values.
     */
    private int coverMaxWidth = 400;
    private int coverMaxHeight = 400;
    private int coverMaxSize = 50 * 1024;
    /**
     * Makes sure the PK show event is reported at most once for the life of this activity.
     */
    private boolean pkShowReported = false;
    private GiftDanmakuView giftBanner;
    public SendDanmakuPanel danmakuPanel;

    /**
     * Created on the first cover tap and reused after that. onActivityResult forwards request
     * codes 2, 3 and 4 to it.
     */
    ImageSelectionMenu coverPicker;

    private boolean isFrontCamera = true;//默认前置，用于决定是否镜像画面
    /** Whether the flash light is on, and when the camera was last switched (ms). */
    private boolean isFlashOn;
    /**
     * Stamped on every switch-camera tap, whether or not the switch happened. See switchCamera.
     */
    private long lastSwitchCameraTime;
    public boolean isMuted;

    /**
     * Starts as an empty string so startPkView can call equals on it before any stream has played.
     */
    private String lastPlayUrl = "";
    /**
     * Delay in milliseconds for every postDelayed call in this class: view rebuild, preview
     * restart and restoring beauty and hand-effect settings.
     */
    private final long delayMs = 300;

    /**
     * The game app id saved from the last start or save. The game list listener uses it to pick
     * the initial game.
     */
    private String latestGameId;

    private boolean isMultiPkRunning = false;
    private boolean pkShowing = true;

    /**
     * Updated while zooming and written into the push config when zooming ends. switchCamera
     * resets it to 0.
     */
    private int currentZoomIndex = 0;
    private int pkStreamType = 5;

    /**
     * Taken from the "thm" extra of incoming danmaku and attached to PK status as remark. PK
     * status 1 or 13 clears it.
     */
    private String currentPkId = "";
    /**
     * The guest and host anchor ids of the current PK, refreshed on each polling response. They
     * are sent with the noble card lookup.
     */
    private ArrayList<Long> pkAnchorIds = new ArrayList<>();

    // PK 入场动画的标记
    private boolean animationPending = false;
    /**
     * The most recent PK entry animation task. animationPending, guarded by animationLock, makes
     * it run its animation at most once.
     */
    private Runnable pkAnimationRunnable = null;
    private Object animationLock = new Object();
    // 多人连麦的一些信息
    private Boolean multiPkActive = false;
    /**
     * Tracks whether the animated link button is loaded, so updateLmButtonState only swaps the
     * image when the state really changes.
     */
    private boolean isLmConnecting = false;
    /**
     * Start time of the current multi-link idle period in ms. onMultiPKStatusInfoRsp compares it
     * with the current time to decide when to suggest closing the room.
     */
    private long multiPkStartTime = 0;
    /**
     * Link id for which the disband prompt was last shown. The prompt is only offered when the
     * current link id differs from this.
     */
    private String lastLinkId = null;
    /**
     * The status from the previous PK status callback. It is used to spot a server-side reset when
     * status 1 arrives in scene 0.
     */
    private int lastPkStatus = 0;

    /**
     * Beauty levels, loaded once by loadMeiyanLevel. A non-null value makes later calls return
     * straight away.
     */
    public CameraLevel cameraLevel = null;

    /**
     * Only registered when onCreate found no config in the intent. On success it replaces the
     * placeholder config. On failure the placeholder stays, so startLive keeps working with
     * default values.
     */
    private ModelConfigLoader.ConfigLoadListener modelConfigListener = new ModelConfigLoader.ConfigLoadListener() {
        @Override
        public void onError(String message) {
            LiveLog.info(TAG, "Model config load failed!");
        }

        @Override
        public void onLoaded(ModelConfigInfo info) {
            modelConfig = info;
            LiveLog.info(TAG, "Model config load succeed!");
        }
    };

    /**
     * Fills userConfig. Until this succeeds, startLive shows the waiting toast and returns.
     */
    private UserConfigLoader.ConfigLoadListener userConfigListener = new UserConfigLoader.ConfigLoadListener() {
        @Override
        public void onError(String message) {
            LiveLog.debug(TAG, "load UserConfig failed,", message);
        }

        @Override
        public void onLoaded(UserConfig config) {
            userConfig = config;
            LiveLog.debug(TAG, "load UserConfig success,", config);
        }
    };

    /**
     * 展示直播中的界面
     */
    private void showLivePanel() {
        // Switches from the preview toolbar to the live toolbar and shows the live overlays. It
        // also marks the screen as live for restoreMainView.
        isLivePanelShown = true;
        viewsBinding.danmakuView.setVisibility(View.VISIBLE);
        viewsBinding.liveTopLayout.setVisibility(View.VISIBLE);
        viewsBinding.containerAccountInfo.setVisibility(View.VISIBLE);
        viewsBinding.bottomBarLayout.setVisibility(View.VISIBLE);
        viewsBinding.previewToolbar.toolbarLayout.setVisibility(View.GONE);
        viewsBinding.liveToolbar.toolbarLayout.setVisibility(View.VISIBLE);
        AssistantReportUtil.reportEvent(new ReportEvent("290039010019"));
    }

    /**
     * Returns the string resource id of the first problem found, or 0 if the input is valid.
     * Callers test for a value greater than 0. The title is checked before the game, so with both
     * missing only the title message is shown.
     */
    private int validateLiveInfo() {
        if (EmptyUtil.isNullOrNullString(viewsBinding.edRoomTitle.getText().toString())) {
            return R.string.plz_input_live_title;
        } else if (gameInfo == null) {
            // 选择游戏
            return R.string.plz_choose_game;
        }

        return 0;
    }

    /**
     * 退出当前的界面，未开播时停止预览并释放推流资源
     */
    private void handleExit() {
        // Closing is refused while any PK or link is connecting, connected or in multi-PK. The
        // anchor has to end those first.
        if (PkViewHelper.isPKConnecting() || PkViewHelper.isPKConnected() || PkViewHelper.isLMConnecting() ||
                PkViewHelper.isLMConnected()
                || MultiPkManager.INSTANCE.isMultiPKing()) {
            DialogUtil.createSingleTextButtonDialog(this, "无法关闭直播", "连麦和PK时无法关闭直播间哦", "知道了", null).show();
            return;
        }
        // Not live yet: stop the preview, reset the push machinery, go back to the main activity,
        // and finish.
        if (!LiveService.isLiving()) {
            //未开播
            if (livePusher != null) {
                // The listener is cleared before the preview stops, so no push events reach this
                // finishing activity.
                livePusher.setPushListener(null);
                livePusher.stopCameraPreview(true);
            }
            LiveManager.getInstance().reset();
            LivePusherImpl.getInstance().destroy();
            ActivityUtils.startMainActivity(LiveCameraActivity.this);
            finish();
            return;
        }

        // 已开播，弹出是否要关闭
        AssistantReportUtil.reportEvent(buildReportEvent("100050106"));
        // Already live: ask before stopping. One listener only reports the cancel. The other stops
        // the live stream, releases liveStatusHelper and reports the close.
        DialogUtil.createIntButtonDialog(this, "", getResources().getString(R.string.confirm_stop_live),
                R.string.confirm_stop_live_close, R.string.confirm_stop_live_cancel,
                (dialog, which) -> AssistantReportUtil.reportEvent(buildReportEvent("100050108")),
                (dialog, which) -> {
                    stopLive();
                    liveStatusHelper.release();
                    AssistantReportUtil.reportEvent(buildReportEvent("100050107"));
                }).show();
    }

    /**
     * 关闭封面上传中的对话框
     */
    private void dismissUploadDialog() {
        // errorDialog is the upload waiting dialog created in onPhotoSelected, so this only does
        // something after a cover has been picked.
        Dialog dialog = errorDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 加载
     */
    private void loadInitialData() {
        // Sets the cover status to 4 with no URL before any game is known, loads the user config
        // and the game list, and registers the live status callback.
        saveCoverPic(null, 4);
        UserConfigLoader.INSTANCE.loadUserConfig(userConfigListener);
        // When the game list arrives, gameListListener picks the initial game and that loads the
        // game's cover.
        gameListLoader.loadAllGames(disposables, gameListListener, 2, 2);
        setLiveStatusCallback(LiveCameraActivity.this);
        AssistantReportUtil.reportEvent(buildReportEvent("100050101"));
        // 隐私模式切换提示
        disposables.add(EventBus.getInstance().observe(PrivacyEvent.class).subscribe(privacyEvent -> {
            Toast.makeText(LiveAssistantApplication.getInstance().getApplicationContext(),
                    privacyEvent.privacyOn ? R.string.open_private_mode_tip : R.string.close_private_mode_tip,
                    Toast.LENGTH_SHORT).show();
        }, throwable -> {
            LiveLog.info(TAG, "PrivacyEvent error", throwable);
        }));
        // The PK state machine is set up here, but PK polling and this activity's listeners are
        // only registered later in getBannedTitle.
        PkManager.INSTANCE.initStateMachine(LiveAssistantApplication.getInstance());
        PkManager.INSTANCE.updateVideoCutConfig();
    }

    /**
     * 页面元素的初始化与点击监听
     */
    private void setupViews() {
        // Runs from onCreate and again from onConfigurationChanged after viewsBinding has been
        // inflated anew. Every view listener is therefore attached again on each run, while the
        // existing livePusher is kept.
        cameraBinding.anchorVideo.setAsHost(false);
        cameraBinding.guestVideo.setAsPlayer(true);
        //仅在没有生成LivePusher才会生成一个实例
        if (livePusher == null) {
            livePusher = LiveManager.getInstance().getPusher(LiveAssistantApplication.getInstance());
            livePusher.setPushListener(this);
            livePusher.setNeedAEKit(viewsBinding.beautyPanel.isMeiyanSwitchOn());
        }

        // Stickers are set up for a 720 by 1280 frame with the current orientation. Because
        // setupViews runs again after each rotation, this is repeated with the new orientation.
        StickerManager.INSTANCE.init(false, isLandscape, 720, 1280);
        StickerManager.INSTANCE.loadStickers();

        // 设置主播头像信息
        UserProfile userProfile = null;
        // Only an AssistantAccount has a profile. For any other account the name and avatar are
        // left as they are.
        Account account = AccountUtil.getAccount();
        if (account instanceof AssistantAccount) {
            userProfile = ((AssistantAccount) account).userProfile;
        }
        // The base class updates timeView with the online count, so it must point at this
        // binding's text view again after each rebuild.
        timeView = viewsBinding.onlineCountText;
        timeView.setText(formatOnlineCount(onlineCount));
        if (userProfile != null) {
            viewsBinding.nickNameText.setText(userProfile.nickName);
            viewsBinding.avatarImage.setImageURI(userProfile.headerUrl);
        }
        viewsBinding.containerAccountInfo.setOnClickListener(this);

        viewsBinding.startLiveButton.setOnClickListener(this);
        // 从缓存之中读取用户上次填写的标题
        String title = SpUtil.getString("sp_name_latest_live_create_info", TITLE_CAMERA_KEY, "");
        if (!EmptyUtil.isNullOrNullString(title)) {
            // Titles saved before the newline rule existed are cleaned the same way as typed ones.
            viewsBinding.edRoomTitle.setText(title.replace("\n", " "));
        }

        // Keeps the title on one line by turning each newline into a space, so "a\nb" becomes "a
        // b".
        viewsBinding.edRoomTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself before setText and adds itself back afterwards.
                // Without this, setText would call afterTextChanged again from inside itself. The
                // cursor is then put at the end.
                if (s.toString().contains("\n")) {
                    viewsBinding.edRoomTitle.removeTextChangedListener(this);
                    viewsBinding.edRoomTitle.setText(s.toString().replace("\n", " "));//空格替换换行
                    viewsBinding.edRoomTitle.setSelection(viewsBinding.edRoomTitle.getText().length());
                    viewsBinding.edRoomTitle.addTextChangedListener(this);
                }
            }
        });
        viewsBinding.edRoomTitle.setOnClickListener(this);

        viewsBinding.roomClose.setOnClickListener(this);
        viewsBinding.roomCover.setOnClickListener(this);
        viewsBinding.coverHelp.setOnClickListener(this);

        viewsBinding.beautyPanel.setListener(new BeautyPanel.CloseListener() {
            @Override
            public void onReset() {
                restoreMainView();
            }
        });
        // donothing is only reported, with parameter "3" when live and "2" in preview. The main
        // view is restored in both cases.
        viewsBinding.stickerPanel.setOnCloseListener(new StickerPanel.OnCloseListener() {
            @Override
            public void onClose(boolean donothing) {
                if (donothing) {
                    AssistantReportUtil.reportEvent(
                            new ReportEvent("290047120029")
                                    .setFirstParam(isLivePanelShown ? "3" : "2"));
                }
                restoreMainView();
            }
        });
        viewsBinding.beautyPanel.setLivePusher(livePusher);
        viewsBinding.cameraMorePanel.setLivePusher(livePusher);
        viewsBinding.btnPic.setOnClickListener(this);
        viewsBinding.pkPanel.doFirstInit(this);
        // When the PK panel closes, the bottom bar and danmaku come back and the toolbar spinner
        // is set again. updatePkAnimation only spins while a PK is connecting and the panel is
        // hidden.
        viewsBinding.pkPanel.setOnCloseListener(new PKPanel.OnCloseListener() {
            @Override
            public void onPanelClosed() {
                LiveLog.info(TAG, "cameraPkRoot close");
                viewsBinding.bottomBarLayout.setVisibility(View.VISIBLE);
                viewsBinding.danmakuView.setVisibility(View.VISIBLE);
                viewsBinding.pkPanel.setVisibility(View.GONE);
                updatePkAnimation(PkViewHelper.isPKConnecting());
            }
        });
        viewsBinding.lmPrePanel.setOnCloseListener(new LMPrePanel.OnCloseListener() {
            @Override
            public void onClose() {
                LiveLog.info(TAG, "cameraLmPreRoot close");
                viewsBinding.bottomBarLayout.setVisibility(View.VISIBLE);
                viewsBinding.danmakuView.setVisibility(View.VISIBLE);
                viewsBinding.lmPrePanel.setVisibility(View.GONE);
            }
        });
        // After either link panel closes, updateLmButtonState shows the animated or static link
        // button to match the current link state.
        viewsBinding.lmMultiPanel.setOnCloseListener(new LMMultiPanel.OnCloseListener() {
            @Override
            public void onClose() {
                LiveLog.info(TAG, "cameraLmMultiRoot close");
                viewsBinding.bottomBarLayout.setVisibility(View.VISIBLE);
                viewsBinding.danmakuView.setVisibility(View.VISIBLE);
                viewsBinding.lmMultiPanel.setVisibility(View.GONE);
                updateLmButtonState();
            }
        });
        viewsBinding.lmPanel.setOnCloseListener(new LMPanel.OnCloseListener() {
            @Override
            public void onClose() {
                LiveLog.info(TAG, "cameraLmRoot close");
                viewsBinding.bottomBarLayout.setVisibility(View.VISIBLE);
                viewsBinding.danmakuView.setVisibility(View.VISIBLE);
                viewsBinding.lmPanel.setVisibility(View.GONE);
                updateLmButtonState();
            }
        });
        // 设置PK的一些处理
        viewsBinding.anchorPkView.setAllowClosePunish(true);
        // Only the status-view tap does anything. It asks whether to end the punishment early and
        // calls PkManager.stopPk when confirmed.
        viewsBinding.anchorPkView.setAnchorPkListener(new PkCardListener() {
            @Override
            public void onStatusChanged(AnchorPkStatus status) {
            }

            @Override
            public void onStatusViewChanged(View v, AnchorPkStatus status) {
                // 申请提前结束PK惩罚
                DialogUtil.createTextButtonDialog(activityContext, "提前结束PK惩罚吗？",
                        "对方同意后将立即结束PK连麦", "申请结束", "继续PK", (dialog, which) -> dialog.dismiss(),
                        (dialog, which) -> {
                            PkManager.INSTANCE.stopPk();
                            dialog.dismiss();
                        }).show();
                AssistantReportUtil.reportEvent(new ReportEvent("100160602"));
            }

            @Override
            public void onPkEvent(FaceInfo faceInfo) {
            }
        });
        // Tapping a rank card first asks the server whether any listed user is a hidden noble. The
        // card is shown only if none is.
        viewsBinding.anchorPkView.setCardClickListener(new PkCardController.OnCardClickListener() {
            @Override
            public void onCardSelected(QuateRelInfo card) {
                AssistantReportUtil.reportEvent(new ReportEvent("230040021009"));
                disposables.add(
                        new GetNobleInvisibleUserCardBatch(card.anchorId, pkAnchorIds).execute().subscribe(
                                (SGetNobleInvisibleUserCardBatchRsp rsp) -> {
                                    // The card is hidden if the reply is an error, if the map is
                                    // empty, or if any item has is_invisible equal to 1. It is
                                    // shown only when ret is 0 and no item is hidden.
                                    boolean isShow2 = true;
                                    if (rsp.ret == 0 && !EmptyUtil.isEmptyMap(rsp.mList)) {
                                        for (SGetNobleInvisibleUserCardItem item : rsp.mList.values()) {
                                            if (item.is_invisible == 1) {
                                                isShow2 = false;
                                                LiveLog.info(TAG, "invisible, not show showCardDetail");
                                                break;
                                            }
                                        }
                                    } else {
                                        isShow2 = false;
                                    }
                                    if (isShow2) {
                                        LiveLog.info(TAG, "show showCardDetail");
                                        viewsBinding.anchorPkView.updateRankCard(card, card.nickName, card.faceUrl);
                                        // Setting the activity as click listener makes the next
                                        // tap on the PK view go to the anchor_pk_view case in
                                        // onClick, which resets the card and removes this
                                        // listener.
                                        viewsBinding.anchorPkView.setOnClickListener(LiveCameraActivity.this);
                                    } else {
                                        LiveLog.info(TAG, "not show showCardDetail");
                                    }
                                }, throwable -> {
                                    LiveLog.info(TAG, "showCardDetail throwable = " + throwable);
                                }));
            }
        });
        viewsBinding.anchorPkView.setCardDetailListener(new CardDetailView.CardDetailListener() {
            @Override
            public void onCardDetailClick(QuateRelInfo card) {
                AssistantReportUtil.reportEvent(new ReportEvent("230040021019"));
                QuateRelHelper.INSTANCE.show(activityContext, card.anchorId, true, isLandscape, false);
            }
        });
        viewsBinding.anchorPkView.setAnchorMode(true);
        viewsBinding.anchorPkView.setAudienceID(AccountUtil.getUid());
        // The density is saved here and read again in startLive, where it goes to LiveService as
        // ScreenDensity.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenDensity = dm.densityDpi;
        viewsBinding.gameChooserEntry.setOnClickListener(this);      // 按钮用于切换游戏
        if (gameInfo != null) {
            viewsBinding.gameChooserEntry.setText(gameInfo.gameName);
        }
        // Loaded before the game list arrives, so gameListListener can match the last game. It is
        // also the fallback game id for the panels when no game is set yet.
        latestGameId = SpUtil.getString("sp_name_latest_live_create_info", "gameAppId", "");
        if (gameInfo != null) {
            viewsBinding.beautyPanel.setGameAppId(gameInfo.gameAppId);
            viewsBinding.cameraMorePanel.setGameAppId(gameInfo.gameAppId);
        } else {
            viewsBinding.beautyPanel.setGameAppId(latestGameId);
            viewsBinding.cameraMorePanel.setGameAppId(latestGameId);
        }
        // 竖屏时根据视频区域高度计算弹幕区域的位置
        if (!isLandscape) {
            // In portrait the video area is taken as half of a 16:9 frame across the short side.
            // For a short side of 1080 px: 1080 * 1.777 / 2 = 959. At 3 px per dp the top is 285 +
            // 959 + 15 = 1259 and the bottom is 1259 - 99 = 1160.
            int videoViewBottom = (int) (LiveAssistantApplication.getInstance().getMinScreenSize() * 1.777 / 2);
            int danmakuTop = DensityUtil.dpToPx(activityContext, 95) + videoViewBottom + DensityUtil.dpToPx(activityContext, 5);
            int danmakuBottom = danmakuTop - DensityUtil.dpToPx(activityContext, 33);
            viewsBinding.danmakuView.getMDanmakuPanelViewModel().getHoverTop().set(danmakuTop);
            viewsBinding.danmakuView.getMDanmakuPanelViewModel().getHoverBottom().set(danmakuBottom);
        }
        viewsBinding.previewToolbar.btnBeauty.setOnClickListener(this);
        viewsBinding.previewToolbar.btnSticker.setOnClickListener(this);
        viewsBinding.previewToolbar.btnMore.setOnClickListener(this);
        viewsBinding.liveToolbar.btnMore.setOnClickListener(this);
        viewsBinding.previewToolbar.btnRotate.setOnClickListener(this);
        viewsBinding.liveToolbar.btnSwitchCamera.setOnClickListener(this);
        viewsBinding.liveToolbar.btnGiftRecord.setOnClickListener(this);
        viewsBinding.liveToolbar.btnLmLayout.setOnClickListener(this);
        // This is the static link button image. updateLmButtonState puts the same URI back when a
        // link ends.
        viewsBinding.liveToolbar.btnLm.setImageURI("res://com.tencent.liveassistant/2131231639");
        viewsBinding.liveToolbar.btnLiveMore.setOnClickListener(this);
        viewsBinding.liveToolbar.btnPkLayout.setOnClickListener(this);
        viewsBinding.liveToolbar.btnBeauty.setOnClickListener(this);
        // Needs modelConfig and currentVideoRate to be non-null. onCreate makes sure of both,
        // using a placeholder config and a default rate when nothing was loaded.
        viewsBinding.cameraMorePanel.setVideoRateList(modelConfig.liveVideoRateCtCameraDesListV3,
                currentVideoRate.id);
        // Mode 0 is the live "more" view and brings back the bottom bar and danmaku. Any other
        // mode is the quality view opened by showPicPanel; it restores the preview toolbar and
        // start button and sets the panel back to mode 0.
        viewsBinding.cameraMorePanel.setOnCloseListener(new CameraMorePanel.OnCloseListener() {
            @Override
            public void onPanelClosed(int mode) {
                if (mode == 0) {
                    viewsBinding.bottomBarLayout.setVisibility(View.VISIBLE);
                    viewsBinding.danmakuView.setVisibility(View.VISIBLE);
                } else {
                    viewsBinding.previewToolbar.toolbarLayout.setVisibility(View.VISIBLE);
                    viewsBinding.startLiveButton.setVisibility(View.VISIBLE);
                    viewsBinding.cameraMorePanel.setMode(0);
                }
            }
        });
        viewsBinding.liveMorePanel.setOnCloseListener(new LiveMorePanel.OnCloseListener() {

            @Override
            public void onClose() {
                viewsBinding.bottomBarLayout.setVisibility(View.VISIBLE);
                viewsBinding.danmakuView.setVisibility(View.VISIBLE);
            }

            // The boolean only controls whether the live "more" button stays visible.
            @Override
            public void onClose(boolean b) {
                if (b) {
                    viewsBinding.liveToolbar.btnLiveMore.setVisibility(View.VISIBLE);
                } else {
                    viewsBinding.liveToolbar.btnLiveMore.setVisibility(View.GONE);
                }
            }
        });
        // The chosen id is saved under key_videorate_des_id, which pickDefaultVideoRate prefers
        // next time. The new quality is applied at once through changeVideoRate.
        viewsBinding.cameraMorePanel.setOnPicItemClickListener(new OnRateSelectedListener() {
            @Override
            public void onRateSelected(View view, LiveVideoRateCtDes videoRateCtCameraDes) {
                if (livePusher != null) {
                    AssistantReportUtil.reportEvent(
                            buildReportEvent("100140221")
                                    .setSummary(String.valueOf(videoRateCtCameraDes.id)));
                    // 记录用户选择的清晰度
                    SpUtil.putInt("sp_name_videorate", "key_videorate_des_id", videoRateCtCameraDes.id);
                    changeVideoRate(videoRateCtCameraDes, "UserClick");
                }
            }
        });
        getUserProfile();
        viewsBinding.danmakuView.setDanmakuClickListener(DanmakuClickListener.INSTANCE);

        // When the activity is created while already live, the preview settings are skipped and
        // live mode starts straight away.
        if (LiveService.isLiving()) {
            // 直播中，不再显示开播设置
            viewsBinding.previewSettingLayout.setVisibility(View.GONE);
            if (startDialog != null) {
                startDialog.hide();
            }
            // 显示直播中布局
            getBannedTitle();
        }

        // 直播引擎配置
        TXLivePushConfig txLivePushConfig = new TXLivePushConfig();
        // The initial engine config comes from currentVideoRate. Later quality changes edit the
        // config the pusher already holds instead of building a new one here.
        txLivePushConfig.setVideoFPS(currentVideoRate.fr);
        txLivePushConfig.setVideoResolution(VideoLevels.getDefaultProfile(currentVideoRate.res));
        // The boolean hardware acceleration flag is passed as 1 or 0.
        txLivePushConfig.setHardwareAcceleration(modelConfig.hardwareAcceleration ? 1 : 0);
        txLivePushConfig.setHomeOrientation(homeOrientation);
        // 设置推流暂停时的图片
        txLivePushConfig.setPauseImg(LiveMaskManager.INSTANCE.getPrivacyLandscapeBitmap(), LiveMaskManager.INSTANCE.getPrivacyPortraitBitmap());
        txLivePushConfig.setAudioApi(AudioConfig.INSTANCE.getAudioApi());
        // A watermark is set only when both mask configs exist. It uses the bitmap and position of
        // the reversed mask together with the position of the normal one. If either is missing,
        // only a log line is written.
        OverlayInfo waterMark = LiveMaskManager.INSTANCE.getReversedMaskConfig(videoWidth, videoHeight);
        OverlayInfo watermark2 = LiveMaskManager.INSTANCE.getMaskConfig(videoWidth, videoHeight);
        if (waterMark != null && watermark2 != null) {
            txLivePushConfig.setWatermark(waterMark.waterMark, waterMark.xRatio, waterMark.yRatio,
                    waterMark.widthRatio, watermark2.xRatio, watermark2.yRatio, watermark2.widthRatio);
        } else {
            LiveLog.info(TAG, "getWaterMarkBitmap null");
        }
        // 设置前置摄像头
        txLivePushConfig.setFrontCamera(isFrontCamera);
        boolean isMirrored = isMirrorEnabled();
        viewsBinding.previewToolbar.btnSwitchCamera.setOnClickListener(this);
        // The saved mirror switch is applied here only for the front camera, as in switchCamera;
        // the rear camera is never mirrored.
        livePusher.setMirror(isFrontCamera && isMirrored);
        // Order matters: apply the config, stop any preview, stop it again if it still reports
        // previewing, then start a new preview in this binding's video view. After a rebuild the
        // preview has to be moved into the new view.
        livePusher.setConfig(txLivePushConfig);
        livePusher.stopCameraPreview(true);
        if (livePusher.isCameraPreviewing()) {
            livePusher.stopCameraPreview(false);
        }
        livePusher.startCameraPreview(cameraBinding.anchorVideo.getVideoView());
        // 美颜按钮的红点
        if (isGiftTipShown()) {
            viewsBinding.previewToolbar.beautyRedDot.setVisibility(View.VISIBLE);
        }
        viewsBinding.liveTopLayout.setVisibility(View.GONE);
        viewsBinding.liveVipContainer.setOnClickListener(this);

        // 礼物展示区
        giftBanner = new GiftDanmakuView(LiveCameraActivity.this, cameraBinding.giftBannerContainer);
        updateGiftBannerLayout();
        // Runs once, after the beauty panel's first layout. The listener removes itself, then
        // waits delayMs before restoring beauty settings and the hand effect, so the panel exists
        // before it is used.
        viewsBinding.beautyPanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewsBinding.beautyPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewsBinding.beautyPanel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewsBinding.beautyPanel.restoreSettings();
                        viewsBinding.cameraMorePanel.updateHandImpl();
                    }
                }, delayMs);
            }
        });

        livePusher.setCameraStatusListener(new TXICameraStatusListener() {
            // The last zoom rate seen. onZoomdone reports it with one decimal, so 2.35 is reported
            // as "2.4".
            private float zoomRate = 1.0f;

            @Override
            public void onZoomBegin() {
                TXLog.i(TAG, "onZoomBegin ");
                StatReporter.getInstance().reportEvent("CameraEvent", "Zoom", 1);
                ViewGroup cameraViewLayout = (ViewGroup) cameraBinding.getRoot();
                if (cameraViewLayout != null) {
                    // The zoom indicator is created on the first zoom and added to the camera
                    // root, then reused on later zooms.
                    if (zoomView == null) {
                        zoomView = new CameraZoomView(LiveCameraActivity.this);
                        cameraViewLayout.addView(zoomView);
                    }
                    if (zoomView != null) {
                        RelativeLayout.LayoutParams zoomViewParams =
                                (RelativeLayout.LayoutParams) zoomView.getLayoutParams();
                        // The 45 dp indicator is centred on the video view. For a 1080 px wide
                        // view at left 0 and a size of 135 px, leftMargin = 540 - 67 = 473.
                        int size = DensityUtil.dp2px(LiveCameraActivity.this, 45);
                        zoomViewParams.height = size;
                        zoomViewParams.width = size;
                        int centerX = cameraBinding.anchorVideo.getVideoView().getLeft() + (cameraBinding.anchorVideo.getVideoView().getWidth() / 2);
                        zoomViewParams.leftMargin = centerX - (size / 2);
                        zoomViewParams.topMargin = cameraBinding.anchorVideo.getVideoView().getTop() + (cameraBinding.anchorVideo.getVideoView().getHeight() / 2) - (size / 2);
                        zoomView.setSizes(45, 2, 14);
                        zoomView.bringToFront();
                        zoomView.setVisibility(View.VISIBLE);
                        zoomView.requestLayout();
                    }
                }
            }

            @Override
            public void onZoomdone() {
                TXLog.i(TAG, "onZoomdone ");
                if (livePusher != null) {
                    TXLivePushConfig config = livePusher.getConfig();
                    // Stores the final zoom index in the pusher config so the zoom stays after the
                    // config is applied again.
                    config.cameraZoomIndex = currentZoomIndex;
                    livePusher.setConfig(config);
                }
                StatReporter.getInstance().reportEvent("CameraEvent", "ZoomRate", String.format("%.1f", zoomRate));
                if (zoomView != null) {
                    zoomView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onZooming(int event, int currentZoomIndexParam, float zRate) {
                zoomRate = zRate;
                currentZoomIndex = currentZoomIndexParam;
                TXLog.i(TAG, "onZooming = " + event + " ,currentZoom=" + currentZoomIndexParam + ",rate=" + zRate);
                if (zoomView != null) {
                    zoomView.setZoom(zRate);
                }
            }
        });

        livePusher.setCameraStopListener(new TXICameraStopListener() {
            @Override
            public void stop() {
                LiveAssistantApplication.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // When the camera stops, the flash item is unselected and isFlashOn is
                        // cleared on the main handler. The flash state can then start from off
                        // again.
                        viewsBinding.cameraMorePanel.setItemSelected(10, false);
                        isFlashOn = false;
                    }
                });

            }
        });
        // Clears multi-PK layout state left over from before, for example from the previous
        // viewsBinding after a rotation.
        MultiPkPanelHelper.INSTANCE.reset();
        danmakuPanel = viewsBinding.sendDanmakuPanel;
        danmakuPanel.setOnSendListener(new SendDanmakuPanel.OnSendListener() {
            @Override
            public void onSend() {
                danmakuPanel.send();
            }
        });
    }

    /**
     * Defaults to true, so the beauty red dot shows until clearMeiyanRedDot has stored false.
     */
    private boolean isGiftTipShown() {
        return LiveAssistantApplication.getInstance().getSharedPreferences("sp_name_meiyan", Context.MODE_PRIVATE)
                .getBoolean("key_meiyan_red_dot", true);
    }

    /**
     * Picks the quality in this order: the id the user last chose, then the config's defaultDesId,
     * then a new default LiveVideoRateCtDes. With no saved choice the stored id is -1 and the
     * default wins. The loop has no break, so if ids repeat, the last match wins.
     */
    private LiveVideoRateCtDes pickDefaultVideoRate() {
        LiveVideoRateCtDes liveVideoRateCtCameraDes = null;
        if (modelConfig != null && modelConfig.liveVideoRateCtCameraDesListV3 != null) {
            int desId = SpUtil.getInt("sp_name_videorate", "key_videorate_des_id", -1);
            LiveVideoRateCtDes temp = null;
            for (LiveVideoRateCtDes des : modelConfig.liveVideoRateCtCameraDesListV3) {
                if (des.id == desId) {
                    liveVideoRateCtCameraDes = des;
                }
                if (des.id == modelConfig.defaultDesId) {
                    temp = des;
                }
            }
            if (liveVideoRateCtCameraDes == null) {
                liveVideoRateCtCameraDes = temp;
            }
        }
        if (liveVideoRateCtCameraDes == null) {
            LiveLog.warn(TAG, "use default liveVideoRateCtDes");
            liveVideoRateCtCameraDes = new LiveVideoRateCtDes();
        }
        return liveVideoRateCtCameraDes;
    }

    /**
     * 不再显示美颜按钮的红点
     */
    private void clearMeiyanRedDot() {
        // commit writes synchronously, so isGiftTipShown reads false straight away.
        LiveAssistantApplication.getInstance().getSharedPreferences("sp_name_meiyan", Context.MODE_PRIVATE).edit()
                .putBoolean("key_meiyan_red_dot", false).commit();
    }

    /**
     * 重置游戏编辑的界面
     */
    private void resetGameEditView() {
        // Leaves title and game editing and brings back the live "more" panel and the live top
        // bar. It runs after a save, whether it succeeded or failed.
        viewsBinding.previewSettingLayout.setVisibility(View.GONE);
        viewsBinding.changeTitleLayout.setVisibility(View.GONE);
        viewsBinding.cameraMorePanel.setVisibility(View.VISIBLE);
        viewsBinding.bottomBarLayout.setVisibility(View.GONE);
        viewsBinding.danmakuView.setVisibility(View.GONE);
        viewsBinding.liveTopLayout.setVisibility(View.VISIBLE);
        viewsBinding.roomClose.setVisibility(View.VISIBLE);
    }

    /**
     * 展示流量提醒对话框，确认后开播
     */
    private void showDataTrafficDialog() {
        // The listener marks the mobile data use as accepted before starting, so LiveService
        // receives KeyConfirmTraffic as true.
        trafficConfirmed = false;
        DialogUtil.createIntButtonDialog(this, getString(R.string.data_traffic_notice),
                getString(R.string.data_traffic_confirm), R.string.cancel, R.string.ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 点击确定
                        trafficConfirmed = true;
                        startLive();
                    }
                }, null).show();
    }

    private void showLmPrePanel() {
        viewsBinding.danmakuView.setVisibility(View.GONE);
        viewsBinding.bottomBarLayout.setVisibility(View.GONE);
        viewsBinding.lmPrePanel.setVisibility(View.VISIBLE);
    }

    /**
     * Brings back the layout for the current stage, the live overlays or the preview settings,
     * after the beauty or sticker panel closes.
     */
    private void restoreMainView() {
        if (isLivePanelShown) {
            viewsBinding.danmakuView.setVisibility(View.VISIBLE);
            viewsBinding.liveTopLayout.setVisibility(View.VISIBLE);
        } else {
            viewsBinding.previewSettingLayout.setVisibility(View.VISIBLE);
        }
        viewsBinding.bottomBarLayout.setVisibility(View.VISIBLE);
        viewsBinding.roomClose.setVisibility(View.VISIBLE);
        viewsBinding.beautyPanel.setVisibility(View.GONE);
    }


    /**
     * 展示美颜面板
     */
    private void showBeautyPanel() {
        viewsBinding.liveTopLayout.setVisibility(View.GONE);
        viewsBinding.danmakuView.setVisibility(View.GONE);
        viewsBinding.previewSettingLayout.setVisibility(View.GONE);
        viewsBinding.bottomBarLayout.setVisibility(View.GONE);
        viewsBinding.roomClose.setVisibility(View.GONE);
        viewsBinding.beautyPanel.setVisibility(View.VISIBLE);
        viewsBinding.beautyPanel.selectMeiyanTab();
    }

    /**
     * 展示pk面板
     */
    private void showPkPanel() {
        viewsBinding.danmakuView.setVisibility(View.GONE);
        viewsBinding.bottomBarLayout.setVisibility(View.GONE);
        viewsBinding.pkPanel.setVisibility(View.VISIBLE);
        // Opens the PK panel in view mode 0 with the current state and hides the PK badge, since
        // the panel itself now shows the state.
        viewsBinding.pkPanel.updatePkPanelView(0, PkManager.INSTANCE.getCurrentStateId(), -1, null);
        viewsBinding.liveToolbar.pkBadge.setVisibility(View.GONE);
    }

    /**
     * 展开清晰度选择界面
     */
    private void showPicPanel() {
        viewsBinding.previewToolbar.toolbarLayout.setVisibility(View.GONE);
        if (!isLandscape) {
            viewsBinding.startLiveButton.setVisibility(View.GONE);
        }

        // Mode 1 is the quality-only view. Its close handler in setupViews undoes this by showing
        // the preview toolbar and start button again.
        viewsBinding.cameraMorePanel.setMode(1);
        viewsBinding.cameraMorePanel.setVisibility(View.VISIBLE);
        viewsBinding.cameraMorePanel.showSubLayout(View.GONE);
    }

    /**
     * 开始直播
     */
    private void startLive() {
        // Checks are done in this order: another capture already working, configs not yet loaded,
        // missing title, blank title, title under 5 characters, and no game. For example "abcd"
        // fails the length check and shows the short-title toast.
        LiveLog.debug(TAG, "startLive");
        if (com.tencent.liveassistant.service.BaseCaptureService.isWorking()) {
            Toast.makeText(getApplicationContext(), R.string.camera_capure_already_working, Toast.LENGTH_SHORT).show();
            return;
        }
        // Both configs load asynchronously, so tapping start early only shows the waiting toast.
        if (modelConfig == null || userConfig == null) {
            Toast.makeText(getApplicationContext(), R.string.waiting_for_model_config, Toast.LENGTH_SHORT).show();
            return;
        }
        if (EmptyUtil.isNullOrNullString(programId)) {
            Toast.makeText(getApplicationContext(), R.string.plz_input_live_title, Toast.LENGTH_SHORT).show();
            return;
        }
        if (EmptyUtil.isBlankText(programId)) {
            Toast.makeText(getApplicationContext(), R.string.live_title_cant_all_blank, Toast.LENGTH_SHORT).show();
            return;
        }
        if (programId.length() < 5) {
            Toast.makeText(getApplicationContext(), R.string.live_title_short, Toast.LENGTH_SHORT).show();
            return;
        }
        if (gameInfo == null) {
            // 选择游戏
            Toast.makeText(getApplicationContext(), "请选择游戏", Toast.LENGTH_SHORT).show();
            return;
        }
        AssistantReportUtil.reportEvent(buildReportEvent("100140108"));
        // An unauthorised game opens the auth flow instead of starting the live stream.
        if (!gameInfo.isAuthed) {
            GameCheckUtil.showAuth(this, gameInfo, true);
        } else {
            // The waiting dialog is created once and reused. A failure to show it is only logged,
            // so the start request is still sent.
            if (startDialog == null) {
                startDialog = DialogUtil.createWaitingDialog(this, getString(R.string.live_starting));
            }
            try {
                viewsBinding.previewSettingLayout.setVisibility(View.GONE);
                viewsBinding.bottomBarLayout.setVisibility(View.GONE);
                startDialog.show();
            } catch (Exception e) {
                LiveLog.info(TAG, "show start dialog error", e);
            }
            AssistantReportUtil.reportEvent(
                    buildReportEvent("100140221")
                            .setSummary(String.valueOf(currentVideoRate.id)));
            // 按当前选择的清晰度设置编码参数
            modelConfig.liveFrameRate = currentVideoRate.fr;
            // The chosen quality is copied into modelConfig, which goes to LiveService as
            // KeyModelConfig. The service therefore encodes with the quality the preview showed.
            modelConfig.liveVideoRate = currentVideoRate.vrn;
            modelConfig.newLiveVideoRate = currentVideoRate.vr;
            modelConfig.newMinLiveVideoRate = currentVideoRate.vrmin;
            modelConfig.newMaxLiveVideoRate = currentVideoRate.vrmax;
            modelConfig.liveResolution = currentVideoRate.res;
            // For camera live streams the GOP value comes from the camera-specific config field.
            modelConfig.useGOP = modelConfig.liveCameraGOP;
            Intent startServiceIntent = new Intent(LiveCameraActivity.this, LiveService.class);
            startServiceIntent.setAction("action_start_live");
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenDensity = dm.densityDpi;
            // The video size is worked out again for the current orientation, because the portrait
            // value from onCreate is wrong after switching to landscape.
            videoHeight = VideoLevels.getVideoHeight(modelConfig.liveResolution, !isLandscape, 0);
            videoWidth = VideoLevels.getVideoWidth(modelConfig.liveResolution, !isLandscape, 0);
            startServiceIntent.putExtra("ScreenDensity", screenDensity);
            startServiceIntent.putExtra("KeyVideoWidth", videoWidth);
            startServiceIntent.putExtra("KeyVideoHeight", videoHeight);
            startServiceIntent.putExtra("KeyModelConfig", modelConfig);
            startServiceIntent.putExtra("KeyConfirmTraffic", trafficConfirmed);
            startServiceIntent.putExtra("KeyTxcloudAdjustStrategyCamera", userConfig.txCloudAdjustStrategyCamera);
            startServiceIntent.putExtra("KeyLiveName", programId);
            startServiceIntent.putExtra("KeyLiveDesc", gameInfo.gameName);
            startServiceIntent.putExtra("KeyGameName", gameInfo.gameName);
            startServiceIntent.putExtra("KeyGameAppID", gameInfo.gameAppId);
            startServiceIntent.putExtra("KeyGameInfo", gameInfo);
            // The service does the actual push setup. The activity only reacts once LiveService
            // reports it is live, through getBannedTitle.
            startServiceIntent.putExtra("KeyVideoAspect", 0);
            startService(startServiceIntent);
        }
    }

    /**
     * 横屏竖屏之间的切换
     */
    private void toggleOrientation() {
        // Flips the orientation, saves it and requests it. The preview views are rebuilt from
        // onConfigurationChanged when not live.
        if (isLandscape) {
            homeOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            isLandscape = false;
            AssistantReportUtil.reportEvent(new ReportEvent("100140107"));
            SpUtil.putInt("sp_name_latest_live_create_info", "key_last_camera_home_orientation", homeOrientation);
            setRequestedOrientation(homeOrientation);
        } else {
            isLandscape = true;
            homeOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            AssistantReportUtil.reportEvent(new ReportEvent("100140106"));
            SpUtil.putInt("sp_name_latest_live_create_info", "key_last_camera_home_orientation", homeOrientation);
            setRequestedOrientation(homeOrientation);
        }
    }

    /**
     * 按当前游戏的封面规格调整封面，并拉取封面
     */
    private void updateGameCover() {
        // Sets the cover limits from the game and reshapes the cover box to the game's aspect
        // ratio, keeping its height. For a height of 200 px and a 16:9 game: 200 * 16 / 9 = 355
        // with integer division. It then fetches the game's current cover.
        if (gameInfo != null) {
            coverMaxWidth = gameInfo.sGameCoverInfo_max_width;
            coverMaxHeight = gameInfo.sGameCoverInfo_max_height;
            // The game gives the size in KB, for example 50 becomes 51200 bytes.
            coverMaxSize = gameInfo.sGameCoverInfo_max_size * 1024;
            if (coverMaxWidth > 0 && coverMaxHeight > 0) {
                RelativeLayout.LayoutParams lp =
                        (RelativeLayout.LayoutParams) viewsBinding.roomCoverLayout.getLayoutParams();
                lp.width = lp.height * coverMaxWidth / coverMaxHeight;
                viewsBinding.roomCoverLayout.setLayoutParams(lp);
            }
            fetchGameCover(gameInfo.gameAppId);
        }
    }

    // 调整礼物展示区的位置
    private void updateGiftBannerLayout() {
        // The margins come from dimension resources, so each orientation can define its own
        // values. The container is brought to the front so gifts draw above the video.
        int marginLeft = getResources().getDimensionPixelSize(R.dimen.live_camera_gift_banner_margin_left);
        int marginTop = getResources().getDimensionPixelSize(R.dimen.live_camera_gift_banner_margin_top);
        int marginBottom = getResources().getDimensionPixelSize(R.dimen.live_camera_gift_banner_margin_bottom);
        LiveLog.info(
                TAG,
                String.format("updateJalleRaLayout mIsLand=%b, marginLeft=%d,marginTop=%d,marginBottom=%d",
                        isLandscape, marginLeft, marginTop, marginBottom));
        RelativeLayout.LayoutParams lp =
                (RelativeLayout.LayoutParams) cameraBinding.giftBannerContainer.getLayoutParams();
        lp.setMargins(marginLeft, marginTop, 0, marginBottom);
        cameraBinding.giftBannerContainer.setLayoutParams(lp);
        cameraBinding.giftBannerContainer.bringToFront();
    }

    public boolean isFrontCameraEnabled() {
        return isFrontCamera;
    }

    /**
     * Defaults to true, so the front camera is mirrored until the anchor turns it off.
     */
    public boolean isMirrorEnabled() {
        return LiveAssistantApplication.getInstance().getSharedPreferences("sp_name_common", Context.MODE_PRIVATE)
                .getBoolean("key_mirror_switch", true);
    }

    /**
     * 暂停直播
     */
    void pauseLiveService() {
        // The pause is a LiveService action. onStop sends it when live, and onStart sends the
        // matching resume.
        Intent serviceIntent = new Intent(LiveCameraActivity.this, LiveService.class);
        serviceIntent.setAction("action_pause_live");
        startService(serviceIntent);
    }

    /**
     * Loads beauty levels only once per activity. The stored JSON is read with Expose-only Gson.
     * If it is missing or cannot be read, a new CameraLevel is used. In every case
     * loadInitialValue runs on the result.
     */
    public void loadMeiyanLevel() {
        if (cameraLevel != null) {
            return;
        }
        String meiyanLevel = LiveAssistantApplication.getInstance().getSharedPreferences(
                "sp_name_meiyan", Context.MODE_PRIVATE).getString(
                "key_meiyan_level_v3", "");
        if (!TextUtils.isEmpty(meiyanLevel)) {
            try {
                cameraLevel = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                        .create().fromJson(meiyanLevel, CameraLevel.class);
            } catch (Exception e) {
                LiveLog.info(TAG, e, "readMeiyanLevel error");
                e.printStackTrace();
            }

        }
        if (cameraLevel == null) {
            cameraLevel = new CameraLevel();
        }
        cameraLevel.loadInitialValue(activityContext);
    }

    /**
     * 恢复直播
     */
    void resumeLiveService() {
        Intent serviceIntent = new Intent(LiveCameraActivity.this, LiveService.class);
        serviceIntent.setAction("action_resume_live");
        startService(serviceIntent);
    }

    /**
     * 展示多人连麦的界面
     */
    public void showLmMultiPanel() {
        viewsBinding.danmakuView.setVisibility(View.GONE);
        viewsBinding.bottomBarLayout.setVisibility(View.GONE);
        viewsBinding.lmMultiPanel.setVisibility(View.VISIBLE);
    }

    /**
     * 展示连麦主界面
     */
    public void showLmPanel() {
        viewsBinding.danmakuView.setVisibility(View.GONE);
        viewsBinding.bottomBarLayout.setVisibility(View.GONE);
        viewsBinding.lmPanel.setVisibility(View.VISIBLE);
    }

    public void showStickerPanel() {
        viewsBinding.liveTopLayout.setVisibility(View.GONE);
        viewsBinding.danmakuView.setVisibility(View.GONE);
        viewsBinding.previewSettingLayout.setVisibility(View.GONE);
        viewsBinding.bottomBarLayout.setVisibility(View.GONE);
        viewsBinding.roomClose.setVisibility(View.GONE);
        viewsBinding.stickerPanel.setVisibility(View.VISIBLE);
    }

    protected void openGiftRecord() {
        AssistantReportUtil.reportEvent(new ReportEvent("100140208"));
        // The gift record page opens full width with a fixed height of 300 dp.
        TransBrowserActivity.openUrlFull(this, WebViewHelper.getInstance().getUrl("gift_record"), isLandscape,
                false, -1, DensityUtil.dpToPx(activityContext, 300.0F));
    }

    public void openRankList() {
        Toast.makeText(LiveAssistantApplication.getInstance(), "请提供排行榜的weex页面的地址!", Toast.LENGTH_SHORT).show();
        AssistantReportUtil.reportEvent(new ReportEvent("100140202"));
        // In landscape the rank page is 375 dp high instead of 300 dp.
        if (isLandscape) {
            TransBrowserActivity.openUrlFull(this, WebViewHelper.getInstance().getUrl("rank_list"), isLandscape,
                    false, -1, DensityUtil.dpToPx(activityContext, 375.0F));
        } else {
            TransBrowserActivity.openUrlFull(this, WebViewHelper.getInstance().getUrl("rank_list"), isLandscape,
                    false, -1, DensityUtil.dpToPx(activityContext, 300.0F));
        }
    }

    protected void openVipList() {
        AssistantReportUtil.reportEvent(new ReportEvent("100140204"));
        TransBrowserActivity.openUrlFull(this, WebViewHelper.getInstance().getUrl("vip_list"), isLandscape, false, -1,
                DensityUtil.dpToPx(activityContext, 300.0F));
    }

    /**
     * 停止展示 PK 的内容
     */
    public void stopPkView() {
        // Restores the quality first, then hides the PK overlay. If the guest video is not
        // visible, only echo cancellation is turned off. Otherwise the exit animation runs and the
        // guest stream is stopped when it ends.
        LiveLog.info(TAG, "stopPkView");
        resumeVideoRate("stopPkView");
        viewsBinding.anchorPkView.setVisibility(View.GONE);
        if (cameraBinding.guestVideo.getVisibility() != View.VISIBLE) {
            if (livePusher != null) {
                LiveLog.debug(TAG, "pkLog stopPkView 禁用回音消除 ACE OFF");
                livePusher.enableAEC(0);
            }
            return;
        }
        // After the exit animation the guest playback is reported and stopped, echo cancellation
        // is set to 0, and the guest view is hidden.
        PkAnimationHelper.INSTANCE.animateOut(cameraBinding.pkContainer, cameraBinding.anchorVideo,
                cameraBinding.guestVideo, isLandscape, new PkAnimationHelper.AnimationListener() {
                    @Override
                    public void onAnimationEnd(@NotNull EgameVideoView.ZoneProperties zoneProperties) {
                        if (cameraBinding.guestVideo.isPlaying()) {
                            PKReportManager.INSTANCE.reportAndRemove(cameraBinding.guestVideo.getAnchorId());
                            cameraBinding.guestVideo.stopPlay(true);
                        }
                        if (livePusher != null) {
                            LiveLog.debug(TAG, "pkLog stopPkView 禁用回音消除 ACE OFF");
                            livePusher.enableAEC(0);
                        }
                        cameraBinding.guestVideo.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 切换前后置摄像头
     */
    public void switchCamera() {
        // Taps within 1000 ms of the previous tap are ignored. lastSwitchCameraTime is stamped on
        // every tap, even ignored ones, so only a tap 1000 ms or more after the previous one
        // switches the camera. The report events are still sent for ignored taps.
        if (System.currentTimeMillis() - lastSwitchCameraTime >= 1000) {
            currentZoomIndex = 0;
            livePusher.switchCamera();
            isFrontCamera = !isFrontCamera;
            boolean isMirrored = isMirrorEnabled();
            if (isFrontCamera) { //前置按设置镜像
                livePusher.setMirror(isMirrored);
            } else {
                livePusher.setMirror(false);
                //后置不镜像
            }
            // Item 2 of the more panel is only enabled for the front camera.
            viewsBinding.cameraMorePanel.setItemEnabled(2, isFrontCamera);
            // When switching to the front camera with the flash on, the flash is turned off and
            // the panel's flash item is refreshed.
            if (isFrontCamera && isFlashOn) {
                toggleFlashLight();
                viewsBinding.cameraMorePanel.refreshItem(10);
            }
        }
        lastSwitchCameraTime = System.currentTimeMillis();
        String reportEventID = isFrontCamera ? "100050103" : "100050102";
        AssistantReportUtil.reportEvent(buildReportEvent(reportEventID));
        AssistantReportUtil.reportEvent(new ReportEvent("100140116")
                .setSummary(gameInfo != null ? gameInfo.gameAppId : ""));
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    protected View getLayoutView() {
        return null;
    }

    /**
     * 闪光灯的开启和关闭
     */
    public void toggleFlashLight() {
        // isFlashOn only flips when the pusher says the flash change worked. The report and the
        // item-10 selection always follow the resulting state.
        if (livePusher != null && (livePusher.turnOnFlashLight(!isFlashOn))) {
            isFlashOn = !isFlashOn;
        }
        if (isFlashOn) {
            AssistantReportUtil.reportEvent(new ReportEvent("290017020019"));
        } else {
            AssistantReportUtil.reportEvent(new ReportEvent("290017020029"));
        }
        viewsBinding.cameraMorePanel.setItemSelected(10, isFlashOn);
    }

    public void toggleMute() {
        // The mute state is changed locally first, then sent to LiveService as a set or unmute
        // action, and the mute icon follows it.
        isMuted = !isMuted;
        Intent serviceIntent = new Intent(LiveCameraActivity.this, LiveService.class);
        serviceIntent.setAction(isMuted ? "action_set_mute" : "action_unmute");
        startService(serviceIntent);
        viewsBinding.muteIcon.setVisibility(isMuted ? View.VISIBLE : View.GONE);
    }

    /**
     * 切换前置摄像头的镜像
     */
    public void toggleMirror() {
        // The mirror only changes for the front camera, because the rear camera is never mirrored.
        // handleAccountLogout saves the new value under key_mirror_switch, so isMirrorEnabled
        // reads it back later.
        if (isFrontCamera) {
            boolean mirror = !isMirrorEnabled();
            Toast.makeText(LiveAssistantApplication.getInstance(),
                    mirror ? R.string.live_camera_mirror_tips_enable : R.string.live_camera_mirror_tips_disable,
                    Toast.LENGTH_LONG).show();
            handleAccountLogout(mirror);
            livePusher.setMirror(mirror);
        }
    }

    /**
     * 美颜或手势特效开启时启用 AEKit
     */
    public void updateAecState() {
        // AEKit is kept on while either the beauty switch or the hand effect is on.
        if (livePusher != null) {
            livePusher.setNeedAEKit(viewsBinding.beautyPanel.isMeiyanSwitchOn() || viewsBinding.cameraMorePanel.isHandEffectOn());
        }
    }

    /**
     * 更新连麦的按钮，连麦中展示动画，否则展示静态图
     */
    public void updateLmButtonState() {
        // The animated asset is shown while any link or multi-PK is active. isLmConnecting makes
        // sure the image is only replaced when the state changes.
        if (PkViewHelper.isLMConnecting() || PkViewHelper.isLMConnected()
                || MultiPkManager.INSTANCE.isMultiPKing()) {
            LiveLog.info(TAG, "show lm anim");
            if (!isLmConnecting) {
                viewsBinding.liveToolbar.btnLm.setController(Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse("asset:///lm_btn_connecting.webp")).setAutoPlayAnimations(true).build());
                isLmConnecting = true;
            }
        } else {
            LiveLog.info(TAG, "show lm png");
            if (isLmConnecting) {
                viewsBinding.liveToolbar.btnLm.setImageURI("res://com.tencent.liveassistant/2131231639");
                isLmConnecting = false;
            }
        }
    }

    /**
     * pk按钮上的角标是否显示
     */
    public void updateBadgeVisibility() {
        // Only scene 1 updates the badge. The badge shows when the PK panel is hidden and
        // PkManager says an error state needs handling.
        if (PkManager.INSTANCE.getCurrentScene() == 1) {
            boolean showInscene = viewsBinding.pkPanel.getVisibility() == View.VISIBLE || !PkManager.INSTANCE.getErrorStateNeedHandle();
            viewsBinding.liveToolbar.pkBadge.setVisibility(showInscene ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ分享的回调
        QqManager.getInstance(LiveAssistantApplication.getInstance()).onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled here. Request code 14 is the game chooser, and 2, 3
        // and 4 go to the cover picker. Everything else goes to the base class.
        if (Activity.RESULT_OK == resultCode) {
            // 选择游戏的返回
            if (14 == requestCode) {
                Serializable serializableExtra = data.getSerializableExtra("KeyGameInfo");
                if (serializableExtra instanceof GameInfo) {
                    GameInfo info = (GameInfo) serializableExtra;
                    // When not editing, the chosen game becomes current straight away. When
                    // editing, only the display changes, and the choice waits in pendingGameInfo
                    // until it is saved.
                    if (!isEditingGame) {
                        saveCoverPic(null, 4);
                        setCurrentGame(info, true);
                    } else {
                        saveCoverPic(null, 4);
                        applyGameInfo(info);
                        pendingGameInfo = info;
                    }
                }
            } else {
                if ((2 == requestCode) ||
                        (3 == requestCode) ||
                        (4 == requestCode)) {
                    if (coverPicker != null) {
                        coverPicker.onActivityResult(requestCode, resultCode, data);
                        return;
                    }
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close button, including the refusal during PK or link and the
        // confirmation while live.
        handleExit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_switch_camera: {
                // 切换摄像头
                switchCamera();
                break;
            }
            case R.id.room_close: {
                // 关闭直播
                AssistantReportUtil.reportEvent(buildReportEvent("100050106"));
                handleExit();
                break;
            }
            case R.id.btn_gift_record: {
                // Throttles gift record openings. The time is only updated when the page actually
                // opens.
                long currentClickTime = System.currentTimeMillis();
                // 控制弹出的频次
                if (currentClickTime - lastGiftClickTime > 1200) {
                    openGiftRecord();
                    lastGiftClickTime = currentClickTime;
                }
                break;
            }
            case R.id.btn_lm_layout: {
                AssistantReportUtil.reportEvent(new ReportEvent("290039020019"));
                // Links are refused during PK. Otherwise the fail tip is cleared with code 0, and
                // the panel chosen depends on whether a single link or a multi-PK is running. With
                // neither running, the pre-link panel is shown.
                if (PkViewHelper.isPKConnecting() || PkViewHelper.isPKConnected()) {
                    Toast.makeText(LiveAssistantApplication.getInstance(), "请在PK结束后再进行连麦哦", Toast.LENGTH_SHORT).show();
                    break;
                }
                updateConnectFailTip(0);
                if (PkViewHelper.isLMConnecting() || PkViewHelper.isLMConnected()
                        || MultiPkManager.INSTANCE.isMultiPKing()) {
                    if (PkViewHelper.isLMConnecting() || PkViewHelper.isLMConnected()) {
                        showLmPanel();
                    } else {
                        showLmMultiPanel();
                    }
                } else {
                    showLmPrePanel();
                }
                break;
            }
            case R.id.btn_pk_layout: {
                AssistantReportUtil.reportEvent(new ReportEvent("100160102"));
                // Only one of multi-PK, link and PK can run at a time. This tap opens the PK panel
                // only when none of them is active.
                if (MultiPkManager.INSTANCE.isMultiPKing()) {
                    Toast.makeText(LiveAssistantApplication.getInstance(), "请在连麦结束后再进行PK哦", Toast.LENGTH_SHORT).show();
                } else {
                    if (PkViewHelper.isLMConnecting() || PkViewHelper.isLMConnected()) {
                        Toast.makeText(LiveAssistantApplication.getInstance(), "连麦中仅能在连麦页面中进行邀请PK哦", Toast.LENGTH_SHORT).show();
                    } else if (PkViewHelper.isPKConnected()) {
                        Toast.makeText(LiveAssistantApplication.getInstance(), "正在PK中", Toast.LENGTH_SHORT).show();
                    } else {
                        showPkPanel();
                        AssistantReportUtil.reportEvent(new ReportEvent("100160201"));
                    }
                }
                break;

            }

            case R.id.btn_live_more: {
                viewsBinding.liveMorePanel.setVisibility(View.VISIBLE);
                viewsBinding.bottomBarLayout.setVisibility(View.GONE);
                viewsBinding.danmakuView.setVisibility(View.GONE);
                break;

            }
            case R.id.btn_beauty: {
                ReportEvent reportEvent = buildReportEvent("100140109");
                AssistantReportUtil.reportEvent(reportEvent.setSummary(gameInfo != null ? gameInfo.gameAppId : ""));
                // The beauty tap clears the red dot in both the view and storage, so it does not
                // come back next time.
                if (viewsBinding.previewToolbar.beautyRedDot.getVisibility() == View.VISIBLE) {
                    viewsBinding.previewToolbar.beautyRedDot.setVisibility(View.GONE);
                }
                clearMeiyanRedDot();
                showBeautyPanel();
                break;
            }
            case R.id.btn_sticker: {
                AssistantReportUtil.reportEvent(new ReportEvent("290047010019").setFirstParam("2"));
                showStickerPanel();
                break;
            }
            case R.id.btn_more: {
                AssistantReportUtil.reportEvent(new ReportEvent("100140206"));
                viewsBinding.cameraMorePanel.setVisibility(View.VISIBLE);
                viewsBinding.bottomBarLayout.setVisibility(View.GONE);
                viewsBinding.danmakuView.setVisibility(View.GONE);
                break;
            }
            case R.id.btn_rotate: {
                toggleOrientation();
                break;
            }
            case R.id.btn_pic: {
                showPicPanel();
                break;
            }
            case R.id.change_title_close: {
                // Closing the title editor brings back the live "more" panel and top bar and hides
                // both editing layouts.
                viewsBinding.cameraMorePanel.setVisibility(View.VISIBLE);
                viewsBinding.liveTopLayout.setVisibility(View.VISIBLE);
                viewsBinding.roomClose.setVisibility(View.VISIBLE);
                viewsBinding.changeTitleLayout.setVisibility(View.GONE);
                viewsBinding.previewSettingLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.container_account_info: {
                // 主播自己的资料卡
                QuateRelHelper.INSTANCE.show(activityContext, AccountUtil.getUid(), true, isLandscape,
                        false);
                AssistantReportUtil.reportEvent(new ReportEvent("100140201"));
                break;
            }
            case R.id.ed_room_title: {
                AssistantReportUtil.reportEvent(buildReportEvent("100140102"));
                break;
            }
            case R.id.room_cover: {
                // 更换封面
                AssistantReportUtil.reportEvent(buildReportEvent("100140103"));
                // A cover can only be set after a game is chosen, because the crop limits and
                // cover requirement come from the game.
                if (gameInfo != null) {
                    if (coverPicker == null) {
                        coverPicker = ImageSelectionMenu.create(this);
                        coverPicker.setCallback(this);
                    }
                    try {
                        coverPicker.setCropOptions(coverMaxWidth, coverMaxHeight, coverMaxSize,
                                GameCoverUtil.isCoverNeeded(gameInfo.gameAppId));
                        coverPicker.show();
                    } catch (Exception e) {
                        LiveLog.error(TAG, e, "room_cover error");
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请选择游戏", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.live_vip_container: {
                openVipList();
                break;
            }

            case R.id.game_chooser_entry: {
                // 切换游戏
                AssistantReportUtil.reportEvent(buildReportEvent("100140105"));
                Intent intent = new Intent(LiveCameraActivity.this, GameChooserActivity.class);
                intent.putExtra("KeyGameCategory", 2);
                // The chooser highlights the pending game when there is one, otherwise the current
                // game. The result comes back to onActivityResult with request code 14.
                if (pendingGameInfo == null) {
                    intent.putExtra("KeyGameLastAppId", gameInfo != null ? gameInfo.gameAppId : "");
                } else {
                    intent.putExtra("KeyGameLastAppId", pendingGameInfo.gameAppId);
                }
                intent.putExtra("KEY_CHECK_DREAM", isLivePanelShown ? 1 : 0);
                startActivityForResult(intent, 14);
                break;
            }
            case R.id.cover_help: {
                // 跳转到封面帮助页
                AssistantReportUtil.reportEvent(buildReportEvent("100140104"));
                BrowserActivity.openUrl(this, WebViewHelper.getInstance().getUrl("cover_help_guid"));
                break;
            }
            // 开启直播的按钮
            case R.id.start_live_camera: {
                // In preview, the tap validates, saves the title, game and orientation for next
                // time, and then starts according to the network type. While editing a live room,
                // the same tap saves the changes instead.
                if (!isEditingGame) {
                    AssistantReportUtil.reportEvent(buildReportEvent("100030108"));
                    AssistantReportUtil.reportEvent(buildReportEvent("100030105"));

                    int validateRet = validateLiveInfo();
                    if (validateRet > 0) {
                        Toast.makeText(getApplicationContext(), validateRet, Toast.LENGTH_SHORT).show();
                        ReportEvent validateReport = new ReportEvent("100030107");
                        validateReport.resultCode = getString(validateRet);
                        AssistantReportUtil.reportEvent(validateReport);
                        return;
                    }
                    // programId holds the live title that startLive checks and that LiveService
                    // receives as KeyLiveName.
                    programId = viewsBinding.edRoomTitle.getText().toString();
                    // 记录本次直播的信息，作为下次开播自动填充
                    SpUtil.putString("sp_name_latest_live_create_info", TITLE_CAMERA_KEY, programId);
                    SpUtil.putString("sp_name_latest_live_create_info", "gameAppId", gameInfo.gameAppId);
                    SpUtil.putString("sp_name_latest_live_create_info", "gameName", gameInfo.gameName);
                    SpUtil.putInt("sp_name_latest_live_create_info", "key_last_camera_home_orientation", homeOrientation);
                    trafficConfirmed = false;
                    // Type 0 stops with a network toast. Type 1 starts straight away. Any other
                    // type first runs the free-data check.
                    int type = NetworkUtil.getNetworkType(LiveCameraActivity.this);
                    if (type == 0) {
                        Toast.makeText(getApplicationContext(), R.string.network_invalid, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (1 == type) {
                        startLive();
                    } else {
                        // 显示遮罩，防止用户在流量检测期间操作
                        showLoadingLayer();
                        // 移动数据网络，检查是否免流
                        WebViewHelper.getInstance().getUrl("mianliu_check");
                        MianLiuChecker mianLiuChecker = new MianLiuChecker();
                        // Both callbacks return early if the activity is finishing, so no dialog
                        // or start happens after the screen has gone.
                        mianLiuChecker.execute().subscribe((FlowCardInfo flowCardInfo) -> {
                            if (isFinishing()) {
                                return;
                            }
                            if (null != flowCardInfo) {
                                // Time differences are reported, for example checkTime 500 and
                                // expireTime 200 are reported as "300".
                                ReportEvent reportEvent = buildReportEvent("100030115");
                                reportEvent.setParams(flowCardInfo.tipText,
                                        flowCardInfo.actionText,
                                        "" + flowCardInfo.isCardCheckPass,
                                        "" + flowCardInfo.isMianLiu,
                                        "" + (flowCardInfo.checkTime - flowCardInfo.expireTime),
                                        "" + (flowCardInfo.refreshTime - flowCardInfo.checkTime));
                                AssistantReportUtil.reportEvent(reportEvent);
                            }
                            hideLoadingLayer();
                            // Only a card that passes the check and is free-data skips the traffic
                            // dialog. It starts with trafficConfirmed set to true.
                            if (flowCardInfo != null && flowCardInfo.isCardCheckPass && flowCardInfo.isMianLiu) {
                                Toast.makeText(getApplication(), R.string.data_traffic_free, Toast.LENGTH_LONG).show();
                                trafficConfirmed = true;
                                startLive();

                                AssistantReportUtil.reportEvent(buildReportEvent("100030114"));
                            } else {
                                showDataTrafficDialog();
                            }
                        }, (Throwable throwable) -> {
                            // A failed check falls back to asking the anchor about mobile data.
                            if (isFinishing()) {
                                return;
                            }
                            hideLoadingLayer();
                            showDataTrafficDialog();
                        });
                    }
                } else {
                    // 校验数据
                    int validateRet = validateLiveInfo();
                    // When saving, the current game is used as the new game if none was picked, so
                    // a title-only change still sends a valid after-game.
                    if (validateRet > 0) {
                        Toast.makeText(getApplicationContext(), validateRet, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (pendingGameInfo == null) {
                        pendingGameInfo = gameInfo;
                    }
                    saveGameChange(gameInfo, pendingGameInfo);
                }
                break;
            }
            case R.id.anchor_pk_view: {
                // Closes the rank card opened in onCardSelected and removes the one-time click
                // listener.
                viewsBinding.anchorPkView.reset();
                viewsBinding.anchorPkView.setOnClickListener(null);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LiveLog.info(TAG, "onConfigurationChanged LiveService.isLiving() = " + LiveService.isLiving() + ",mIsFrontCamera = " + isFrontCamera);
        // While live, nothing is rebuilt, so the live views stay as they are.
        if (LiveService.isLiving()) {
            return;
        }
        if (cameraBinding == null || viewsBinding == null) {
            return;
        }
        // In preview, the overlay is hidden and then rebuilt after delayMs: a new viewsBinding is
        // inflated and added at Z 50 above the camera layer, setupViews runs again, and
        // updateGameCover applies the cover layout again.
        viewsBinding.getRoot().setVisibility(View.GONE);
        cameraBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) cameraBinding.getRoot()).removeView(viewsBinding.getRoot());
                long time = System.currentTimeMillis();
                viewsBinding = DataBindingUtil.inflate(LayoutInflater.from(activityContext),
                        R.layout.activity_live_camera_views, null, false);
                LiveLog.info(TAG, "time = " + (System.currentTimeMillis() - time));
                ((ViewGroup) cameraBinding.getRoot()).addView(viewsBinding.getRoot());
                viewsBinding.getRoot().setZ(50);
                setupViews();
                updateGameCover();
            }
        }, delayMs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LiveLog.info(TAG, "life: onCreate this = " + this);
        // activityContext is set before anything that uses it, such as loadMeiyanLevel and the
        // dialogs built in setupViews.
        activityContext = this;
        // The push stream type is set before super.onCreate, so it is in place before anything in
        // the base class or setupViews gets the pusher.
        LiveManager.getInstance().setPushStreamType(1);
        super.onCreate(savedInstanceState);
        cameraBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_live_camera, null, false);
        // Two layers are used: cameraBinding holds the video views and stays for the activity's
        // life, while viewsBinding is the control overlay added on top and replaced on rotation.
        setContentView(cameraBinding.getRoot());
        viewsBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_live_camera_views, null, false);
        ((ViewGroup) cameraBinding.getRoot()).addView(viewsBinding.getRoot());
        viewsBinding.getRoot().setZ(50);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The config comes from the intent when the caller has one. Otherwise a placeholder is
        // used and the real one is loaded asynchronously, so nothing below has to handle null.
        modelConfig = (ModelConfigInfo) (getIntent().getSerializableExtra("KeyModelConfig"));
        if (modelConfig == null) {
            modelConfig = new ModelConfigInfo();
            // 加载配置参数
            ModelConfigLoader.INSTANCE.loadModelConfig(modelConfigListener);
        }
        LiveConfigManager.INSTANCE.updateAllConfig();
        // 设置推流分辨率
        videoHeight = VideoLevels.getVideoHeight(modelConfig == null ? 720 :
                modelConfig.liveResolution, true, 0);
        // modelConfig is non-null here, so both sizes come from its liveResolution, worked out for
        // portrait. startLive works them out again for the real orientation.
        videoWidth = VideoLevels.getVideoWidth(modelConfig != null ?
                modelConfig.liveResolution : 720, true, 0);
        // The quality and beauty level must be known before setupViews, which reads
        // currentVideoRate and builds the panels.
        currentVideoRate = pickDefaultVideoRate();
        loadMeiyanLevel();
        setupViews();
        loadInitialData();
        LiveLog.warn(TAG, "pkLog 000 onPkStatusChanged getName=" + Thread.currentThread().getName() + ",getId=" + Thread.currentThread().getId());
        AssistantReportUtil.reportEvent(buildReportEvent("100140101"));
    }


    @Override
    protected void onDestroy() {
        Log.d(TAG, "life: onDestroy this = " + this);
        super.onDestroy();
        LiveLog.info(TAG, "onDestroy LiveService.isLiving() = " + LiveService.isLiving() + " , this = " + this);
        // Releases the camera view, drops the pusher reference, stops any guest playback, then
        // tears down each panel and stops PK polling. The listeners set in getBannedTitle and the
        // danmaku session are detached so they no longer call into this activity.
        TXCloudVideoView cameraView = cameraBinding.anchorVideo.getVideoView();
        if (cameraView != null) {
            cameraView.onDestroy();
        }
        if (livePusher != null) {
            livePusher = null;
        }
        EgameVideoView guestVideo = cameraBinding.guestVideo;
        if (guestVideo != null && guestVideo.isPlaying()) {
            PKReportManager.INSTANCE.reportAndRemove(cameraBinding.guestVideo.getAnchorId());
            cameraBinding.guestVideo.stopPlay(true);
        }
        MultiPkPanelHelper.INSTANCE.reset();
        viewsBinding.beautyPanel.release();
        viewsBinding.pkPanel.onDestroy();
        viewsBinding.lmPanel.onDestroy();
        viewsBinding.lmMultiPanel.onDestroy();
        danmakuPanel.onDestroy();
        PkManager.INSTANCE.reset();
        viewsBinding.giftRankPanel.release();
        viewsBinding.cameraMorePanel.onDestroy();
        DanmakuLoader session = danmuSession;
        if (session != null) {
            session.removeListener(this);
            session.removeListener(viewsBinding.danmakuView);
        }
        // Beauty settings are saved last, after the panel release above.
        viewsBinding.beautyPanel.saveSettings();
        PkManager.INSTANCE.stopGetPkStatus();
        PkManager.INSTANCE.setPkResponseListener(null);
        MultiPkManager.INSTANCE.stopGetMutiStatus();
        MultiPkManager.INSTANCE.setOnMultiPKStatusInfoRspListener(null);
    }

    @Override
    public void onNetStatus(Bundle bundle) {
        LiveLog.info(TAG, "onNetStatus");
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "life: onPause this = " + this);
        super.onPause();
        cameraBinding.anchorVideo.getVideoView().onPause();
    }

    @Override
    public void onPkError(int errorCode, @Nullable String errorMessage) {
        // A null message is replaced with a generic failure text. Scene 2 goes to the link panel
        // and updates the fail tip, scene 1 goes to the PK panel, and any other scene only shows a
        // toast.
        String realMsg = (errorMessage == null ? "请求失败" : errorMessage);
        if (PkManager.INSTANCE.getCurrentScene() == 2) {
            viewsBinding.lmPanel.onPkError(errorCode, realMsg);
            updateConnectFailTip(errorCode);
        } else if (PkManager.INSTANCE.getCurrentScene() == 1) {
            viewsBinding.pkPanel.updatePkPanelView(3, errorCode, -1, null);
            viewsBinding.pkPanel.handlePkErrorState(errorCode, realMsg);
        } else {
            Toast.makeText(LiveAssistantApplication.getInstance(), realMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPkResponse(@Nullable PkStatusInfoRsp status) {
        // Each response updates pkShowing and the matching panel. When polling, it also fills the
        // PK card view.
        if (status == null) {
            return;
        }
        pkShowing = status.isShow();
        if (PkManager.INSTANCE.getCurrentScene() == 2) {
            viewsBinding.lmPanel.onPkResponse(status);
        } else if (PkManager.INSTANCE.getCurrentScene() == 1) {
            viewsBinding.pkPanel.updatePkPanelView(2, PkManager.INSTANCE.getCurrentStateId(), -1, status);
        }
        if (status.isPolling()) {
            AnchorPkStatus anchorPkStatus = status.changeToAnchorPkStatus();
            // Times are converted from ms to seconds, with null becoming 0. For example 90500 ms
            // becomes 90.
            anchorPkStatus.pkStartTime = (status.getPkStartTime() != null ? status.getPkStartTime() / 1000L : 0L);
            anchorPkStatus.pkEndTime = (status.getPkEndTime() != null ? status.getPkEndTime() / 1000L : 0L);
            anchorPkStatus.pkPunishTime = (status.getPkPunishTime() != null ? status.getPkPunishTime() / 1000L : 0L);
            anchorPkStatus.serverTime = SystemTimeUtil.getWnsConnectTime();
            // The list is replaced on every response with the guest id first and then the host id.
            // It is used as the id list for the noble card lookup.
            pkAnchorIds.clear();
            pkAnchorIds.add(anchorPkStatus.guestAnchor.anchorId);
            pkAnchorIds.add(anchorPkStatus.hostAnchor.anchorId);
            if (TextUtils.isEmpty(anchorPkStatus.pkId)) {
                LiveLog.info(TAG, "pkLog anchorPkStatus pkId empty");
            }
            // The PK id taken from danmaku goes in the remark field. An empty server pkId is only
            // logged.
            anchorPkStatus.remark = currentPkId;
            viewsBinding.anchorPkView.updateAnchorInfo(anchorPkStatus);
            if (status.isShow() && !pkShowReported) {
                AssistantReportUtil.reportEvent(new ReportEvent("100160101"));
                pkShowReported = true;
            }
        }
    }

    @Override
    public void onPkStatusChanged(int status, @Nullable PkStatusInfoRsp info) {
        LiveLog.info(TAG, "pkLog onPkStatusChanged status=" + status);
        // Status 1 restores the default quality. Any other status lowers the quality, but only
        // while a PK or link is connected.
        if (status == 1) {
            //pk结束时恢复清晰度
            resumeVideoRate("PkResumeVideoRate");
        } else {
            // pk中降低清晰度
            if (PkViewHelper.isPKConnected() || PkViewHelper.isLMConnected()) {
                downgradeVideoRate(true, "onPkStatusChange");
            }
        }
        // Status 1 and 13 both clear the danmaku-derived PK id.
        if (status == 1 || status == 13) {
            currentPkId = "";
        }
        if (PkManager.INSTANCE.getCurrentScene() == 2) {
            viewsBinding.lmPanel.onPkStatusChanged(status, info);
            updateLmButtonState();
        } else if (PkManager.INSTANCE.getCurrentScene() == 1) {
            viewsBinding.pkPanel.updatePkPanelView(1, status, -1, info);
        } else if (PkManager.INSTANCE.getCurrentScene() == 0) {
            // 服务端可能已清除状态，此时直接收起 PK 画面
            if (status == 1) {
                // In scene 0, going to status 1 right after 13, 16 or 10 hides the PK view,
                // because that step can mean the server cleared the state.
                if (lastPkStatus == 13
                        || lastPkStatus == 16
                        || lastPkStatus == 10) {
                    LiveLog.warn(TAG, "pkLog onPkStatusChanged fix: SERVER may clear state, mLastStateId = " + lastPkStatus + ",current status = " + status);
                    stopPkView();
                }
            }
        }
        lastPkStatus = status;
    }

    @Override
    public void onPushEvent(int event, Bundle bundle) {
        LiveLog.info(TAG, "onPushEvent event = " + event);
        LiveMonitor.getInstance().onTxCloudEvent(event, bundle);
        // Event -1301 opens the live-failed dialog with the event message. Every event goes to
        // LiveMonitor first.
        if (event == -1301) {
            String msg = bundle.getString("EVT_MSG");
            LiveLog.debug(TAG, "onPushEvent, event=", event, ", msg=", msg);
            showLiveFailedDialog(msg);
        }
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "life: onResume this = " + this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        Log.d(TAG, "life: onStart this = " + this);
        super.onStart();
        LiveLog.info(TAG, "onStart LiveService.isLiving() = " + LiveService.isLiving() + " , this = " + this);
        // While live, coming back only asks LiveService to resume. In preview, the camera preview
        // is restarted after delayMs if it is not already running.
        if (LiveService.isLiving()) {
            resumeLiveService();
        } else {
            cameraBinding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    cameraBinding.anchorVideo.getVideoView().setVisibility(View.VISIBLE);
                    if (livePusher != null && !livePusher.isCameraPreviewing()) {
                        livePusher.startCameraPreview(cameraBinding.anchorVideo.getVideoView());
                    }
                }
            }, delayMs);
        }
        // Beauty and hand-effect settings are applied again after delayMs when they were on,
        // matching what the one-time layout listener does on first start.
        if (viewsBinding.beautyPanel.isMeiyanSwitchOn()) {
            viewsBinding.beautyPanel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewsBinding.beautyPanel.restoreSettings();
                }
            }, delayMs);
        }
        if (viewsBinding.cameraMorePanel.isHandEffectOn()) {
            viewsBinding.cameraMorePanel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewsBinding.cameraMorePanel.updateHandImpl();
                }
            }, delayMs);
        }
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "life: onStop this = " + this);
        LiveLog.info(TAG, "onStop LiveService.isLiving() = " + LiveService.isLiving() + " , this = " + this);
        super.onStop();
        // Mirrors onStart: live streams are paused through the service, while a preview hides its
        // view and stops the camera.
        if (LiveService.isLiving()) {
            pauseLiveService();
        } else {
            if (livePusher != null) {
                // 退到后台时停止摄像头预览
                cameraBinding.anchorVideo.getVideoView().setVisibility(View.INVISIBLE);
                livePusher.stopCameraPreview(false);
            }
        }
    }

    /**
     * 修改游戏的逻辑
     */
    public void editGame() {
        // Editing is refused while a PK or link is connected.
        if (PkViewHelper.isPKConnected()) {
            Toast.makeText(LiveAssistantApplication.getInstance(), "PK中无法修改", Toast.LENGTH_SHORT).show();
            return;
        }
        if (PkViewHelper.isLMConnected()) {
            Toast.makeText(LiveAssistantApplication.getInstance(), "连麦中无法修改", Toast.LENGTH_SHORT).show();
            return;
        }
        // Starts editing with no pending game and the current game's saved tag. The title field is
        // filled with the live title, and the start button is relabelled so its next tap takes the
        // saving branch of onClick.
        pendingGameInfo = null;
        isEditingGame = true;
        setCurrentGame(gameInfo, false);
        viewsBinding.liveTopLayout.setVisibility(View.GONE);
        viewsBinding.roomClose.setVisibility(View.GONE);
        viewsBinding.changeTitleLayout.setVisibility(View.VISIBLE);
        viewsBinding.previewSettingLayout.setVisibility(View.VISIBLE);
        viewsBinding.cameraMorePanel.setVisibility(View.GONE);
        viewsBinding.startLiveButton.setText("保存");
        viewsBinding.edRoomTitle.setText(programId);
    }

    private void hideLoadingLayer() {
        // Removing the click listener lets taps through again after the free-data check ends.
        if (null != viewsBinding.loadingLayer) {
            viewsBinding.loadingLayer.setOnClickListener(null);
            viewsBinding.loadingLayer.setVisibility(View.GONE);
        }
    }

    private GameListLoader.GameListListener gameListListener = new GameListLoader.GameListListener() {
        @Override
        public void onLoaded(long categoryId, List<GameInfo> gameItems, List<GameCateInfo> cateOptions) {
            // Chooses the game whose app id matches latestGameId. If there is no match or no saved
            // id, the first item is used. An empty list only logs a warning and leaves gameInfo
            // unset.
            if (!EmptyUtil.isEmptyCollection(gameItems)) {
                GameInfo initGame = null;
                if (!EmptyUtil.isNullOrNullString(latestGameId)) {
                    for (GameInfo gameInfo : gameItems) {
                        if (gameInfo != null && latestGameId.equals(gameInfo.gameAppId)) {
                            initGame = gameInfo;
                            break;
                        }
                    }
                }
                if (initGame == null) {
                    LiveLog.error(TAG, "no game info found in list, mLatestGameId=", latestGameId + ",choose first item");
                    initGame = gameItems.get(0);
                }
                if (initGame != null) {
                    setCurrentGame(initGame, false);
                }
            } else {
                LiveLog.warn(TAG, "error:  need to init game info ,game items empty");
            }
        }

        @Override
        public void onError(String message) {
            Toast.makeText(getApplicationContext(), message + getString(R.string.game_list_update_failed),
                    Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 拉取游戏对应的封面
     */
    private void fetchGameCover(final String appId) {
        // Shows the cover that is under review before the approved one. Three cases: a pending URL
        // with the server status, an approved URL with status 1, or no URL with status 4.
        disposables.add(new GetCoverPic("", appId).execute().subscribe((SGetCoverPicRsp rsp) -> {
            LiveLog.debug(TAG, "SGetCoverPicRsp status=" + rsp.status + ",url=" + rsp.pic_url + ",pending_url=" + rsp.pending_url);
            String pendingUrl;
            int status;
            if (!EmptyUtil.isNullOrNullString(rsp.pending_url)) {
                // 优先展示审核中的封面
                pendingUrl = rsp.pending_url;
                status = rsp.status;
            } else if (!EmptyUtil.isNullOrNullString(rsp.pic_url)) {
                pendingUrl = rsp.pic_url;
                status = 1;
            } else {
                pendingUrl = "";
                status = 4;
            }
            saveCoverPic(pendingUrl, status);
        }, (Throwable throwable) -> {
            ErrorCodeUtil.ErrorInfo info =
                    ErrorCodeUtil.getWnsResponseErrorInfo(throwable);
            LiveLog.info(TAG, "GetShowCoverPic, failed, errorCode=" + info.errorCode + ", errorMsg=" + info.errorMsg + ", exception:" + throwable, throwable);
        }));
    }

    @Override
    public void onPhotoSelected(String path) {
        // Needs a network connection and a non-empty path. The waiting dialog is created once and
        // stays open until uploadCoverImage calls dismissUploadDialog in either outcome.
        if (NetworkUtils.isNetworkConnected(this)) {
            if (errorDialog == null) {
                errorDialog = DialogUtil.createCancelableWaitingDialog(this, "正在上传，请稍后", true);
            }
            if (!TextUtils.isEmpty(path)) {
                errorDialog.show();
                uploadCoverImage(path);
            } else {
                Toast.makeText(getApplicationContext(), "图片路径不存在，请重试", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.non_net_work, Toast.LENGTH_SHORT).show();
        }
    }

    // 保存镜像开关
    public void handleAccountLogout(boolean isMirrored) {
        // Despite its name, this method writes the mirror switch read by isMirrorEnabled. commit
        // makes the value readable straight away.
        LiveAssistantApplication.getInstance().getSharedPreferences("sp_name_common", Context.MODE_PRIVATE).edit()
                .putBoolean("key_mirror_switch", isMirrored).commit();
    }

    public void uploadCoverImage(String imagePath) {
        // Uploads on the io scheduler and handles the result on the main thread. Success shows the
        // local image with its returned status. Failure sets status 110 with no URL.
        disposables.add(CoverPicHelper.uploadCover(imagePath, gameInfo.gameAppId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadCoverResult -> {
                    int status = uploadCoverResult.getStatus();
                    saveCoverPic(uploadCoverResult.getLocalPath(), status);
                    Toast.makeText(getApplicationContext(), R.string.cover_upload_success, Toast.LENGTH_SHORT).show();
                    LiveLog.debug(TAG, "uploadCoverImage success, uploadCoverResult = " + uploadCoverResult);
                    dismissUploadDialog();

                    AssistantReportUtil.reportEvent(
                            new ReportEvent("100030112")
                                    .setParamAt(11, "camera"));
                }, throwable -> {
                    saveCoverPic(null, 110);
                    Toast.makeText(getApplicationContext(), R.string.cover_upload_fail, Toast.LENGTH_SHORT).show();
                    LiveLog.debug(TAG, throwable, "uploadCoverImage fail");
                    dismissUploadDialog();
                    AssistantReportUtil.reportEvent(
                            new ReportEvent("100030113")
                                    .setParamAt(11, "camera"));
                }));
    }

    /**
     * Returns the danmaku count without fake danmaku, never below zero. For example 120 total and
     * 20 fake gives 100, and 5 total and 8 fake gives 0.
     */
    @Override
    public int getQQAccount() {
        // 过滤掉假弹幕数
        return Math.max(viewsBinding.danmakuView.getAllDanmakuCount() - viewsBinding.danmakuView.getFakeDanmakuCount(), 0);
    }

    public void saveCoverPic(final String url, int status) {
        Context context = LiveAssistantApplication.getInstance().getApplicationContext();
        // Every cover state in this class goes through this call, using the given URL and status
        // code.
        CoverPicHelper.updateCoverStatus(context, viewsBinding.roomCover, viewsBinding.coverStatusText, url, status);
    }

    // 格式化人气数
    @Override
    protected String formatOnlineCount(long count) {
        // Below 10000 the count is shown as it is, for example "9999人气". From 10000 up it is shown
        // in units of ten thousand with one decimal, so 12345 becomes "1.2万人气".
        if (count < 10000) {
            return String.format("%d人气", count);
        } else {
            return String.format("%.1f万人气", count / 10000.0);
        }
    }

    @Override
    public void getBannedTitle() {
        // Called once live: it switches the layout, starts PK polling and registers this activity
        // for PK status, error and response callbacks. It also starts guardian polling, binds the
        // danmaku session and starts multi-PK polling.
        showLivePanel();
        PkManager.INSTANCE.startGetPkStatus(0L);
        PkManager.INSTANCE.setPkStatusChangedListener(this);
        PkManager.INSTANCE.setPkErrorListener(this);
        PkManager.INSTANCE.setPkResponseListener(this);
        viewsBinding.giftRankPanel.setLandscape(isLandscape);
        viewsBinding.giftRankPanel.setUid(0L);
        startGuardianPolling(0L);
        viewsBinding.cameraMorePanel.resume();
        DanmakuLoader session = danmuSession;
        if (session != null) {
            session.bindPanel(viewsBinding.danmakuView);
        }
        MultiPkManager.INSTANCE.startGetMutiStatus(0L);
        MultiPkManager.INSTANCE.setOnMultiPKStatusInfoRspListener(this);
    }

    public void updatePkAnimation(boolean isInpKing) {
        // The spinner runs only while a PK is in progress and the PK panel is hidden. An animation
        // is only created when none is attached, so repeated calls do not restart it.
        if (isInpKing && viewsBinding.pkPanel.getVisibility() != View.VISIBLE) {
            if (viewsBinding.liveToolbar.pkLoadingIcon.getAnimation() == null) {
                RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(2 * 1000);
                // Repeat count -1 makes the 2-second turn repeat until clearAnimation is called.
                rotateAnimation.setRepeatCount(-1);
                rotateAnimation.setRepeatMode(Animation.RESTART);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                viewsBinding.liveToolbar.pkLoadingIcon.setVisibility(View.VISIBLE);
                viewsBinding.liveToolbar.pkLoadingIcon.startAnimation(rotateAnimation);
            }
        } else {
            viewsBinding.liveToolbar.pkLoadingIcon.clearAnimation();
            viewsBinding.liveToolbar.pkLoadingIcon.setVisibility(View.INVISIBLE);
        }
        updateBadgeVisibility();
    }

    private void showLoadingLayer() {
        if (null != viewsBinding.loadingLayer) {
            // The layer takes this activity as click listener, and onClick has no case for it.
            // Taps on the layer are therefore consumed while the free-data check runs.
            viewsBinding.loadingLayer.setOnClickListener(this);
            viewsBinding.loadingLayer.setVisibility(View.VISIBLE);
            viewsBinding.loadingLayer.bringToFront();
        }
    }

    @Override
    public void setElementsHelper(@Nullable DanmakuElementsHelper helper) {

    }

    @Override
    public void showDanmuMessage(VideoLatestDanmakus videoLatestDanmakus) {
        // Filtered danmaku go to the gift banner. Then every raw danmaku may replace currentPkId
        // with its "thm" extra, keeping the old value when the extra is missing, so the last one
        // wins.
        List<VideoDanmaku> normalList = DanmakuFilter.filterList(videoLatestDanmakus.videoDanmakus);

        // 添加送礼物的弹幕
        giftBanner.addGiftDanmakus(normalList);
        if (videoLatestDanmakus != null && videoLatestDanmakus.videoDanmakus != null && videoLatestDanmakus.videoDanmakus.size() > 0) {
            for (VideoDanmaku danmaku : videoLatestDanmakus.videoDanmakus) {
                if (danmaku != null) {
                    currentPkId = danmaku.getExtString("thm", currentPkId);
                }
            }
        }
    }

    /**
     * 分享直播间
     *
     * @param shareType
     * @param referrer
     */
    public void openShareDialog(String shareType, String referrer, IUiListener shareListener, ShareCallback wxApiShareCallback) {
        AssistantReportUtil.reportEvent(buildReportEvent("100050109"));
        // Sharing needs a share URL. The title falls back to the live title, the summary to a
        // fixed text, and the thumbnail to the anchor avatar.
        if (EmptyUtil.isNullOrNullString(liveShareUrl)) {
            Toast.makeText(LiveAssistantApplication.getInstance(), R.string.share_url_empty, Toast.LENGTH_LONG).show();
            return;
        }

        UserProfile userProfile = AccountUtil.getUserProfile();

        String title = liveShareTitle;
        if (EmptyUtil.isNullOrNullString(title)) {
            title = programId;
        }

        String summary = liveShareSummary;
        if (EmptyUtil.isNullOrNullString(summary)) {
            summary = "我在电竞直播，快来围观";
        }

        String thumbUrl = null;
        if (userProfile != null) {
            thumbUrl = userProfile.headerUrl;
        }

        LiveLog.info(TAG, "open share dialog, mShareUrl=" + liveShareUrl + ", title=" + title + ", summary=" + summary + ", thumbUrl=" + thumbUrl + ", pid=" + LiveManager.getInstance().getRoomId());
        // Type "1" and "2" use the QQ listener, "3" and "4" use the WeChat callback, and any other
        // type does nothing after the report.
        if ("1".equals(shareType)) {
            ShareHelper.shareQqNews(this, title, summary, liveShareUrl, thumbUrl, referrer, shareListener);
        } else if ("2".equals(shareType)) {
            ShareHelper.shareQZone(this, title, summary, liveShareUrl, thumbUrl, shareListener);
        } else if ("3".equals(shareType)) {
            ShareHelper.shareWxTimeline(this, title, summary, liveShareUrl, thumbUrl, wxApiShareCallback);
        } else if ("4".equals(shareType)) {
            ShareHelper.shareWxSession(this, title, summary, liveShareUrl, thumbUrl, wxApiShareCallback);
        }
    }

    /**
     * 降低分辨率
     *
     * @param isInPK
     */
    public void downgradeVideoRate(boolean isInPK, String from) {
        // During PK the quality is only lowered when above 540, and the target is 540, else 720.
        // Otherwise it is only lowered when above 360, and the target is 360, else 540, else 720.
        // For example a PK at 720 moves to 540.
        if (isInPK) {
            if (currentVideoRate.res <= 540) {
                return;
            }
        } else if (currentVideoRate.res <= 360) {
            return;
        }
        LiveVideoRateCtDes defaltRate = null;

        if (isInPK) {
            if (currentVideoRate.res <= 540) {
                return;
            }
        } else {
            if (currentVideoRate.res <= 360) {
                return;
            }
            defaltRate = modelConfig.findCameraPDes(360);
        }

        if (defaltRate == null) {
            defaltRate = modelConfig.findCameraPDes(540);
            if (defaltRate == null) {
                defaltRate = modelConfig.findCameraPDes(720);
            }
        }

        if (defaltRate == null) {
            return;
        }

        // If the config has none of the wanted resolutions, the quality is left unchanged.
        changeVideoRate(defaltRate, from);
    }

    public void updateConnectFailTip(int code) {
        // The fail text shows only while the link panel is hidden and the code is 1, 2, 4 or 5.
        // Code 0, sent when the link button is tapped, always hides it.
        boolean isInMainPage = viewsBinding.lmPanel.getVisibility() == View.GONE;
        if (isInMainPage && (code == 1 ||
                code == 2 ||
                code == 4 ||
                code == 5)) {
            viewsBinding.liveToolbar.lmFailText.setVisibility(View.VISIBLE);
            viewsBinding.liveToolbar.lmFailText.setText("连麦失败");
        } else {
            viewsBinding.liveToolbar.lmFailText.setVisibility(View.GONE);
        }
    }

    @Override
    public void addDanmuMessage(boolean isRetainMessages, VideoLatestDanmakus videoLatestDanmakus) {
        viewsBinding.danmakuView.onDanmakuLoaded(videoLatestDanmakus);
        viewsBinding.danmakuView.updateDanmakuPanelVisibility(true);
    }

    /**
     * 分辨率恢复
     */
    public void resumeVideoRate(String from) {
        // Brings back the quality from pickDefaultVideoRate unless its resolution already matches
        // the current one, so calling it again after a restore changes nothing.
        LiveVideoRateCtDes des = pickDefaultVideoRate();
        if (currentVideoRate != null && des.res == currentVideoRate.res) {
            LiveLog.debug(TAG, "resumeVideoRate do nothing res = " + des.res);
            return;
        }
        changeVideoRate(pickDefaultVideoRate(), from);
    }

    // 设置当前选择的游戏
    private void setCurrentGame(GameInfo item, boolean useCache) {
        // A null game is ignored. Otherwise the game becomes current, its cover is loaded and the
        // panels get its app id.
        if (item == null) {
            return;
        }
        gameInfo = item;
        updateGameCover();
        viewsBinding.beautyPanel.setGameAppId(item.gameAppId);
        viewsBinding.gameChooserEntry.setText(item.gameName);
        viewsBinding.cameraMorePanel.setGameAppId(item.gameAppId);

        // Without the cache, tagList is replaced by the single tag saved under "appId_category",
        // for example "123_2", or left empty if none was saved.
        if (!useCache) {
            int tagId = SpUtil.getInt("sp_name_game_info", item.gameAppId + "_" + item.gameCategory, -1);
            if (gameInfo.tagList == null) {
                gameInfo.tagList = new ArrayList<>();
            }
            gameInfo.tagList.clear();
            if (tagId != -1) {
                gameInfo.tagList.add(tagId);
            }
        }
    }

    private void applyGameInfo(GameInfo gameInfo) {
        // Unlike setCurrentGame, this only updates the display, cover limits and cover. gameInfo
        // stays the old game until the edit is saved.
        if (gameInfo != null) {
            viewsBinding.gameChooserEntry.setText(gameInfo.gameName);
            coverMaxWidth = gameInfo.sGameCoverInfo_max_width;
            coverMaxHeight = gameInfo.sGameCoverInfo_max_height;
            coverMaxSize = gameInfo.sGameCoverInfo_max_size * 1024;
            if (coverMaxWidth > 0 && coverMaxHeight > 0) {
                RelativeLayout.LayoutParams lp =
                        (RelativeLayout.LayoutParams) viewsBinding.roomCoverLayout.getLayoutParams();
                lp.width = lp.height * coverMaxWidth / coverMaxHeight;
                viewsBinding.roomCoverLayout.setLayoutParams(lp);
            }
            fetchGameCover(gameInfo.gameAppId);
        }
    }

    private void saveGameChange(GameInfo gameInfoBefore, GameInfo gameInfoAfter) {
        // Sends the room id, old and new app ids, title and the new game's tags as one update. The
        // waiting dialog shows while it runs and is closed in both outcomes.
        if (gameInfoBefore == null || gameInfoAfter == null) {
            return;
        }
        if (savingDialog == null) {
            savingDialog = DialogUtil.createWaitingDialog(this, "正在保存");
        }
        try {
            savingDialog.show();
        } catch (Exception e) {
            LiveLog.info(TAG, "show game changing dialog error", e);
        }
        String title = viewsBinding.edRoomTitle.getText().toString();
        String operator = LiveManager.getInstance().getRoomId();
        UpdateLiveInfo updateRequest
                = new UpdateLiveInfo(operator, gameInfoBefore.gameAppId, gameInfoAfter.gameAppId, title, 1, gameInfoAfter.tagList);
        disposables.add(updateRequest.execute().subscribe(
                (UpdateLiveInfoRsp rsp) -> {
                    if (rsp != null) {
                        liveShareTitle = rsp.shareTitle;
                        liveShareSummary = rsp.shareSubtitle;
                    }
                    // Only after the server accepts the change are the live title, the service's
                    // live name and the saved start info updated, and the new game made current.
                    programId = title;
                    LiveService.getLiveParams().liveName = title;
                    SpUtil.putString("sp_name_latest_live_create_info", TITLE_CAMERA_KEY, title);
                    SpUtil.putString("sp_name_latest_live_create_info", "gameAppId", gameInfoAfter.gameAppId);
                    SpUtil.putString("sp_name_latest_live_create_info", "gameName", gameInfoAfter.gameName);
                    Toast.makeText(LiveAssistantApplication.getInstance(), "保存成功", Toast.LENGTH_SHORT).show();
                    resetGameEditView();
                    setCurrentGame(gameInfoAfter, false);
                    if (savingDialog != null) {
                        savingDialog.dismiss();
                    }
                }, (Throwable throwable) -> {
                    // A WnsException shows the server's message. Any other failure shows a generic
                    // text. In both cases the editing layout is closed.
                    if (throwable instanceof WnsException) {
                        WnsException wnsException = (WnsException) throwable;
                        Toast.makeText(LiveAssistantApplication.getInstance(), wnsException.getErrorMsg(),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(LiveAssistantApplication.getInstance(), "保存失败",
                                Toast.LENGTH_SHORT).show();
                    }
                    resetGameEditView();
                    if (savingDialog != null) {
                        savingDialog.dismiss();
                    }
                }));
    }

    /**
     * 展示对方主播的 PK 画面
     */
    public void startPkView(String playUrl, PkStatusInfoRsp pkStatus) {
        LiveLog.info(TAG, "pkLog startPkView playUrl = " + playUrl + ", mLastPlayUrl = " + lastPlayUrl);
        // An empty URL or missing guest anchor info leaves the PK view unchanged. Otherwise the
        // quality is lowered for PK before the guest stream plays.
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        if (pkStatus == null || pkStatus.getGuestInfo() == null || pkStatus.getGuestInfo().anchor_info == null) {
            return;
        }
        downgradeVideoRate(true, "startPkView");
        SPkStatusAnchorInfo anchor = pkStatus.getGuestInfo().anchor_info;
        viewsBinding.anchorPkView.setVisibility(View.VISIBLE);
        // 已在播放时，仅在换流时重新设置
        if (cameraBinding.guestVideo.isPlaying()) {
            // While the guest is already playing, only a new URL restarts playback with the new
            // stream. The same URL does nothing more.
            if (!lastPlayUrl.equals(playUrl)) {
                EgameVideoView.PlayerConfig playerConfig = new EgameVideoView.PlayerConfig(
                        anchor.anchor_id,
                        anchor.stream_url,
                        5,
                        anchor.nick_name,
                        isLandscape,
                        true, false, anchor.face_url, false, 0);
                cameraBinding.guestVideo.setVideoProperties(playerConfig);
                cameraBinding.guestVideo.startPlay("" + anchor.anchor_id);
                lastPlayUrl = playUrl;

                Properties props = new Properties();
                props.put("tag", 0);
                StatReporter.getInstance().reportProperties("LiveRTMPACC", props);

            }
            return;
        }
        // The first start shows the guest view, turns on echo cancellation with the configured
        // type, starts playback and queues the entry animation.
        cameraBinding.guestVideo.setVisibility(View.VISIBLE);
        // PK开始后开启回音消除
        if (livePusher != null) {
            int aecType = AudioConfig.INSTANCE.getAECType();
            LiveLog.debug(TAG, "pkLog startPkView 启用回音消除 ACE ON aecType = " + aecType);
            livePusher.enableAEC(aecType);
        }
        EgameVideoView.PlayerConfig playerConfig = new EgameVideoView.PlayerConfig(
                anchor.anchor_id,
                anchor.stream_url,
                5,
                anchor.nick_name,
                isLandscape,
                true, false,
                anchor.face_url,
                false, 0);
        cameraBinding.guestVideo.setVideoProperties(playerConfig);
        cameraBinding.guestVideo.startPlay("" + anchor.anchor_id);
        lastPlayUrl = playUrl;

        // The flag is set before the runnable is posted. The runnable checks and clears it under
        // animationLock, so a given entry runs its animation at most once.
        animationPending = true;
        pkAnimationRunnable = new Runnable() {
            @Override
            public void run() {
                synchronized (animationLock) {
                    if (!animationPending) {
                        LiveLog.debug(TAG, "PKAnimationHelper doAnimationIn done!");
                        return;
                    } else {
                        animationPending = false;
                    }
                }
                PkAnimationHelper.INSTANCE.animateIn(cameraBinding.pkContainer, cameraBinding.anchorVideo, cameraBinding.guestVideo, isLandscape, new PkAnimationHelper.AnimationListener() {
                    @Override
                    public void onAnimationEnd(@NotNull EgameVideoView.ZoneProperties zoneProperties) {
                        viewsBinding.anchorPkView.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams lp =
                                (RelativeLayout.LayoutParams) viewsBinding.pkBottomLayout.getLayoutParams();
                        // In landscape the PK bottom bar sits 50 dp up. In portrait it sits on the
                        // bottom of the video zone, for example a parent of 1920, zone height 960
                        // and top 240 give a margin of 720.
                        if (isLandscape) {
                            lp.bottomMargin = DensityUtil.dpToPx(LiveAssistantApplication.getInstance(), 50);
                        } else {
                            lp.bottomMargin = (int) (zoneProperties.getParentHeight() - zoneProperties.getHeight() - zoneProperties.getTop());
                        }
                        viewsBinding.pkBottomLayout.setLayoutParams(lp);
                        cameraBinding.guestVideo.updateFollower(pkStatus);
                    }
                });
            }
        };
        // Posting with 0 delay runs the animation after the current layout pass instead of inside
        // this call.
        cameraBinding.anchorVideo.getVideoView().postDelayed(pkAnimationRunnable, 0);
    }

    @Override
    public void updateNotificationText(long viewerCount, String timeStr) {
        super.updateNotificationText(viewerCount, timeStr);
        viewsBinding.liveTimeText.setText(timeStr);
    }


    @Override
    protected void onGuardianNumUpdated(long totalGuardianNum, long myGuardianNum) {
        // Both counts are added for the display, so 12 and 1 show as "贵宾 13".
        viewsBinding.vipCountText.setText(String.format("贵宾 %d", totalGuardianNum + myGuardianNum));
    }


    // 修改清晰度
    private void changeVideoRate(LiveVideoRateCtDes videoRateCtDes, String from) {
        // Every quality change ends here. It updates currentVideoRate and the monitor, applies
        // auto-adjusting bitrate limits, bitrate and resolution to the pusher config, and updates
        // the live params when they exist. livePusher must not be null.
        currentVideoRate = videoRateCtDes;
        LiveLog.debug(TAG, "changeVideoRate  from: " + from + " ,liveVideoRateCtDes = " + videoRateCtDes);
        LiveMonitor.getInstance().setInitialQuality(videoRateCtDes.res, videoRateCtDes.vrmax, videoRateCtDes.vrmin, videoRateCtDes.vr);
        TXLivePushConfig config = livePusher.getConfig();
        config.setVideoFPS(videoRateCtDes.fr);
        config.setAutoAdjustBitrate(true);
        config.setMaxVideoBitrate(videoRateCtDes.vrmax);
        config.setMinVideoBitrate(videoRateCtDes.vrmin);
        config.setAutoAdjustStrategy(VideoLevels.toEncodeMode(videoRateCtDes.strategy));
        config.setVideoBitrate(videoRateCtDes.vr);
        config.setVideoResolution(VideoLevels.getDefaultProfile(videoRateCtDes.res));
        livePusher.setConfig(config);
        LiveService.LiveParams liveParams = LiveService.sLiveParams;
        if (liveParams != null) {
            liveParams.update(videoRateCtDes.res, !isLandscape, 0);
        }
    }

    @Override
    public void onMultiPKStatusInfoRsp(@Nullable SGetMultiPKStatusInfoRsp rsp) {
        // Each multi-PK response updates the layout and the panel first. The quality and echo
        // cancellation only change when the multi-PK state flips, which multiPkActive tracks.
        MultiPkPanelHelper.INSTANCE.update(rsp, cameraBinding.anchorVideo,
                cameraBinding.pkContainer, isLandscape, MultiPkManager.INSTANCE.getPKCanvasInfo(), 5);
        viewsBinding.lmMultiPanel.onMultiPkResponse(rsp);
        boolean isNowInPk = MultiPkManager.INSTANCE.isMultiPKing();
        if (isNowInPk) {
            if (!multiPkActive) {
                // 进入多人连麦，降低清晰度并开启回音消除
                downgradeVideoRate(false, "onMultiPkResponse");
                if (livePusher != null) {
                    int aecType = AudioConfig.INSTANCE.getAECType();
                    LiveLog.debug(TAG, "pkLog onMultiPkResponse 启用回音消除 ACE ON aecType = " + aecType);
                    livePusher.enableAEC(aecType);
                }
            }
            multiPkActive = true;
        } else {
            // Leaving multi-PK restores the quality and turns echo cancellation off, once per
            // exit.
            if (multiPkActive) {
                resumeVideoRate("MultiPkResume1");
                multiPkActive = false;
                if (livePusher != null) {
                    LiveLog.debug(TAG, "pkLog multi stopPkView 禁用回音消除 ACE OFF");
                    livePusher.enableAEC(0);
                }
            }
        }
        long now = System.currentTimeMillis();
        // A response counted as multi-PK status resets the start time, so idle time only builds up
        // across other responses. The first other response starts the count.
        if (MultiPkPanelHelper.INSTANCE.isMultiPkStatus(rsp)) {
            multiPkStartTime = now;
        } else {
            if (multiPkStartTime == 0) {
                multiPkStartTime = now;
            }
        }
        long multiTime = now - multiPkStartTime;
        String linkId = rsp == null || rsp.control_info == null || rsp.control_info.link_id == null ?
                null : rsp.control_info.link_id;
        // 多人连麦房间长时间无人时，提示解散房间
        if (!EmptyUtil.isEqualString(lastLinkId, linkId)) {
            if (MultiPkManager.INSTANCE.isMultiPKing()) {
                // When the link id has changed since the last prompt and multi-PK has been idle
                // for over 300000 ms, the anchor is asked to leave. lastLinkId and the start time
                // are updated first, so the prompt does not come back for the same link.
                if (multiTime > 300000L) {
                    LiveLog.debug(TAG, String.format(
                            "pkLog: multi no play in room last for %d ,linkid: %s", multiTime, linkId));
                    lastLinkId = linkId;
                    multiPkStartTime = now;
                    final String tempLinkId = linkId;
                    // Confirming sends LeaveRoom for the captured link id. Success restores the
                    // quality, and failure shows a toast.
                    DialogUtil.createTextButtonDialog(activityContext, "温馨提示", "你目前还处于多人连麦状态，是否解散房间？",
                            "再等等", "是的", (dialog, which) -> {
                                dialog.dismiss();
                                disposables.add(new LeaveRoom(tempLinkId).execute().
                                        subscribe((SLeaveRoomRsp rsp1) -> {
                                            resumeVideoRate("MultiPkResumeNoPlayer");
                                        }, (Throwable throwable) -> {
                                            Toast.makeText(LiveAssistantApplication.getInstance(), "退出失败", Toast.LENGTH_SHORT).show();
                                            LiveLog.info(TAG, "pkLog: multi LeaveRoom error: ", throwable);
                                        }));

                            }, (dialog, which) -> dialog.dismiss()).show();
                }
            }
        }
    }
}
