package heartbeat;

import android.os.Handler;

import com.tencent.wns.service.a_2;
import com.tencent.wns.service.e_2;
import com.tencent.wns.service.f_2;
import com.tencent.wns.service.i_2;

import app.core.base.AppContext;
import app.log.Logger;
import app.net.session.LoginManager;

public class HeartbeatScheduler {

    public static final String TAG = "HeartbeatManager";

    private static HeartbeatScheduler INSTANCE = new HeartbeatScheduler();

    public static HeartbeatScheduler getInstance() {
        return INSTANCE;
    }

    private HeartbeatStrategy strategy = HeartbeatStrategies.getAlwaysStrategy();

    private boolean postHeartbeat(final byte scene, Handler handler,
                                  final a_2 service) {
        int acquireId = i_2.h() ? -1 : e_2.a()
                .a(AppContext.getContext());
        handler.postAtFrontOfQueue(new HeartbeatTask(scene, service, acquireId));
        return true;
    }

    public void setStrategy(HeartbeatStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * 提供当前的心跳发送机制，外部进行调度
     */
    public boolean sendHeartbeat(byte scene, Handler handler, a_2 service) {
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
        f_2.c();
    }

    public class HeartbeatTask implements Runnable {
        byte scene = 3;
        a_2 service;
        int seq;

        public HeartbeatTask(byte scene, a_2 service, int seq) {
            this.scene = scene;
            this.service = service;
            this.seq = seq;
        }

        @Override
        public void run() {
            service.b();
            LoginManager.getInstance().notifyHeartbeat(service.c(), scene);
            if (strategy.expectsReply(scene)) {
                resetPeriod();
            }
            e_2.a().a(seq);
        }
    }
}
