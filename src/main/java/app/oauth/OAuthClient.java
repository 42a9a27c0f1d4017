/*
 * Holds one OAuth sign-in: account info (open id, plus an expiry kept in its uin field), client
 * id, access and refresh tokens, ticket, redirect URL, active flag and a type number. toString and
 * toCacheKey flatten it into nine '|'-separated fields that end with the format version
 * CLIENT_TYPE. toCacheKey writes the tokens through OAuthToken.encode, so only value lengths
 * appear, while toString writes the token values. parse takes such fields already split into an
 * array and builds a WeChatOAuthClient for type 1 or 3 and an OAuthExtraClient for any other type,
 * returning null for input it rejects.
 */
package app.oauth;

import app.login.errors.AccountRecord;
import app.login.errors.UidInfo;
import app.oauth.wechat.WeChatOAuthClient;
import app.log.Logger;

public abstract class OAuthClient {

    public static final String LOG_TAG = "OAuthClient";

    /**
     * Created on demand by setOpenId and setExpireTime, so it stays null until one of them or a
     * constructor sets it, and the getters check for that.
     */
    public UidInfo accountInfo;

    public String clientId;

    public boolean active;

    /**
     * transient keeps it out of Java serialization; the string forms below carry it instead
     * through AccountRecord.serialize.
     */
    public transient AccountRecord ticket;

    /**
     * Client类型，1 或 3 时解析为微信客户端
     */
    public int type;

    /** Access Token对象*/
    public OAuthToken accessToken;

    /** 刷新Token对象*/
    public OAuthToken refreshToken;

    public String redirectUrl;

    /**
     * 缓存格式版本，写在序列化字符串末尾
     */
    public static final int CLIENT_TYPE = 2;

    /** 获取Access Token对象 */
    public OAuthToken getAccessToken() {
        return accessToken;
    }

    /** 刷新Token对象 */
    public void setRefreshToken(OAuthToken refreshToken) {
        this.refreshToken = refreshToken;
    }

    /** 获取clientId */
    public String getClientId() {
        return clientId;
    }

    /** 获取刷新Token对象 */
    public OAuthToken getRefreshToken() {
        return refreshToken;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    /** 获取uid */
    public String getOpenId() {
        // Returns null when there is no account info, and StringBuilder then appends the text null
        // into the cache string.
        return accountInfo == null ? null : accountInfo.uid;
    }

    /** 获取过期时间 */
    public long getExpireTime() {
        // With no account info this reports 0.
        return accountInfo == null ? 0 : accountInfo.uin;
    }

    /** 获取账户信息 */
    public UidInfo getAccountInfo() {
        return accountInfo;
    }

    /** 获取票据信息 */
    public AccountRecord getTicket() {
        return ticket;
    }

    /** 是否激活 */
    public boolean isActive() {
        return active;
    }

    /**
     * 客户端Cache格式，与toString() 差异在于Token只写入值的长度
     */
    public String toCacheKey() {
        // The field order is fixed and must match parse: 0 type, 1 open id, 2 expiry, 3 client id,
        // 4 refresh token, 5 active, 6 ticket, 7 access token, 8 version. A missing token or
        // ticket leaves its field empty. For example, a type 1 client with open id abc, client id
        // id and only a three-character access token created at 1000 with ttl 7200 gives
        // 1|abc|0|id||false||3#1000#7200|2.
        StringBuilder builder = new StringBuilder();
        // type 类型
        builder.append(type).append('|');
        // OpenID
        builder.append(getOpenId()).append('|');
        // 到期时间
        builder.append(getExpireTime()).append('|');
        // ClientID
        builder.append(getClientId()).append('|');
        // refrashToken
        builder.append(refreshToken == null ? "" : refreshToken.encode()).append('|');
        // 当前是否有效
        builder.append(isActive()).append('|');
        // ticket
        builder.append(ticket == null ? "" : ticket.serialize()).append('|');
        // access_token
        builder.append(accessToken != null ? accessToken.encode() : "").append('|');
        // 格式版本
        builder.append(CLIENT_TYPE);
        return builder.toString();
    }

    @Override
    public String toString() {
        // Same nine fields and order as toCacheKey, but each token is written as
        // value#createTime#ttl, so parse can rebuild the value.
        StringBuilder builder = new StringBuilder();
        // type
        builder.append(type).append('|');
        // Openid
        builder.append(getOpenId()).append('|');
        // 到期时间
        builder.append(getExpireTime()).append('|');
        // 客户端id
        builder.append(getClientId()).append('|');
        // refreshToken
        builder.append(refreshToken == null ? "" : refreshToken.toString()).append('|');
        // 是否激活
        builder.append(isActive()).append('|');
        // ticket
        builder.append(ticket == null ? "" : ticket.serialize()).append('|');
        // AccessToken
        builder.append(accessToken != null ? accessToken.toString() : "").append('|');
        // 格式版本
        builder.append(CLIENT_TYPE);
        return builder.toString();
    }


    /**
     * Leaves every field at its default; parse fills them afterwards through the setters.
     */
    public OAuthClient() {

    }

    public OAuthClient(String clientId, UidInfo accountInfo, OAuthToken refreshToken, boolean active) {
        this(accountInfo, null, refreshToken, clientId, null, active);
    }

    public void setAccessToken(OAuthToken accessToken) {
        this.accessToken = accessToken;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setOpenId(String openId) {
        if (accountInfo == null) {
            accountInfo = new UidInfo();
        }
        this.accountInfo.uid = openId;
    }

    public OAuthClient(UidInfo accountInfo, OAuthToken accessToken, OAuthToken refreshToken,  String clientId, String redirectUrl, boolean active) {
        this.accountInfo = accountInfo;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;

        this.clientId = clientId;
        this.redirectUrl = redirectUrl;
        this.active = active;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getType() {
        return type;
    }

    public void setExpireTime(long uin) {
        if (accountInfo == null) {
            accountInfo = new UidInfo();
        }
        this.accountInfo.uin = uin;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAccountInfo(UidInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setTicket(AccountRecord ticket) {
        this.ticket = ticket;
    }

    public OAuthClient(UidInfo accountInfo, OAuthToken accessToken, OAuthToken refreshToken, String clientId, String redirectUrl, boolean active, AccountRecord ticket) {
        this.accountInfo = accountInfo;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;

        this.clientId = clientId;
        this.redirectUrl = redirectUrl;
        this.active = active;
        this.ticket = ticket;
    }

    /**
     * parse a string to initialize a OAuthClient
     *
     * @param info the first element should be client type
     * @return OAuthClient implement according to client type
     */
    public static OAuthClient parse(String[] info) {
        if (info == null) {
            return null;
        }
        int oauthType = -1;
        try {
            // The last field is read as the format version. If it is not a number, the array is
            // treated as the older layout, which must have at least seven fields.
            int type = Integer.parseInt(info[info.length - 1]);
            oauthType = type;
        } catch (NumberFormatException e) {
            oauthType = -1;
        }
        if (oauthType == -1 && info.length < 7)  // 原缓存的格式
        {
            return null;
        }
        // A version above 2 is rejected, so a string ending in 3 yields null.
        if (oauthType > 2) {
            return null;
        }
        try {
            // From here on, any failure (a non-numeric type or expiry, too few fields) is caught
            // below, logged and turned into a null result.
            int type = Integer.parseInt(info[0].trim());
            OAuthClient client;
            switch (type) {
                case 1:
                case 3:
                    client = new WeChatOAuthClient();
                    break;
                default:
                    client = new OAuthExtraClient();
                    break;
            }
            client.setType(type);
            client.setOpenId(info[1].trim());
            client.setExpireTime(Long.parseLong(info[2].trim()));
            client.setClientId(info[3].trim());
            client.setRefreshToken(new OAuthToken(info[4].trim()));
            // Only the exact text true activates; anything else, including True, gives false.
            client.setActive(info[5].equals("true"));
            // The older layout reads the ticket with AccountRecord.parse and falls back to an
            // empty record when that returns null. Versioned strings use parseEncoded, and its
            // result is stored even if it is null.
            if (oauthType == -1) {
                AccountRecord accountRecord = AccountRecord.parse(info[6]);
                if (accountRecord == null) {
                    accountRecord = new AccountRecord();
                }

                client.setTicket(accountRecord);
            } else {
                client.setTicket(AccountRecord.parseEncoded(info[6]));
            }

            // The access token is optional. A seven-field older string has none, while a versioned
            // nine-field string holds it at index 7 and the version at index 8.
            if (info.length > 7) {
                client.setAccessToken(new OAuthToken(info[7].trim()));
            }

            return client;
        } catch (Exception e) {
            Logger.error(LOG_TAG, "clientFactory failed", e);
        }
        return null;
    }

}
