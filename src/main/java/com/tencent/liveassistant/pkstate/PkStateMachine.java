/*
 * Builds a tree of BasePkState instances on StateMachineHandler and reports it to the UI. Each
 * state gets its back-reference and a PkStatusConstant id when it is added; states move the
 * machine with transitionToState and report errors with onError, while responses come in through
 * setPkStatusInfoRsp and messages through the sendMessage wrappers. State changes, errors and
 * responses are posted to uiHandler, and each posted runnable reads its listener field only when
 * it runs. destroy() must come last: it drops the listeners, all pending messages and the
 * machine's looper.
 */
package com.tencent.liveassistant.pkstate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.tencent.liveassistant.data.PkStatusInfoRsp;

import java.util.HashMap;

import app.live.sdk.base.util.statemachine.IState;
import app.live.sdk.base.util.statemachine.StateMachineHandler;
import app.media.LiveLog;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 主播PK/连麦状态机
 * <p>
 * PkManager 按服务端状态发消息，状态按消息切换；状态变化、错误和轮询结果在主线程回调给界面。
 * UninitPkState、ErrorPkState 为根状态，其余状态都在 StartingPkState 之下，
 * 子状态不处理的消息由 StartingPkState 按服务端状态切换。
 */
public class PkStateMachine extends StateMachineHandler {
    private static final String TAG = "PkStateMachine";

    /**
     * 状态变化，status 为 PkStatusConstant 中的状态
     */
    public interface OnPkStatusChangedListener {
        void onPkStatusChanged(int status, @Nullable PkStatusInfoRsp info);
    }

    public interface OnPkErrorListener {
        void onPkError(int errorCode, @Nullable String errorMessage);
    }

    /**
     * 收到服务端的PK状态
     */
    public interface OnPkResponseListener {
        void onPkResponse(@Nullable PkStatusInfoRsp status);
    }

    public Context mContext;
    public CompositeDisposable mSubscriptions = new CompositeDisposable();
    /**
     * Latest server response, written by setPkStatusInfoRsp and read by onStateChanged and
     * getCurrentScene on other threads, hence volatile.
     */
    public volatile PkStatusInfoRsp mPkStatusInfoRsp;

    /**
     * 待界面处理的错误
     */
    public volatile boolean mIsErrorStateNeedHandle = false;
    /**
     * Code and message of the last onError call; ERROR_CODE_NO_ERROR before any error.
     */
    public volatile int mLastErrorCode = ErrorPkState.ERROR_CODE_NO_ERROR;
    public volatile String mLastErrorMsg;

    /**
     * One instance per state for the machine's lifetime; states reach each other through these
     * fields, such as mClosedPkState, and stateIds keys on the same objects.
     */
    public UninitPkState mUninitPkState = new UninitPkState();
    public StartingPkState mStartingPkState = new StartingPkState();
    public InvitingPkState mInvitingPkState = new InvitingPkState();
    public MatchingPkState mMatchingPkState = new MatchingPkState();
    public BeInvitingPkState mBeInvitingPkState = new BeInvitingPkState();
    public ConnectingPkState mConnectingPkState = new ConnectingPkState();
    public PreparingPkState mPreparingPkState = new PreparingPkState();
    public LivePkState mLivePkState = new LivePkState();
    public FinishingPkState mFinishingPkState = new FinishingPkState();
    public FinishedPkState mFinishedPkState = new FinishedPkState();
    public PunishingState mPunishingState = new PunishingState();
    public PunishingWaitState mPunishingWaitState = new PunishingWaitState();
    public ClosedPkState mClosedPkState = new ClosedPkState();
    public ErrorPkState mErrorPkState = new ErrorPkState();
    public VideoChattingState mVideoChattingState = new VideoChattingState();
    public VideoChatClosedState mVideoChatClosedState = new VideoChatClosedState();

    /**
     * State to PkStatusConstant id; filled only by addPkState in the constructor and not changed
     * afterwards.
     */
    private final HashMap<IState, Integer> stateIds = new HashMap<>();
    /**
     * Posts listener callbacks to the main thread whatever thread the machine runs on.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Both are kept by onStateChanged: currentPkState is the state just entered, lastState the one
     * before it.
     */
    private volatile IState lastState;
    private volatile IState currentPkState;

    private volatile OnPkStatusChangedListener statusChangedListener;
    private volatile OnPkErrorListener errorListener;
    private volatile OnPkResponseListener responseListener;

    public PkStateMachine(Context context) {
        super(TAG);
        mContext = context;
        // Roots are added first, and mStartingPkState is added before the thirteen states that
        // name it as parent.
        addPkState(mUninitPkState, null, PkStatusConstant.UNINIT_STATE);
        addPkState(mErrorPkState, null, PkStatusConstant.ERROR_STATE);
        addPkState(mStartingPkState, null, PkStatusConstant.SETUP_STATE);
        addPkState(mInvitingPkState, mStartingPkState, PkStatusConstant.INVITING_STATE);
        addPkState(mMatchingPkState, mStartingPkState, PkStatusConstant.MATCHING_STATE);
        addPkState(mBeInvitingPkState, mStartingPkState, PkStatusConstant.BE_INVITING_STATE);
        addPkState(mConnectingPkState, mStartingPkState, PkStatusConstant.CONNECTING_STATE);
        addPkState(mPreparingPkState, mStartingPkState, PkStatusConstant.PREPARING_STATE);
        addPkState(mLivePkState, mStartingPkState, PkStatusConstant.LIVE_STATE);
        addPkState(mFinishingPkState, mStartingPkState, PkStatusConstant.FINISHING_STATE);
        addPkState(mFinishedPkState, mStartingPkState, PkStatusConstant.FINISHED_STATE);
        addPkState(mPunishingState, mStartingPkState, PkStatusConstant.PUNISHING_STATE);
        addPkState(mPunishingWaitState, mStartingPkState, PkStatusConstant.PUNISHING_WAIT_STATE);
        addPkState(mClosedPkState, mStartingPkState, PkStatusConstant.CLOSED_STATE);
        addPkState(mVideoChattingState, mStartingPkState, PkStatusConstant.VIDEO_CHATING_STATE);
        addPkState(mVideoChatClosedState, mStartingPkState, PkStatusConstant.VIDEO_CHAT_CLOSE_STATE);
        // start() follows every addState and setInitialState, so the tree is complete when the
        // machine enters mUninitPkState.
        setInitialState(mUninitPkState);
        start();
    }

    private void addPkState(BasePkState state, BasePkState parent, int stateId) {
        // The back-reference is set before addState, so no state can handle a message without its
        // machine.
        state.setPkStateMachine(this);
        stateIds.put(state, stateId);
        addState(state, parent);
    }

    @Override
    protected void onStateChanged(IState state) {
        super.onStateChanged(state);
        IState previous = currentPkState;
        currentPkState = state;
        // The first call, with nothing before it, only records the state; lastState stays null, so
        // getLastStateId gives UNKNOWN_STATE.
        if (previous == null) {
            // 初始进入未初始化状态，不回调
            return;
        }
        lastState = previous;
        // Id and response are captured here rather than in run(), so the UI gets the values of
        // this change even if newer ones arrive first. Example: Live to Finishing sets lastState
        // to mLivePkState and posts FINISHING_STATE with the response stored at that moment.
        final int stateId = getStateId(state);
        final PkStatusInfoRsp info = mPkStatusInfoRsp;
        LiveLog.info(TAG, "pkLog onStateChanged " + getStateName(previous) + " ==> " + getStateName(state));
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the runnable runs, so one cleared by destroy() or
                // replaced in between is honoured.
                OnPkStatusChangedListener listener = statusChangedListener;
                if (listener != null) {
                    listener.onPkStatusChanged(stateId, info);
                }
            }
        });
    }

    @Override
    protected void unhandledMessage(Message msg) {
        super.unhandledMessage(msg);
        LiveLog.debug(TAG, "pkLog unhandled message " + msg.what + " in " + getCurrentStateName());
    }

    private int getStateId(IState state) {
        // A null state or one never added gives UNKNOWN_STATE instead of unboxing null.
        Integer id = state == null ? null : stateIds.get(state);
        return id == null ? PkStatusConstant.UNKNOWN_STATE : id;
    }

    private static String getStateName(IState state) {
        return state == null ? null : state.getName();
    }

    /**
     * Every added state is a BasePkState, so the cast holds; null before the first state change.
     */
    public BasePkState getCurrentPkState() {
        return (BasePkState) currentPkState;
    }

    public int getCurrentStateId() {
        return getStateId(currentPkState);
    }

    public String getCurrentStateName() {
        return getStateName(currentPkState);
    }

    public int getLastStateId() {
        return getStateId(lastState);
    }

    public String getLastStateName() {
        return getStateName(lastState);
    }

    /**
     * 当前场景：服务端状态中的场景类型（1 PK，2 连麦），没有状态时为 0
     */
    public int getCurrentScene() {
        // The field is read once so the check and the return use the same response. Example: a
        // response with scene type 2 gives 2; no response, or one with no scene type, gives 0.
        PkStatusInfoRsp rsp = mPkStatusInfoRsp;
        if (rsp == null || rsp.getSceneType() == null) {
            return 0;
        }
        return rsp.getSceneType();
    }

    public PkStatusInfoRsp getPkStatusInfoRsp() {
        return mPkStatusInfoRsp;
    }

    /**
     * 保存服务端的PK状态并回调给界面
     */
    public void setPkStatusInfoRsp(final PkStatusInfoRsp rsp, boolean isPolling) {
        // The polling flag is written onto the response before it is published.
        if (rsp != null) {
            rsp.setPolling(isPolling);
        }
        // Stored before the post, so getters and later state changes already see it when the
        // listener runs; a null response clears the stored one and still reaches the listener.
        mPkStatusInfoRsp = rsp;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                OnPkResponseListener listener = responseListener;
                if (listener != null) {
                    listener.onPkResponse(rsp);
                }
            }
        });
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
     * 记录错误并回调给界面
     */
    public void onError(final int errorCode, final String errorMsg) {
        LiveLog.warn(TAG, "pkLog onError errorCode=" + errorCode + ", errorMsg=" + errorMsg);
        // Only records and reports the error; the current state is left unchanged.
        mLastErrorCode = errorCode;
        mLastErrorMsg = errorMsg;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                OnPkErrorListener listener = errorListener;
                if (listener != null) {
                    listener.onPkError(errorCode, errorMsg);
                }
            }
        });
    }

    public void transitionToState(IState state) {
        LiveLog.debug(TAG, "pkLog transitionToState " + getCurrentStateName() + " ==> " + getStateName(state));
        transitionTo(state);
    }

    /**
     * Thin public wrappers so the states can defer a message or drop pending ones of one kind.
     */
    public void deferMessageInfo(Message msg) {
        deferMessage(msg);
    }

    public void removeMessageInfo(int what) {
        removeMessages(what);
    }

    /**
     * from 为发消息的一方，只用于日志
     */
    public void sendMessage(String from, int what) {
        LiveLog.debug(TAG, "pkLog sendMessage " + from + " what=" + what);
        sendMessage(what);
    }

    public void sendMessage(String from, int what, Object obj) {
        LiveLog.debug(TAG, "pkLog sendMessage " + from + " what=" + what + ", obj=" + obj);
        sendMessage(what, obj);
    }

    public void sendMessage(String from, Message msg) {
        LiveLog.debug(TAG, "pkLog sendMessage " + from + " what=" + msg.what + ", obj=" + msg.obj);
        sendMessage(msg);
    }

    /**
     * 停止状态机：取消请求和待处理的消息，不再回调
     */
    public void destroy() {
        LiveLog.info(TAG, "pkLog destroy");
        // Order matters: pending requests are cleared and listeners dropped first, so any runnable
        // already posted finds null; then queued messages and UI posts are removed before the
        // machine's looper quits.
        mSubscriptions.clear();
        statusChangedListener = null;
        errorListener = null;
        responseListener = null;
        removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        getLooper().quitSafely();
    }
}
