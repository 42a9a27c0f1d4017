/*
 * Runs one sign-in through the shared LoginClient and picks the path by which input the
 * constructor was given: the intent first, then the ticket bytes, then the account name alone. A
 * start that returns RESULT_OK reports nothing from here.
 */
package app.zenvezo;

import android.content.Intent;

/**
 * A wtlogin sign-in the WNS service makes for an auth request: by the account's result data
 * (intent), its ticket bytes, or its name. Its answer comes through LoginManager.onResult, under
 * the key buildKey gives.
 */
public class WnsLoginRequest extends BaseTask {
    private final int action;
    private final byte[] data;
    private final long srcAppId;
    private final long appId;
    private final long subAppId;
    private final Intent extraData;

    public WnsLoginRequest(String account, int action, byte[] data, long srcAppId, long appId, long subAppId,
                           Intent extraData) {
        setAccount(account);
        this.action = action;
        this.data = data;
        this.srcAppId = srcAppId;
        this.appId = appId;
        this.subAppId = subAppId;
        this.extraData = extraData;
    }

    /**
     * Joins the parts with '#'. For example, account "a", uin 0 and appId 7 give "#a#0#7", and a
     * null account becomes "null" through string concatenation.
     */
    public static String buildKey(String account, long uin, long appId) {
        return "#" + account + "#" + uin + "#" + appId;
    }

    @Override
    public String getTaskKey() {
        // The uin is always 0 here, matching the 0L that run passes to onResult, so a failure is
        // reported under this task's own key.
        return buildKey(getAccount(), 0L, appId);
    }

    /**
     * getCmd and getAction both return the same action value.
     */
    public int getCmd() {
        return action;
    }

    public int getAction() {
        return action;
    }

    public String getDebugInfo() {
        return "\"cmd\":" + action + ",\"srcAppId\":" + srcAppId + ",\"appId\":" + appId + ",\"subAppId\":" + subAppId;
    }

    @Override
    public void run() {
        LoginClient client = LoginManager.getClient();
        int ret;
        // extraData wins even when data is also set, and only this path passes the account through
        // parseUin first.
        if (extraData != null) {
            ret = client.loginWithIntent(client.parseUin(getAccount()), appId, extraData);
        } else if (data != null) {
            ret = client.loginWithBytes(getAccount(), data);
        } else {
            ret = client.loginByAccount(getAccount());
        }
        // Any code other than RESULT_OK goes to onResult with null payloads and false, under the
        // same account, 0 and appId that getTaskKey uses.
        if (ret != LoginClient.RESULT_OK) {
            LoginManager.getInstance().onResult(getAccount(), 0L, appId, null, null, null, ret, false, null);
        }
    }

    @Override
    public String toString() {
        return "WnsLoginRequest{" + getAccount() + ", " + getDebugInfo() + "}";
    }
}
