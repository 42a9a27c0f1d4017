package com.tencent.qqlive.tvlive.sdk.interfaces;

/**
 * Registered with TVLiveSdk_Mgr.addUploadListener and meant to be added while streaming.
 */
public abstract interface TVLiveSdk_OperListener$UploadListener {
    /**
     * 正在上传
     * 
     * @param nBps 当前带宽
     * @param nSpeed 当前网速
     */
    public abstract void onUploading(int nBps,int nSpeed);
    
    /**
     * 上传完成
     * 
     * @param nStatus 错误码
     */
    public abstract void onUploadFinished(int nStatus);
}
