/*
 * Asks the server for configuration, sending the client app id, a zero and the device info from
 * AppConfig. A decoded mobile_get_config_rsp is passed to listener.onResult with needCallback
 * false. Errors go to listener.onError.
 */
package app.wns.request;

import com.tencent.wns.jce.QMF_PROTOCAL.mobile_get_config_req;
import com.tencent.wns.jce.QMF_PROTOCAL.mobile_get_config_rsp;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

import app.core.wns.config.AppConfig;
import app.util.Logger;
import app.session.WupTool;

public class GetConfigRequest extends BaseRequest {
    private static final String TAG = "GetConfigRequest";

    public GetConfigRequest(long uin) {
        super(uin);
        setCommand(WnsCommands.GET_CONFIG);
    }

    @Override
    byte[] buildBusiData() {
        return WupTool.encodeWup(new mobile_get_config_req(getClientAppId(), 0, AppConfig.getInstance().getDeviceInfo()));
    }

    @Override
    void handleError(int errCode, String errMsg) {
        Logger.e(TAG, String.format("[Session No:%d] ", new Object[]{Integer.valueOf(sessionNo)}) + String.format("[S:%d] ", new Object[]{Integer.valueOf(getSeqNo())}) + "GetConfigRequest Failed errCode = " + errCode);
        if (this.listener != null) {
            this.listener.onError(getUin(), errCode, errMsg, null);
        }
    }

    @Override
    void handleResponse(QmfDownstream mDown) {
        // A null downstream, or a missing or empty body, produces no callback at all: neither a
        // result nor an error.
        if (mDown != null && mDown.BusiBuff != null && mDown.BusiBuff.length > 0) {
            mobile_get_config_rsp mobile_get_config_rsp = WupTool.decodeWup(mobile_get_config_rsp.class, mDown.BusiBuff);
            // A body that fails to decode is only logged, so the listener is never told about it.
            if (mobile_get_config_rsp == null) {
                Logger.e(TAG, "mobile_get_config_rsp null");
            } else if (this.listener != null) {
                this.listener.onResult(getUin(), 0, mobile_get_config_rsp, false, null);
            }
        }
    }
}
