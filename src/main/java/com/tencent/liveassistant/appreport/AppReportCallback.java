/*
 * Extends a download task listener with two hooks that receive a report action, either as a text
 * message or as the app parameters involved.
 */
package com.tencent.liveassistant.appreport;

import com.tencent.liveassistant.data.entity.AppParams;

import downloader.DownloadTaskListener;

public interface AppReportCallback<T> extends DownloadTaskListener<T> {

  void onReportMessage(int action, String msg);

  void onReportAppParams(int action, AppParams bean);
}
