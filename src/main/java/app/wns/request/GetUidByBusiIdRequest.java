/*
 * Asks the server to map a business credential (type, code and optional extra bytes) to a uid. The
 * decoded reply becomes an OAuthExtraClient holding the open id, uid, access and refresh tokens,
 * and the registration flag, plus an optional ticket, account record and extra bytes, and is
 * handed to the listener. createRoute picks the cryptor for the upstream from the ticket data
 * stored for this uin. handleError forwards failures to the listener and reports them, and a
 * completed response flushes and uploads the report manager.
 */
package app.wns.request;

import android.text.TextUtils;

import app.login.errors.AccountRecord;
import app.login.errors.ErrorMessages;
import app.login.errors.Ticket;
import app.login.errors.UidInfo;
import app.log.Logger;
import app.oauth.OAuthExtraClient;
import app.oauth.OAuthToken;
import app.statistic.ReportManager;
import app.wns.account.ticket.TicketStore;
import app.session.WupTool;
import app.crypto.CryptorBase;
import app.crypto.LegacyCipher;
import app.crypto.KeyedCryptor;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.UserInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetUidByBusiIdReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetUidByBusiIdRsp;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;

public class GetUidByBusiIdRequest extends BaseRequest {

    private static final String LOG_TAG = "GetUidByBusiIdRequest";

    /**
     * Possible values for busiType, which is sent unchanged in the request.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_SESSION = 1;
    public static final int TYPE_OPENID = 5;

    private int busiType;

    private String busiCode;

    private byte[] busiExtra;

    /**
     * Shorthand with no business code and no extra bytes; both reach the request as null.
     */
    public GetUidByBusiIdRequest(int bizType, long seq, int timeout) {
        this(bizType, null, seq, timeout, null);
    }

    public GetUidByBusiIdRequest(int bizType, String bizCode, long seq, int timeout, byte[] extra) {
        super(seq);
        setCommand("wns.getuid");
        this.busiType = bizType;
        this.busiCode = bizCode;
        setTimeout(timeout);
        this.busiExtra = extra;
    }

    @Override
    void handleResponse(QmfDownstream downstream) {
        if (null == downstream) {
            // A null downstream returns before any reporting, unlike an empty BusiBuff, which
            // still reports and flushes below.
            return;
        }
        if (downstream.BusiBuff != null && downstream.BusiBuff.length > 0) {

            WnsCmdGetUidByBusiIdRsp rsp = WupTool.decodeWup(
                    WnsCmdGetUidByBusiIdRsp.class,
                    downstream.BusiBuff);
            if (rsp == null) {
                Logger.error(LOG_TAG, "WnsCmdGetGidByBusiIdRsp null");
                // A decode failure returns early: there is no listener call, no report and no
                // flush.
                return;
            }
            if (this.listener != null) {
                // The refresh token is masked in the log; only whether it is null is shown.
                Logger.warn(
                        LOG_TAG,
                        "code=" + busiCode + ",rsp.gid=" + rsp.uid
                                + ", rsp.openid=" + rsp.openid
                                + ", rsp.refreshtoken="
                                + (rsp.refreshtoken == null ? "null" : "***")
                                + ", rsp.expire_time=" + rsp.expire_time
                                + ", rsp.isRegister=" + rsp.isRegister);

                // Expiry fields are scaled from seconds to milliseconds, e.g. 7200 becomes
                // 7200000; the long literal keeps the product from overflowing int.
                OAuthToken accessTokenInfo = new OAuthToken(rsp.accesstoken, rsp.accesstoken_expire * 1000L);

                OAuthToken refreshTokenInfo = new OAuthToken(rsp.refreshtoken, rsp.expire_time * 1000L);
                OAuthExtraClient client = new OAuthExtraClient(
                        rsp.openid,
                        // uid 为空时取 0
                        (new UidInfo(rsp.uid,
                                TextUtils.isEmpty(rsp.uid) ? 0
                                        : Long.valueOf(rsp.uid))),
                        accessTokenInfo,
                        refreshTokenInfo,
                        (rsp.isRegister == 1 ? true : false));
                WnsCmdLoginRsp reversedData = rsp.secret_key;
                if (reversedData != null) {
                    Ticket ticket = new Ticket();
                    ticket.setB2(reversedData.getB2());
                    ticket.setGtKeyB2(reversedData.getGTKEY_B2());
                    ticket.setUid(reversedData.getUID());
                    ticket.setId(getUin());
                    // A ticket missing either key aborts with 585, so the listener never receives
                    // the client, and the report at the end is skipped.
                    if (ticket.getGtKey() == null || ticket.getKey() == null) {
                        handleError(
                                585,
                                ErrorMessages.getDefaultMessage(585));
                        return;
                    }
                    client.putExtra("b2ticket", ticket);
                }

                // 附带用户信息
                UserInfo stUserInfo = rsp.stUserInfo;
                if (stUserInfo != null) {
                    AccountRecord record = new AccountRecord();
                    record.setCity(stUserInfo.city);
                    record.setClosed(stUserInfo.isClosed == 1 ? true : false);
                    record.setCountry(stUserInfo.country);
                    record.setSex(stUserInfo.sex);
                    record.setLogo(stUserInfo.logo);
                    record.setNickname(stUserInfo.nickname);
                    record.setProvince(stUserInfo.province);

                    client.accountRecord = record;
                }

                byte busiBuff[] = rsp.extra;
                if (busiBuff != null) {
                    client.putExtra("extraBusiBuff", busiBuff);
                }

                // BizCode is always attached, even when no ticket, user info or extra bytes came
                // back.
                client.putExtra("extraBusiCode", downstream.BizCode);

                this.listener.onResult(getUin(),
                        0, client, needCallback, null);
            }
        }
        // Runs whenever downstream is non-null and not cut short above, so an empty BusiBuff is
        // still reported.
        report(getCommand(), downstream, "protocol = " +
                getProtocol());
        ReportManager.getInstance().flush();
        ReportManager.getInstance().upload();
    }

    // Picks the cryptor by route type; ticket routes fall back to LegacyCipher when no key is stored.
    @Override
    protected CryptorBase createRoute() {
        // Route types 0 and 4 use the stored ticket info's D2 key with cryptor tag 3; types 1 and
        // 3 use the stored ticket's key with tag 1.
        int routeType = getRouteType();
        switch (routeType) {
            case 0:
            case 4:
                // The lookup is also kept in the inherited ticketInfo field, not only used for the
                // choice here.
                ticketInfo = TicketStore.getTicketInfo(getUin());
                if (null != ticketInfo) {
                    if (ticketInfo.getD2Key() != null) {
                        return new KeyedCryptor(
                                (byte) 3,
                                ticketInfo.getD2Key());
                    } else {
                        return new LegacyCipher();
                    }
                } else {
                    return new LegacyCipher();
                }

            case 1:
            case 3:
                ticket = TicketStore.getTicket(getUin());
                if (null != ticket) {
                    if (ticket.getKey() != null) {
                        return new KeyedCryptor(
                                (byte) 1,
                                ticket.getKey());
                    } else {
                        return new LegacyCipher();
                    }
                } else {
                    return new LegacyCipher();
                }
            default:
                return new LegacyCipher();
        }
    }

    @Override
    void handleError(int errCode, String errMsg) {
        Logger.error(LOG_TAG, String.format("[S:%d] ", getSeqNo())
                + "GetUidByBusiIdRequest failed errCode = " + errCode
                + ", errMsg=" + errMsg);

        if (this.listener != null) {
            // The listener gets the code and message with no extra bundle; the report below is
            // sent whether or not a listener is set.
            this.listener.onError(getUin(), errCode, errMsg, null);
        }
        report(getCommand(), errCode, "protocol = " +
                getProtocol());
    }

    @Override
    byte[] buildBusiData() {
        Logger.warn(LOG_TAG, "GetUidByBusiIdRequest getBusiData,  code=" + busiCode + ", type=" + busiType);
        return WupTool.encodeWup(new WnsCmdGetUidByBusiIdReq(busiType, busiCode, busiExtra));
    }
}
