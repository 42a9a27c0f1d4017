package com.tencent.qqlive.tvlive.sdk.interfaces;

import java.util.Map;

/**
 * Passed to prepareEncoder. onPrepared delivers the live id and cover URLs keyed by CoverPicConsts
 * values; onFailed delivers the error.
 */
public abstract interface TVLiveSdk_OperListener$PrepareListener {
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
