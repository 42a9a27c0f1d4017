/*
 * Process-wide singleton that fronts live streaming. It keeps the current room, config and stream
 * settings, forwards control messages to a LiveStateMachine and pusher settings to the
 * LivePusherImpl singleton, and sends the start and end live requests. init(context) must run
 * first; until then, and again after reset(), calls that need the state machine do nothing.
 * startStreamWithInfo turns the stored config, live id, type and room into request arguments plus
 * a JSON extInfo. requestStartLive stores roomInfo on success and reports a code and message to
 * the callback. Only setCurrentLiveInfo is synchronized.
 */
package live.push.machine;

import android.content.Context;
import android.os.Build;

import com.tencent.liteav.videoencoder.ITXLiveFrameListener;
import com.tencent.jaltalor.live.protocol.JaltaLorDataPassage.SDataPassageInfoValue;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLocationInfo;
import com.tencent.rtmp.TXLivePusher;

import com.tencent.liveassistant.util.AppEnvConstants;
import com.tencent.jaltalor.component.wns.exception.WnsException;
import com.tencent.jaltalor.live.data.model.LiveApplyRspInfo;
import com.tencent.jaltalor.live.data.model.LiveStartRspInfo;

import com.tencent.liveassistant.account.AccountManager;
import account.security.Account;
import app.danmaku.loader.DanmakuLoaderRegistry;
import jaltalor.live.callback.BundleResultCallback;
import jaltalor.live.callback.IntResultCallback;
import jaltalor.live.callback.StatusMessageCallback;
import jaltalor.live.callback.StringResultCallback;
import live.push.LivePusherImpl;
import app.live.sdk.push.report.ReportEvent;
import app.live.mask.ReportManager;
import app.live.request.GetStringTask;
import app.live.request.StartLiveRequestTask;
import app.live.request.StartLiveTask;
import app.live.sdk.push.util.JsonUtils;
import app.media.LiveLog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Built once through InstanceHolder; the private constructor keeps other code from creating a
 * second manager.
 */
public class LiveManager {
    public static final int MODE_LIVE = 2;
    public static final int MODE_NONE = 0;
    public static final int MODE_PREVIEW = 1;
    public static final int MODE_RECORD = 1;
    public static final String LOG_TAG = "LiveManager";
    public static final int STATUS_OK = 0;
    private LiveStateMachine stateMachine;
    private String liveId;
    private String liveTitle;
    /**
     * bindUin, bindUid and bindOpenId go unchanged into every start request, and reset() leaves
     * them as they are.
     */
    public long bindUin = 0;
    public long bindUid;
    /**
     * Set by startLive and read by startStreamWithInfo for the title and description; reset() does
     * not clear it.
     */
    public StartLiveTask currentRoom;
    private LiveApplyRspInfo liveInfo;
    /**
     * Replaced only by the start request's success handler, so a failed request keeps the previous
     * value.
     */
    public LiveStartRspInfo roomInfo;
    private String extraTag;
    /**
     * Created lazily by putPassageExt and null until then.
     */
    private SDataPassageInfoValue passageInfo;
    public SLocationInfo locationInfo;
    /**
     * Collects the subscriptions of the start and end requests.
     */
    private CompositeDisposable disposables;
    private ArrayList<Integer> gameTags;
    public String bindOpenId = "";
    /**
     * Starts as an empty config. reset() sets it to null, and startStreamWithInfo then falls back
     * to zeros and the live id.
     */
    public NetworkConfig liveConfig = new NetworkConfig();
    public int retryCount = 0;
    public int reconnectCount = 0;
    public boolean started = false;
    /**
     * -1 marks the encoder type and profile as unset; reset() restores -1, and extInfo sends the
     * value as it stands.
     */
    private int encoderType = -1;
    private int profileValue = -1;
    /**
     * Sent as rtmp_channel_type in extInfo.
     */
    private int pushMode = 0;
    /**
     * Set from outside; only isPushingStream reads it.
     */
    private boolean transmitting = false;
    /**
     * The is* checks read it as 0 preview, 1 mobile live and 2 record; reset() returns it to 0.
     */
    private int liveType = 0;
    private boolean paused = false;

    /**
     * Returns 0 when no account is signed in; setCurrentLiveInfo hands this uid to the danmaku
     * registry.
     */
    public static long getCurrentUid() {
        Account currentAccount = AccountManager.getInstance().getAccount();
        if (currentAccount != null) {
            return currentAccount.getUid();
        }
        return 0L;
    }

    /**
     * InstanceHolder is initialized by the class loader on the first call, so the instance is
     * created lazily and exactly once.
     */
    public static LiveManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public TXLivePusher getPusher(Context context) {
        return LivePusherImpl.getInstance().getPusher(context);
    }

    /**
     * Creates the machine that every state call needs. Calling it again replaces the machine; only
     * reset() destroys one.
     */
    public void init(Context context) {
        this.stateMachine = new LiveStateMachine(context);
    }

    public void setPushMode(int pushMode) {
        this.pushMode = pushMode;
    }

    public void setMute(boolean mute) {
        LivePusherImpl.getInstance().setMute(mute);
    }

    public String getRoomId() {
        LiveApplyRspInfo liveApplyRspInfo = this.liveInfo;
        // Returns an empty string, never null, when there is no live info or its pid is null.
        return (liveApplyRspInfo == null || liveApplyRspInfo.pid == null) ? "" : liveApplyRspInfo.pid;
    }

    public int getVideoEncoderType() {
        LiveStateMachine liveStateMachine = this.stateMachine;
        if (liveStateMachine != null) {
            return liveStateMachine.consumeErrorCode();
        }
        return 0;
    }

    public String getLiveTitle() {
        return this.liveTitle;
    }

    public ArrayList<Integer> getGameTags() {
        return this.gameTags;
    }

    public int getCurrentStateId() {
        LiveStateMachine liveStateMachine = this.stateMachine;
        if (liveStateMachine != null) {
            // Returns 0 when init() has not run.
            return liveStateMachine.currentStateId();
        }
        return 0;
    }

    public SDataPassageInfoValue getPassageInfo() {
        return this.passageInfo;
    }

    public String getExtraTag() {
        return this.extraTag;
    }

    public int getProfileValue() {
        return this.profileValue;
    }

    public int getLiveType() {
        return this.liveType;
    }

    public int getRtmpChannelType() {
        return this.pushMode;
    }

    public int getEncoderType() {
        return this.encoderType;
    }

    public boolean isMobileLive() {
        return this.liveType == 1;
    }

    public boolean isPaused() {
        return this.paused;
    }

    public boolean isStreaming() {
        int liveType = this.liveType;
        // True for preview (0) and mobile live (1); record mode (2) and any other value give
        // false.
        return liveType == 0 || liveType == 1;
    }

    public boolean isPreviewing() {
        return this.liveType == 0;
    }

    public boolean isPushingStream() {
        return this.transmitting;
    }

    public boolean isRecordMode() {
        return this.liveType == 2;
    }

    /**
     * Like the other send* methods, this is silently ignored while there is no state machine.
     */
    public void sendPauseMessage() {
        LiveStateMachine liveStateMachine = this.stateMachine;
        if (liveStateMachine != null) {
            liveStateMachine.sendMessage(LiveStateMachine.MSG_PAUSE_LIVE);
        }
    }

    public void sendRenewPidMessage() {
        LiveStateMachine liveStateMachine = this.stateMachine;
        if (liveStateMachine != null) {
            liveStateMachine.sendMessage(LiveStateMachine.MSG_RENEW_PID_PUSH_URL);
        }
    }

    public void sendResumeMessage() {
        LiveStateMachine liveStateMachine = this.stateMachine;
        if (liveStateMachine != null) {
            liveStateMachine.sendMessage(LiveStateMachine.MSG_RESUME_LIVE);
        }
    }

    public void sendStopLiveMessage() {
        LiveStateMachine liveStateMachine = this.stateMachine;
        if (liveStateMachine != null) {
            liveStateMachine.sendMessage(LiveStateMachine.MSG_STOP_LIVE);
            // The stop event is reported only when a machine exists to take the message; its code
            // equals ReportEvent.EVENT_CODE_10.
            ReportManager.INSTANCE.report(new ReportEvent("14010301"));
        }
    }

    private static class InstanceHolder {
        private static final LiveManager INSTANCE = new LiveManager();
    }

    private LiveManager() {
        this.disposables = new CompositeDisposable();
        this.gameTags = new ArrayList<>();
    }

    /**
     * Does nothing, and leaves liveId as it was, when init() has not run or the config is null.
     * The config and id are stored before startPush() is called.
     */
    public void startWithConfig(NetworkConfig networkConfig, String liveId) {
        LiveStateMachine liveStateMachine = this.stateMachine;
        if (liveStateMachine == null || networkConfig == null) {
            return;
        }
        this.liveConfig = networkConfig;
        this.liveId = liveId;
        liveStateMachine.startPush();
    }

    public void setPushStreamType(int liveType) {
        LiveLog.info(LOG_TAG, "setPushStreamType type=" + liveType);
        this.liveType = liveType;
    }

    public void setTransmitting(boolean transmitting) {
        this.transmitting = transmitting;
    }

    public void setEncoderType(int encoderType) {
        this.encoderType = encoderType;
    }

    public String getLiveId() {
        return this.liveId;
    }

    public LiveApplyRspInfo getLiveInfo() {
        return this.liveInfo;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setExtraTag(String extraTag) {
        this.extraTag = extraTag;
    }

    /**
     * currentRoom is stored even without a state machine, so its title still reaches a later start
     * request. The message and the event, whose code equals EVENT_CODE_4, need init().
     */
    public void startLive(StartLiveTask startLiveTask) {
        this.currentRoom = startLiveTask;
        LiveStateMachine liveStateMachine = this.stateMachine;
        if (liveStateMachine != null) {
            liveStateMachine.sendMessage(LiveStateMachine.MSG_START_LIVE);
            ReportManager.INSTANCE.report(new ReportEvent("14010201"));
        }
    }

    /**
     * liveInfo, roomInfo, passageInfo, gameTags, the bind ids and the counters are left untouched.
     * init() must run again before messages take effect.
     */
    public void reset() {
        this.liveId = "";
        this.liveType = 0;
        this.encoderType = -1;
        this.profileValue = -1;
        // Until setLiveConfig() runs, startStreamWithInfo sends zeros and a null extInfo, and uses
        // liveId as the game id.
        this.liveConfig = null;
        LiveStateMachine liveStateMachine = this.stateMachine;
        if (liveStateMachine != null) {
            // destroy() followed by null makes every state machine call a no-op until init()
            // builds a new one.
            liveStateMachine.destroy();
            this.stateMachine = null;
        }
        this.started = false;
    }

    public void setStateListener(IntResultCallback intResultCallback) {
        LiveStateMachine liveStateMachine = this.stateMachine;
        if (liveStateMachine != null) {
            liveStateMachine.setStateListener(intResultCallback);
        }
    }

    /**
     * Pusher setters go straight to the LivePusherImpl singleton, so they work before init() and
     * after reset().
     */
    public void setFrameListener(ITXLiveFrameListener iTXLiveFrameListener) {
        LivePusherImpl.getInstance().setFrameListener(iTXLiveFrameListener);
    }

    public void setEventListener(BundleResultCallback bundleResultCallback) {
        LivePusherImpl.getInstance().setEventListener(bundleResultCallback);
    }

    public void setPreviewMirror(boolean needReadRGBA) {
        LivePusherImpl.getInstance().setReadRGBA(needReadRGBA);
    }

    public void sendCustomData(byte[] data) {
        LivePusherImpl.getInstance().sendMessage(data);
    }

    public void setErrorListener(LiveStateMachine.ErrorListener errorListener) {
        LiveStateMachine liveStateMachine = this.stateMachine;
        if (liveStateMachine != null) {
            liveStateMachine.setErrorListener(errorListener);
        }
    }

    /**
     * A null config is allowed here; startStreamWithInfo then sends zeros and uses the live id as
     * the game id.
     */
    public void setLiveConfig(NetworkConfig networkConfig) {
        this.liveConfig = networkConfig;
    }

    public void setProfileValue(int profileValue) {
        this.profileValue = profileValue;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setGameTags(ArrayList<Integer> gameTags) {
        this.gameTags = gameTags;
    }

    /**
     * Gathers the start request arguments from stored state and the applied live info. When the
     * info or the machine is null, it returns without a request and without calling the callback.
     */
    public void startStreamWithInfo(LiveStateMachine liveStateMachine, LiveApplyRspInfo liveApplyRspInfo, StringResultCallback stringResultCallback) {
        NetworkConfig networkConfig = this.liveConfig;
        int fps;
        int resolution;
        int coderate;
        // Resolution, code rate and fps come from the report config and are 0 without one; this
        // part runs, and logs, before the arguments are checked.
        if (networkConfig != null && networkConfig.getReport() != null) {
            resolution = this.liveConfig.getReport().liveResolution;
            coderate = this.liveConfig.getReport().liveVideoRate;
            fps = this.liveConfig.getReport().fps;
        } else {
            fps = 0;
            resolution = 0;
            coderate = 0;
        }
        LiveLog.info(LOG_TAG, "resolution = " + resolution);
        if (liveApplyRspInfo == null || liveStateMachine == null) {
            return;
        }
        NetworkConfig currentConfig = this.liveConfig;
        int width;
        int height;
        // width and height default to 0 without a config.
        if (currentConfig != null) {
            width = currentConfig.getWidth();
            height = this.liveConfig.getHeight();
        } else {
            height = 0;
            width = 0;
        }
        // liveType 1 gives 1 here, which picks the camera strategy below and is sent as the
        // request type; every other liveType gives 0.
        int mobileLive = isMobileLive() ? 1 : 0;
        String extInfo;
        try {
            String egameId = getLiveId();
            // The keys below form the extInfo JSON; the encoder type and profile go in as -1 when
            // they are unset.
            JSONObject object = new JSONObject();
            object.put("version", AppEnvConstants.APP_VERSION_NAME);
            object.put("egameId", egameId);
            // a null liveConfig throws here and is handled by the catch below
            if (this.liveConfig.getReport() != null) {
                if (mobileLive != 0) {
                    object.put("strategy", JsonUtils.toJson(this.liveConfig.getReport().adjustStrategyCamera));
                } else {
                    object.put("strategy", JsonUtils.toJson(this.liveConfig.getReport().adjustStrategy));
                }
            }
            object.put("liveType", getLiveType());
            object.put("brand", Build.BRAND);
            object.put("model", Build.MODEL);
            object.put("osVersion", Build.VERSION.SDK_INT);
            object.put("videoEncoderType", getEncoderType());
            object.put("profileValue", getProfileValue());
            object.put("rtmp_channel_type", getRtmpChannelType());
            object.put("coderate", coderate);
            object.put("fps", fps);
            extInfo = object.toString();
        } catch (Exception e) {
            LiveLog.info(LOG_TAG, "construct extInfo error", e);
            // A failed build sends a null extInfo rather than partial JSON.
            extInfo = null;
        }
        String liveId = getLiveId();
        NetworkConfig gameIdConfig = this.liveConfig;
        // Without a config the live id is sent as the game id. A config with no game id sends null.
        String gameId = gameIdConfig != null ? gameIdConfig.getGameAppId() : liveId;
        StartLiveTask startLiveTask = this.currentRoom;
        String title;
        String description;
        // Without a current room, title and description are sent as empty strings.
        if (startLiveTask != null) {
            title = startLiveTask.title;
            description = startLiveTask.description;
        } else {
            title = "";
            description = "";
        }
        // Height goes before width, in the order requestStartLive declares them: a config with
        // width 1280 and height 720 passes 720, then 1280.
        requestStartLive(liveApplyRspInfo.pid, liveApplyRspInfo.sid, liveApplyRspInfo.pushUrl, liveApplyRspInfo.playUrl, title, description, gameId, resolution, coderate, height, width, extInfo, mobileLive, this.bindUin, this.bindOpenId, getGameTags(), this.locationInfo, stringResultCallback, this.bindUid);
    }

    /**
     * Builds the request task, logs it and subscribes. The callback is optional; it gets (0, null)
     * once roomInfo is stored, or an error code and message on failure.
     */
    public void requestStartLive(String pid, String sid, String pushUrl, String playUrl, String title, String description, String gameId, int resolution, int codeRate, int height, int width, String extInfo, int type, long bindUin, String bindOpenId, ArrayList<Integer> gameTags, SLocationInfo location, final StringResultCallback stringResultCallback, long bindUid) {
        StartLiveRequestTask startLiveRequestTask = new StartLiveRequestTask(pid, sid, pushUrl, playUrl, title, description, gameId, resolution, codeRate, height, width, extInfo, type, bindUin, bindOpenId, gameTags, location, bindUid);
        Object[] logArgs = new Object[1];
        logArgs[0] = "startLive = " + startLiveRequestTask;
        LiveLog.info(LOG_TAG, logArgs);
        this.disposables.add(startLiveRequestTask.execute().subscribe(new Consumer<LiveStartRspInfo>() {
            @Override
            public void accept(LiveStartRspInfo liveStartRspInfo) {
                // roomInfo is set before the callback runs, so the callback can already read it.
                LiveManager.this.roomInfo = liveStartRspInfo;
                LiveLog.info(LiveManager.LOG_TAG, "StartLive rspInfo");
                StringResultCallback stringResultCallback2 = stringResultCallback;
                if (stringResultCallback2 != null) {
                    stringResultCallback2.onResult(0, null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                LiveLog.info(LiveManager.LOG_TAG, "StartLive error = " + th);
                StringResultCallback stringResultCallback2 = stringResultCallback;
                if (stringResultCallback2 != null) {
                    // A WnsException keeps its own error code and message.
                    if (th instanceof WnsException) {
                        WnsException wnsException = (WnsException) th;
                        stringResultCallback2.onResult(wnsException.getErrorCode(), wnsException.getErrorMsg());
                        return;
                    }
                    // Any other failure reports code 300000 with a fixed message.
                    stringResultCallback2.onResult(300000, "未知错误");
                }
            }
        }));
    }

    /**
     * Sends the end request for pid. Success and failure only log and call back, using the same
     * code rules as requestStartLive; no manager state changes.
     */
    public void requestEndLive(String pid, final StatusMessageCallback statusMessageCallback) {
        this.disposables.add(new GetStringTask(pid).execute().subscribe(new Consumer<String>() {
            @Override
            public void accept(String result) {
                LiveLog.info(LiveManager.LOG_TAG, "endLive...result=", result);
                StatusMessageCallback statusMessageCallback2 = statusMessageCallback;
                if (statusMessageCallback2 != null) {
                    statusMessageCallback2.onResult(0, null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                // th is checked before its message is logged, but a null th still falls through to
                // the 300000 reply.
                if (th != null) {
                    LiveLog.info(LiveManager.LOG_TAG, "endLive...error=", th.getMessage());
                }
                StatusMessageCallback statusMessageCallback2 = statusMessageCallback;
                if (statusMessageCallback2 != null) {
                    if (th instanceof WnsException) {
                        WnsException wnsException = (WnsException) th;
                        statusMessageCallback2.onResult(wnsException.getErrorCode(), wnsException.getErrorMsg());
                        return;
                    }
                    statusMessageCallback2.onResult(300000, "未知错误");
                }
            }
        }));
    }

    /**
     * Being synchronized, the read of the old pid, the loader move and the store of the new info
     * happen as one step relative to other calls.
     */
    public synchronized void setCurrentLiveInfo(LiveApplyRspInfo liveApplyRspInfo) {
        String oldPid;
        String newPid;
        if (this.liveInfo == null) {
            // A missing old or new info maps to an empty pid; an info whose pid is null passes
            // null instead.
            oldPid = "";
        } else {
            oldPid = this.liveInfo.pid;
        }
        if (liveApplyRspInfo == null) {
            newPid = "";
        } else {
            newPid = liveApplyRspInfo.pid;
        }
        LiveLog.error(LOG_TAG, String.format("@net@ setCurrentLiveInfo change room_id (pid) from %s to %s", oldPid, newPid));
        DanmakuLoaderRegistry danmakuLoaderRegistry = DanmakuLoaderRegistry.instance;
        // The loader moves before liveInfo changes and is keyed by the current uid, which is 0
        // when signed out.
        danmakuLoaderRegistry.moveLoader(oldPid, newPid, Long.valueOf(getCurrentUid()), Long.valueOf(2048L));
        this.liveInfo = liveApplyRspInfo;
    }

    /**
     * Empties the map but keeps it, so a later putPassageExt reuses the same object.
     */
    public void clearPassageExt() {
        SDataPassageInfoValue sDataPassageInfoValue = this.passageInfo;
        if (sDataPassageInfoValue == null || sDataPassageInfoValue.ext == null) {
            return;
        }
        this.passageInfo.ext.clear();
    }

    /**
     * Creates the passage info and its ext map on first use; a repeated key overwrites the earlier
     * value.
     */
    public void putPassageExt(String key, String value) {
        if (this.passageInfo == null) {
            this.passageInfo = new SDataPassageInfoValue();
        }
        if (this.passageInfo.ext == null) {
            this.passageInfo.ext = new HashMap<>();
        }
        this.passageInfo.ext.put(key, value);
    }
}
