package com.tencent.liveassistant.wxapi;

/**
 * Receives the outcome of WXManager.sendAuthRequest. The codes used are 0, 100, 102, 103, 104 and
 * 105.
 */
public interface AuthCallback
{
    /**
     * 授权结果回调
     * @param errorCode 0: 成功，其他失败
     * @param errorInfo 描述信息
     * @param code 成功时为授权code
     */
    void onAuthResult(int errorCode, String errorInfo, String code);
}
