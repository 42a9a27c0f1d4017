/*
 * Holds one lazily created agent through a nested holder class; the private constructor creates
 * the single QQLoginListener that getLoginListener returns and setLoginCallback configures.
 */
package com.tencent.liveassistant.account;

/**
 * QQ登录代理，持有单例的QQ登录监听器。
 */
public class QQLoginAgent {
    public static final String TAG = "Account.QQLoginAgent";


    /**
     * Static but assigned in the constructor, so it stays null until getInstance first runs.
     */
    private static QQLoginListener qqLoginListener;


    private static class Holder {
        private static final QQLoginAgent INSTANCE = new QQLoginAgent();
    }

    public static QQLoginAgent getInstance() {
        return Holder.INSTANCE;
    }

    public void setLoginCallback(QQLoginListener.LoginCallback callback) {
        qqLoginListener.setCallback(callback);
    }

    private QQLoginAgent() {
        qqLoginListener = new QQLoginListener();
    }

    public QQLoginListener getLoginListener() {
        return qqLoginListener;
    }


}
