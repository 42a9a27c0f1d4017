/*
 * Startup step that sets up the crash reporter: a three-thread executor, a listener, release mode
 * and a storage strategy, then Java and native crash capture, and CrashProtector last. It reports
 * a CrashReport event with is_crash 0 at setup, and 2 or 1 after each upload finishes. On a crash
 * during a live session it writes the "key_previous_live_crashed" flag that
 * AccountStep.reportLastPerformance reads on the next start.
 */
package com.tencent.liveassistant.startup.step;

import android.content.Context;
import android.content.SharedPreferences;

import app.media.LiveMonitor;
import app.media.LiveLog;
import com.tencent.liveassistant.util.ActivityStateManager;
import lib.shared.crash.protect.CrashProtector;
import lib.shared.crash.report.CrashListener;
import lib.shared.crash.report.CrashReporter;
import lib.shared.crash.report.CrashStrategy;
import wns.client.WnsLog;

import java.util.Properties;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public class CrashReportStep extends Step {

    private static final String logTag = "";

    @Override
    protected boolean doStep() {
        initCrashReport();
        return true;
    }

    private void initCrashReport() {
        // All three pool threads share the name "RDM-Service".
        ScheduledThreadPoolExecutor rdmThreadPool = new ScheduledThreadPoolExecutor(3, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "RDM-Service");
            }
        });
        CrashReporter.setExecutor(rdmThreadPool);

        CrashListener init = new CrashListener() {

            @Override
            public boolean shouldUpload(boolean isNetworkUsed) {
                // Uploads are allowed whether or not the network is in use.
                return true;
            }

            @Override
            public void onUploadFinished(boolean result) {
                Properties prop = new Properties();
                // The value is 2 when the upload succeeded and 1 when it failed.
                prop.put("is_crash", result?2:1);
                ActivityStateManager.getInstance().report("CrashReport", prop);
            }

            @Override
            public boolean onCrash(boolean useNativeException, String crashType, String crashTime, String stackTrace, int row, long log,
                             String processName, String threadName, String crashId, final String exceptionName) {
                LiveLog.warn(logTag, "RQD crash stack=", stackTrace);

                SharedPreferences preferences = getContext().getSharedPreferences("sp_name_live_check", Context.MODE_PRIVATE);
                if (preferences.getBoolean("key_live_started", false)) {
                    LiveLog.warn(logTag, "crash, is living, record");
                    // commit writes synchronously, unlike apply, so the flag reaches storage
                    // before the handler goes on. It is written only while key_live_started is
                    // true.
                    preferences.edit().putBoolean("key_previous_live_crashed", true).commit();
                }

                // Buffered WNS logs and live stats are pushed out here because the process may end
                // after this handler returns.
                WnsLog.flush();

                LiveMonitor.getInstance().reportStats();

                return true;
            }


            @Override
            public byte[] getExtraData(boolean b, String s, String s1, String s2, int i, long l) {
                // Returning null attaches no extra data, and getExtraMessage below does the same
                // for text.
                return null;
            }

            @Override
            public String getExtraMessage(boolean b, String s, String s1, String s2, int i, long l) {
                return null;
            }
        };

        CrashReporter.setReleaseMode(true, false);

        CrashStrategy strategy = new CrashStrategy();
        // The limits are at most 7 stored crashes, 20 raw crash logs and 300 stack lines per
        // trace.
        strategy.setMaxStoredNum(7);
        strategy.setMaxLogCount(20);//max raw crash log count
        strategy.setLowVersion(false);
        strategy.setMaxStackLines(300);

        Properties properties = new Properties();
        properties.put("is_crash", 0);
        // This is sent before CrashReporter.init, so it goes out even if a later call throws.
        ActivityStateManager.getInstance().report("CrashReport", properties);

        CrashReporter.init(getContext(), init, null, true, strategy);

        // getDir creates the private directory if needed (stored as app_tomb), and its path is
        // handed to initNativeCrash.
        String path = getContext().getDir("tomb", Context.MODE_PRIVATE).getAbsolutePath();
        CrashReporter.initNativeCrash(getContext(), path, true);

        CrashProtector.init(getContext());

    }
}
