package com.tencent.wns.service;

import app.statistic.ReportManager;

/**
 * Asks for the WNS log of a time window to be uploaded to a log server (com.tencent.wns.service.m.b_2
 * in its caller). There is no log server here: the request is recorded as a report.
 */
public final class LogUploader {
    private LogUploader() {
    }

    public static void upload(long uin, String server, String filePath, long endTime, long startTime, int type,
                              String title, String content, int flag, String key, long id, String extra,
                              Object callback) {
        ReportManager.getInstance().report(key, uin, type, (int) ((endTime - startTime) / 1000));
    }
}
