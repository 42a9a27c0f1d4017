/*
 * Session fixed to account "999" and uin 999 that also carries a ticket string. Each constructor
 * sets those fixed values after the superclass constructor, so they end as "999" and 999 whatever
 * the superclass set. restoreFromFields reads the ticket from a token position that depends on the
 * token count, and toString writes it back with a trailing type marker 2.
 */
package com.tencent.wns.service;

/**
 * 扩展session，uin固定为999
 */

public class ExtendedSession extends AbstractBizServant {

    private String ticket;

    public ExtendedSession(NetworkService service, boolean pushEnable) {
        super(service, "999", false, pushEnable, 0);
        setAccount("999");
        setUin(999L);
        updatePushArgs(pushEnable, 0);
    }

    public ExtendedSession(NetworkService service, String[] arrTokens) {
        super(service, arrTokens);
        setAccount("999");
        setUin(999L);
    }

    @Override
    public void restoreFromFields(String[] arrTokens) {
        super.restoreFromFields(arrTokens);
        if (arrTokens != null && arrTokens.length > 4) {
            // With six tokens, xiaomiId and huaweiId are cleared and the ticket comes from index
            // 4; with more than seven, it comes from index 6; five or seven tokens set no ticket.
            if (arrTokens.length == 6) {
                xiaomiId = null;
                huaweiId = null;
                setTicket(arrTokens[4]);
            } else if (arrTokens.length > 7) {
                setTicket(arrTokens[6]);
            }
        }
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * Returns the stored ticket, which may be null.
     */
    public String accumulateLifetime() {
        return ticket;
    }

    @Override
    protected boolean checkAccountRecord(String account) {
        return true;
    }

    @Override
    protected void onTicketError(int errorCode) {
    }

    @Override
    public boolean isRegPushDisabled() {
        return true;
    }

    @Override
    public String toString() {
        // account;guestMode;pushEnable;pushFlag;xiaomiId;huaweiId;ticket;2
        StringBuffer sb = new StringBuffer();
        sb.append(this.account).append(";").append(this.guestMode).append(";")
                .append(this.pushEnable).append(";").append(this.pushFlag).append(";")
                .append(this.xiaomiId).append(";").append(this.huaweiId).append(";")
                .append(this.accumulateLifetime() == null ? "" : this.accumulateLifetime())
                .append(";").append(2);
        return sb.toString();
    }

    @Override
    public boolean canRegisterPush() {
        return true;
    }
}
