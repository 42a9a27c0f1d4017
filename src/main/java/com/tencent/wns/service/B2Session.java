/*
 * Session that ties the account to a uin looked up through AuthManager and checks that a B2 ticket
 * exists before work. ensureLogin opens the login session with that uin when none is open, then
 * shows the relogin dialog with error 585 if the ticket is missing. It accepts every account
 * record, ignores ticket errors and writes its fields as semicolon-separated text.
 */
package com.tencent.wns.service;

import app.login.auth.AuthManager;
import app.login.errors.ErrorMessages;
import app.log.Logger;
import app.net.session.LoginManager;
import app.wns.account.ticket.TicketStore;

/**
 * B2票据
 */
public class B2Session extends AbstractBizServant {

    public B2Session(NetworkService service, String account, boolean pushEnable, boolean pushFlag,
            int pushTag) {
        super(service, account, pushEnable, pushFlag, pushTag);
    }

    public B2Session(NetworkService service, String account, boolean useAltAppId) {
        super(service, account, useAltAppId);

    }

    public B2Session(NetworkService service, String[] arrTokens) {
        super(service, arrTokens);
    }

    @Override
    public void setAccount(String account) {
        super.setAccount(account);
        // Each account change also refreshes the uin, which ensureLogin and the ticket check read.
        setUin(AuthManager.getInstance().getUin(account));
    }

    @Override
    public void ensureLogin() {
        // A stopped session does nothing, so no session is opened and no dialog is shown.
        if (stopped) {
            return;
        }
        if (!LoginManager.getInstance().isOpened()) {
            Logger.debug(logTag, "BEGIN OpenSession For It's not opened");
            LoginManager.getInstance().openSession(getUin(), 10);
        }
        // Checked even right after opening the session; a missing ticket only shows the dialog,
        // and nothing is retried.
        boolean b2Available = TicketStore.isB2Available(getAccount(), getUin());
        if (!b2Available) {
            Logger.warn(logTag, "ensureB2Login failed,b2Available=" + b2Available);
            Logger.warn(logTag, "notify client to relogin");
            DialogHelper.show(7, 585, Long.valueOf(getUin()),
                    ErrorMessages.getDefaultMessage(585));
        }
    }

    @Override
    protected boolean checkAccountRecord(String account) {
        return true;
    }

    @Override
    protected void onTicketError(int errorCode) {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Fields in order: account, guestMode, pushEnable, pushFlag, xiaomiId, huaweiId, then the
        // login type.
        sb.append(this.account).append(";").append(this.guestMode).append(";")
                .append(this.pushEnable).append(";").append(this.pushFlag).append(";")
                .append(this.xiaomiId).append(";").append(this.huaweiId).append(";")
                .append(AuthManager.getInstance().getLoginType(account));
        return sb.toString();
    }
}
