package com.tencent.liveassistant.account;

/**
 * Names of the account login types for logs: 1 QQ (also the phone account), 2 WeChat.
 */
public class AccountUtil2 {

    public static String getLoginTypeName(int loginType) {
        switch (loginType) {
            case 1:
                return "qq";
            case 2:
                return "wx";
            default:
                return String.valueOf(loginType);
        }
    }
}
