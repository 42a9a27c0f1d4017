// Stand-in for the wtlogin SDK's login helper (QQ account sign-in), under the name its callers use.
// There is no wtlogin server here: every sign-in request is refused at once with NO_SERVER, no
// account has a stored login state, and the answer callbacks are the subclass's to override.
package app.login;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import app.zenvezo.Request;
import l.a.parcel.LoginState;
import oicq.wlogin_sdk.tools.ErrMsg;

public abstract class LoginBase {
    /** What a request gives when the wtlogin server can't be reached. */
    public static final int NO_SERVER = -1000;

    private final Context context;
    private int timeout;
    private LoginBase listener;

    protected LoginBase(Context context) {
        this.context = context;
    }

    public void setTimeout(int timeout) {
        // The timeout is only stored here and no request reads it, whereas the wtlogin helper uses
        // it as the time limit for its network requests.
        this.timeout = timeout;
    }

    /** The object whose callbacks hear the answers. */
    public void attachTo(LoginBase listener) {
        // The listener is only stored here: no method of this stub ever calls its callbacks,
        // whereas the wtlogin helper reports each answer through the listener it is given.
        this.listener = listener;
    }

    public static TlvValue findTlv(TlvMap map, int type) {
        return map == null ? null : map.values.get(type);
    }

    public boolean loadState(String account, LoginState state) {
        return false;
    }

    public FastLoginInfo getFastLoginInfo(String account, long appId) {
        return null;
    }

    public byte[] getVerifyCodeImage(String account) {
        return null;
    }

    public byte[] getFastLoginBytes(String account) {
        return null;
    }

    public String getUinFromResultData(Intent data) {
        return data == null ? null : data.getStringExtra("uin");
    }

    public void pushToken(int type, String token) {
    }

    public void clearLoginData(String account, long uin) {
    }

    public int sendRequest(byte[] account, TlvMap map) {
        return NO_SERVER;
    }

    public int sendRequest(String account, TlvMap map) {
        return NO_SERVER;
    }

    public int sendRequest(String account, byte[] data, TlvMap map) {
        return NO_SERVER;
    }

    public int sendPlain(TlvMap map) {
        return NO_SERVER;
    }

    public int sendWithIntent(Request request, Intent intent) {
        return NO_SERVER;
    }

    public int sendRequest(String account, long uin, long appId, long subAppId, int flags, long max, byte[] data,
                           TlvMap map, byte[] extra, byte[][] keys) {
        return NO_SERVER;
    }

    public int retryRequest(String account, long uin, long appId, int flags, long max, byte[] data, TlvMap map,
                            byte[] extra, int code, byte[] key) {
        return NO_SERVER;
    }

    public int sendRequest(String account, long max, long appId, byte[] a2, long type, long uin, long deltaUin,
                           byte[] code, byte[] key, TlvMap map, FastLoginInfo info) {
        return NO_SERVER;
    }

    public int sendRequest(int type, byte[] account, long uin, TlvMap map) {
        return NO_SERVER;
    }

    public int sendRequest(byte[] account, byte[] password, byte[] code, byte[] extra, int flags, TlvMap map) {
        return NO_SERVER;
    }

    public int sendRequest(String account, long max, boolean ph, byte[] token, int[] pages, int type, TlvMap map) {
        return NO_SERVER;
    }

    public int sendRequest(String account, long max, byte[] ticket, int flags, List blobs, TlvMap map) {
        return NO_SERVER;
    }

    public void onVerifyCode(TlvMap map, int ret, byte[] msg) {
    }

    public void onPicRequest(TlvMap map, int ret, byte[] msg) {
    }

    public void onSliderCheck(TlvMap map, int ret, byte[] msg) {
    }

    public void onRegisterError(TlvMap map, int errCode, byte[] errMsg) {
    }

    public void onThreadError(ErrMsg task, int errCode, TlvMap map) {
    }

    public void onRequestResult(String account, Request request, int errCode, ErrMsg msg) {
    }

    public void onSubLogin(String account, long uin, int flag, long appId, String subKey, TlvMap map, int errCode, ErrMsg msg) {
    }

    public void onSubLoginArray(String account, long uin, int flag, long appId, long[] resIds, String subKey, TlvMap map,
                                byte[][] resKeys, int errCode, ErrMsg msg) {
    }

    public void onDeviceLogin(String account, long flag, long uin, int deviceType, long appId, TlvMap map, int errCode,
                              ErrMsg msg) {
    }

    public void onDeviceLoginArray(String account, long flag, long uin, int deviceType, long appId, long[] resIds,
                                   TlvMap map, byte[][] resKeys, int errCode, ErrMsg msg) {
    }

    public void onLoginWithKey(String account, byte[] key, TlvMap map, int errCode, ErrMsg msg) {
    }

    public void onLoginWithKeys(String account, byte[] key, TlvMap map, byte[][] resKeys, int errCode, ErrMsg msg) {
    }

    public void onLoginWithTicket(String account, TlvMap map, byte[] verifyCode, int errCode, ErrMsg msg) {
    }

    public void onFastLogin(String account, long time, int errCode, long uin, byte[] openType, long resId, long appId,
                            long page, byte[] contentIdx, byte[] sType, TlvMap map, FastLoginInfo info, int result,
                            ErrMsg msg) {
    }

    public void onSliderRequest(TlvMap map, int cmdType, int subCmd, int requestId) {
    }

    public void onTicketReceived(TlvMap map, int subCmd, long uin, byte[] ticket, byte[] skey, byte[] appKey) {
    }

    public void onSmsVerify(TlvMap map, byte[] flag) {
    }

    public void onKeyListResult(String account, byte[] uins, long flag, List<byte[]> keys, TlvMap map, byte[] packages,
                                int errCode) {
    }

    public void onKeyResult(String account, byte[] uins, long key, TlvMap map, byte[] seq, int tag) {
    }
}
