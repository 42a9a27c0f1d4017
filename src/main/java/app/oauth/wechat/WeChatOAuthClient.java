/*
 * OAuthClient.parse creates this subclass for client types 1 and 3; it adds only a one-week
 * constant of 604800000 ms.
 */
package app.oauth.wechat;

import app.oauth.OAuthClient;

public class WeChatOAuthClient extends OAuthClient {

    private static final String LOG_TAG = "WeChatOAuthClient";

    /** 一周 */
    public static final long EXPIRE_MILLIS = 604800000L;

    public WeChatOAuthClient() {
        super();
    }


}
