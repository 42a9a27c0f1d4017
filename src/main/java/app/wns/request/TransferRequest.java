/*
 * Carries an already-encoded business payload for any command: buildBusiData returns the bytes
 * unchanged, and createRoute chooses the cryptor from routeType and the stored tickets. The reply
 * or error goes to the listener with the server IP in a Bundle. Before the listener sees an error,
 * handleError may rewrite its code: for short commands when the command map is off, and for four
 * codes when the app type is 193.
 */
package app.wns.request;

import android.os.Bundle;

import app.login.errors.CommandMap;
import app.login.errors.ErrorMessages;
import app.log.Logger;
import app.wns.account.ticket.TicketStore;
import app.crypto.CryptorBase;
import app.crypto.NullCryptor;
import app.crypto.LegacyCipher;
import app.crypto.KeyedCryptor;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;

public class TransferRequest extends BaseRequest
{
    private static final int FLAG_BIT_16 = 16;

    /**
     * Set together with FLAG_BIT_16 when compression is requested; 16 | 524288 adds 524304 to
     * flags.
     */
    private static final int FLAG_BIT_19 = 1 << 19;

    private static final String LOG_TAG = "TransferRequest";

    byte[] busiData = null;

    /**
     * Selects the cryptor in createRoute; 0 and unknown values get a NullCryptor.
     */
    int routeType = 0;

    public TransferRequest(long seq, byte[] buff, String command, boolean needCompress, boolean sessionIdChanged, int routeType, int timeout,
            RetryInfo info, ResponseListener listener)
    {
        super(seq);
        setSessionChanged(sessionIdChanged);
        setCommand(command);
        setListener(listener);
        this.routeType = routeType;
        this.timeout = timeout;
        this.busiData = buff;
        this.retryInfo = info;
        if (needCompress)
        {
            // Both bits are ORed in, so flag bits already set are kept.
            this.flags |= (FLAG_BIT_16 | FLAG_BIT_19);
        }
    }

    @Override
    byte[] buildBusiData()
    {
        return busiData;
    }

    @Override
    void handleResponse(QmfDownstream downstream)
    {

        try
        {
            // Exceptions thrown while building the bundle or inside the listener are caught and
            // logged here, so they do not propagate.
            if (this.listener != null)
            {
                Bundle info = new Bundle();
                String ip = this.getServerIp();
                // A null server IP is sent as an empty string, so svrIp is always present in the
                // bundle.
                info.putString("svrIp", (ip == null) ? "" : ip);
                // accCost is narrowed to int.
                info.putInt("accCost", (int) this.accCost);
                this.listener.onResult(getUin(), 0, downstream, needCallback, info);
            }
        }
        catch (Exception e)
        {
            Logger.error(LOG_TAG, "Transfer request exception", e);
        }

    }

    // Picks the cryptor by route type; ticket routes fall back to LegacyCipher when no key is stored.
    @Override
    protected CryptorBase createRoute()
    {

        // Route 2 always gets LegacyCipher, route 3 uses the D2 key with tag 3, and route 1 uses
        // the ticket key with tag 1.
        switch (routeType)
        {
            case 0:
                return new NullCryptor();
            case 2:
                return new LegacyCipher();

            case 3:
                ticketInfo = TicketStore.getTicketInfo(getUin());
                if (null != ticketInfo)
                {
                    if (ticketInfo.getD2Key() != null)
                    {
                        return new KeyedCryptor((byte) 3,
                                ticketInfo.getD2Key());
                    }
                    else
                    {
                        return new LegacyCipher();
                    }
                }
                else
                {
                    return new LegacyCipher();
                }
            case 1:
                ticket = TicketStore.getTicket(getUin());
                if (null != ticket)
                {
                    if (ticket.getKey() != null)
                    {
                        return new KeyedCryptor((byte) 1,
                                ticket.getKey());
                    }
                    else
                    {
                        return new LegacyCipher();
                    }
                }
                else
                {
                    return new LegacyCipher();
                }
            default:
                return new NullCryptor();

        }

    }

    @Override
    void handleError(int errCode, String errMsg)
    {

        Logger.error(LOG_TAG, String.format("[S:%d] ", getSeqNo()) + String.format("[C:%s] ", getCommand()) + "requestFailed errCode = "
                + errCode + ErrorMessages.getDefaultMessage(errCode));

        if (this.listener != null)
        {
            // Rewrites happen only when a listener is set, so the report below carries a rewritten
            // code only in that case.
            if (errCode == 2103 && getCommand().startsWith("$")
                    && !CommandMap.getInstance().isEnabled())
            {
                // A command starting with "$" that fails with 2103 while CommandMap is disabled
                // reaches the listener as 563.
                errCode = 563;
                Logger.error(LOG_TAG, "The server not support short command, pls uses long command!");
            }
            // Any of these four codes becomes 606, but only when the app type is 193.
            if (errCode == 0x780 || errCode == 0x7a0 || errCode == 0x79e || errCode == 0x782)
            {
                if (getAppType() == 193)
                {
                    Logger.error(LOG_TAG, "wechat access token expired, wns error no = " + errCode + ", reset errorno = 606");
                    errCode = 606;
                }
            }
            Bundle info = new Bundle();
            String errIp = getServerIp();
            info.putString("svrIp", (errIp == null) ? "" : errIp);
            this.listener.onError(getUin(), errCode, errMsg, info);
        }

        // The report is sent only when reportEnabled is false.
        if(!reportEnabled)
            report(getCommand(), errCode, "protocol = " +
                 getProtocol());
    }

}
