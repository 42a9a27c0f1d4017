package com.tencent.liveassistant.pkstate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.liveassistant.data.PkStatusInfoRsp;

import app.live.sdk.base.util.statemachine.IState;
import app.live.sdk.base.util.statemachine.StateMachineHandler;
import app.media.LiveLog;
import io.reactivex.disposables.CompositeDisposable;

/**
 * PK/连麦状态机
 * <p>
 * PkManager把轮询到的状态转成消息发给状态机，状态切换、错误和轮询结果在主线程回调给界面。
 * 未初始化、出错两个状态独立，其余PK过程中的状态都以开始状态为父状态。
 */
public class PkStateMachine extends StateMachineHandler {
    private static final String TAG = "PkStateMachine";

    public volatile Context mContext;

    public UninitPkState mUninitPkState;
    public StartingPkState mStartingPkState;
    public InvitingPkState mInvitingPkState;
    public MatchingPkState mMatchingPkState;
    public BeInvitingPkState mBeInvitingPkState;
    public ConnectingPkState mConnectingPkState;
    public PreparingPkState mPreparingPkState;
    public LivePkState mLivePkState;
    public FinishingPkState mFinishingPkState;
    public FinishedPkState mFinishedPkState;
    public PunishingState mPunishingState;
    public PunishingWaitState mPunishingWaitState;
    public ErrorPkState mErrorPkState;
    public VideoChattingState mVideoChattingState;
    public VideoChatClosedState mVideoChatClosedState;

    public final CompositeDisposable mSubscriptions = new CompositeDisposable();
    public volatile PkStatusInfoRsp mPkStatusInfoRsp;
    public volatile boolean mIsErrorStateNeedHandle = false;
    public volatile int mLastErrorCode = -1;
    public volatile String mLastErrorMsg;

    private volatile int currentScene = 0;
    private volatile BasePkState currentPkState;
    private volatile BasePkState lastPkState;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnPkStatusChangedListener statusChangedListener;
    private volatile OnPkErrorListener errorListener;
    private volatile OnPkResponseListener responseListener;

    public PkStateMachine(Context context) {
        super(TAG);
        mContext = context;
        mUninitPkState = new UninitPkState();
        mStartingPkState = new StartingPkState();
        mInvitingPkState = new InvitingPkState();
        mMatchingPkState = new MatchingPkState();
        mBeInvitingPkState = new BeInvitingPkState();
        mConnectingPkState = new ConnectingPkState();
        mPreparingPkState = new PreparingPkState();
        mLivePkState = new LivePkState();
        mFinishingPkState = new FinishingPkState();
        mFinishedPkState = new FinishedPkState();
        mPunishingState = new PunishingState();
        mPunishingWaitState = new PunishingWaitState();
        mErrorPkState = new ErrorPkState();
        mVideoChattingState = new VideoChattingState();
        mVideoChatClosedState = new VideoChatClosedState();

        addPkState(mUninitPkState, null);
        addPkState(mStartingPkState, null);
        addPkState(mErrorPkState, null);
        BasePkState[] children = {mInvitingPkState, mMatchingPkState, mBeInvitingPkState, mConnectingPkState,
                mPreparingPkState, mLivePkState, mFinishingPkState, mFinishedPkState, mPunishingState,
                mPunishingWaitState, mVideoChattingState, mVideoChatClosedState};
        for (BasePkState child : children) {
            addPkState(child, mStartingPkState);
        }
        setInitialState(mUninitPkState);
        start();
    }

    private void addPkState(BasePkState state, BasePkState parent) {
        state.mPkStateMachine = this;
        addState(state, parent);
    }

    /**
     * 状态对应PkStatusConstant中的id，未知状态为0
     */
    public int getStateId(IState state) {
        if (state == mUninitPkState) return PkStatusConstant.UNINIT_STATE;
        if (state == mStartingPkState) return PkStatusConstant.SETUP_STATE;
        if (state == mInvitingPkState) return PkStatusConstant.INVITING_STATE;
        if (state == mMatchingPkState) return PkStatusConstant.MATCHING_STATE;
        if (state == mBeInvitingPkState) return PkStatusConstant.BE_INVITING_STATE;
        if (state == mConnectingPkState) return PkStatusConstant.CONNECTING_STATE;
        if (state == mPreparingPkState) return PkStatusConstant.PREPARING_STATE;
        if (state == mLivePkState) return PkStatusConstant.LIVE_STATE;
        if (state == mFinishingPkState) return PkStatusConstant.FINISHING_STATE;
        if (state == mFinishedPkState) return PkStatusConstant.FINISHED_STATE;
        if (state == mPunishingState) return PkStatusConstant.PUNISHING_STATE;
        if (state == mPunishingWaitState) return PkStatusConstant.PUNISHING_WAIT_STATE;
        if (state == mErrorPkState) return PkStatusConstant.ERROR_STATE;
        if (state == mVideoChattingState) return PkStatusConstant.VIDEO_CHATING_STATE;
        if (state == mVideoChatClosedState) return PkStatusConstant.VIDEO_CHAT_CLOSE_STATE;
        return PkStatusConstant.UNKNOWN_STATE;
    }

    public void transitionToState(BasePkState state) {
        LiveLog.info(TAG, "pkLog transitionToState " + getCurrentStateName() + " ==> " + state.getName());
        transitionTo(state);
    }

    public void deferMessageInfo(Message message) {
        deferMessage(message);
    }

    public void removeMessageInfo(int what) {
        removeMessages(what);
    }

    /**
     * from只用于日志
     */
    public void sendMessage(String from, int what) {
        LiveLog.debug(TAG, "pkLog sendMessage ", from, " what=", what);
        sendMessage(what);
    }

    public void sendMessage(String from, int what, Object obj) {
        LiveLog.debug(TAG, "pkLog sendMessage ", from, " what=", what);
        sendMessage(what, obj);
    }

    public void sendMessage(String from, Message message) {
        LiveLog.debug(TAG, "pkLog sendMessage ", from, " what=", message.what);
        sendMessage(message);
    }

    @Override
    protected void onStateChanged(IState state) {
        super.onStateChanged(state);
        lastPkState = currentPkState;
        currentPkState = (BasePkState) state;
        final int id = getStateId(state);
        final PkStatusInfoRsp info = mPkStatusInfoRsp;
        final OnPkStatusChangedListener listener = statusChangedListener;
        LiveLog.info(TAG, "pkLog onStateChanged ", getLastStateName(), " ==> ", state.getName(), " id=", id);
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPkStatusChanged(id, info);
                }
            });
        }
    }

    /**
     * 记下最后一次错误并在主线程通知界面
     */
    public void onError(final int code, final String msg) {
        mLastErrorCode = code;
        mLastErrorMsg = msg;
        final OnPkErrorListener listener = errorListener;
        LiveLog.warn(TAG, "pkLog onError code=" + code + ", msg=" + msg);
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPkError(code, msg);
                }
            });
        }
    }

    /**
     * 轮询或请求拿到的PK状态，场景随回包切换
     */
    public void setPkStatusInfoRsp(final PkStatusInfoRsp rsp, boolean isPolling) {
        if (rsp != null) {
            rsp.setPolling(isPolling);
            if (rsp.getSceneType() != null) {
                currentScene = rsp.getSceneType();
            }
        }
        mPkStatusInfoRsp = rsp;
        final OnPkResponseListener listener = responseListener;
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPkResponse(rsp);
                }
            });
        }
    }

    public PkStatusInfoRsp getMPkStatusInfoRsp() {
        return mPkStatusInfoRsp;
    }

    public PkStatusInfoRsp getPkStatusInfoRsp() {
        return mPkStatusInfoRsp;
    }

    public int getCurrentScene() {
        return currentScene;
    }

    public BasePkState getCurrentPkState() {
        BasePkState state = currentPkState;
        return state != null ? state : mUninitPkState;
    }

    public int getCurrentStateId() {
        return getStateId(getCurrentPkState());
    }

    public String getCurrentStateName() {
        return getCurrentPkState().getName();
    }

    public int getLastStateId() {
        return getStateId(lastPkState);
    }

    public String getLastStateName() {
        BasePkState state = lastPkState;
        return state != null ? state.getName() : null;
    }

    public void setPkStatusChangedListener(OnPkStatusChangedListener listener) {
        statusChangedListener = listener;
    }

    public void setPkErrorListener(OnPkErrorListener listener) {
        errorListener = listener;
    }

    public void setPkResponseListener(OnPkResponseListener listener) {
        responseListener = listener;
    }

    /**
     * 丢掉未处理的消息和请求，不再回调界面
     */
    public void destroy() {
        mSubscriptions.clear();
        removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        statusChangedListener = null;
        errorListener = null;
        responseListener = null;
    }

    public interface OnPkStatusChangedListener {
        void onPkStatusChanged(int status, PkStatusInfoRsp info);
    }

    public interface OnPkErrorListener {
        void onPkError(int errorCode, String errorMessage);
    }

    public interface OnPkResponseListener {
        void onPkResponse(PkStatusInfoRsp status);
    }
}
