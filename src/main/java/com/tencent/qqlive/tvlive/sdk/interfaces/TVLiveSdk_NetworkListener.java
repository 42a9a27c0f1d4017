package com.tencent.qqlive.tvlive.sdk.interfaces;

/**
 * Empty holder; the callback itself is TVLiveSdk_NetworkListener$OnServerUpdateListener.
 */
public class TVLiveSdk_NetworkListener {
}
