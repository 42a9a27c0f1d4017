/*
 * Acts as a Reporter that forwards record, cancel, finish, update and flush to the reporter that
 * AppContext returned when it was constructed. It also flushes that reporter whenever the run
 * state changes to Background. A single shared instance is created lazily through getInstance.
 */
package app.statistic;

import com.tencent.wns.service.BusinessConfig;

import app.core.base.AppContext;

import app.core.util.SingletonHolder;

@SuppressWarnings("WeakerAccess")
public class StatisticManager extends AppContext.Reporter {
    /**
     * Static, so each constructor call overwrites it. When it is null, every forwarding method
     * does nothing.
     */
    private static AppContext.Reporter delegate;

    private static final SingletonHolder<StatisticManager> instanceHolder = new SingletonHolder<StatisticManager>(){
        @Override
        protected StatisticManager create() {
            return new StatisticManager();
        }
    };

    /**
     * Captures the current reporter and then registers the run-state listener. Every new instance
     * does both, so constructing more than one replaces the shared delegate and adds another
     * listener.
     */
    public StatisticManager() {
        delegate = AppContext.instance().getReporter();
        BusinessConfig.addRunStateListener(statusListener);
    }

    // Flushes pending statistics when the app moves to the background
    private BusinessConfig.RunStateListener statusListener = new BusinessConfig.RunStateListener() {
        @Override
        public void onRunStateChanged(BusinessConfig.RunState oldState, BusinessConfig.RunState newState) {
            if (newState == BusinessConfig.RunState.Background) {
                StatisticManager.this.flush();
            }
        }
    };

    /**
     * The holder calls create to build the instance the first time it is requested.
     */
    public static StatisticManager getInstance() {
        return instanceHolder.get();
    }

    @Override
    public void record(int type, String host, long time) {
        if (delegate != null) {
            delegate.record(type, host, time);
        }
    }

    @Override
    public void cancel(int type) {
        if (delegate != null) {
            delegate.cancel(type);
        }
    }

    @Override
    public void finish(int type) {
        if (delegate != null) {
            delegate.finish(type);
        }
    }

    @Override
    public void update(int type, String host, long failedSize) {
        if (delegate != null) {
            delegate.update(type, host, failedSize);
        }
    }

    @Override
    public void flush() {
        if (delegate != null) {
            delegate.flush();
        }
    }
}
