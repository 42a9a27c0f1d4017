/*
 * Sends speed-test results for a set of IPs; the request marks itself not retryable. The
 * constructor copies the non-null entries into the request's own list. Both the success and the
 * error handler clear and drop that list and then tell the listener. A success passes a null
 * result.
 */
package app.wns.request;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdSpeed4TestReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsReportTestIpInfo;

import app.util.Logger;
import app.session.WupTool;

import java.util.ArrayList;

public class SpeedTestReportRequest extends BaseRequest {
    private static final String TAG = "SpeedTestReportRequest";
    ArrayList<WnsReportTestIpInfo> ipInfos = new ArrayList();

    public SpeedTestReportRequest(long uin, ArrayList<WnsReportTestIpInfo> mIpInfos) {
        super(uin);
        setCommand(WnsCommands.SPEED_4_TEST);
        // Null entries are skipped. A null list argument throws NullPointerException from the
        // loop.
        for (WnsReportTestIpInfo tmp : mIpInfos) {
            if (tmp != null) {
                this.ipInfos.add(tmp);
            }
        }
    }

    @Override
    byte[] buildBusiData() {
        WnsCmdSpeed4TestReq req = new WnsCmdSpeed4TestReq();
        // The request takes the list itself, not a copy. The handlers release it, so the body must
        // be built before either handler runs.
        req.test_ip_info = this.ipInfos;
        return WupTool.encodeWup(req);
    }

    @Override
    void handleError(int errCode, String errMsg) {
        Logger.i(TAG, String.format("[Session No:%d] ", new Object[]{Integer.valueOf(sessionNo)}) + String.format("[S:%d] ", new Object[]{Integer.valueOf(getSeqNo())}) + "Speed Test Report Failed errCode = " + errCode);
        // The list is emptied and dropped once the error arrives; the null check keeps this
        // harmless if both handlers run.
        if (this.ipInfos != null) {
            this.ipInfos.clear();
            this.ipInfos = null;
        }
        if (this.listener != null) {
            this.listener.onError(getUin(), errCode, errMsg, null);
        }
    }

    @Override
    void handleResponse(QmfDownstream mDown) {
        if (this.ipInfos != null) {
            this.ipInfos.clear();
            this.ipInfos = null;
        }
        if (this.listener != null) {
            this.listener.onResult(getUin(), 0, null, false, null);
        }
    }

    protected boolean isRetryable() {
        return false;
    }
}
