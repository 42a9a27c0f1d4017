/*
 * Runs after the dynamic wave finishes for an upload and turns the server response into the
 * fragment's outcome, copying code, message, retry, sign and scores into the fragment held by the
 * callback. A code of "0" with a non-null result continues to startVerify with the callback's
 * stored value; any other case ends in onError with the compare-server domain.
 */
package com.webank.facelight.ui.fragment;

import com.webank.facelight.Request.GetFaceCompareResultReflectMode;
import com.webank.facelight.ui.component.DynamicWave;
import com.webank.normal.tools.WLogger;

/**
* UploadResult DynamicWave.FinishCallback
* if upload failed, will operate a callback.fragment.onError
*/
class ResultAction implements DynamicWave.FinishCallback {
    final UploadCallback callback;
    final GetFaceCompareResultReflectMode.GetResultReflectModeResponse uploadResponse;

    ResultAction(UploadCallback callback, GetFaceCompareResultReflectMode.GetResultReflectModeResponse uploadResponse) {
        this.callback = callback;
        this.uploadResponse = uploadResponse;
    }

    public void onFinish() {
        // A null response takes the else branch, which sets a fixed code and message and clears
        // sign before onError.
        if (this.uploadResponse != null) {
            GetFaceCompareResultReflectMode.Result result = (GetFaceCompareResultReflectMode.Result)this.uploadResponse.result;
            // Copied before result is checked, so later branches report the server's code and
            // message unless they overwrite them.
            this.callback.fragment.faceCode = this.uploadResponse.code;
            this.callback.fragment.faceMsg = this.uploadResponse.msg;
            if (result != null) {
                WLogger.i(FaceCompareFragment.TAG, "Reflect Mode upload success! faceCode:" + this.callback.fragment.faceCode + "; faceMsg:" + this.callback.fragment.faceMsg + "; retry=" + result.retry);
                // A null retry keeps the fragment's previous retry value.
                if (result.retry != null) {
                    this.callback.fragment.retry = result.retry;
                }

                // Sign is stored whenever result is non-null, before the code is checked, so a
                // failing code still leaves the result's sign on the fragment.
                this.callback.fragment.sign = result.sign;
                this.callback.fragment.liveRate = result.liveRate;
                this.callback.fragment.similarity = result.similarity;
                // Null scores become a fixed placeholder text, so liveRate and similarity are
                // non-null after this block.
                if (this.callback.fragment.liveRate == null) {
                    this.callback.fragment.liveRate = "分数为空";
                }

                if (this.callback.fragment.similarity == null) {
                    this.callback.fragment.similarity = "分数为空";
                }

                // A null code with a non-null result counts as a server failure and gets a fixed
                // code and message.
                if (this.callback.fragment.faceCode == null) {
                    WLogger.e(FaceCompareFragment.TAG, "Reflect Mode upload failed! faceCode is null!");
                    this.callback.fragment.faceCode = "51200";
                    this.callback.fragment.faceMsg = "Reflect Mode upload failed! faceCode is null!";
                } else if (this.callback.fragment.faceCode.equals("0")) {
                    WLogger.i(FaceCompareFragment.TAG, "Reflect Mode verify success! sign=" + result.sign);
                    // The return skips the onError call below, so success and error are never both
                    // reported.
                    this.callback.fragment.startVerify(this.callback.value);
                    return;
                } else {
                    WLogger.i(FaceCompareFragment.TAG, "Reflect Mode verify failed!");
                }
            } else {
                WLogger.i(FaceCompareFragment.TAG, "Reflect Mode upload failed,result is null！ baseResponse.code:" + this.uploadResponse.code + "; baseResponse.msg:" + this.uploadResponse.msg);
                // faceCode keeps the server's code here; only the message is rebuilt to include
                // code and msg, and the path ends in onError.
                this.callback.fragment.faceMsg = "Reflect Mode upload failed，result is null! baseResponse.code=" + this.uploadResponse.code + "; baseResponse.msg=" + this.uploadResponse.msg;
                this.callback.fragment.sign = null;
            }
        } else {
            WLogger.i(FaceCompareFragment.TAG, "Reflect Mode upload failed! baseResponse is null！");
            this.callback.fragment.faceCode = "51200";
            this.callback.fragment.faceMsg = "Reflect Mode upload failed! baseResponse is null！";
            this.callback.fragment.sign = null;
        }

        this.callback.fragment.onError("WBFaceErrorDomainCompareServer");
    }
}
