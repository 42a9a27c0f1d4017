/*
 * Receives the reflect-mode upload outcome from the HTTP layer and defers handling until the
 * fragment's dynamic wave finishes: success passes the parsed response to ReflectResultAction,
 * failure passes code and message to ReflectNetworkErrorAction. The fragment and value are kept so
 * those actions can update the fragment and hand value to startVerify.
 */
package com.webank.facelight.ui.fragment;

import com.webank.facelight.Request.GetFaceCompareResultReflectMode;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.tools.WLogger;

import java.io.IOException;

/**
* 上传回调类
*/
class ReflectUploadCallback implements WeReq.WeCallback {
    final FaceCompareFragment fragment;
    final String value;

    ReflectUploadCallback(FaceCompareFragment fragment, String value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void onStart(WeReq req) {
    }

    public void onSuccess(WeReq req, Object response) {
        // The cast throws ClassCastException if any other response type is delivered.
        this.handleSuccess(req, (GetFaceCompareResultReflectMode.GetResultReflectModeResponse)response);
    }

    public void handleSuccess(WeReq req, GetFaceCompareResultReflectMode.GetResultReflectModeResponse response) {
        WLogger.d(FaceCompareFragment.TAG, "upload onSuccess！");
        // The result is applied only when the wave finishes, so the fragment's fields change after
        // the wave ends rather than when the reply arrives.
        this.fragment.dispatcher.getDynamicWave().finish(1000, new ReflectResultAction(this, response));
    }

    public void onFailed(WeReq req, int errorType, int code, String msg, IOException e) {
        WLogger.e(FaceCompareFragment.TAG, "upload onfailed！" + msg);
        // Only code and msg are passed on; errorType and the exception do not reach the fragment.
        this.fragment.dispatcher.getDynamicWave().finish(1000, new ReflectNetworkErrorAction(this, code, msg));
    }

    @Override
    public void onFinish() {
    }
}
