/*
 * Counterpart of the network error action for reflect-mode uploads: when the wave finishes, it
 * stores a fixed code and the transport code and message on the fragment, then reports the
 * compare-network error domain.
 */
package com.webank.facelight.ui.fragment;

import com.webank.facelight.ui.component.DynamicWave;

/**
* netWork onfailed Action DynamicWave.FinishCallback
* will operate a callback.fragment.onError
*/
class ReflectNetworkErrorAction implements DynamicWave.FinishCallback {
    final ReflectUploadCallback callback;
    final int code;
    final String msg;

    ReflectNetworkErrorAction(ReflectUploadCallback callback, int code, String msg) {
        this.callback = callback;
        this.code = code;
        this.msg = msg;
    }

    @Override
    public void onFinish() {
        this.callback.fragment.faceCode = "51100";
        // With no separator, code 500 and msg "timeout" produce "code=500msg=timeout".
        this.callback.fragment.faceMsg = "code=" + this.code + "msg=" + this.msg;
        this.callback.fragment.onError("WBFaceErrorDomainCompareNetwork");
    }
}
