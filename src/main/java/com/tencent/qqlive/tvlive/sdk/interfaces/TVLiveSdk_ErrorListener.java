package com.tencent.qqlive.tvlive.sdk.interfaces;

/**
 * Empty holder; the callback itself is TVLiveSdk_ErrorListener$OnErrorListener.
 */
public class TVLiveSdk_ErrorListener {
}
