// Shared part of the live-push SDK stand-ins TXLivePlayer and TXLivePusher (no class of the SDK): the
// stream's worker thread and its TCP connection to the server, made with the configured retries, and the
// reports to the listener, posted to the main thread and dropped once that worker is stopped or replaced.
package com.tencent.rtmp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

abstract class StreamConnection {
    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final int RETRY_INTERVAL_MS = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The thread playing or pushing now; null when stopped. */
    volatile Thread worker;
    volatile Socket socket;

    /** Hands an event to the listener, if one is set (on the main thread). */
    abstract void onEvent(int event, Bundle param);

    /** Ends the worker and closes its connection. */
    void stopWorker() {
        worker = null;
        Socket s = socket;
        socket = null;
        closeSocket(s);
    }

    /**
     * The worker's connection to host:port, retried every second up to retries more times; null when the
     * worker was stopped, or when no connection could be made (reported as the event failEvent).
     */
    Socket connect(Thread self, String host, int port, int retries, int failEvent) {
        Socket s = null;
        for (int attempt = 0; s == null && worker == self; attempt++) {
            s = new Socket();
            try {
                s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            } catch (IOException e) {
                closeSocket(s);
                s = null;
                if (attempt >= retries) {
                    event(self, failEvent, "connect " + host + ":" + port + " failed: " + e.getMessage());
                    return null;
                }
                try {
                    Thread.sleep(RETRY_INTERVAL_MS);
                } catch (InterruptedException ie) {
                    return null;
                }
            }
        }
        if (s == null) {
            return null;
        }
        socket = s;
        if (worker != self) {
            closeSocket(s);
            return null;
        }
        return s;
    }

    void event(Thread self, final int event, String msg) {
        final Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_MSG, msg);
        post(self, new Runnable() {
            @Override
            public void run() {
                onEvent(event, param);
            }
        });
    }

    /** Runs the report on the main thread, unless the worker self has been stopped or replaced by then. */
    void post(final Thread self, final Runnable report) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (worker == self) {
                    report.run();
                }
            }
        });
    }

    static void closeSocket(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
