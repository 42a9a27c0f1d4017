/*
 * Decides whether a heartbeat may be sent for a scene and, if so, runs it at the front of the
 * caller's handler queue. The current strategy gates sending. When the task runs, the strategy
 * also decides whether the heartbeat timer is reset. A wake lock is taken before posting and
 * released by the task after it runs, unless the business config disables wake locks.
 */
package heartbeat;

import android.os.Handler;

import com.tencent.wns.service.AbstractBizServant;
import com.tencent.wns.service.BusinessConfig;
import com.tencent.wns.service.WakeLockManager;
import com.tencent.wns.service.WnsMain;

import app.core.base.AppContext;
import app.log.Logger;
import app.net.session.LoginManager;

public class HeartbeatScheduler {

    public static final String TAG = "HeartbeatManager";

    private static HeartbeatScheduler INSTANCE = new HeartbeatScheduler();

    public static HeartbeatScheduler getInstance() {
        return INSTANCE;
    }

    /**
     * Starts with the always strategy. Setting it to null makes sendHeartbeat throw.
     */
    private HeartbeatStrategy strategy = HeartbeatStrategies.getAlwaysStrategy();

    private boolean postHeartbeat(final byte scene, Handler handler,
                                  final AbstractBizServant service) {
        // When wake locks are disabled, -1 becomes the sequence, and the task still passes that
        // value to release.
        int acquireId = BusinessConfig.isWakeLockDisabled() ? -1 : WakeLockManager.getInstance()
                .acquireDefault(AppContext.getContext());
        // Posting at the front makes the heartbeat run ahead of work already pending on that
        // handler.
        handler.postAtFrontOfQueue(new HeartbeatTask(scene, service, acquireId));
        // Once posted this is always true. It does not say whether the heartbeat itself succeeded.
        return true;
    }

    public void setStrategy(HeartbeatStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * 提供当前的心跳发送机制，外部进行调度
     */
    public boolean sendHeartbeat(byte scene, Handler handler, AbstractBizServant service) {
        if (strategy == null) {
            throw new IllegalStateException("must set strategy  first");
        }

        if (strategy.canSend(scene)) {
            return postHeartbeat(scene, handler, service);
        } else {
            Logger.warn(TAG, "cant't send heartbeat scene=" + scene + ", strategy=" + strategy);
            return false;
        }

    }

    private void resetPeriod() {
        Logger.info(TAG, "reset heartbeat period");
        WnsMain.resetHeartbeatTimer();
    }

    public class HeartbeatTask implements Runnable {
        /**
         * This default is always overwritten by the constructor.
         */
        byte scene = 3;
        AbstractBizServant service;
        int seq;

        public HeartbeatTask(byte scene, AbstractBizServant service, int seq) {
            this.scene = scene;
            this.service = service;
            this.seq = seq;
        }

        @Override
        public void run() {
            service.ensureLogin();
            LoginManager.getInstance().notifyHeartbeat(service.getUin(), scene);
            // The strategy is read when the task runs, not when it was posted. A setStrategy call
            // in between therefore changes whether the timer resets.
            if (strategy.expectsReply(scene)) {
                resetPeriod();
            }
            // Releases the wake lock taken in postHeartbeat, matched by the id stored in seq.
            WakeLockManager.getInstance().release(seq);
        }
    }
}
