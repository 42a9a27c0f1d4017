package com.tencent.qqlive.tvlive.sdk.interfaces;

/**
 * Empty holder; the callback itself is TVLiveSdk_ReportListener$IDataReporter.
 */
public class TVLiveSdk_ReportListener {
}
