/*
 * Requests an anonymous uid through a key exchange. buildBusiData creates an OpenSSLNative cipher
 * and sends its public key with the user data, or sends a noEncrypt flag of 1 when no key could be
 * made. handleResponse then uses the same cipher and the server's public key from the Extra map to
 * derive a shared key and decrypt BusiBuff. The decoded reply yields extra data, the anonymous id
 * and a Ticket built from secret_key, which go to the listener as a three-element array. cipher
 * and noEncrypt are set only in buildBusiData, so that method must run before a response is
 * handled.
 */
package app.wns.request;

import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetAnonyUidExtraRsp;

import app.jce.wup.codec.PushDataEncoder;
import app.login.errors.Ticket;
import app.session.WupTool;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetAnonymousUidBusiReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetAnonymousUidBusiRsp;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;
import com.tencent.wns.openssl.OpenSSLNative;

public class GetAnonymousUidRequest extends BaseRequest
{

    private byte[] userData;
    /**
     * Created in buildBusiData and reused in handleResponse, so the shared key is computed against
     * the same key pair whose public half was sent.
     */
    private OpenSSLNative cipher;
    /**
     * True when createPublicKey gave null or an empty array; the request then asks for a plain
     * reply, and BusiBuff is used without decryption.
     */
    private boolean noEncrypt;

    public GetAnonymousUidRequest(
            long seq,
            byte[] userDate)
    {
        super(seq);
        this.userData = userDate;
        setCommand("wns.getanonymousuid");
    }

    @Override
    void handleResponse(QmfDownstream downstream)
    {
        if (null != downstream)
        {
            if (downstream.BusiBuff != null && downstream.BusiBuff.length > 0)
            {
                PushDataEncoder d = new PushDataEncoder();
                d.setEncoding("utf-8");
                // The server's public key arrives in the Extra map, looked up by the response's
                // ServiceCmd, not in BusiBuff.
                d.decode(downstream.Extra);
                WnsCmdGetAnonyUidExtraRsp rsp = (WnsCmdGetAnonyUidExtraRsp) d
                        .get(downstream.ServiceCmd);

                byte[] pubKey = null;
                if (rsp != null)
                {
                    pubKey = rsp.public_serverkey;
                }
                byte[] ecdhKey = null;
                if (pubKey != null)
                {
                    ecdhKey = this.cipher.computeSharedKey(pubKey, String.valueOf(getUin()));
                }
                // Fails with 601 only when encryption was requested; in plain mode a missing
                // server key or shared key is tolerated.
                if (!noEncrypt && ecdhKey == null)
                {
                    handleError(601, "no pub key return from svr  or ecdh failed");
                }
                else
                {
                    byte[] decryData = downstream.BusiBuff;
                    if (noEncrypt)
                    {
                        decryData = downstream.BusiBuff;
                    }
                    else
                    {
                        // Decrypts the whole buffer, from offset 0 to its full length, with the
                        // derived shared key; a null result is reported as 601 below.
                        decryData = oicq.wlogin_sdk.tools.Cryptor.decrypt(decryData, 0, decryData.length, ecdhKey);
                    }

                    if (decryData != null)
                    {
                        WnsCmdGetAnonymousUidBusiRsp loginResp = WupTool.decodeWup(WnsCmdGetAnonymousUidBusiRsp.class, decryData);
                        if (loginResp != null)
                        {
                            WnsCmdLoginRsp reversedData = loginResp.secret_key;
                            // Without secret_key no Ticket can be built, so the reply is reported
                            // as error 526 instead of being passed on.
                            if (reversedData != null)
                            {

                                if (this.listener != null)
                                {
                                    // send back to client
                                    Object[] resultObjs = new Object[3];
                                    resultObjs[0] = loginResp.extra;
                                    resultObjs[1] = loginResp.anonymousId;
                                    resultObjs[2] = new Ticket(downstream.Uin,
                                            reversedData.B2,
                                            reversedData.GTKEY_B2,
                                            reversedData.UID);
                                    // Result code 0 marks success; a listener must index the array
                                    // in the order extra, anonymousId, ticket.
                                    this.listener.onResult(getUin(), 0, resultObjs, needCallback, null);
                                }
                            }
                            else
                            {
                                handleError(526, "\u670d\u52a1\u5668\u56de\u5e94\u9519\u8bef");
                            }
                        }
                        else
                        {
                            handleError(601, "decode rsp is null");
                        }
                    }
                    else
                    {
                        handleError(601, "ecdh decrypt failed");
                    }
                }
            }
            // Reported for every non-null downstream, including after any of the errors above and
            // when BusiBuff is empty; an empty BusiBuff produces no listener call at all.
            report(getCommand(), downstream, "protocol = " +
                    getProtocol());
        }
    }

    @Override
    byte[] buildBusiData()
    {
        cipher = new OpenSSLNative();
        byte[] pubkey = cipher.createPublicKey(String.valueOf(getUin()));
        noEncrypt = pubkey == null || pubkey.length <= 0;
        return WupTool
                .encodeWup(new WnsCmdGetAnonymousUidBusiReq(pubkey, userData, (byte) (noEncrypt ? 1 : 0)));
    }

}
