/*
 * Login request that sends busiData inside a WnsCmdLoginReq. A decoded reply is passed to the
 * listener as a Ticket built from the downstream uin and the reply's B2, GTKEY_B2 and UID fields.
 * An empty or undecodable reply body becomes error 539. Every error goes to listener.onError and
 * to a report under "wns.internal.login.b2". After a decoded reply the report manager is flushed
 * and started. The cryptor is chosen per uin from the stored ticket info.
 */
package app.wns.request;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;

import base.codec.ByteCodec;
import app.wns.account.ticket.TicketStore;
import app.util.Logger;
import app.login.errors.ErrorMessages;
import app.login.errors.Ticket;
import app.session.WupTool;
import app.crypto.CryptorBase;
import app.crypto.LegacyCipher;
import app.crypto.KeyedCryptor;
import app.statistic.ReportManager;

public class B2LoginRequest extends BaseRequest {
    private static final String TAG = "B2Request";
    /**
     * Business payload supplied by the caller before sending; buildBusiData reads it.
     */
    byte[] busiData = null;

    public byte[] getBusiData() {
        return this.busiData;
    }

    public void setBusiData(byte[] mBusiData) {
        this.busiData = mBusiData;
    }

    public B2LoginRequest(long uin) {
        super(uin);
        setCommand(WnsCommands.LOGIN);
        Logger.i(TAG, "B2Request init");
    }

    @Override
    byte[] buildBusiData() {
        Logger.i(TAG, "B2Request getBusiData");
        // The same payload goes into the request twice: once raw and once after ByteCodec
        // encoding.
        return WupTool.encodeWup(new WnsCmdLoginReq(this.busiData, null, 0, ByteCodec.encode(this.busiData)));
    }

    @Override
    void handleError(int errCode, String errMsg) {
        Logger.e(TAG, String.format("[Session No:%d] ", new Object[]{Integer.valueOf(sessionNo)}) + String.format("[S:%d] ", new Object[]{Integer.valueOf(getSeqNo())}) + "B2Request failed errCode = " + errCode);
        if (this.listener != null) {
            this.listener.onError(getUin(), errCode, errMsg, null);
        }
        report("wns.internal.login.b2", Integer.valueOf(errCode), "protocol = " + getProtocol());
    }

    @Override
    void handleResponse(QmfDownstream mDown) {
        // A null downstream is ignored entirely: no callback, no report and no report-manager
        // restart.
        if (mDown != null) {
            if (mDown.BusiBuff == null || mDown.BusiBuff.length <= 0) {
                handleError(539, ErrorMessages.getDefaultMessage(539));
                return;
            }
            WnsCmdLoginRsp rsp = WupTool.decodeWup(WnsCmdLoginRsp.class, mDown.BusiBuff);
            // A body that fails to decode is logged and treated as failure 539, like an empty body.
            if (rsp == null) {
                Logger.e(TAG, "WnsCmdLoginRsp null");
                handleError(539, ErrorMessages.getDefaultMessage(539));
                return;
            } else if (this.listener != null) {
                this.listener.onResult(getUin(), 0, new Ticket(mDown.Uin, rsp.B2, rsp.GTKEY_B2, rsp.UID), needCallback, null);
            }
            // The success report passes the whole downstream instead of an error code, unlike the
            // report in handleError.
            report("wns.internal.login.b2", mDown, "protocol = " + getProtocol());
            ReportManager.getInstance().flush();
            ReportManager.getInstance().start();
        }
    }

    @Override
    protected CryptorBase createRoute() {
        // Besides choosing the cryptor, this stores the looked-up ticket info in the inherited
        // ticketInfo field.
        this.ticketInfo = TicketStore.getTicketInfo(getUin());
        if (this.ticketInfo != null) {
            if (this.ticketInfo.getKey() != null) {
                // A stored key selects a KeyedCryptor with type byte 3. A missing ticket, or a
                // ticket without a key, falls back to LegacyCipher.
                return new KeyedCryptor((byte) 3, this.ticketInfo.getKey());
            }
            return new LegacyCipher();
        }
        return new LegacyCipher();
    }
}
