/*
 * Sends the session handshake over a LegacyCipher route. It tells the server whether a redirect is
 * wanted and passes connection details: IP preference, carrier type and background state. The raw
 * downstream goes to the listener first; the decoded WnsCmdHandShakeRsp is used only to report
 * whether the server offered a redirect address. Errors are passed to the listener and reported,
 * and code 526 also flushes and uploads reports.
 */
package app.wns.request;

import app.jce.wup.codec.PushDataEncoder;
import base.codec.ByteCodec;
import app.log.Logger;
import app.core.wns.config.CarrierType;
import app.statistic.ReportManager;
import app.session.WupTool;
import app.crypto.CryptorBase;
import app.crypto.LegacyCipher;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.SdkConnMgrInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdHandShakeReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdHandShakeRsp;
import com.tencent.wns.jce.QMF_SERVICE.WnsIpInfo;

public class HandShakeRequest extends BaseRequest {

    private static final String LOG_TAG = "HandShakeRequest";

    boolean needRedirect = false;

    /**
     * These defaults never survive, because the constructor sets all three fields.
     */
    private byte ipPrinciple = 4;

    private byte apnType = (byte) CarrierType.Unknown.getCode();

    private byte isBackground = 0;

    public HandShakeRequest(long seq, boolean isRedirect,
            ResponseListener listener, byte iPPrinciple, byte apnType,
            byte isBackground) {
        super(seq);
        setCommand("wns.handshake");
        setListener(listener);
        this.needRedirect = isRedirect;
        this.ipPrinciple = iPPrinciple;
        this.apnType = apnType;
        this.isBackground = isBackground;
    }

    @Override
    protected void fillParams(PushDataEncoder d) {
        // Adds redirect_ignore = 0 to the extra parameters encoded with the request.
        d.put("redirect_ignore", 0);
    }

    @Override
    void handleResponse(QmfDownstream downstream) {
        if (null != downstream) {
            if (this.listener != null) {
                // The listener receives the undecoded downstream with needCallback false, before
                // and regardless of the redirect check below.
                this.listener.onResult(getUin(), 0,
                        downstream, false, null);
            }

            if ((downstream.BusiBuff != null) && downstream.BusiBuff.length > 0) {
                WnsCmdHandShakeRsp rsp = WupTool.decodeWup(
                        WnsCmdHandShakeRsp.class,
                        downstream.BusiBuff);
                if (null != rsp && null != rsp.redirect
                        && rsp.redirect.size() > 0) {
                    // Only the first redirect entry is reported; its int ip is turned into bytes
                    // and formatted with ByteCodec.toIpString.
                    WnsIpInfo ipinfo = rsp.redirect.get(0);
                    report("wns.internal.handshake", downstream, "need redirect ip = " + ByteCodec.toIpString(ByteCodec.toBytes(ipinfo.ip))
                            + ",port = "
                            + ipinfo.port);
                } else {
                    report("wns.internal.handshake", downstream, "no need redirect");
                }
            } else {
                report("wns.internal.handshake", downstream, "no need redirect");
            }

        }
    }

    @Override
    protected CryptorBase createRoute() {
        return new LegacyCipher();
    }

    @Override
    byte[] buildBusiData() {
        Logger.warn(LOG_TAG,
                String.format("[Session No:%d] ", sessionNo)
                        + String.format("[S:%d] ", getSeqNo())
                        + "getBusiData needRedirect = " + needRedirect
                        + ",ipPrinciple = " + ipPrinciple + ",apnType ="
                        + apnType + ",isBackground = " + isBackground);
        // needRedirect travels as the int 1 or 0.
        return WupTool.encodeWup(new WnsCmdHandShakeReq((needRedirect ? 1 : 0),
                new SdkConnMgrInfo(ipPrinciple, apnType, isBackground)));
    }

    @Override
    void handleError(int errCode, String errMsg) {
        Logger.error(LOG_TAG,
                String.format("[Session No:%d] ", sessionNo)
                        + String.format("[S:%d] ", getSeqNo())
                        + "HandShakeRequest Failed errCode = " + errCode);
        if (this.listener != null) {
            this.listener.onError(getUin(), errCode, errMsg, null);
        }
        // On 526 the last WupTool error is added to the report, and pending reports are flushed
        // and uploaded at once rather than left queued.
        if (errCode == 526) {
            report("wns.internal.handshake", errCode,
                    "no need redirect current errMessage = "
                            + WupTool.takeLastError());
            ReportManager.getInstance().flush();
            ReportManager.getInstance().upload();
        } else {
            report("wns.internal.handshake", errCode, "no need redirect");
        }
    }
}
