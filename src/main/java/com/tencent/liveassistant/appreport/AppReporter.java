/*
 * Turns download lifecycle callbacks and direct UI events into report events, each keyed by a
 * fixed event code and filled from an AppParams by buildAndSendReport. Start, finish and error
 * arrive through the DownloadResponseHandler methods, while clicks, manual download starts,
 * results, state changes, cancellations and errors are reported by callers directly. The class
 * keeps no fields, so one instance can serve any number of tasks.
 */
package com.tencent.liveassistant.appreport;

import com.tencent.liveassistant.data.entity.AppParams;
import com.tencent.liveassistant.util.AssistantReportUtil;

import downloader.DownloadResponseHandler;
import downloader.DownloadTask;
import app.live.sdk.push.report.ReportEvent;

public class AppReporter implements DownloadResponseHandler<AppParams> {

  @Override
  public void onStart(DownloadTask<AppParams> task) {
    buildAndSendReport("90200104", task.getData());
  }

  @Override
  public void onProgress(DownloadTask<AppParams> task, long count, long total, int percent) {
  }

  @Override
  public void onFinish(DownloadTask<AppParams> task) {
    AppParams data = task.getData();
    // The finish code depends on where the action came from: actionFrom 2 picks one code, and any
    // other value or missing data picks the other.
    buildAndSendReport(
        (data != null && data.actionFrom == 2) ? "90200202" : "90200102",
        task.getData());
  }

  @Override
  public void onError(DownloadTask<AppParams> task, int code, String message) {
    buildAndSendReport("90200105", task.getData());
  }

  public void reportError(int errorCode, String errMsg, AppParams data) {
    buildAndSendReport("90200303", data);
  }

  public void reportDownloadStart(AppParams data) {
    buildAndSendReport("90200103", data);
  }

  public void reportClick(AppParams data) {
    buildAndSendReport("90200101", data);
  }

  public void reportResult(int action, AppParams data) {
    // Only action 2 is reported; every other action is dropped without sending anything.
    if (action == 2) {
      buildAndSendReport("90200201", data);
    }
  }

  public void reportStateChange(AppParams appParams) {
    // Flag 1 of the params decides between the open and the close code.
    boolean isOpen = appParams.getFlagEnable(1);
    buildAndSendReport(isOpen ? "90200301" : "90200302", appParams);
  }

  public void reportCancel(AppParams appParams) {
    buildAndSendReport("90200106", appParams);
  }

  public void buildAndSendReport(String key, AppParams appParams) {
    ReportEvent event = new ReportEvent(key);
    event.setDescription("7");
    // With null params the event is still sent, carrying only its key and description.
    if (appParams != null) {
      event.params[0] = appParams.mAppChannel;
      event.params[1] = appParams.mUrl;
      event.params[2] = appParams.mVersionName;
      event.params[3] = String.valueOf(appParams.mVersionCode);
      event.params[4] = appParams.mFromUrl;
      event.params[5] = appParams.mFromType;
      event.params[10] = appParams.mPackageName;
      event.params[14] = appParams.mVia;
      event.params[15] = appParams.mAdTag;
      event.params[17] = appParams.mExtData;
      event.params[18] = String.valueOf(appParams.errCode);
    }
    AssistantReportUtil.reportEvent(event);
  }
}
