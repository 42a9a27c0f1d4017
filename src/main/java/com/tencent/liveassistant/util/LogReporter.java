/*
 * Implements the live SDK's listener by forwarding each callback to one AssistantReportUtil call:
 * config as a key event, stream info as performance, report events as events, and log lists to the
 * report CGI. Properties are only written to the log.
 */
package com.tencent.liveassistant.util;

import java.util.ArrayList;
import java.util.Properties;

import app.live.sdk.push.report.LiveConfig;
import app.live.sdk.push.report.LiveListener;
import app.live.sdk.push.report.ReportEvent;
import app.live.sdk.push.report.StreamInfo2;
import app.media.LiveLog;

/**
 * The live SDK's reports handed to the app's report channels (AssistantReportUtil); property events are
 * logged.
 */
public class LogReporter implements LiveListener {
    private static final String TAG = "LogReporter";

    @Override
    public void onLiveConfig(LiveConfig config) {
        AssistantReportUtil.reportKeyEvent(config);
    }

    @Override
    public void onStreamInfo(StreamInfo2 streamInfo) {
        AssistantReportUtil.reportPerformance(streamInfo);
    }

    @Override
    public void onReportEvent(ReportEvent event) {
        AssistantReportUtil.reportEvent(event);
    }

    @Override
    public void onProperties(String name, Properties properties) {
        LiveLog.info(TAG, name + " " + properties);
    }

    @Override
    public void onLogList(ArrayList<String> logs) {
        // The SDK's list is passed on as it is, each string becoming one entry of the CGI request.
        AssistantReportUtil.sendCgiReport(logs);
    }
}
