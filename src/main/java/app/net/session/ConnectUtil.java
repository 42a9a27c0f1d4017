package app.net.session;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Numbers the sessions of the process and tells whether a connect is the process's first.
 */
public final class ConnectUtil {
    private static final AtomicInteger sessionIds = new AtomicInteger(0);
    private static final AtomicBoolean connected = new AtomicBoolean(false);

    private ConnectUtil() {
    }

    public static int nextSessionId() {
        return sessionIds.incrementAndGet();
    }

    /** True only for the first call in the process. */
    public static boolean isFirstConnect() {
        return connected.compareAndSet(false, true);
    }
}
