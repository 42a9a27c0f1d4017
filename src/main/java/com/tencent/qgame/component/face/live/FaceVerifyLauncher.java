package com.tencent.qgame.component.face.live;

import android.app.Activity;
import android.os.Bundle;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;

/**
 * Runs one face verification: signs in to the verification service with the page's data, then
 * starts the check; sign-in and result go to the given listeners.
 */
public class FaceVerifyLauncher {
    public void launch(final Activity activity, WbCloudFaceVerifySdk.InputData inputData,
                       final WbCloudFaceVeirfyLoginListner loginListener,
                       final WbCloudFaceVeirfyResultListener resultListener) {
        Bundle data = new Bundle();
        data.putSerializable(WbCloudFaceVerifySdk.INPUT_DATA, inputData);
        WbCloudFaceVerifySdk.getInstance().initSdk(activity, data, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                loginListener.onLoginSuccess();
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(activity, resultListener);
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                loginListener.onLoginFailed(error);
            }
        });
    }
}
