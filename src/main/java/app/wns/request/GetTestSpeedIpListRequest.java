/*
 * Requests the list of speed-test IPs for one carrier type byte. The request marks itself not
 * retryable and adds speedtest_ignore=1 to the outgoing parameters. A decoded reply's test_ip_info
 * is handed to listener.onResult; errors go to listener.onError.
 */
package app.wns.request;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetTestSpeedIpListReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetTestSpeedIpListRsp;

import app.core.wns.config.CarrierType;
import app.util.Logger;
import app.session.WupTool;
import app.jce.wup.codec.PushDataEncoder;

public class GetTestSpeedIpListRequest extends BaseRequest {
    private static final String TAG = "GetTestSpeedIpListRequest";
    /**
     * Starts as the Unknown carrier value, but the constructor always overwrites it with the
     * caller's type.
     */
    byte ipType = CarrierType.Unknown.getValue();

    public GetTestSpeedIpListRequest(long uin, byte type) {
        super(uin);
        this.ipType = type;
        setCommand(WnsCommands.GET_TEST_IP);
    }

    /**
     * Overrides the base request's retry decision to always answer no.
     */
    protected boolean isRetryable() {
        return false;
    }

    @Override
    protected void fillParams(PushDataEncoder pushDataEncoder) {
        // Hook called with the request's parameter encoder; the key is written with the value 1.
        pushDataEncoder.put("speedtest_ignore", Integer.valueOf(1));
    }

    @Override
    byte[] buildBusiData() {
        return WupTool.encodeWup(new WnsCmdGetTestSpeedIpListReq(this.ipType));
    }

    @Override
    void handleError(int errCode, String errMsg) {
        Logger.e(TAG, String.format("[Session No:%d] ", new Object[]{Integer.valueOf(sessionNo)}) + String.format("[S:%d] ", new Object[]{Integer.valueOf(getSeqNo())}) + "GetTestSpeedIpListRequest Failed errCode= " + errCode);
        if (this.listener != null) {
            this.listener.onError(getUin(), errCode, errMsg, null);
        }
    }

    @Override
    void handleResponse(QmfDownstream mDown) {
        // A null or empty reply, and one that fails to decode, gives no listener callback; decode
        // failure is only logged.
        if (mDown != null && mDown.BusiBuff != null && mDown.BusiBuff.length > 0) {
            WnsCmdGetTestSpeedIpListRsp rsp = WupTool.decodeWup(WnsCmdGetTestSpeedIpListRsp.class, mDown.BusiBuff);
            if (rsp == null) {
                Logger.e(TAG, String.format("[Session No:%d] ", new Object[]{Integer.valueOf(sessionNo)}) + String.format("[S:%d] ", new Object[]{Integer.valueOf(getSeqNo())}) + "WnsCmdGetTestSpeedIpListRsp is null");
            } else if (this.listener != null) {
                this.listener.onResult(getUin(), 0, rsp.getTest_ip_info(), false, null);
            }
        }
    }
}
