/*
 * Session that takes its uin from TicketStore and treats an account as valid only when a VKey is
 * stored for it. On ticket error -1234567 with no VKey, it submits a login request to refresh the
 * ticket and sets ticketCheckPending. The callback clears that flag, runs the queued
 * pendingCallbacks only on success, and empties the queue either way.
 */
package com.tencent.wns.service;

import app.log.Logger;
import app.zenvezo.BaseTask;
import app.zenvezo.LoginResult;
import app.zenvezo.LoginTaskCallback;
import app.zenvezo.WnsLoginRequest;
import app.wns.account.ticket.TicketStore;

/**
 * VKey票据保护
 */
public class VKeySession extends AbstractBizServant {

    public VKeySession(NetworkService service, String account, boolean pushEnable, boolean pushFlag,
            int pushTag) {
        super(service, account, pushEnable, pushFlag, pushTag);
    }

    public VKeySession(NetworkService service, String account, boolean useAltAppId) {
        super(service, account, useAltAppId);
    }

    public VKeySession(NetworkService service, String[] arrTokens) {
        super(service, arrTokens);
    }

    @Override
    public void setAccount(String account) {
        super.setAccount(account);
        // A null account maps to uin 0 without a lookup.
        if (account == null) {
            this.setUin(0L);
        } else {
            this.setUin(TicketStore.getUinByAccount(account));
        }
    }

    @Override
    protected boolean checkAccountRecord(String account) {
        return TicketStore.hasVKey(account);
    }

    @Override
    protected void onTicketError(int errorCode) {
        if (stopped) {
            return;
        }

        // Locking pendingCallbacks here and in the callback keeps the flag update and the queue
        // handling from interleaving.
        synchronized (pendingCallbacks) {

            if (errorCode == -1234567) {
                // If the VKey is still present, the error is ignored and no refresh starts.
                if (checkAccountRecord(getAccount())) {
                    return;
                }
            }
            // vKey过期或者主动去除，刷新一下票据
            if (errorCode == -1234567) {
                Logger.error(logTag, "VKey Protection : VKey Expired, Refresh Ticket First");
                final BaseTask task = new WnsLoginRequest(getAccount(),
                        102, null, 549000910L, 549000910L,
                        BusinessConfig.getInstance().getAppId(), null);
                task.setListener(new LoginTaskCallback() {

                    @Override
                    public void onLoginResult(WnsLoginRequest task, LoginResult result) {
                        synchronized (pendingCallbacks) {
                            ticketCheckPending = false;
                            if (pendingCallbacks != null) {
                                // On a nonzero error code, the queued tasks are dropped without
                                // running.
                                if (result.getErrCode() == 0) {
                                    for (Runnable wnsTask : pendingCallbacks) {
                                        wnsTask.run();
                                    }
                                }
                                pendingCallbacks.clear();
                            }
                        }
                    }
                });
                // The flag is set while the lock is still held, so the callback, which needs the
                // same lock, cannot clear it before it is set.
                ticketCheckPending = true;
                task.submit();
                return;
            }
        }
    }

    @Override
    public String toString() {
        // account;guestMode;pushEnable;pushFlag;xiaomiId;huaweiId;0
        StringBuffer sb = new StringBuffer();
        // Same field order as the other sessions, ending with the type marker 0.
        sb.append(this.account).append(";").append(this.guestMode).append(";")
                .append(this.pushEnable).append(";").append(this.pushFlag).append(";")
                .append(this.xiaomiId).append(";").append(this.huaweiId).append(";0");
        return sb.toString();
    }
}
