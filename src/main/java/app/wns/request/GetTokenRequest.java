/*
 * Token request whose body is a single zero byte. A decoded WnsCmdGetTokenRsp is passed to
 * listener.onResult. Errors go to listener.onError, and both outcomes are reported under the
 * request's command name.
 */
package app.wns.request;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetTokenRsp;

import app.util.Logger;
import app.session.WupTool;

public class GetTokenRequest extends BaseRequest {
    private static final String TAG = "GetToken";

    public GetTokenRequest(long uin) {
        super(uin);
        setCommand(WnsCommands.GET_TOKEN);
    }

    @Override
    byte[] buildBusiData() {
        return new byte[]{(byte) 0};
    }

    @Override
    void handleError(int errCode, String errMsg) {
        Logger.e(TAG, String.format("[Session No:%d] ", new Object[]{Integer.valueOf(sessionNo)}) + String.format("[S:%d] ", new Object[]{Integer.valueOf(getSeqNo())}) + "GetConfigRequest Failed errCode = " + errCode);
        if (this.listener != null) {
            this.listener.onError(getUin(), errCode, errMsg, null);
        }
        report(getCommand(), Integer.valueOf(errCode), "protocol = " + getProtocol());
    }

    @Override
    void handleResponse(QmfDownstream mDown) {
        // With no downstream there is nothing to report, so the method returns before reporting.
        if (mDown == null) {
            return;
        }
        // An empty body skips decoding and the callback but still reaches the success report
        // below.
        if (mDown.BusiBuff != null && mDown.BusiBuff.length > 0) {
            Logger.i(TAG, String.format("[Session No:%d] ", new Object[]{Integer.valueOf(sessionNo)}) + String.format("[S:%d] ", new Object[]{Integer.valueOf(getSeqNo())}) + "GetTokenRequest success");
            WnsCmdGetTokenRsp wnsCmdGetTokenRsp = WupTool.decodeWup(WnsCmdGetTokenRsp.class, mDown.BusiBuff);
            if (wnsCmdGetTokenRsp == null) {
                Logger.e(TAG, "WnsCmdGetTokenRsp null");
                // A body that fails to decode returns early, so no report is made for it.
                return;
            } else if (this.listener != null) {
                this.listener.onResult(getUin(), 0, wnsCmdGetTokenRsp, false, null);
            }
        }
        report(getCommand(), mDown, "protocol = " + getProtocol());
    }
}
