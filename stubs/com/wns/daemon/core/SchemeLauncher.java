// Stand-in for the keep-alive daemon SDK's service base (com.wns.daemon.core.SchemeLauncher). The
// host here runs no second process to watch the app, so the daemon only runs as a plain sticky
// service; a start it sends itself carries the "daemon.internal" extra.
package com.wns.daemon.core;

import android.app.Service;
import android.content.Intent;

public abstract class SchemeLauncher extends Service {
    public static final String EXTRA_INTERNAL = "daemon.internal";

    public abstract String getProcessName();

    public abstract int getForegroundId();

    public abstract int getCheckInterval();

    public abstract int getRetryCount();

    protected abstract String getStartedText();

    protected abstract String getAppName();

    protected abstract int getDaemonId();

    protected boolean isInternalStart(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_INTERNAL, false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
