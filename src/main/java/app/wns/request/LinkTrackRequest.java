/*
 * Sends a link-trace record, a trace id with SDK and access costs, to the server; success and
 * failure are only logged, and no listener is notified.
 */
package app.wns.request;

import app.log.Logger;
import app.session.WupTool;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfLinkTrackSdk;

public class LinkTrackRequest extends BaseRequest {

    private static final String LOG_TAG = "WNSLinkTrackRequest";
    private long traceId;
    private int sdkCost;
    private int accCost;

    public LinkTrackRequest(long seq, long traceId, int sdkCost, int accCost) {
        super(seq);
        setCommand("wns.linktrack");
        this.traceId = traceId;
        this.sdkCost = sdkCost;
        this.accCost = accCost;
    }

    @Override
    void handleResponse(QmfDownstream downstream) {
        Logger.info(LOG_TAG, "requestSuccess for wnsLinkTrackRequest when traceId:" + this.traceId + " sdkCost:" + this.sdkCost + " accCost:" + this.accCost);
    }

    @Override
    void handleError(int errCode, String errMsg) {
        Logger.error(LOG_TAG, "requestFailed when err:" + errCode + " as:" + errMsg);
    }

    @Override
    byte[] buildBusiData() {
        // The arguments go in the order traceId, accCost, sdkCost, which differs from the
        // constructor's order.
        return WupTool.encodeWup(new QmfLinkTrackSdk(this.traceId, this.accCost, this.sdkCost));
    }
}
