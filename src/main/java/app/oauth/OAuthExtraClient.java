/*
 * Extends the base OAuth client with a small string-keyed map for extra values and a public
 * account record field. parse builds this type for every client type other than 1 or 3.
 */
package app.oauth;

import app.login.errors.AccountRecord;
import app.login.errors.UidInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 提供除了 OAuthClient 默认的基础信息以外的其他参数存储的功能
 */
public class OAuthExtraClient extends OAuthClient {

    public static final String KEY_BUSI_CODE = "extraBusiCode";

    public static final String KEY_BUSI_BUFF = "extraBusiBuff";

    /**
     * Initial capacity 2; putExtra replaces any earlier value stored under the same key, and
     * getExtra returns null for a key never stored.
     */
    private Map<String, Object> extras = new HashMap<String, Object>(2);


    /** The account's profile as the sign-in answer gave it. */
    public AccountRecord accountRecord;

    public OAuthExtraClient() {
        super();
    }

    /**
     * 存储额外的信息
     */
    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    /**
     * 获取额外的信息
     */
    public Object getExtra(String key) {
        return extras.get(key);
    }

    public OAuthExtraClient(String clientId, UidInfo accountInfo, OAuthToken refreshToken, boolean active) {
        super(clientId, accountInfo, refreshToken, active);
    }

    public OAuthExtraClient(String clientId, UidInfo accountInfo, OAuthToken accessToken, OAuthToken refreshToken, boolean active) {
        // The redirect URL is left null and no ticket is set.
        super(accountInfo, accessToken, refreshToken, clientId, null, active);
    }

}
