package com.tencent.qqlive.tvlive.sdk.interfaces;

import java.util.Map;

/**
 * Holder of the nested PrepareListener and UploadListener callback interfaces.
 */
public class TVLiveSdk_OperListener {
    /**
     * Passed to prepareEncoder. onPrepared delivers the live id and cover URLs keyed by CoverPicConsts
     * values; onFailed delivers the error.
     */
    public abstract interface PrepareListener {
        /**
         * 直播准备完成，获取直播必要信息
         * 
         * @param nErrCode 错误码
         * @param sId 直播id
         * @param sAuthkey 创建直播扩展信息
         * @param mapCoverPicUrl 封面地址列表,key-常量值，value-封面的地址 详见{@link com.tencent.qqlive.tvlive.sdk.interfaces.TVLiveSdk_Consts.CoverPicConsts}
         */
        public abstract void onPrepared(int nErrCode, String sId, String sAuthkey, Map<Integer, String> mapCoverPicUrl);

        /**
         * 准备失败
         * 
         * @param nErrCode 错误码
         * @param sErrInfo 错误描述
         */
        public abstract void onFailed(int nErrCode, String sErrInfo);

    }

    /**
     * Registered with TVLiveSdk_Mgr.addUploadListener and meant to be added while streaming.
     */
    public abstract interface UploadListener {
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
}
