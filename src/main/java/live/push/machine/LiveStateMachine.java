/*
 * Drives the live push flow as a message-driven state machine: the constructor builds one instance
 * of each state, wires this machine into each and starts in idleState. Callers begin with
 * startPush, which creates the pusher before sending MSG_START_PUSH. The pusher reports back
 * through the PushStateListener callbacks, which become messages such as MSG_CREATE_ROOM,
 * MSG_ROOM_CREATED and MSG_ERROR for the current state to handle. States switch through
 * transitionToState, and each change is mapped to a numeric ID for the state listener, while
 * ErrorState passes errors out through notifyError.
 */
package live.push.machine;

import android.content.Context;
import android.os.Message;

import app.live.sdk.base.util.statemachine.IState;
import app.live.sdk.base.util.statemachine.State;
import app.live.sdk.base.util.statemachine.StateMachineHandler;
import jaltalor.live.callback.IntResultCallback;
import jaltalor.live.push.LivePushManager;
import live.push.machine.state.BaseState;
import live.push.machine.state.CreateRoomState;
import live.push.machine.state.ErrorState;
import live.push.machine.state.LiveRunningState;
import live.push.machine.state.PausedState;
import live.push.machine.state.QCloudPushState;
import live.push.machine.state.RequestPushUrlState;
import live.push.machine.state.ResumeState;
import live.push.machine.state.SetupState;
import live.push.machine.state.StartedState;
import live.push.machine.state.StartingState;
import live.push.machine.state.StoppedState;
import live.push.machine.state.StoppingState;
import live.push.machine.state.UninitState;
import app.media.LiveLog;

import java.util.Locale;

/**
 * 直播推流模块状态设计
 * <p>
 * 推流状态的描述，运转，事件
 * <p>
 *
 */
public class LiveStateMachine extends StateMachineHandler implements LivePushManager.PushStateListener {
    /**
     * These are the IDs getStateId reports; STATE_NONE and STATE_UNDEFINED are both 0, which is
     * what an unmapped or null state yields.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_UNINIT = 1;
    public static final int STATE_UNDEFINED = 0;

    /**
     * Message what codes that the states switch on in processMessage; the sendMessage calls here
     * put an error code in arg1, a flag in arg2 and text in obj.
     */
    public static final int MSG_START_PUSH = 1;
    public static final int MSG_START_LIVE = 2;
    public static final int MSG_PAUSE_PUSH = 3;
    public static final int MSG_PUSH_URL_RECEIVED = 4;

    /**
     * 创建房间成功
     */
    public static final int MSG_ROOM_CREATED = 5;
    /**
     * 创建房间失败
     */
    public static final int MSG_ERROR = 6;
    public static final int MSG_CREATE_ROOM = 7;
    public static final int MSG_PUSH_STARTED = 8;
    public static final int MSG_RENEW_LIVE = 9;
    public static final int MSG_STOP_LIVE = 16;
    public static final int MSG_PUSH_DONE = 17;
    public static final int MSG_LIVE_STOPPED = 18;
    public static final int MSG_STOP_FAILED = 19;
    public static final int MSG_PUSH_STOPPED = 20;
    public static final int MSG_STREAM_READY = 21;
    public static final int MSG_MIXING_PUSH_ERROR = 22;
    public static final int MSG_PAUSE_LIVE = 23;
    public static final int MSG_RESUME_LIVE = 24;
    public static final int MSG_PAUSE_TIMEOUT = 25;
    public static final int MSG_PUSH_TIMEOUT = 32;
    public static final int MSG_RENEW_PID_PUSH_URL = 33;

    private static final String TAG = "LiveStateMachine";
    /**
     * Passed to LivePushManager.initialize and used by the states for toasts and LiveMonitor
     * calls.
     */
    public volatile Context context;

    /**
     * Updated only by transitionToState and read there for the debug log; transitions made any
     * other way, such as the halting one, leave them unchanged.
     */
    private BaseState previousState = null;
    private BaseState currentState = null;

    /**
     * One instance per state, created once in the constructor; states reach each other through
     * these fields, for example liveStateMachine.stoppingState.
     */
    public UninitState idleState;
    public SetupState startState;
    public RequestPushUrlState requestPushUrlState;
    public QCloudPushState qcloudPushState;
    public CreateRoomState createRoomState;
    public StartingState startingState;

    public LiveRunningState liveRunningState;

    public StartedState startedState;
    public ResumeState resumeState;
    public PausedState pausedState;
    public StoppingState stoppingState;
    public StoppedState stoppedState;
    public ErrorState errorState;

    /**
     * Volatile, so writes from setStateListener, setErrorListener, destroy and notifyError are
     * visible to other threads that read these fields.
     */
    private volatile IntResultCallback stateListener;
    private volatile ErrorListener errorListener;
    private volatile int errorCode;

    /**
     * Created by startPush and released by destroy; startQCloudPush, stopLive and stopPush do
     * nothing while it is null.
     */
    public LivePushManager pusher;


    /**
     * Every state is registered through addStateSingle or addStatePair, which attach this machine
     * to it, before setInitialState and start run, so each state has liveStateMachine set from its
     * first enter.
     */
    public LiveStateMachine(Context ctx) {
        super(TAG);
        setDbg(false);
        context = ctx;

        idleState = new UninitState();
        startState = new SetupState();
        startingState = new StartingState();

        requestPushUrlState = new RequestPushUrlState();
        qcloudPushState = new QCloudPushState();

        createRoomState = new CreateRoomState();

        liveRunningState = new LiveRunningState();
        startedState = new StartedState();
        resumeState = new ResumeState();
        pausedState = new PausedState();
        stoppingState = new StoppingState();
        stoppedState = new StoppedState();
        errorState = new ErrorState();

        addStateSingle(idleState);
        addStateSingle(startState);

        // requestPushUrlState, createRoomState and qcloudPushState are each registered with
        // startingState as the second argument.
        addStatePair(requestPushUrlState, startingState);
        // The create-room state is registered only when not in mobile live.
        // onStreamReady therefore skips it in that mode by sending MSG_ROOM_CREATED directly.
        if (!LiveManager.getInstance().isMobileLive()) {
            addStatePair(createRoomState, startingState);
        }

        addStatePair(qcloudPushState, startingState);
        // startedState, resumeState and pausedState each share liveRunningState as the second
        // argument.
        addStatePair(startedState, liveRunningState);
        addStatePair(resumeState, liveRunningState);
        addStatePair(pausedState, liveRunningState);
        addStateSingle(stoppingState);
        addStateSingle(stoppedState);

        addStateSingle(errorState);


        setInitialState(idleState);

        start();
    }

    /**
     * Maps a state object to the number given to the state listener. Matching is by identity,
     * except SetupState, which any instance matches by type. The push URL, QCloud push and
     * create-room states all map to 3, so a listener cannot tell them apart. startingState and
     * liveRunningState have no ID and yield STATE_UNDEFINED with a debug log, while null yields it
     * without a log.
     */
    private int getStateId(IState state) {
        int stateId;
        if (idleState == state) {
            stateId = STATE_UNINIT;
        } else if (state instanceof SetupState) {
            stateId = 2;
        } else if (requestPushUrlState == state || qcloudPushState == state || createRoomState == state) {
            stateId = 3;
        } else if (startedState == state) {
            stateId = 4;
        } else if (pausedState == state) {
            stateId = 5;
        } else if (resumeState == state) {
            stateId = 6;
        } else if (stoppingState == state) {
            stateId = 7;
        } else if (stoppedState == state) {
            stateId = 8;
        } else if (errorState == state) {
            stateId = 9;
        } else {
            if (state != null) {
                LiveLog.debug(TAG, "Can't convert ", state.getName(), " to ID");
            }
            stateId = STATE_UNDEFINED;
        }
        return stateId;
    }

    /**
     * Registers both objects through the base addState(state, state2), then attaches this machine
     * to each one that is a BaseState; a state passed several times, like startingState, just gets
     * the same machine again.
     */
    public void addStatePair(State state, State state2) {
        super.addState(state, state2);
        if (state instanceof BaseState) {
            ((BaseState) state).setLiveStateMachine(this);
        }

        if (state2 instanceof BaseState) {
            ((BaseState) state2).setLiveStateMachine(this);
        }
    }

    /**
     * Turns a pusher start failure into MSG_MIXING_PUSH_ERROR, with the code as arg1, the flag as
     * arg2 and the text as obj. ErrorState sends its extra start report when arg2 is 1, and
     * LiveRunningState answers the same message by moving to stoppingState.
     */
    @Override
    public void onStartFailed(int code, String msg, int flag) {
        LiveLog.warn(TAG, "onMixingPushError code = " + code + ",isStarting= " + flag + " ,msg=" + msg);
        sendMessage(MSG_MIXING_PUSH_ERROR, code, flag, msg);
    }

    /**
     * Passes this machine as the listener, so onStreamReady, onPushError and onStartFailed come
     * back here and are turned into messages.
     */
    public void startQCloudPush() {
        LiveLog.info(TAG, "startQCloudPush");
        if (pusher != null) {
            pusher.startPush(this);
        }
    }

    /**
     * 普通旁路推流流程
     */
    public void startPush() {
        // The pusher is built and initialized before MSG_START_PUSH is queued, so a state handling
        // that message can already use it, for example through startQCloudPush.
        pusher = new LivePushManager();
        pusher.initialize(context);
        sendMessage(MSG_START_PUSH);
    }

    /**
     * Public wrapper over deferMessage; PausedState and LiveRunningState call it with the current
     * message right before transitionToState.
     */
    public void deferMessageInfo(Message message) {
        deferMessage(message);
    }

    /**
     * Releases the pusher and drops both listeners. Afterwards the pusher commands do nothing, and
     * state changes and errors reach no listener. The machine itself is not halted here.
     */
    public void destroy() {
        // Read once into a local so that the null check and the call use the same object even if
        // the field changes in between.
        LivePushManager pusher = this.pusher;
        if (pusher != null) {
            pusher.destroy();
        }
        this.pusher = null;
        stateListener = null;
        errorListener = null;
    }

    /**
     * Stops the push through the pusher's stopLive.
     */
    public void stopLive() {
        LivePushManager pusher = this.pusher;
        if (pusher != null) {
            pusher.stopLive();
        }
    }

    /**
     * Stops the push through the pusher's stopPush.
     */
    public void stopPush() {
        LivePushManager pusher = this.pusher;
        if (pusher != null) {
            pusher.stopPush();
        }
    }

    /**
     * Runs the base handling first, then reports the new state's ID; the listener is read into a
     * local once, so a concurrent destroy cannot null it between the check and the call.
     */
    @Override
    protected void onStateChanged(IState iState) {
        super.onStateChanged(iState);
        IntResultCallback lst = stateListener;
        LiveLog.info("LiveStateMachine", "onStateChanged=", getStateId(iState));
        if (lst != null) {
            lst.onResult(getStateId(iState));
        }
    }

    /**
     * Public wrapper the states use to drop pending messages, such as the pause timeout or an
     * already scheduled renewal.
     */
    public void removeMessageInfo(int what) {
        removeMessages(what);
    }

    public void transitionToHTState() {
        transitionToHaltingState();
    }

    /**
     * Returns the current state as a listener ID, or 0 for any state that getStateId does not map.
     */
    public int currentStateId() {
        return getStateId(getCurrentState());
    }

    /**
     * Registers a state with no second argument and attaches this machine to it if it is a
     * BaseState.
     */
    protected void addStateSingle(State state) {
        super.addState(state);
        if (state instanceof BaseState) {
            ((BaseState) state).setLiveStateMachine(this);
        }
    }

    public void transitionToState(BaseState state) {
        previousState = currentState;
        currentState = state;

        LiveLog.debug(TAG, String.format(Locale.getDefault(),
                "transitionToState %s ==> %s",
                previousState == null ? "None" : previousState.getStateName(),
                currentState != null ? currentState.getStateName() : "None"));
        transitionTo(state);
    }

    /**
     * On failure MSG_ERROR carries no arguments, so ErrorState falls back to code 1 and takes its
     * text from LiveErrorCodes.
     */
    @Override
    public void onStreamReady(boolean success) {
        LiveLog.info(TAG, "onCreateRoomBegin");
        if (success) {
            if (LiveManager.getInstance().isMobileLive()) {
                sendMessage(MSG_ROOM_CREATED);
            } else {
                sendMessage(MSG_CREATE_ROOM);
            }
        } else {
            sendMessage(LiveStateMachine.MSG_ERROR);
        }
    }

    /**
     * Forwards the pusher error as MSG_ERROR, with the code in arg1, the third parameter in arg2
     * and the reason in obj; ErrorState reports it with type ERROR_TYPE_START.
     */
    @Override
    public void onPushError(int code, String reason, int msg) {
        LiveLog.info(TAG, "onQCloudPushError");
        sendMessage(LiveStateMachine.MSG_ERROR, code, msg, reason);
    }

    public void setStateListener(IntResultCallback stateListener) {
        this.stateListener = stateListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Stores the code before calling the listener, so consumeErrorCode returns it even when no
     * listener is set.
     */
    public void notifyError(int flag, int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        if (errorListener != null) {
            errorListener.notifyError(flag, errorCode, errorMessage);
        }
    }

    /**
     * Read-and-clear: after notifyError with code 7, the first call returns 7 and the next returns
     * 0 until another error arrives.
     */
    public int consumeErrorCode() {
        int c = errorCode;
        errorCode = 0;
        return c;
    }

    /**
     * ErrorState calls it with flag set to ERROR_TYPE_START, ERROR_TYPE_STOP or ERROR_TYPE_MIXING,
     * that is 1, 2 or 3.
     */
    public interface ErrorListener {
        public void notifyError(int flag, int code, String reason);
    }
}
