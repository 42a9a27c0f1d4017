/*
 * Immutable value describing one account event: a type string (one of the four TYPE_ constants),
 * the login type, a result code and the all-exit flag. Every field is final and set once in the
 * constructor, so a posted event keeps the values it was built with.
 */
package com.tencent.liveassistant.account;

/**
 * 账号事件：登录、登出、本地账号校验结果、账号切换，经 EventBus 发出
 */
public class AccountEvent {

    public static final String TYPE_LOGIN = "login";
    public static final String TYPE_LOGOUT = "logout";
    public static final String TYPE_AUTH = "auth";
    public static final String TYPE_ACCOUNT_CHANGED = "account_changed";

    private final String type;
    private final int loginType;
    /**
     * 0 成功，其他为错误码
     */
    private final int result;
    /**
     * 登出时是否由用户主动退出（为 true 时不提示账号过期）
     */
    private final boolean allExit;

    /**
     * Defaults allExit to false; use the four-argument form for a logout the user started.
     */
    public AccountEvent(String type, int loginType, int result) {
        this(type, loginType, result, false);
    }

    public AccountEvent(String type, int loginType, int result, boolean allExit) {
        this.type = type;
        this.loginType = loginType;
        this.result = result;
        this.allExit = allExit;
    }

    public String getType() {
        return type;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getResult() {
        return result;
    }

    public boolean isAllExit() {
        return allExit;
    }
}
