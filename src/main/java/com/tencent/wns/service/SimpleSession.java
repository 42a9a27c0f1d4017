/*
 * Minimal session that accepts every account record and ignores ticket errors; its constructor
 * passes false to the superclass and does not use pushEnable.
 */
package com.tencent.wns.service;

/**
 * 简单session
 */
public class SimpleSession extends AbstractBizServant {

    public SimpleSession(NetworkService service, String account, boolean pushEnable) {
        super(service, account, false);
    }

    @Override
    protected boolean checkAccountRecord(String account) {
        return true;
    }

    @Override
    protected void onTicketError(int errorCode) {
    }

}
