/*
 * Authenticates an anonymous login under the fixed uin 999. When an id was stored earlier and the
 * ticket cached for 999 has both keys, it reuses or creates the anonymous servant, sets the id as
 * its ticket and reports success without any request. Otherwise it sends a GetAnonymousUidRequest.
 * The response listener stores the returned ticket, attaches the returned id to the servant,
 * persists the id and reports success. The caller gets its outcome only through the AuthCallback,
 * via sendSuccess or sendError; the int return says only whether the flow could start.
 */
package app.login.auth;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import app.wns.base.util.network.NetworkUtil;
import app.login.errors.AccountInfo;
import app.login.errors.PrefsStore;
import app.login.errors.Ticket;
import app.login.errors.UidInfo;
import app.wns.request.BaseRequest;
import app.wns.request.GetAnonymousUidRequest;
import app.wns.request.ResponseListener;
import account.login.args.AuthCallback;
import account.login.args.BaseArgs;
import app.log.Logger;
import app.net.session.LoginManager;
import app.wns.account.ticket.TicketStore;
import com.tencent.wns.service.ExtendedSession;
import com.tencent.wns.service.NetworkService;

public class AnonyAuthHelper extends BaseAuthHelper {
    /**
     * Shared instance returned to every caller of getInstance.
     */
    private static final BaseAuthHelper INSTANCE = new AnonyAuthHelper();
    /**
     * Preference key for the anonymous id returned by the server; an empty value here forces the
     * network path.
     */
    private static final String ANONY_ID_KEY = "anony_id";

    public static BaseAuthHelper getInstance() {
        return INSTANCE;
    }

    @Override
    public int authenticate(final BaseArgs.AuthArgs as, final AuthCallback cb) {
        // A null args object is reported as code 522 through the callback and returns -1, before
        // any network check.
        if (as == null) {
            sendError(0, 522, "", cb);
            return -1;
        }
        String anonyId = PrefsStore.getString(ANONY_ID_KEY, "");
        Logger.debug(TAG, "anonyId = " + anonyId);
        // Fast path. It needs a stored id and a ticket for 999 with both keys, so a ticket missing
        // either key falls through to a fresh request.
        if (!TextUtils.isEmpty(anonyId)) {
            Ticket b2 = TicketStore.getTicket(999L);
            if (b2 != null && b2.getKeyA() != null && b2.getKeyB() != null) {
                ExtendedSession session = (ExtendedSession) NetworkService.instance.getServant(999L);
                // A RemoteException while creating the servant is swallowed; the second lookup
                // below decides whether the fast path can go on.
                if (session == null) {
                    try {
                        NetworkService.instance.createAnonymousServant(true);
                    } catch (RemoteException e1) {

                    }
                }
                session = (ExtendedSession) NetworkService.instance.getServant(999L);
                // If the servant still cannot be obtained, the code does not fail here but falls
                // through to the network request.
                if (session != null) {
                    session.setTicket(anonyId);
                    session.updatePushArgs(true, 0);
                    NetworkService.instance.saveServants();
                    // The session is set up and saved before success is reported, because
                    // sendSuccess looks the servant up again to read its value into the UidInfo.
                    sendSuccess(999L, 0, null, cb);
                    session.registerPush(true, (short) 1);
                    return 0;
                }
            }
        }
        // Only the slow path needs the network, so a cached login succeeds offline; without
        // network the result is code 519.
        if (!NetworkUtil.isNetworkAvailable()) {
            sendError(0, 519, "", cb);
            return -1;
        }
        // The request carries the caller's business buffer and uin 999; its reply arrives later on
        // the listener below.
        BaseRequest req = new GetAnonymousUidRequest(
                999L, as.getBusiBuff());
        req.setResponseListener(new ResponseListener() {
            @Override
            public void onResult(long uin, int code, Object rspData,
                                 boolean push, Bundle extra) {
                if (rspData != null) {
                    // The response is an Object array: index 0 the business buffer, 1 the
                    // anonymous id, 2 the ticket. A null response gives code 601.
                    Object[] os = (Object[]) rspData;
                    byte[] bizBuff = (byte[]) os[0];
                    String anonyId = (String) os[1];
                    Ticket b2 = (Ticket) os[2];
                    // The ticket is stored under the uin the response reports, before the servant
                    // lookup, so a later fast path finds it when that uin is 999.
                    TicketStore.putTicket(uin, b2);
                    if ((ExtendedSession) NetworkService.instance.getServant(uin) == null) {
                        try {
                            NetworkService.instance.createAnonymousServant(true);
                        } catch (RemoteException e) {

                        }
                    }
                    ExtendedSession session = (ExtendedSession) NetworkService.instance.getServant(uin);
                    // Unlike the fast path, missing a servant here ends the flow with code 533.
                    if (session == null) {
                        sendError(uin, 533, "cannot create bizServant", cb);
                        return;
                    }
                    Logger.debug(TAG, "GetUidAnonyRequest anonyId = " + anonyId);
                    session.setTicket(anonyId);
                    NetworkService.instance.saveServants();
                    // The id is written only after the servant accepted it, so an attempt that
                    // fails earlier leaves any previously stored id in place.
                    PrefsStore.putString(ANONY_ID_KEY, anonyId).commit();
                    sendSuccess(uin, code, bizBuff, cb);
                    session.registerPush(true, (short) 1);
                } else {
                    sendError(uin, 601, " rsp is invalid", cb);
                }
            }

            @Override
            public void onPush(long uin, boolean isExtra, byte[] buff) {
            }

            @Override
            public void onError(long uin, int code, String msg, Bundle extra) {
                // Transport errors reach the caller with the request's own code and message.
                sendError(uin, code, msg, cb);
            }
        });
        // True means only that LoginManager took the request; the result still comes through cb.
        boolean flag = LoginManager.getInstance().sendRequest(req);
        if (flag) {
            return 0;
        }
        return -1;
    }

    /**
     * The account info always carries uin 999 and client id "999", whatever uin is passed; a
     * UidInfo is added only when a servant exists for that uin. With a null callback nothing is
     * built.
     */
    private void sendSuccess(long uin, int code, byte[] rsp, AuthCallback cb) {
        if (cb != null) {
            BaseArgs.TicketResult tr = new BaseArgs.TicketResult();
            tr.setResultCode(code);
            tr.setBizBuffer(rsp);
            AccountInfo ai = new AccountInfo();
            ai.setUin(999L);
            ai.setClientId("999");
            ExtendedSession session = (ExtendedSession) NetworkService.instance.getServant(uin);
            if (session != null) {
                Logger.debug(TAG, "onSucess anonyId = " + session.accumulateLifetime());
                ai.setUserInfo(new UidInfo(session.accumulateLifetime(), 999L));
            }
            tr.setAccountInfo(ai);
            try {
                cb.onResult(tr.getBundle());
            } catch (RemoteException e) {
                Logger.warn(TAG, "", e);
            }
        }
    }

    /**
     * The bundle holds only the code and message; a RemoteException from the callback is logged as
     * a warning and not rethrown.
     */
    private void sendError(long uin, int code, String msg, AuthCallback cb) {
        BaseArgs.TicketResult tr = new BaseArgs.TicketResult();
        tr.setResultCode(code);
        tr.setErrorMessage(msg);
        if (cb != null) {
            try {
                cb.onResult(tr.getBundle());
            } catch (RemoteException e) {
                Logger.warn(TAG, "", e);
            }
        }
    }
}
