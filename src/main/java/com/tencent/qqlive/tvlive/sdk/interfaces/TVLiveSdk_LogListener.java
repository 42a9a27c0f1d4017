package com.tencent.qqlive.tvlive.sdk.interfaces;

/**
 * Empty holder; the callback itself is TVLiveSdk_LogListener$OnLogListener.
 */
public final class TVLiveSdk_LogListener {
}
