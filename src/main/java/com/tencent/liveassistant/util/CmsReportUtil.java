/*
 * Reports are queued on one background thread named cms_report, so they are sent one at a time in
 * the order report was called.
 */
package com.tencent.liveassistant.util;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.liveassistant.data.model.report.BaseCmsReport;

import java.util.ArrayList;

import app.media.LiveLog;

/**
 * Sends the data reports (BaseCmsReport) off the main thread, each as one entry of the report CGI
 * (AssistantReportUtil.sendCgiReport). Reports made before initReportHandler are dropped.
 */
public class CmsReportUtil {
    private static final String TAG = "CmsReportUtil";
    private static Handler reportHandler;

    public static synchronized void initReportHandler() {
        // Calling this again is harmless: later calls keep the first thread, which is never quit.
        if (reportHandler == null) {
            HandlerThread thread = new HandlerThread("cms_report");
            thread.start();
            reportHandler = new Handler(thread.getLooper());
        }
    }

    public static void report(final BaseCmsReport report) {
        Handler handler;
        // Read under the same lock as initReportHandler, so a handler created on another thread is
        // seen here.
        synchronized (CmsReportUtil.class) {
            handler = reportHandler;
        }
        if (handler == null) {
            LiveLog.warn(TAG, "report before initReportHandler, dropped");
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> reports = new ArrayList<>();
                // toJson runs later on the report thread, so it reflects the report's fields at
                // that moment, not at the time report was called.
                reports.add(report.toJson());
                AssistantReportUtil.sendCgiReport(reports);
            }
        });
    }
}
