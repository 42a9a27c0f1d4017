package com.tencent.qqlive.tvlive.sdk.interfaces;

/**
 * Empty holder for the PrepareListener and UploadListener callback interfaces.
 */
public class TVLiveSdk_OperListener {
}
