/*
 * Base activity for a live broadcast screen, driven mostly by local broadcasts from the live
 * service. onCreate registers liveStateReceiver, builds the duration timer and subscribes to
 * online-count events. The receiver reacts to the started, start-failed and stopped actions: it
 * shows or dismisses dialogs, seeds the danmaku boards and attaches a danmaku loader whose batches
 * return through onDanmakuLoaded. Stop results that arrive while the screen is in the background
 * are stored in isServiceStopped, stopErrorCode and stopErrorMsg, and onResume acts on them later.
 * Subclasses supply the danmaku views, the swing target, the account value and guardian display.
 */
package com.tencent.liveassistant.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.beat.event.ThirdPartyUidEvent;
import com.tencent.liveassistant.data.GameInfo;
import com.tencent.liveassistant.data.GameListLoader;
import com.tencent.liveassistant.data.config.AudioConfig;
import com.tencent.liveassistant.network.ErrorCodeUtil;
import com.tencent.liveassistant.network.GetGuardianNum;
import com.tencent.liveassistant.service.LiveService;
import com.tencent.liveassistant.util.ActivityUtils;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.DialogUtil;
import com.tencent.liveassistant.util.DurationTimer;
import app.util.EmptyUtil;
import com.tencent.liveassistant.util.SpUtil;
import com.tencent.liveassistant.widget.CameraPreviewWidget;
import com.tencent.liveassistant.widget.CustomDialog;
import com.tencent.jaltalor.live.protocol.JaltaLorNobleGuardian.SNobleGuardianGetNumRsp;

import app.util.EventBus;
import app.util.rx.SchedulerProvider;
import app.danmaku.loader.DanmakuLoadListener;
import app.danmaku.loader.DanmakuLoader;
import app.danmaku.loader.DanmakuLoaderRegistry;
import app.danmaku.model.VideoLatestDanmakus;
import danmaku.util.DanmakuFilter;
import danmaku.util.FakeDanmakuUtil;
import app.media.LiveLog;
import live.push.machine.LiveManager;
import app.live.sdk.push.report.ReportEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.TimeUnit;

public abstract class LiveBaseActivity extends BaseActivity implements
    DurationTimer.DurationListener, DanmakuLoadListener {

  private static final String TAG = "LiveBaseActivity";

  /**
   * Bundle keys used by onSaveInstanceState; KEY_ENTER_AGAIN is always written as true.
   */
  protected final static String KEY_ENTER_AGAIN = "EnterAgain";
  protected final static String KEY_PROGRAM_ID = "ProgramID";
  protected final static String KEY_SHARE_URL = "ShareUrl";
  protected final static String KEY_SHARE_TITLE = "ShareTitle";
  protected final static String KEY_SHARE_SUMMARY = "ShareSummary";

  protected final static String KEY_ONLINE_COUNT = "OnlineCount";
  protected final static String KEY_MAX_ONLINE_COUNT = "MaxOnlineCount";
  protected final static String KEY_SERVICE_STOPPED = "ServiceStopped";
  protected final static String KEY_STOP_ERROR_CODE = "StopErrorCode";
  protected final static String KEY_STOP_ERROR_MSG = "StopErrorMsg";

  /**
   * Holds the online-count event subscription and the guardian polling; onDestroy clears it, which
   * cancels both.
   */
  protected CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Raised only when an incoming count is larger, so it keeps the peak; it is saved in the state
   * bundle and passed to the live-end screen.
   */
  protected long maxOnlineCount = 1;
  protected long onlineCount = 1;
  protected String programId;
  protected String liveShareUrl;
  protected String liveShareTitle;
  protected String liveShareSummary;
  /**
   * Created in onCreate; the started broadcast and onResume start it, and onPause, stopLive and
   * the warning dialog stop it.
   */
  protected DurationTimer liveStatusHelper;
  /**
   * Filled from the stopped broadcast's duration extra, default 0, and passed on by
   * markForceLogout.
   */
  protected long liveDuration;
  protected  int liveType;
  protected boolean isPortrait;
  /** The stream's width and height. */
  protected int videoWidth;
  protected int videoHeight;
  public boolean sessionFlag;
  public boolean viewFlag=false;
  protected boolean liveFlag;
  protected boolean statusFlag;
  protected boolean stateFlag;
  private Disposable guardianDisposable;
  /**
   * Polling period in seconds for guardian counts; starts at 10 and is replaced by the server's
   * gap_ts value whenever that differs.
   */
  private long guardianGapTs = 10;
  protected long recordTime;
  protected int positionX;
  protected int positionY;

  protected static final long ONE_SECOND_MS = 1000;

  protected boolean isResumed;

  protected GameInfo gameInfo;

  /**
   * Set by the stopped broadcast; once true, onResume no longer restarts the timer and instead
   * ends the screen.
   */
  protected boolean isServiceStopped;
  /**
   * Error stored for onResume when a stop arrives while paused; 0 makes onResume go to the
   * live-end screen rather than the failure dialog.
   */
  protected int stopErrorCode;
  protected String stopErrorMsg;
  protected Dialog stopDialog, startDialog,errorDialog;

  //UI 组件
  protected TextView timeView;

  /**
   * Stays null until the started broadcast fetches a loader from the registry; onDestroy detaches
   * this activity from it only if it is set.
   */
  protected DanmakuLoader danmuSession = null;

  //界面展示相关
  public Context activityContext;
  protected GameListLoader gameListLoader = new GameListLoader();

  /**
   * 动画播放结束后,activity对外的回调
   */
  public static interface OnAnimationEndListener {
    public void onAnimationEnd2();
  }

  public OnAnimationEndListener animationEndListener = null;

  /**
   * getBannedTitle is called once for each started broadcast, after the danmaku loader is
   * attached.
   */
  public static interface OnLiveStatusCallback {
    public void getBannedTitle();
  }

  /**
   * Receives each code and data pair passed to updateNotificationText.
   */
  public static interface OnLiveEventListener {
    public void onLiveEvent(long statusCode, String statusData);
  }
  protected boolean pendingFlag = false;
  protected BroadcastReceiver liveStateReceiver = new BroadcastReceiver() {
    // Runs for the three actions registered in onCreate; any other action is logged and ignored.
    @Override
    public void onReceive(final Context context, Intent intent) {
      if (intent == null) {
        return;
      }

      String action = intent.getAction();
      LiveLog.info(TAG, "receive broadcast, action=" + action);
      if ("action_live_started".equals(action)) {
        //和LiveService保持通信
        LiveService.updateGameInfo(gameInfo);
        LiveService.setVideoLevel(liveType);
        LiveService.setPortrait(isPortrait);
        //直播状态统计
        liveStatusHelper.start();
        boolean playSwing = true;
        //关闭开始对话框，打开警告
        if (startDialog != null && startDialog.isShowing()) {
          startDialog.dismiss();
          String msg = "";
          // A raised started flag is cleared here so the no-audio warning appears once; if the
          // flag is down but retries happened, the bad-network warning shows instead and the swing
          // animation is suppressed.
          if (true == LiveManager.getInstance().started){
            LiveManager.getInstance().started = false;
            msg = getResources().getString(R.string.record_no_audio_data);
          }else if (LiveManager.getInstance().retryCount > 0){
            AssistantReportUtil.reportEvent(buildReportEvent("100050121"));
            LiveLog.info(TAG, "LiveManager.getInstance().mNetBusyCnt=" + LiveManager.getInstance().retryCount);
            msg = getResources().getString(R.string.bad_network_tips);
            playSwing = false;
          }
          if (!TextUtils.isEmpty(msg)){
            // Built only when the start dialog was still showing and a warning message was chosen.
            // One listener replays the swing animation; the other repeats the stopLive steps and
            // also reports an event.
            DialogUtil.createIntButtonDialog(LiveBaseActivity.this, "", msg, R.string.cancel, R.string.go,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  AssistantReportUtil.reportEvent(buildReportEvent("100050122"));
                  playSwingAnimation();
                }
              }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  LiveLog.debug(TAG, "user request stop live");
                  if (stopDialog == null) {
                    stopDialog = DialogUtil.createWaitingDialog(
                      LiveBaseActivity.this, getString(R.string.live_stoping));
                  }

                  try {
                    stopDialog.show();
                  } catch (Exception e) {
                    LiveLog.info(TAG, "show stop dialog error", e);
                  }

                  CameraPreviewWidget.hideWidget();

                  LiveService.stop(LiveBaseActivity.this, true);
                  liveStatusHelper.stop();
                  AssistantReportUtil.reportEvent(buildReportEvent("100050123"));
                }
              }).show();
          }
        }
        // Overwrites the share fields on every start; an absent extra becomes null, and
        // onSaveInstanceState then skips it.
        liveShareUrl = intent.getStringExtra("KeyLiveShareUrl");
        liveShareTitle = intent.getStringExtra("KeyLiveShareTitle");
        liveShareSummary = intent.getStringExtra("KeyLiveShareSummary");
        // 默认添加系统提示信息
        VideoLatestDanmakus greenLiveHint = FakeDanmakuUtil.createFakeDanmaku(
          -2003, getString(R.string.green_live_hint));
        VideoLatestDanmakus blankHint = FakeDanmakuUtil.createFakeDanmaku(-2001, "");
        VideoLatestDanmakus normalArea = FakeDanmakuUtil.createFakeDanmaku(-2002, "普通弹幕区");
        VideoLatestDanmakus giftArea = FakeDanmakuUtil.createFakeDanmaku(-2002, "礼物弹幕区");
        // Area header entries go to both boards only when this is not a mobile live; the hint and
        // blank entries always go to the normal board.
        if (!LiveManager.getInstance().isMobileLive()) {
          addDanmuMessage(false, normalArea);
          addDanmuMessage(true, giftArea);
        }

        addDanmuMessage(false, greenLiveHint);
        addDanmuMessage(false, blankHint);
        //显示上上下下
        if (playSwing)
        {
          playSwingAnimation();
        }
        //获取弹幕
        danmuSession = DanmakuLoaderRegistry.instance.getOrCreateLoader(AccountUtil.getUid(),LiveManager.getInstance().getRoomId(),2048L);
        danmuSession.addLoadListener(LiveBaseActivity.this);
        if (liveStatusCallback != null) {
          liveStatusCallback.getBannedTitle();
        }

      } else if ("action_live_start_failed".equals(action)) {
        //关闭开始对话框
        if (startDialog != null && startDialog.isShowing()) {
          startDialog.dismiss();
        }
        // Missing extras fall back to code 0 and a null message.
        int errorCode = intent.getIntExtra("KeyErrorCode", 0);
        String errorMsg = intent.getStringExtra("KeyRetMsg");
        LiveLog.debug(TAG,
          "live start failed, errorCode=", errorCode, ", errorMsg=", errorMsg + ",isFinishing = ", isFinishing());

        // Error code -1310 gets the projection-break dialog, whose button returns to the main
        // screen; if the activity is already finishing, only a toast is shown. Any other code
        // shows the failure dialog only when the activity is not finishing.
        if (errorCode == -1310) {
          if (!isFinishing()) {
            DialogUtil.showProjectionBreakDialog(LiveBaseActivity.this, "Projection break before start",
              true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  ActivityUtils.startMainActivity(context);
                  LiveBaseActivity.this.finish();
                }
              });
          } else {
            Toast.makeText(context, R.string.mediaprojection_break, Toast.LENGTH_SHORT).show();
          }
        } else {
          if (!isFinishing()) {
            showLiveFailedDialog(errorMsg);
          }
        }

      } else if ("action_live_stopped".equals(action)) {
        //关闭开始对话框
        if (startDialog != null && startDialog.isShowing()) {
          startDialog.dismiss();
        }
        liveDuration = intent.getLongExtra("KeyLiveDuration", 0L);
        int errorCode = intent.getIntExtra("KeyErrorCode", 0);
        // A stop not made by the user finishes the activity at once, with no dialog and no
        // live-end screen.
        boolean stopByUser = intent.getBooleanExtra("KeyStopByUser", false);
        LiveLog.info(TAG, "live is stopped, errorCode=" + errorCode + ", mIsResumed=" + isResumed, ",stopByUser=", stopByUser);
        isServiceStopped = true;
        if (stopByUser) {
          if (errorCode != 0) {
            String errorMsg = intent.getStringExtra("KeyRetMsg");
            LiveLog.info(TAG, "live is stopped abnormal, errorMsg=" + errorMsg);
            // 在前台时直接弹出错误框，否则留到恢复时处理
            if(isResumed) {
              showLiveFailedDialog(errorMsg);
            }else{
              stopErrorCode = errorCode;
              stopErrorMsg = errorMsg;
            }
          } else {
            //正常流程关闭停止框，弹出下班对话框
            if (stopDialog != null && stopDialog.isShowing()) {
              stopDialog.dismiss();
            }
            //通知用户下班对话框
            if (isResumed) {
              // A normal stop goes straight to the live-end screen in the foreground; in the
              // background the stored code is reset to 0 so onResume takes that same route.
              markForceLogout();
            }else {
              LiveLog.info(TAG, "live is stopped normally");
              stopErrorCode = 0;
              stopErrorMsg = null;
            }
          }
        } else {
          LiveLog.debug(TAG, "not stop by user, just finish");
          finish();
        }
      }
    }
  };

  //监听 LiveStatus 回调
  protected OnLiveStatusCallback liveStatusCallback = null;
  protected OnLiveEventListener liveEventListener = null;

  /**
   * 创建活动
   * @param savedInstanceState
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    mKickoutIfAccountExpired = false;
    activityContext = this;
    super.onCreate(savedInstanceState);
    if (LiveService.isLiving()) {
      LiveLog.debug(TAG, "restore share info from living status");
      LiveService.LiveParams livingParams = LiveService.getLiveParams();
      if (livingParams != null) {
        liveShareUrl = livingParams.shareUrl;
        liveShareTitle = livingParams.shareTitle;
        liveShareSummary = livingParams.shareSummary;
      }
    }
    //添加监听器
    IntentFilter intentFilter = new IntentFilter("action_live_started");
    intentFilter.addAction("action_live_start_failed");
    intentFilter.addAction("action_live_stopped");
    LocalBroadcastManager.getInstance(this).registerReceiver(liveStateReceiver, intentFilter);
    //直播计时器
    liveStatusHelper = new DurationTimer(this);
    //更新在线人数
    disposables.add(EventBus.getInstance().observe(ThirdPartyUidEvent.class)
      .subscribeOn(SchedulerProvider.background())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Consumer<ThirdPartyUidEvent>() {
        @Override
        public void accept(ThirdPartyUidEvent event) {
          if (timeView != null) {
            long count = event.getUid();
            timeView.setText(formatOnlineCount(count));
            if (count > maxOnlineCount) {
              maxOnlineCount = count;
            }
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
          //Do Nothing
        }
      }));
    int audioApi = AudioConfig.INSTANCE.getAudioApi();
    int aecType = AudioConfig.INSTANCE.getAECType();
    LiveLog.info(TAG,"AudioConfig audioApi = "+(0==audioApi?"API_AAUDIO":(1==audioApi?"API_OPENSLES":"API_ERROR")) +", aecType = "+(1==aecType?"AEC_TYPE_SYSTEM":(2==aecType?"AEC_TYPE_WEBRTC":"AEC_TYPE_ERROR") ));
    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    if (null != am) {
      LiveLog.info(TAG,"AudioManager getProperty PROPERTY_OUTPUT_SAMPLE_RATE = "+am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)
        +" PROPERTY_OUTPUT_FRAMES_PER_BUFFER = "+am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER));
    }
  }

  /**
   * Unregisters the receiver, detaches from the danmaku loader and clears all subscriptions, so no
   * broadcasts, danmaku or polling results reach the destroyed activity.
   */
  @Override
  protected void onDestroy() {
    LiveLog.info(TAG, "onDestroy");
    super.onDestroy();

    LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(liveStateReceiver);

    if (danmuSession != null) {
      danmuSession.removeListener(this);
    }

    if (disposables != null) {
      disposables.clear();
    }
  }

  @Override
  public void onBackPressed() {
    ActivityUtils.handleBackPressed(this);
  }

  /**
   * Stops the duration timer and marks the screen as not in the foreground; stopped broadcasts
   * received after this store their results instead of showing dialogs.
   */
  @Override
  protected void onPause() {
    LiveLog.info(TAG, "onPause");
    super.onPause();
    //直播状态暂停
    liveStatusHelper.stop();

    isResumed = false;
  }

  /**
   * Acts on a stop that was stored while paused: code 0 opens the live-end screen, any other code
   * shows the failure dialog. In that case the timer is not restarted and isResumed stays false.
   */
  @Override
  protected void onResume() {
    super.onResume();
    LiveLog.info(TAG, "onResume, mIsServiceStopped=" + isServiceStopped);
    if (isServiceStopped) {
      LiveLog.error(TAG, "service is dead, mErrorCode=" + stopErrorCode);
      if (stopErrorCode == 0) {
        markForceLogout();
      } else {
        showLiveFailedDialog(stopErrorMsg);
      }
    } else {
      liveStatusHelper.start();
      isResumed = true;
    }
  }

  /**
   * Saves the room id, share fields, counts and any stored stop result under the KEY_ constants.
   * Text fields are written only when EmptyUtil.isNullOrNullString rejects them, and the stop
   * fields only once the service has stopped.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    LiveLog.info(TAG, "onSaveInstanceState");
    super.onSaveInstanceState(outState);

    LiveManager liveManager = LiveManager.getInstance();
    outState.putBoolean(KEY_ENTER_AGAIN, true);
    String pid = liveManager.getRoomId();
    if (!EmptyUtil.isNullOrNullString(pid)) {
      outState.putString(KEY_PROGRAM_ID, pid);
    }

    if (!EmptyUtil.isNullOrNullString(liveShareUrl)) {
      outState.putString(KEY_SHARE_URL, liveShareUrl);
    }

    if (!EmptyUtil.isNullOrNullString(liveShareTitle)) {
      outState.putString(KEY_SHARE_TITLE, liveShareTitle);
    }

    if (!EmptyUtil.isNullOrNullString(liveShareSummary)) {
      outState.putString(KEY_SHARE_SUMMARY, liveShareSummary);
    }

    outState.putLong(KEY_MAX_ONLINE_COUNT, maxOnlineCount);

    outState.putLong(KEY_ONLINE_COUNT, onlineCount);

    if (isServiceStopped) {
      outState.putBoolean(KEY_SERVICE_STOPPED, true);
      outState.putInt(KEY_STOP_ERROR_CODE, stopErrorCode);
      outState.putString(KEY_STOP_ERROR_MSG, stopErrorMsg);
    }
  }

  /**
   * Reads the saved danmaku filter flags from preferences, default 0, and applies them to
   * DanmakuFilter.
   */
  protected void getUserProfile() {
    int flags = SpUtil.getInt("sp_name_danmu_filter_info",
      "danmu_filter",0);
    DanmakuFilter.setFilterFlagsInternal(flags);
  }

  /**
   * 显示错误信息的回复。
   */
  private void showErrorToast(int errorCode, String action, String errorInfo) {
    LiveLog.warn(TAG, "errorCode:" + errorCode);
    Toast.makeText(getApplicationContext(), action + ":" + errorInfo, Toast.LENGTH_SHORT).show();
  }

  /**
   * Opens the live-end screen with the game name and app id (empty when gameInfo is null), peak
   * count, duration and room id. FLAG_ACTIVITY_CLEAR_TOP is added and this activity finishes.
   */
  protected void markForceLogout() {
    Intent mainActivityIntent = ActivityUtils.buildLiveEndIntent(this, programId,
      gameInfo != null ? gameInfo.gameName : "",gameInfo != null ? gameInfo.gameAppId : "", maxOnlineCount,
      liveDuration, LiveManager.getInstance().getRoomId(), getQQAccount());
    mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(mainActivityIntent);
    this.finish();
  }

  /**
   * 用户手动停止直播，通知服务调用停止接口
   */
  public void stopLive() {
    LiveLog.debug(TAG, "user request stop live");
    if (stopDialog == null) {
      stopDialog = DialogUtil.createWaitingDialog(LiveBaseActivity.this, getString(R.string.live_stoping));
    }

    try {
      stopDialog.show();
    } catch (Exception e) {
      LiveLog.info(TAG, "show stop dialog error", e);
    }

    CameraPreviewWidget.hideWidget();
    LiveService.stop(LiveBaseActivity.this, true);
    liveStatusHelper.stop();
  }

  /**
   * 更新自定义信息
   * @param code
   * @param data
   */
  @Override
  public void updateNotificationText(long code, String data) {
    if (LiveService.isLiving() && 0 != LiveService.getLiveStartTime()) {
      liveStatusHelper.setStartTime(LiveService.getLiveStartTime());
    }
    if (liveEventListener != null) {
      liveEventListener.onLiveEvent(code, data);
    }
  }

  /**
   * //将人数从千位换成万位
   * @param count
   * @return
   */
  protected String formatOnlineCount(long count) {
    if (count < 10000) {
      return String.format("%d", count);
    }
    return String.format("%.1f万", (double) count / 10000);
  }

  /**
   * 上下上下
   */
  private void playSwingAnimation() {
    final View target = getUidSession();
    if (target != null) {
      target.setPivotY(0.0f);
      AnimatorSet animationSet = (AnimatorSet) AnimatorInflater.loadAnimator(this,
        R.animator.alarm_swing);
      animationSet.setTarget(target);

      animationSet.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
          if (animationEndListener != null) {
            animationEndListener.onAnimationEnd2();
          }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
      });

      animationSet.start();
    }
  }

  /**
   * Returns null here, which turns the swing animation off; subclasses override it to name the
   * target view.
   */
  protected View getUidSession() {
    return null;
  }
  /**
   * 创建事件，填充基本信息
   * @param eventCode
   * @return
   */
  public ReportEvent buildReportEvent(String eventCode) {
    ReportEvent event = new ReportEvent(eventCode);
    event.summary = gameInfo != null ? gameInfo.gameAppId : "";
    event.sourceName = LiveManager.getInstance().getRoomId();
    event.targetName = programId;
    return event;
  }
  /**
   * 添加弹幕信息
   * @param barrage
   */
  public abstract void addDanmuMessage(boolean giftType, VideoLatestDanmakus barrage);

  public abstract int getQQAccount();
  /**
   * 显示直播失败提示
   * @param failMsg
   */
  protected void showLiveFailedDialog(String failMsg) {
    //输出对话框

    CustomDialog errorDialog = DialogUtil.createIntButtonDialog(activityContext, getString(R.string.push_live_failed),
      failMsg, R.string.cancel, R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        ActivityUtils.startMainActivity(activityContext);
        finish();
      }
    }, null);
    errorDialog.useSingleButton();
    errorDialog.setCancelable(false);
    errorDialog.show();
  }

  /**
   * 显示申请主播弹出框
   */
  protected void showApplyAnchorDialog(String msg) {
    CustomDialog errorDialog = DialogUtil.createIntButtonDialog(activityContext, getString(R.string.apply_anchor_title),
      msg, R.string.cancel, R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    }, null);
    errorDialog.useSingleButton();
    errorDialog.show();
  }

  /**
   * Returns the game app id, or "" when no game is set.
   */
  public String getToken() {
    return gameInfo != null ? gameInfo.gameAppId : "";
  }

  public void setLiveStatusCallback(OnLiveStatusCallback cb) {
    liveStatusCallback = cb;
  }

  public void setLiveEventListener(OnLiveEventListener listener) {
    liveEventListener = listener;
  }

  /**
   * 应用弹幕筛选标签
   */
  public void applyDanmuFilter(int filterFlag) {
    //构造message
    if (filterFlag == 1) {
      String alertMsg = String.format(getString(R.string.danmu_filter_hint),
        getString(R.string.danmu_filter_type_system));
      addDanmuMessage(false, FakeDanmakuUtil.createFakeDanmaku(-2004, alertMsg));
      LiveService.addWidgetDanmakuToNormalBoard(LiveBaseActivity.this, 1, alertMsg);
    }
    if (filterFlag == 2) {
      String alertMsg = String.format(getString(R.string.danmu_filter_hint),
        getString(R.string.danmu_filter_type_user));
      addDanmuMessage(false, FakeDanmakuUtil.createFakeDanmaku(-2004, alertMsg));
      LiveService.addWidgetDanmakuToNormalBoard(LiveBaseActivity.this, 1, alertMsg);
    }
    if (filterFlag == 4) {
      String alertMsg = String.format(getString(R.string.danmu_filter_hint),
        getString(R.string.danmu_filter_type_gift_ed));
      addDanmuMessage(true, FakeDanmakuUtil.createFakeDanmaku(-2004, alertMsg));
      LiveService.addWidgetDanmakuToGiftBoard(LiveBaseActivity.this, 1, alertMsg);
    }
    if (filterFlag == 8) {
      String alertMsg = String.format(getString(R.string.danmu_filter_hint),
        getString(R.string.danmu_filter_type_gift_zs));
      addDanmuMessage(true, FakeDanmakuUtil.createFakeDanmaku(-2004, alertMsg));
      LiveService.addWidgetDanmakuToGiftBoard(LiveBaseActivity.this, 1, alertMsg);
    }
  }

  protected abstract void showDanmuMessage(VideoLatestDanmakus message);

  /**
   * 计算最终浮窗位置,默认在中间，注意对其性
   *
   * @param parentView
   * @param currentView
   * @return
   */
  public int[] calcPopupPosition(View parentView, View currentView) {
    int[] location = new int[2];
    int locationX = 0;
    int locationY = 0;
    parentView.getLocationOnScreen(location);
    int height = parentView.getHeight();
    int width = parentView.getWidth();
    WindowManager manager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    currentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    int currentViewHeight = currentView.getMeasuredHeight();
    int currentViewWidth = currentView.getMeasuredWidth();
    locationX = location[0] + width / 2 - currentViewWidth / 2;
    locationY = location[1] - height - 20;
    return new int[] { locationX, locationY };
  }

  /**
   * Keeps the anchor's x and lifts y by the anchor's height plus 20; an anchor at (30, 600) that
   * is 50 high gives (30, 530).
   */
  public int[] calcAnchorPosition(View anchorView) {
    int[] location = new int[2];
    int locationX = 0;
    int locationY = 0;
    anchorView.getLocationOnScreen(location);
    int height = anchorView.getHeight();
    locationX = location[0];
    locationY = location[1] - height - 20;
    return new int[] { locationX, locationY };
  }

  /**
   * First tick comes after gapTs seconds, then every guardianGapTs seconds; each tick sends a
   * guardian count request. When a response carries a different gap_ts, the current interval is
   * disposed and polling restarts with the new value as both delay and period. For example, a
   * reply of 30 while the period is 10 restarts polling at 30 s and 30 s. Failed requests are only
   * logged and the interval continues.
   */
  protected void startGuardianPolling(long gapTs) {
    guardianDisposable = Observable.interval(gapTs, guardianGapTs, TimeUnit.SECONDS,
      SchedulerProvider.background())
      .subscribe(new Consumer<Long>() {
        @Override
        public void accept(Long aLong) {
          new GetGuardianNum(LiveManager.getInstance().getRoomId(), AccountUtil.getUid()).execute().subscribe(new Consumer<SNobleGuardianGetNumRsp>() {
            @Override
            public void accept(SNobleGuardianGetNumRsp snobleGuardianGetNumRsp) {
              onGuardianNumUpdated(snobleGuardianGetNumRsp.noble_num, snobleGuardianGetNumRsp.guardian_num);
              //轮询策略改变
              if (snobleGuardianGetNumRsp.gap_ts != guardianGapTs) {
                guardianDisposable.dispose();
                guardianGapTs = snobleGuardianGetNumRsp.gap_ts;
                startGuardianPolling(guardianGapTs);
              }
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
              ErrorCodeUtil.ErrorInfo errorInfo = ErrorCodeUtil.getWnsResponseErrorInfo(throwable);
              LiveLog.info(TAG, "SNobleGuardianGetNumRsp, failed, errorCode=" + errorInfo.errorCode + ", errorMsg="
                + errorInfo.errorMsg + ", exception:" + throwable, throwable);
            }
          });
        }
      });

    disposables.add(guardianDisposable);
  }

  /**
   * Default only logs a warning; subclasses override it to show the noble and guardian counts.
   */
  protected void onGuardianNumUpdated(long temp_noble_num, long temp_guardian_num) {
    LiveLog.warn(TAG, "ERROR: updateGuardianNumViews need imp!!");
  }

  //弹幕管理相关api
  @Override
  public void onDanmakuLoaded(@NotNull VideoLatestDanmakus videoLatestDanmakus) {
    if (!EmptyUtil.isEmptyCollection(videoLatestDanmakus.videoDanmakus)) {
      showDanmuMessage(videoLatestDanmakus);
    }
  }
}
