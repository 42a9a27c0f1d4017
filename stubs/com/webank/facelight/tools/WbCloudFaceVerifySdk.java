// Stand-in for the WeBank face-verification SDK (com.webank.facelight, not served): there is no camera check
// here. Sign-in and the verification answer with the replies folder's "webank.faceVerify" (JSON: "success",
// and for a failure "code", "desc"), else sign-in fails as with no network.
package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

import standin.Replies;

/**
 * Here initSdk ignores its Context and its Bundle of input data, which the SDK uses to sign in,
 * and startWbFaceVeirifySdk ignores its Context; the reply that initSdk parses is kept in a field
 * the second call reads, so starting verification before initSdk fails with code "-1" and desc "no
 * reply".
 */
public class WbCloudFaceVerifySdk {
    public static final String INPUT_DATA = "inputData";
    private static final String REPLY = "webank.faceVerify";
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler main = new Handler(Looper.getMainLooper());
    private JSONObject reply;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String clientIp;
        public final String gps;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String clientIp, String gps, String openApiAppId,
                         String openApiAppVersion, String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.clientIp = clientIp;
            this.gps = gps;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        @Override
        public String toString() {
            return "InputData{faceId=" + faceId + ", agreementNo=" + agreementNo + ", appId=" + openApiAppId
                    + ", userId=" + openApiUserId + ", mode=" + verifyMode + "}";
        }
    }

    public void initSdk(Context context, Bundle data, final WbCloudFaceVeirfyLoginListner listener) {
        String text = Replies.readText(REPLY);
        JSONObject json = null;
        if (text != null) {
            try {
                json = new JSONObject(text);
            } catch (JSONException e) {
                json = null;
            }
        }
        reply = json;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (reply == null) {
                    listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainLoginNetwork", "41000", "网络异常", "no reply"));
                } else {
                    listener.onLoginSuccess();
                }
            }
        });
    }

    public void startWbFaceVeirifySdk(Context context, final WbCloudFaceVeirfyResultListener listener) {
        final JSONObject json = reply;
        main.post(new Runnable() {
            @Override
            public void run() {
                WbFaceVerifyResult result = new WbFaceVerifyResult();
                // A reply of {"success":false} with no "code" or "desc" fails with code "-1" and
                // an empty desc.
                result.isSuccess = json != null && json.optBoolean("success");
                if (!result.isSuccess) {
                    result.error = new WbFaceError("WBFaceErrorDomainCompareServer",
                            json != null ? json.optString("code", "-1") : "-1",
                            json != null ? json.optString("desc") : "no reply", "");
                }
                listener.onFinish(result);
            }
        });
    }
}
