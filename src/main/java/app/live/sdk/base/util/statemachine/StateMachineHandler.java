/*
 * Drives a tree of State objects on a dedicated HandlerThread, where all entering, exiting and
 * message processing happen inside handleMessage. stateInfos holds every registered node with its
 * parent link. activeStates is the stack from the root down to the current state, and the nodes'
 * active flags decide where a transition's exits stop. transitionTo and deferMessage take effect
 * only through the performTransitions run that follows each handled message or the initial entry.
 * The built-in halting state is registered as its own root, so reaching it exits every active
 * state. currentState is volatile so that getCurrentState and toString can read it from other
 * threads.
 */
package app.live.sdk.base.util.statemachine;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分层状态机，运行在自己的HandlerThread上
 * <p>
 * 状态用addState(state, parent)组成树，setInitialState后start()进入初始状态及其所有父状态。
 * 消息先交给当前状态处理，processMessage返回false时依次交给父状态。
 * 处理消息时调用transitionTo，消息处理完后退出到共同父状态，再依次进入目标状态；
 * deferMessage保存的消息在状态切换后按原顺序放回队列头部。
 */
public class StateMachineHandler extends Handler {
    private static final String TAG = "StateMachineHandler";
    /**
     * 内部消息，obj为INIT_MARKER，不会与子类的消息混淆
     */
    private static final int SM_INIT_CMD = -2;
    /**
     * Compared by identity, so a subclass message with what -2 but a different obj is handled as
     * an ordinary message.
     */
    private static final Object INIT_MARKER = new Object();

    private final String name;
    private boolean dbg = false;

    private final HashMap<State, StateInfo> stateInfos = new HashMap<>();
    /**
     * 当前激活的状态，从根状态到当前状态
     */
    private final ArrayList<StateInfo> activeStates = new ArrayList<>();
    /**
     * Copies held until the next completed transition, then re-queued in their original order.
     */
    private final ArrayList<Message> deferredMessages = new ArrayList<>();
    private final HaltingState haltingState = new HaltingState();

    private State initialState;
    /**
     * Pending target set by transitionTo, then consumed and reset to null by performTransitions.
     */
    private State destState;
    private volatile IState currentState;
    /**
     * Makes onHalting run only on the first arrival at the halting state.
     */
    private boolean halted = false;

    /**
     * Tree node whose parent is null for a root; active mirrors its membership in activeStates.
     */
    private static class StateInfo {
        final State state;
        final StateInfo parent;
        boolean active;

        StateInfo(State state, StateInfo parent) {
            this.state = state;
            this.parent = parent;
        }
    }

    private class HaltingState extends State {
        @Override
        public boolean processMessage(Message msg) {
            // After halting, every message goes to haltedProcessMessage and counts as handled, so
            // unhandledMessage is no longer called.
            haltedProcessMessage(msg);
            return HANDLED;
        }
    }

    protected StateMachineHandler(String name) {
        // Each instance starts its own thread, and the Handler is bound to that thread's looper,
        // so handleMessage never runs on the caller's thread.
        super(newLooper(name));
        this.name = name;
        // Registered as a root with no parent, so it shares no ancestor with the subclass states.
        addState(haltingState, null);
    }

    private static Looper newLooper(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        // getLooper blocks until the started thread has prepared its looper.
        return thread.getLooper();
    }

    public void setDbg(boolean dbg) {
        this.dbg = dbg;
    }

    protected void addState(State state) {
        addState(state, null);
    }

    /**
     * parent为null时state为根状态；parent未添加时先作为根状态添加
     */
    protected void addState(State state, State parent) {
        StateInfo parentInfo = null;
        if (parent != null) {
            parentInfo = stateInfos.get(parent);
            if (parentInfo == null) {
                addState(parent, null);
                parentInfo = stateInfos.get(parent);
            }
        }
        StateInfo info = stateInfos.get(state);
        if (info != null) {
            // Re-adding a state with the same parent does nothing, while a different parent
            // throws, since a node's parent is fixed when the node is created. Parents are
            // compared by node identity.
            if (info.parent != parentInfo) {
                throw new IllegalStateException("state " + state.getName() + " already added with another parent");
            }
            return;
        }
        stateInfos.put(state, new StateInfo(state, parentInfo));
        if (dbg) {
            Log.d(TAG, name + " addState " + state.getName() + " parent=" + (parent == null ? "" : parent.getName()));
        }
    }

    protected void setInitialState(State state) {
        // Must be set before start(), which throws IllegalStateException otherwise.
        initialState = state;
    }

    /**
     * 在状态机线程上进入初始状态
     */
    public void start() {
        if (initialState == null) {
            throw new IllegalStateException("no initial state");
        }
        // Put at the front of the queue so the initial entry runs before any message already
        // queued.
        sendMessageAtFrontOfQueue(obtainMessage(SM_INIT_CMD, INIT_MARKER));
    }

    public IState getCurrentState() {
        return currentState;
    }

    /**
     * 当前消息处理完后切换到destState
     */
    protected void transitionTo(IState destState) {
        // The cast needs a State instance. The target must also have been added, or
        // performTransitions throws IllegalStateException. A later call made while the same
        // message is still being processed replaces an earlier one.
        this.destState = (State) destState;
        if (dbg) {
            Log.d(TAG, name + " transitionTo " + destState.getName());
        }
    }

    protected void transitionToHaltingState() {
        transitionTo(haltingState);
    }

    /**
     * 保存消息，下一次状态切换后重新处理
     */
    protected void deferMessage(Message msg) {
        // Copied because the looper recycles the original message once handleMessage returns.
        deferredMessages.add(Message.obtain(msg));
    }

    /**
     * 状态切换完成后调用，state为新的当前状态
     */
    protected void onStateChanged(IState state) {
        if (dbg) {
            Log.d(TAG, name + " onStateChanged " + state.getName());
        }
    }

    /**
     * 没有任何状态处理的消息
     */
    protected void unhandledMessage(Message msg) {
        if (dbg) {
            Log.d(TAG, name + " unhandledMessage what=" + msg.what);
        }
    }

    protected void onHalting() {
    }

    /**
     * 停止后收到的消息
     */
    protected void haltedProcessMessage(Message msg) {
    }

    public void sendMessage(int what) {
        sendMessage(obtainMessage(what));
    }

    public void sendMessage(int what, Object obj) {
        sendMessage(obtainMessage(what, obj));
    }

    public void sendMessage(int what, int arg1) {
        sendMessage(obtainMessage(what, arg1, 0));
    }

    public void sendMessage(int what, int arg1, int arg2) {
        sendMessage(obtainMessage(what, arg1, arg2));
    }

    public void sendMessage(int what, int arg1, int arg2, Object obj) {
        sendMessage(obtainMessage(what, arg1, arg2, obj));
    }

    public void sendMessageDelayed(int what, long delayMillis) {
        sendMessageDelayed(obtainMessage(what), delayMillis);
    }

    public void sendMessageDelayed(int what, Object obj, long delayMillis) {
        sendMessageDelayed(obtainMessage(what, obj), delayMillis);
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == SM_INIT_CMD && msg.obj == INIT_MARKER) {
            enterInitialState();
            return;
        }
        if (activeStates.isEmpty()) {
            // 未start()的状态机不处理消息
            unhandledMessage(msg);
            return;
        }
        if (dbg) {
            Log.d(TAG, name + " handleMessage what=" + msg.what + " state=" + currentState.getName());
        }
        // Starts at the deepest active state. For example, with activeStates [A, B], B is asked
        // first and then A; if both return NOT_HANDLED, unhandledMessage receives the message.
        StateInfo info = activeStates.get(activeStates.size() - 1);
        while (!info.state.processMessage(msg)) {
            info = info.parent;
            if (info == null) {
                unhandledMessage(msg);
                break;
            }
        }
        // Transitions requested during processing are applied only now, after the message is done.
        performTransitions();
    }

    private void enterInitialState() {
        ArrayList<StateInfo> path = new ArrayList<>();
        // Walks from the initial state up to its root, inserting each node at index 0 so the path
        // runs root first. For example, initial state C under B under A gives [A, B, C].
        for (StateInfo info = stateInfos.get(initialState); info != null; info = info.parent) {
            path.add(0, info);
        }
        enterStates(path);
        currentState = initialState;
        onStateChanged(initialState);
        // Applies any transitionTo made by an enter() hook.
        performTransitions();
    }

    private void enterStates(ArrayList<StateInfo> path) {
        // Parents enter before children, and each node is pushed onto activeStates before its
        // enter() runs.
        for (StateInfo info : path) {
            activeStates.add(info);
            info.active = true;
            info.state.enter();
        }
    }

    private void performTransitions() {
        State dest = null;
        // Loops because an enter() hook may call transitionTo again; onStateChanged reports only
        // the final target.
        while (destState != null) {
            dest = destState;
            destState = null;
            StateInfo destInfo = stateInfos.get(dest);
            if (destInfo == null) {
                throw new IllegalStateException("state " + dest.getName() + " not added");
            }
            // 目标状态到第一个已激活父状态之间的状态，从父到子
            ArrayList<StateInfo> path = new ArrayList<>();
            StateInfo common = destInfo;
            // Example: a tree A with children B and C, active [A, B] and target C gives path [C]
            // and common A.
            while (common != null && !common.active) {
                path.add(0, common);
                common = common.parent;
            }
            // 退出共同父状态以下的状态；目标是已激活状态本身时也先退出再进入
            if (common == destInfo) {
                path.add(destInfo);
            }
            // Exits stop at common, or at the target's parent for a self-transition. When common
            // is null, as for a target under another root such as the halting state, stop is null
            // and every active state exits. In the example above, B exits and then C enters,
            // leaving [A, C].
            StateInfo stop = common == destInfo ? destInfo.parent : common;
            while (!activeStates.isEmpty() && activeStates.get(activeStates.size() - 1) != stop) {
                StateInfo top = activeStates.remove(activeStates.size() - 1);
                top.active = false;
                top.state.exit();
            }
            enterStates(path);
            currentState = dest;
            // Going backwards while inserting at the front keeps the original order: deferred [m1,
            // m2] puts m2 at the front first, then m1 ahead of it.
            for (int i = deferredMessages.size() - 1; i >= 0; i--) {
                sendMessageAtFrontOfQueue(deferredMessages.get(i));
            }
            deferredMessages.clear();
        }
        if (dest != null) {
            if (dest == haltingState && !halted) {
                halted = true;
                onHalting();
            }
            onStateChanged(dest);
        }
    }

    @Override
    public String toString() {
        // Read once into a local because currentState is volatile and could change between the
        // null check and getName.
        IState state = currentState;
        return name + " state=" + (state == null ? "" : state.getName());
    }
}
