/*
 * Wraps the login base class: each public login method builds a TLV map and flags, calls one of
 * the inherited send overloads and passes the return through normalizeReturnCode. Results come
 * back through the overridden hooks, which funnel into three channels of the single LoginCallback.
 * Login outcomes go to onResult via notifyCallback, verification steps to onRawCallback with a
 * numeric code, and key results to onKeyCallback with 300 or 301. Registration and worker-thread
 * failures go to onError and onAsyncError. Every hook checks for a null callback, so a client
 * without one drops results silently.
 */
package app.zenvezo;

import android.content.Context;
import android.content.Intent;

import app.login.FastLoginInfo;
import app.login.LoginBase;
import app.login.TlvMap;
import app.login.errors.ErrorMessages;
import app.login.errors.WnsConstants;

import com.tencent.wns.service.BusinessConfig;

import android.text.TextUtils;
import app.core.wns.config.AppConfig;
import app.log.Logger;

import java.util.Arrays;
import java.util.List;

import l.a.parcel.LoginState;

import oicq.wlogin_sdk.tools.ErrMsg;
import oicq.wlogin_sdk.tools.Util;

public class LoginClient extends LoginBase implements WnsConstants.ErrorCodes {

    /**
     * Base flag set for requests. The 0x100000 bit is added on top only when BusinessConfig.getDomains() returns
     * tokens.
     */
    public static final int DEFAULT_FLAGS = 37088;
    /**
     * The single receiver of all results; set by the constructor and replaceable through
     * setCallback.
     */
    private LoginCallback callback;
    public static final int RESULT_OK = 0;

    public LoginClient(Context context, LoginCallback callback) {
        super(context);
        setCallback(callback);
        // The timeout comes from the "WtloginTimeout" config entry, defaulting to 15000, and the
        // long is cast to int.
        setTimeout((int) AppConfig.getInstance().getLong("WtloginTimeout", 15000L));
    }

    /**
     * Scans a count-prefixed list of key/value entries and returns the value stored under
     * "pic_reason", or null. As read: a count at offset 0, then per entry a one-byte key length,
     * the key, a length field read with getInt (pos advances 4) and the value. Parsing stops at
     * the first entry that would run past the array, so a truncated buffer yields null unless
     * "pic_reason" came earlier.
     */
    static public String extractPicReason(String account, byte[] data) {
        // Arrays of three bytes or fewer cannot hold the count and return null at once.
        if (data != null && data.length > 3) {
            int count = Util.getInt(data, 0);
            int pos = 4;

            for (int i = 0; i < count; ++i) {
                if (data.length < pos + 1) {
                    break;
                }

                int length = Util.getByte(data, pos);
                pos += 1;
                if (data.length < pos + length) {
                    break;
                }

                String key = new String(data, pos, length);
                pos += length;
                if (data.length < pos + 2) {
                    break;
                }

                length = Util.getInt(data, pos);
                pos += 4;
                if (data.length < pos + length) {
                    break;
                }

                String value = new String(data, pos, length);
                pos += length;
                // Every pair is logged at error level, including the entries read before a match.
                Logger.error("WtLogin", "key_data:" + key + " value:" + value);
                if (key.equals("pic_reason")) {
                    return value;
                }
            }
        }

        return null;
    }

    /**
     * A null from BusinessConfig.getDomains() leaves flags at DEFAULT_FLAGS and the token list empty. Otherwise the
     * tokens are copied and bit 0x100000 is set.
     */
    public Request buildRequest(long uin, long appId) {
        Request request = new Request();
        request.uin = uin;
        request.appId = appId;

        request.flags = DEFAULT_FLAGS;
        if (BusinessConfig.getDomains() != null) {
            request.tlvMap.wnsTokens.addAll(BusinessConfig.getDomains());
            request.flags |= 0x100000;
        }

        return request;
    }

    @Override
    public void onVerifyCode(TlvMap tlvMap, int ret, byte[] msg) {
        // Code 210 with sub-code 211 marks this verification step, and ret travels in the type
        // slot; LoginManager turns the first code into a task key.
        onRawCallback(210, 211, ret, new String(msg), 0, 0, 0, null, null, null, null);
    }

    /**
     * Callers check BusinessConfig.getDomains() for null first, because iterating a null list throws.
     */
    protected void addWnsTokens(TlvMap tlvMap) {
        for (String token : BusinessConfig.getDomains()) {
            tlvMap.wnsTokens.add(token);
        }
    }

    @Override
    public void onPicRequest(TlvMap tlvMap, int ret, byte[] msg) {
        String xml = null;
        // A null message becomes a null name instead of being decoded.
        if (msg != null) {
            xml = new String(msg);
        }
        onRawCallback(200, 0, ret, xml, 0, 0, 0, null, null, null, null);
    }

    @Override
    public void onSliderCheck(TlvMap tlvMap, int ret, byte[] msg) {
        // Code 240 carries only the return value, in the type slot.
        onRawCallback(240, 0, ret, null, 0, 0, 0, null, null, null, null);
    }


    public LoginCallback getCallback() {
        return callback;
    }

    /**
     * Maps negative codes into a shifted range and leaves zero and positives alone: -1001 becomes
     * (-744)-(-1001) = 257, and -745 becomes 1.
     */
    public int normalizeReturnCode(int code) {
        if (code < 0)
            return (-744) - code;
        return code;
    }

    public int loginByPassword(String appId) {
        // The app id is sent as its platform-default byte encoding together with an empty TLV map.
        return normalizeReturnCode(sendRequest(appId.getBytes(), new TlvMap()));
    }

    public int loginByAccount(String account) {
        return this.normalizeReturnCode(this.sendRequest(account, (TlvMap) null));
    }

    public int sendLoginRequest() {
        return this.normalizeReturnCode(this.sendPlain(new TlvMap()));
    }

    @Override
    public void onRegisterError(TlvMap tlvMap, int errCode, byte[] errMsg) {
        // Logs the code and message, then reports only the code through onError, which
        // LoginManager uses to fail pending ServiceNames tasks.
        Logger.warn("WtLogin", "WtLogin 注册发生错误 => ret=" + errCode + "  ,msg=" + new String(errMsg));
        if (getCallback()!=null){
            getCallback().onError(errCode);
        }
    }

    public int sendPlainLogin() {
        int result = this.normalizeReturnCode(this.sendPlain(new TlvMap()));

        return result;
    }

    /**
     * Returns 0 for null or empty input; a numeric string shorter than 11 characters is parsed
     * directly, so "12345" gives 12345. Longer input falls through to the stored state, whose time
     * field is returned whether or not loadState succeeds.
     */
    public long parseUin(String account) {
        long result;

        if (TextUtils.isEmpty(account))
            return 0L;

        if (account.length() < 11) {
            // A short non-numeric string is not an error here; the exception is ignored and the
            // state lookup runs.
            try {
                return Long.parseLong(account);
            } catch (NumberFormatException ex) {

            }
        }

        LoginState state = new LoginState();
        loadState(account, state);
        result = state.time;

        return result;
    }

    public int loginWithIntent(long uin, long appId, Intent intent) {
        attachTo(this);


        int result = normalizeReturnCode(sendWithIntent(buildRequest(uin, appId), intent));

        return result;
    }

    public int loginWithTicket(String account, long uin, long subAppId, long max) {
        TlvMap a2 = new TlvMap();

        // Same flag and token rule as buildRequest, applied to a fresh TLV map instead of a
        // Request.
        int flag = DEFAULT_FLAGS;

        if (BusinessConfig.getDomains() != null) {
            addWnsTokens(a2);
            flag |= 0x100000;
        }

        int result = this.normalizeReturnCode(this.sendRequest(account, uin, max, -1L, flag, subAppId, (byte[]) null, a2, (byte[]) null, (byte[][]) null));

        return result;
    }

    public int loginWithBytes(String account, byte[] appId) {
        int result = this.normalizeReturnCode(this.sendRequest(account, appId, new TlvMap()));

        return result;
    }

    /**
     * With all three keys present, sends them as a four-slot array whose first slot is a one-byte
     * marker of 1, then retries with the send result unless it was -1001. With any key missing it
     * goes straight to retryRequest with 528. Either way the returned value is
     * normalizeReturnCode(-1001), which is 257, not the send result.
     */
    public int loginWithKeys(String account, long uin, long max, byte[] key, byte[] jsonKey, byte[] deltaKey) {
        TlvMap a2 = new TlvMap();

        int flags = DEFAULT_FLAGS;

        if (BusinessConfig.getDomains() != null) {
            this.addWnsTokens(a2);
            flags |= 0x100000;
        }

        int result;
        if (key != null && jsonKey != null && deltaKey != null) {
            byte[][] keys = new byte[4][];
            keys[0] = new byte[1];
            keys[0][0] = 1;
            keys[1] = key;
            keys[2] = jsonKey;
            keys[3] = deltaKey;
            result = this.sendRequest(account, 16L, uin, -1L, flags, max, (byte[]) null, a2, (byte[]) null, keys);
            if (result != -1001) {
                this.retryRequest(account, 16L, uin, flags, max, (byte[]) null, a2, (byte[]) null, result, (byte[]) null);
            }
        } else {
            this.retryRequest(account, 16L, uin, flags, max, (byte[]) null, a2, (byte[]) null, 528, (byte[]) null);
        }

        result = this.normalizeReturnCode(-1001);

        return result;
    }

    public int loginWithSeq(String account, long uin, long max) {
        // Uses fixed app id and flag constants in place of DEFAULT_FLAGS and adds no tokens.
        return this.normalizeReturnCode(this.sendRequest(account, uin, 715019303L, -1L, 16576, max, (byte[]) null, new TlvMap(), (byte[]) null, (byte[][]) null));
    }

    public int loginWithContext(Context context, String account, long max, long appId, long uin, long deltaUin, byte[] a2) {
        // a2 is sent raw and also, decoded as a platform-default string, fed to Util.deviceKey
        // with the context.
        return this.normalizeReturnCode(this.sendRequest(account, max, appId, a2, 1L, uin, deltaUin, "1".getBytes(), Util.deviceKey(context, new String(a2)), new TlvMap(), new FastLoginInfo()));
    }

    public int loginWithCode(String account, int c, long deltaUin) {
        return this.normalizeReturnCode(this.sendRequest(c, account.getBytes(), deltaUin, new TlvMap()));
    }

    public int loginWithTriple(String account, String password, String code, int flags) {
        return this.normalizeReturnCode(this.sendRequest(account.getBytes(), password.getBytes(), code.getBytes(), (byte[]) null, flags, new TlvMap()));
    }

    public int loginWithFlags(String account, long max, boolean ph, byte[] pushToken, int[] pagesIndexs, int type) {
        return this.normalizeReturnCode(this.sendRequest(account, max, ph, pushToken, pagesIndexs, type, new TlvMap()));
    }

    public int loginWithBlobs(String account, long max, byte[] ticket, int flags, byte[][] blobs) {
        // A null blob array is passed as a null list; otherwise Arrays.asList wraps the array
        // without copying it.
        return this.normalizeReturnCode(this.sendRequest(account, max, ticket, flags, blobs == null ? (List) null : Arrays.asList(blobs), new TlvMap()));
    }

    /**
     * Always passes a null FastLoginInfo, so LoginManager.onResult builds the ticket from the TLV
     * map.
     */
    public void dispatchLoginResult(String account, long uin, long appId, TlvMap a2, byte[] verifyCode, int errCode, boolean isRegister, ErrMsg callback) {
        notifyCallback(account, uin, appId, a2, null, verifyCode, errCode, isRegister, callback);
    }

    /**
     * Does nothing without a callback. The code is normalized before the default message is looked
     * up. A non-null ErrMsg supplies the message instead.
     */
    public void notifyCallback(String account, long uin, long appId, TlvMap a2, FastLoginInfo fastLoginInfo, byte[] verifyCode, int errCode, boolean isRegister, ErrMsg callback) {
        if (this.callback != null) {
            errCode = normalizeReturnCode(errCode);
            String message = callback == null ? ErrorMessages.getDefaultMessage(errCode) : callback.getMessage();
            this.callback.onResult(account, uin, appId, a2, fastLoginInfo, verifyCode, errCode, isRegister, message);
        }

    }

    /**
     * Forwards all eleven arguments unchanged; the first is the code that LoginManager maps to a
     * task key.
     */
    public void onRawCallback(int retCode, int subCode, int type, String name, int flags, int level, long seq, byte[] body, String title, String detail, byte[] extra) {
        if (callback != null) {
            callback.onRawCallback(retCode, subCode, type, name, flags, level, seq, body, title, detail, extra);
        }
    }

    /**
     * Normalizes the error code before forwarding, as notifyCallback does; raw callbacks are
     * forwarded without normalizing.
     */
    public void onKeyCallback(int command, String keyName, byte[] keyData, byte[] sigData, long seq, int errCode, byte[][] keys) {
        if (callback != null) {
            errCode = normalizeReturnCode(errCode);
            callback.onKeyCallback(command, keyName, keyData, sigData, seq, errCode, keys);
        }
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onThreadError(ErrMsg task, int errCode, TlvMap a2) {
        // Logs the failing ErrMsg and reports the code through onAsyncError, which LoginManager
        // uses to fail every pending WnsLoginRequest with code 512.
        Logger.error("WtLogin", "WtLogin 异步线程出现异常 :" + task.toString());
        if (getCallback() != null) {
            getCallback().onAsyncError(errCode);
        }

    }

    @Override
    public void onRequestResult(String account, Request request, int errCode, ErrMsg callback) {
        // A failing code that Util.isLoginInvalid flags clears the stored login data for the
        // account and uin before the result is delivered.
        if (errCode != RESULT_OK && true == Util.isLoginInvalid(errCode)) {
            clearLoginData(account, request.uin);
        }

        dispatchLoginResult(account, request.uin, request.appId, request.tlvMap, null, errCode, false, callback);
    }


    @Override
    public void onSubLogin(String account, long uin, int flag, long appId, String subKey, TlvMap a2, int errCode, ErrMsg callback) {
        dispatchLoginResult(account, uin, appId, a2, null, errCode, false, callback);
    }

    @Override
    public void onSubLoginArray(String account, long uin, int flag, long appId, long[] resIds, String subKey, TlvMap a2, byte[][] resKeys, int errCode, ErrMsg callback) {
        dispatchLoginResult(account, uin, appId, a2, null, errCode, false, callback);
    }

    @Override
    public void onDeviceLogin(String account, long flag, long uin, int deviceType, long appId, TlvMap a2, int errCode, ErrMsg callback) {
        // isRegister is true only when flag equals 0x10.
        dispatchLoginResult(account, uin, appId, a2, null, errCode, flag == 0x10L, callback);
    }

    @Override
    public void onDeviceLoginArray(String account, long flag, long uin, int deviceType, long appId, long[] resIds, TlvMap a2, byte[][] resKeys, int errCode, ErrMsg callback) {
        dispatchLoginResult(account, uin, appId, a2, null, errCode, flag == 0x10L, callback);
    }

    @Override
    public void onLoginWithKey(String account, byte[] key, TlvMap a2, int errCode, ErrMsg callback) {
        // No uin is known here, so 0 and an app id of -1 go into the key LoginManager.onResult
        // builds with WnsLoginRequest.buildKey.
        dispatchLoginResult(account, 0L, -1L, a2, null, errCode, false, callback);
    }

    @Override
    public void onLoginWithKeys(String account, byte[] key, TlvMap a2, byte[][] resKeys, int errCode, ErrMsg callback) {
        dispatchLoginResult(account, 0L, -1L, a2, null, errCode, false, callback);
    }

    @Override
    public void onLoginWithTicket(String account, TlvMap a2, byte[] verifyCode, int errCode, ErrMsg callback) {
        // Uses app id -2 and passes the verify code with no TLV map.
        dispatchLoginResult(account, 0L, -2L, null, verifyCode, errCode, false, callback);
    }

    @Override
    public void onFastLogin(String account, long time, int errCode, long uin, byte[] opentype, long resid, long appid, long page, byte[] contentidx, byte[] stype, TlvMap a2, FastLoginInfo info, int result, ErrMsg callback) {
        // Calls notifyCallback directly so the FastLoginInfo is kept; appid fills the uin slot,
        // page the app id slot and result the error code.
        notifyCallback(account, appid, page, a2, info, null, result, false, callback);
    }

    @Override
    public void onSliderRequest(TlvMap a2, int cmdType, int subCmd, int requestId) {
        // Code 220; subCmd and requestId travel in the flags and level slots.
        onRawCallback(220, 0, cmdType, null, subCmd, requestId, 0, null, null, null, null);
    }

    @Override
    public void onTicketReceived(TlvMap a2, int subCmd, long uin, byte[] ticket, byte[] skey, byte[] appKey) {
        // Code 250 carries the uin in the seq slot and the ticket as body; skey and appKey are not
        // forwarded.
        onRawCallback(250, 0, subCmd, null, 0, 0, uin, ticket, null, null, null);
    }

    @Override
    public void onSmsVerify(TlvMap a2, byte[] flag) {
        // Code 210 with sub-code 213 puts the flag bytes, decoded as a string, in the detail slot.
        onRawCallback(210, 213, 0, null, 0, 0, 0, null, null, new String(flag), null);
    }

    @Override
    public void onKeyListResult(String account, byte[] uins, long flag, List<byte[]> keys, TlvMap a2, byte[] packages, int errCode) {
        // Command 300; a null key list stays null, otherwise it is copied into an array of byte
        // arrays.
        onKeyCallback(300, account, uins, packages, flag, errCode, keys == null ? (byte[][]) null : keys.toArray(new byte[keys.size()][]));
    }

    @Override
    public void onKeyResult(String account, byte[] uins, long key, TlvMap a2, byte[] seq, int tag) {
        // Command 301 reports tag as the error code and the long key in the seq slot, with no key
        // array.
        onKeyCallback(301, account, uins, seq, key, tag, null);
    }

    public int sendExtraRequest(String account, String name, long uin, String extra, int type, int flags, int mode) {
        return 0;
    }

    /**
     * Implemented by LoginManager, which turns each call into a TaskResult and completes the
     * matching pending task.
     */
    static public interface LoginCallback {
        void onResult(String account, long uin, long appId, TlvMap a2, FastLoginInfo fastLoginInfo, byte[] verifyCode, int errCode, boolean isRegister, String message);
        void onError(int errCode);
        void onAsyncError(int errCode);

        void onRawCallback(int retCode, int subCode, int type, String name, int flags, int level, long seq, byte[] body, String title, String detail, byte[] extra);

        void onKeyCallback(int command, String keyName, byte[] keyData, byte[] sigData, long seq, int errCode, byte[][] keys);

    }
}
