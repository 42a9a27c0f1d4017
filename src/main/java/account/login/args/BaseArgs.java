package account.login.args;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import app.login.errors.AccountInfo;
import app.login.errors.AccountRecord;
import app.login.errors.TicketInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Every typed accessor in the subclasses reads or writes one key of this shared bundle, so a
 * bundle filled through one wrapper can be re-wrapped by another. Keys that recur across
 * subclasses must keep the same value type, or the typed getter returns its default instead of the
 * value.
 */
abstract public class BaseArgs {
    protected Bundle bundle;
    /**
     * Kept only on this object and never put in the bundle, so a wrapper rebuilt from getBundle()
     * starts with a null payload.
     */
    private Object payload;

    /**
     * Carries the signature map through the bundle as a single Serializable. Serializing it only
     * succeeds when the map set here is itself a serializable implementation.
     */
    public static class SigMapHolder implements Serializable {
        private Map<Integer, byte[]> sigMap;

        /**
         * Returns the stored map itself, or null until setSigMap has been called.
         */
        public Map<Integer, byte[]> getSigMap() {
            return sigMap;
        }

        public void setSigMap(Map<Integer, byte[]> sigMap) {
            this.sigMap = sigMap;
        }
    }

    public BaseArgs() {
        bundle = new Bundle(getClass().getClassLoader());
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    /**
     * Builds a fresh bundle first, then copies the caller's entries into it. The caller's bundle
     * is not kept, but its class loader is replaced here as a side effect.
     */
    public BaseArgs(Bundle bundle) {
        this();
        // use this class's loader so parcelables and serializables in the bundle can be read back
        bundle.setClassLoader(getClass().getClassLoader());
        this.mergeBundle(bundle);
    }

    /**
     * "def.value" is read by every subclass. No subclass key may reuse that name for another
     * value.
     */
    public Serializable getDefValue() {
        return bundle.getSerializable("def.value");
    }

    /**
     * Returns the live bundle, so anything written through it is seen by this wrapper's getters.
     */
    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Entries with the same key are overwritten by the incoming bundle, and existing keys it lacks
     * are left in place. Values of the wrong type then make the typed getters return their
     * defaults.
     */
    public void mergeBundle(Bundle bundle) {
        this.bundle.putAll(bundle);
    }

    public void setDefValue(Serializable defValue) {
        bundle.putSerializable("def.value", defValue);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "." + bundle.toString();
    }

    public static final class ReportLogArgs extends BaseArgs {
        private static final String c = "accountUin";
        private static final String d = "uid";
        private static final String e = "title";
        private static final String f = "content";
        private static final String g = "starttime";
        private static final String h = "endtime";
        private static final String i = "category";
        private static final String j = "info";
        private static final String k = "externMapKey";
        private static final String l = "externMapValue";

        public ReportLogArgs(Bundle bundle) {
            super(bundle);
        }

        public void setFilePath(String value) {
            bundle.putString("filePath", value);
        }

        public ReportLogArgs() {
            super();
        }

        public long getAccountUin() {
            return bundle.getLong(c);
        }

        public String getCategory() {
            return bundle.getString(i);
        }

        public String getContent() {
            return bundle.getString(f);
        }

        public long getEndTime() {
            return bundle.getLong(h);
        }

        /**
         * Rebuilds the map from the two parallel lists on every call, so callers get a new map
         * each time. It comes back empty when either list is missing or the two lengths differ. If
         * a key appears twice, the later value wins. Example: keys [a, b] with values [1, 2] give
         * {a=1, b=2}.
         */
        public HashMap<String, String> getExternMap() {
            HashMap<String, String> map = new HashMap<>();
            ArrayList<String> keyList = bundle.getStringArrayList(k);
            ArrayList<String> valueList = bundle.getStringArrayList(l);
            if (keyList != null && valueList != null && keyList.size() == valueList.size()) {
                for (int i = 0; i < keyList.size(); i++) {
                    map.put(keyList.get(i), valueList.get(i));
                }
                return map;
            }

            return map;
        }

        public String getInfo() {
            return bundle.getString(j);
        }

        public long getStartTime() {
            return bundle.getLong(g);
        }

        public String getTitle() {
            return bundle.getString(e);
        }

        public String getUid() {
            return bundle.getString(d);
        }

        public void setAccountUin(long uin) {
            bundle.putLong(c, uin);
        }

        public void setCategory(String category) {
            bundle.putString(i, category);
        }

        public void setContent(String content) {
            bundle.putString(f, content);
        }

        public void setEndTime(long endTime) {
            bundle.putLong(h, endTime);
        }

        /**
         * A null or empty map leaves the bundle untouched, so lists stored by an earlier call
         * survive. Entries whose key or value is null or empty are dropped.
         */
        public void setExternMap(HashMap<String, String> externMap) {
            if (externMap != null && !externMap.isEmpty()) {
                ArrayList<String> keyList = new ArrayList<>();
                ArrayList<String> valueList = new ArrayList<>();
                // Keys and values are appended together so index i of each list forms one pair.
                // Their order is the HashMap's iteration order. Example: {a=1, b="", ""=2} stores
                // keys [a] and values [1].
                for (Map.Entry<String, String> entry : externMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        keyList.add(key);
                        valueList.add(value);
                    }
                }

                // If every entry was dropped, nothing is written and any earlier lists stay.
                if (!keyList.isEmpty() && keyList.size() == valueList.size()) {
                    bundle.putStringArrayList(k, keyList);
                    bundle.putStringArrayList(l, valueList);
                }
            }

        }

        public void setInfo(String info) {
            bundle.putString(j, info);
        }

        public void setStartTime(long starttime) {
            bundle.putLong(g, starttime);
        }

        public void setTitle(String title) {
            bundle.putString(e, title);
        }

        public void setUid(String uid) {
            bundle.putString(d, uid);
        }

        @Override
        public String toString() {
            return "ReportLogArgs [uin=" + getAccountUin() + ", title=" + getTitle()
                    + ", content=" + getContent() + ", starttime=" + getStartTime()
                    + ", endtime=" + getEndTime() + "]";
        }
    }

    /**
     * Uses the same keys and value types as TransferResult for wnsCode, bizCode, bizMsg and
     * bizBuffer, so one bundle reads the same through either class.
     */
    public static final class BizResultArgs extends BaseArgs {

        private static final String c = "wnsCode";
        private static final String d = "bizCode";
        private static final String e = "bizMsg";
        private static final String f = "bizBuffer";
        private static final String g = "hasError";

        public BizResultArgs() {
            super();
        }

        public BizResultArgs(Bundle bundle) {
            super(bundle);
        }

        public byte[] getBizBuffer() {
            return bundle.getByteArray(f);
        }

        public int getBizCode() {
            return bundle.getInt(d);
        }

        public String getBizMsg() {
            return bundle.getString(e);
        }

        public int getWnsCode() {
            return bundle.getInt(c);
        }

        /**
         * Stored as an int flag, not a boolean, so getBoolean on "hasError" would not see it.
         * VerifyArgs stores it the same way.
         */
        public int getHasError() {
            return bundle.getInt(g);
        }

        @Override
        public String toString() {
            return "";
        }


        public void setBizBuffer(byte[] bizBuffer) {
            bundle.putByteArray(f, bizBuffer);
        }

        public void setBizCode(int bizCode) {
            bundle.putInt(d, bizCode);
        }

        public void setBizMsg(String bizMsg) {
            bundle.putString(e, bizMsg);
        }

        public void setHasError(int hasError) {
            bundle.putInt(g, hasError);
        }

        public void setWnsCode(int wnsCode) {
            bundle.putInt(c, wnsCode);
        }
    }

    /**
     * Shares "busiData" (byte[]) and "command" (String) with TransferArgs. "loginType" is an int
     * here, under a different key from LoginArgs' "login.type".
     */
    public static final class CommandArgs extends BaseArgs {
        private static final String c = "busiData";
        private static final String d = "nameAccount";
        private static final String e = "command";
        private static final String f = "action";
        private static final String g = "loginType";

        public CommandArgs() {
            super();
        }

        public CommandArgs(Bundle bundle) {
            super(bundle);
        }

        public int getAction() {
            return bundle.getInt(f);
        }

        public byte[] getBusiData() {
            return bundle.getByteArray(c);
        }

        public String getCommand() {
            return bundle.getString(e);
        }

        public int getLoginType() {
            return bundle.getInt(g);
        }

        public String getNameAccount() {
            return bundle.getString(d);
        }

        public void setBusiData(byte[] busiData) {
            bundle.putByteArray(c, busiData);
        }

        public void setCommand(String command) {
            bundle.putString(e, command);
        }

        public void setLoginType(int loginType) {
            bundle.putInt(g, loginType);
        }

        public void setNameAccount(String nameAccount) {
            bundle.putString(d, nameAccount);
        }

        public void setAction(int action) {
            bundle.putInt(f, action);
        }

        @Override
        public String toString() {
            return "";
        }
    }

    public static final class TransferResult extends BaseArgs {
        private static final String c = "wnsCode";
        private static final String d = "bizCode";
        private static final String e = "bizMsg";
        private static final String f = "bizBuffer";
        private static final String g = "tlv";
        private static final String h = "hasNext";
        /**
         * Public so other code can read "svrIp" and "accCost" straight from a bundle without this
         * wrapper.
         */
        public static final String i = "svrIp";
        public static final String j = "accCost";

        public TransferResult() {
            super();
        }

        public TransferResult(Bundle bundle) {
            super(bundle);
        }

        public int getAccCost() {
            return bundle.getInt(j);
        }

        public byte[] getBizBuffer() {
            return bundle.getByteArray(f);
        }

        public int getBizCode() {
            return bundle.getInt(d);
        }

        public String getBizMsg() {
            return bundle.getString(e);
        }

        public String getSvrIp() {
            return bundle.getString(i);
        }

        public int getWnsCode() {
            return bundle.getInt(c);
        }

        public boolean isHasNext() {
            return bundle.getBoolean(h);
        }

        public boolean isTlv() {
            return bundle.getBoolean(g);
        }

        @Override
        public String toString() {
            byte[] bizBuffer = getBizBuffer();
            long bufferLen = 0;
            if (bizBuffer != null) {
                bufferLen = bizBuffer.length;
            }

            StringBuilder sb = new StringBuilder();
            sb.append("TransferResult [wnsCode=");
            sb.append(getWnsCode());
            sb.append(", bizCode=");
            sb.append(getBizCode());
            sb.append(", bizMsg=");
            sb.append(getBizMsg());
            sb.append(", bizBuffer=");
            sb.append(bizBuffer != null);
            sb.append(", isTlv=");
            sb.append(isTlv());
            sb.append(", hasNext=");
            sb.append(isHasNext());
            sb.append(", bizBufferLen=");
            sb.append(bufferLen);
            sb.append(",");
            sb.append("svrIp:");
            sb.append(getSvrIp())
                    .append(",");
            sb.append("accCost:");
            sb.append(getAccCost());
            sb.append("]");
            return sb.toString();
        }

        public void setAccCost(int accCost) {
            bundle.putInt(j, accCost);
        }

        public void setBizBuffer(byte[] bizBuffer) {
            bundle.putByteArray(f, bizBuffer);
        }

        public void setBizCode(int bizCode) {
            bundle.putInt(d, bizCode);
        }

        public void setBizMsg(String bizMsg) {
            bundle.putString(e, bizMsg);
        }

        public void setHasNext(boolean hasNext) {
            bundle.putBoolean(h, hasNext);
        }

        public void setSvrIp(String svrIp) {
            bundle.putString(i, svrIp);
        }

        public void setTlv(boolean isTlv) {
            bundle.putBoolean(g, isTlv);
        }

        /** The server's extra attributes of the answer (an encoded attribute map). */
        public void setExtra(Serializable extra) {
            bundle.putSerializable("extra", extra);
        }

        public void setWnsCode(int wnsCode) {
            bundle.putInt(c, wnsCode);
        }
    }

    /**
     * Shares "accountUin" (long) and "uid" (String) with ReportLogArgs.
     */
    public static final class TransferArgs extends BaseArgs {
        private static final String c = "accountUin";
        private static final String d = "uid";
        private static final String e = "command";
        private static final String f = "needCompress";
        private static final String g = "timeout";
        private static final String h = "retryFlag";
        private static final String i = "retryCount";
        private static final String j = "retryPkgId";
        private static final String k = "tlvFlag";
        private static final String l = "busiData";
        private static final String m = "priority";

        public TransferArgs(Bundle bundle) {
            super(bundle);
        }

        public TransferArgs() {
            super();
        }

        public long getAccountUin() {
            return bundle.getLong(c);
        }

        public byte[] getBusiData() {
            return bundle.getByteArray(l);
        }

        public String getCommand() {
            return bundle.getString(e);
        }

        /**
         * Kept as a single byte; reads 0 when the priority was never set.
         */
        public byte getPriority() {
            return bundle.getByte(m);
        }

        public int getRetryCount() {
            return bundle.getInt(i);
        }

        public int getRetryFlag() {
            return bundle.getInt(h);
        }

        public long getRetryPkgId() {
            return bundle.getLong(j);
        }

        public int getTimeout() {
            return bundle.getInt(g);
        }

        public String getUid() {
            return bundle.getString(d);
        }

        public boolean isNeedCompress() {
            return bundle.getBoolean(f);
        }

        public boolean isTlvFlag() {
            return bundle.getBoolean(k);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("TransferArgs [uin=");
            sb.append(getAccountUin());
            sb.append(", command=");
            sb.append(getCommand());
            sb.append(", needCompress=");
            sb.append(isNeedCompress());
            sb.append(", timeout=");
            sb.append(getTimeout());
            sb.append(", retryFlag=");
            sb.append(getRetryFlag());
            sb.append(", retryCount=");
            sb.append(getRetryCount());
            sb.append(", retryPkgId=");
            sb.append(getRetryPkgId());
            sb.append(", isTlv=");
            sb.append(isTlvFlag());
            sb.append(",");
            sb.append("priority");
            sb.append("=");
            sb.append(getPriority());
            sb.append(", ");
            sb.append("bizData");
            sb.append("=");
            sb.append(getBusiData() != null);
            sb.append("]");
            return sb.toString();
        }

        public void setAccountUin(long accountUin) {
            bundle.putLong(c, accountUin);
        }

        public void setBusiData(byte[] busiData) {
            bundle.putByteArray(l, busiData);
        }

        public void setCommand(String command) {
            bundle.putString(e, command);
        }

        public void setNeedCompress(boolean needCompress) {
            bundle.putBoolean(f, needCompress);
        }

        public void setPriority(byte priority) {
            bundle.putByte(m, priority);
        }

        public void setRetryCount(int retryCount) {
            bundle.putInt(i, retryCount);
        }

        public void setRetryFlag(int retryflag) {
            bundle.putInt(h, retryflag);
        }

        public void setRetryPkgId(long retryPkgId) {
            bundle.putLong(j, retryPkgId);
        }

        public void setTimeout(int timeout) {
            bundle.putInt(g, timeout);
        }

        public void setTlvFlag(boolean isTlv) {
            bundle.putBoolean(k, isTlv);
        }

        public void setUid(String uid) {
            bundle.putString(d, uid);
        }
    }

    public static final class TokenArgs extends BaseArgs {
        private static final String c = "uid";
        private static final String d = "token";

        public TokenArgs() {
            super();
        }

        public TokenArgs(Bundle bundle) {
            super(bundle);
        }

        /**
         * Only a SigMapHolder may sit under "token" for this wrapper. AuthArgs writes a String
         * under the same key, and re-wrapping such a bundle here makes this cast throw
         * ClassCastException.
         */
        public SigMapHolder getToken() {
            return (SigMapHolder) bundle.getSerializable(d);
        }

        public String getUid() {
            return bundle.getString(c);
        }

        public void setToken(SigMapHolder token) {
            bundle.putSerializable(d, token);
        }

        public void setUid(String uid) {
            bundle.putString(c, uid);
        }
    }

    /**
     * Reads the same int "resultCode" key as AccountInfoResult, ExtraResult and TicketResult.
     */
    public static final class ResultCodeArgs extends BaseArgs {
        private static final String c = "resultCode";

        public ResultCodeArgs() {
            super();
        }

        public ResultCodeArgs(Bundle bundle) {
            super(bundle);
        }


        public int getResultCode() {
            return bundle.getInt(c);
        }

        public void setResultCode(int resultCode) {
            bundle.putInt(c, resultCode);
        }

    }


    /**
     * "uin" is a long here, matching VerifyArgs' "uin" key.
     */
    public final static class AccountExceptArgs extends BaseArgs {
        private static final String c = "uin";
        private static final String d = "nameAccount";
        private static final String e = "tellServer";
        private static final String f = "exceptMode";

        public AccountExceptArgs() {
            super();
        }

        /**
         * Sets all four fields, so none of them fall back to bundle defaults.
         */
        public AccountExceptArgs(long uin,
                                 String nameAccount, boolean tellServer, boolean exceptMode) {
            super();
            setUin(uin);
            setNameAccount(nameAccount);
            setTellServer(tellServer);
            setExceptMode(exceptMode);
        }

        public AccountExceptArgs(Bundle bundle) {
            super(bundle);
        }

        public boolean isExceptMode() {
            return bundle.getBoolean(f);
        }

        public String getNameAccount() {
            return bundle.getString(d);
        }

        public long getUin() {
            return bundle.getLong(c);
        }

        public boolean isTellServer() {
            return bundle.getBoolean(e);
        }

        public void setExceptMode(boolean exceptMode) {
            bundle.putBoolean(f, exceptMode);
        }

        public void setNameAccount(String nameAccount) {
            bundle.putString(d, nameAccount);
        }

        public void setUin(long uin) {
            bundle.putLong(c, uin);
        }

        public void setTellServer(boolean tellServer) {
            bundle.putBoolean(e, tellServer);
        }
    }

    public static final class AccountInfoResult extends BaseArgs {
        private static final String c = "resultCode";
        private static final String d = "accountInfo";
        private static final String e = "errMsg";

        public AccountInfoResult() {
            super();
        }

        public AccountInfoResult(Bundle bundle) {
            super(bundle);
        }

        /**
         * Stores an empty errMsg, so getErrMsg returns "" rather than null for this form.
         */
        public AccountInfoResult(int resultCode, AccountInfo accountInfo) {
            this(resultCode, accountInfo, "");
        }

        public AccountInfoResult(int resultCode, AccountInfo accountInfo, String errMsg) {
            super();
            setResultCode(resultCode);
            setAccountInfo(accountInfo);
            setErrMsg(errMsg);
        }

        /**
         * Leaves accountInfo and errMsg unset, so their getters return null.
         */
        public AccountInfoResult(int resultCode) {
            super();
            setResultCode(resultCode);
        }

        public AccountInfo getAccountInfo() {
            // Needs the class loader set in the constructors to unparcel AccountInfo. Returns null
            // when no account info was stored.
            return (AccountInfo) bundle.getParcelable(d);
        }

        public String getErrMsg() {
            return bundle.getString(e);
        }

        public int getResultCode() {
            return bundle.getInt(c);
        }

        public void setErrMsg(String errMsg) {
            bundle.putString(e, errMsg);
        }

        public void setResultCode(int resultCode) {
            bundle.putInt(c, resultCode);
        }

        public void setAccountInfo(AccountInfo accountInfo) {
            bundle.putParcelable(d, accountInfo);
        }
    }

    /**
     * Uses dotted keys ("login.type", "push.flag") that differ from the "loginType" key of
     * CommandArgs and AuthArgs, so these values are not shared across those wrappers.
     */
    public static final class LoginArgs extends BaseArgs {
        private static final String c = "nameAccount";
        private static final String d = "uid";
        private static final String e = "guest";
        private static final String f = "push.enable";
        private static final String g = "push.flag";
        private static final String h = "login.type";
        private static final String i = "login.accountinfo";

        public LoginArgs() {
            super();
        }

        public LoginArgs(Bundle bundle) {
            super(bundle);
        }

        public void setMode(boolean value) {
            bundle.putBoolean("mode", value);
        }

        public void setAutoLogin(boolean value) {
            bundle.putBoolean("autoLogin", value);
        }

        public void setAccountType(int value) {
            bundle.putInt("accountType", value);
        }

        public void setRetry(boolean value) {
            bundle.putBoolean("retry", value);
        }

        public void setPassword(String value) {
            bundle.putString("password", value);
        }

        public int getLoginType() {
            return bundle.getInt(h);
        }

        public String getNameAccount() {
            return bundle.getString(c);
        }

        public int getPushFlag() {
            return bundle.getInt(g);
        }

        public String getUid() {
            return bundle.getString(d);
        }

        public boolean isGuest() {
            return bundle.getBoolean(e);
        }

        public boolean isLoginAccountInfo() {
            return bundle.getBoolean(i);
        }

        public boolean isPushEnable() {
            return bundle.getBoolean(f);
        }

        public void setGuest(boolean guest) {
            bundle.putBoolean(e, guest);
        }

        public void setLoginAccountInfo(boolean loginAccountInfo) {
            bundle.putBoolean(i, loginAccountInfo);
        }

        public void setLoginType(int loginType) {
            bundle.putInt(h, loginType);
        }

        public void setNameAccount(String nameAccount) {
            bundle.putString(c, nameAccount);
        }

        public void setPushEnable(boolean pushEnable) {
            bundle.putBoolean(f, pushEnable);
        }

        public void setPushFlag(int pushFlag) {
            bundle.putInt(g, pushFlag);
        }

        public void setUid(String uid) {
            bundle.putString(d, uid);
        }
    }

    /**
     * "appName" and "errMsg" hold byte arrays here. RegisterArgs and AccountInfoResult keep the
     * same key names as Strings, so reading one class's bundle through the other gives null.
     */
    public static final class AppAuthArgs extends BaseArgs {
        private static final String c = "action";
        private static final String d = "resultCode";
        private static final String e = "userAccount";
        private static final String f = "appName";
        private static final String g = "errMsg";

        public AppAuthArgs() {
            super();
        }

        public AppAuthArgs(Bundle bundle) {
            super(bundle);
        }

        /**
         * Stores all five values. The byte arrays go in as given and may be null.
         */
        public AppAuthArgs(int action, String userAccount, byte[] appName, byte[] errMsg,
                           int resultCode) {
            super();
            setAction(action);
            setUserAccount(userAccount);
            setAppName(appName);
            setErrMsg(errMsg);
            setResultCode(resultCode);
        }

        public int getAction() {
            return bundle.getInt(c);
        }

        public byte[] getAppName() {
            return bundle.getByteArray(f);
        }

        public byte[] getErrMsg() {
            return bundle.getByteArray(g);
        }

        public int getResultCode() {
            return bundle.getInt(d);
        }

        public String getUserAccount() {
            return bundle.getString(e);
        }

        public void setAction(int action) {
            bundle.putInt(c, action);
        }

        public void setAppName(byte[] appName) {
            bundle.putByteArray(f, appName);
        }

        public void setErrMsg(byte[] errMsg) {
            bundle.putByteArray(g, errMsg);
        }

        public void setResultCode(int resultCode) {
            bundle.putInt(d, resultCode);
        }

        public void setUserAccount(String userAccount) {
            bundle.putString(e, userAccount);
        }
    }

    /**
     * "code" is a String here and in AuthArgs. "appId" is a long in this class, RegisterArgs and
     * AuthArgs.
     */
    public static final class VersionArgs extends BaseArgs {
        private static final String c = "nameAccount";
        private static final String d = "appId";
        private static final String e = "action";
        private static final String f = "close";
        private static final String g = "code";
        private static final String h = "version";

        public VersionArgs() {
            super();
        }

        public VersionArgs(Bundle bundle) {
            super(bundle);
        }

        public void setTeReq(boolean value) {
            bundle.putBoolean("teReq", value);
        }

        public void setInfo(String value) {
            bundle.putString("info", value);
        }

        public void setAccountType(int value) {
            bundle.putInt("accountType", value);
        }

        public int getAction() {
            return bundle.getInt(e);
        }

        public long getAppId() {
            return bundle.getLong(d);
        }

        public String getCode() {
            return bundle.getString(g);
        }

        public String getNameAccount() {
            return bundle.getString(c);
        }

        public int getVersion() {
            return bundle.getInt(h);
        }

        public boolean isClose() {
            return bundle.getBoolean(f);
        }

        public void setAction(int action) {
            bundle.putInt(e, action);
        }

        public void setAppId(long appId) {
            bundle.putLong(d, appId);
        }

        public void setClose(boolean close) {
            bundle.putBoolean(f, close);
        }

        public void setCode(String code) {
            bundle.putString(g, code);
        }

        public void setNameAccount(String nameAccount) {
            bundle.putString(c, nameAccount);
        }

        public void setVersion(int version) {
            bundle.putInt(h, version);
        }
    }

    public static final class VerifyArgs extends BaseArgs {
        private static final String c = "action";
        private static final String d = "errCode";
        private static final String e = "hasError";
        private static final String f = "type";
        private static final String g = "msg";
        private static final String h = "nextChkTime";
        private static final String i = "totalTime";
        private static final String j = "uin";
        private static final String k = "superSig";
        private static final String l = "mobile";
        private static final String m = "url";
        private static final String n = "pic";

        public VerifyArgs() {
            super();
        }

        public VerifyArgs(Bundle bundle) {
            super(bundle);
        }

        /**
         * hasError comes before errCode in the parameter list, though errCode is set first. Keep
         * that order at every call site. All twelve fields are written, with null arrays and
         * strings stored as null.
         */
        public VerifyArgs(int action, int hasError, int errCode, int type, String msg, int nextChkTime, int totalTime, long uin, byte[] superSig, String mobile, String url, byte[] pic) {
            super();
            setAction(action);
            setErrCode(errCode);
            setHasError(hasError);
            setType(type);
            setMsg(msg);
            setNextChkTime(nextChkTime);
            setTotalTime(totalTime);
            setUin(uin);
            setSuperSig(superSig);
            setMobile(mobile);
            setUrl(url);
            setPic(pic);
        }

        public int getAction() {
            return bundle.getInt(c);
        }

        public int getErrCode() {
            return bundle.getInt(d);
        }

        public int getHasError() {
            return bundle.getInt(e);
        }

        public String getMobile() {
            return bundle.getString(l);
        }

        public String getMsg() {
            return bundle.getString(g);
        }

        public int getNextChkTime() {
            return bundle.getInt(h);
        }

        public byte[] getPic() {
            return bundle.getByteArray(n);
        }

        public byte[] getSuperSig() {
            return bundle.getByteArray(k);
        }

        public int getTotalTime() {
            return bundle.getInt(i);
        }

        public int getType() {
            return bundle.getInt(f);
        }

        public long getUin() {
            return bundle.getLong(j);
        }

        public String getUrl() {
            return bundle.getString(m);
        }

        public void setAction(int action) {
            bundle.putInt(c, action);
        }

        public void setErrCode(int errCode) {
            bundle.putInt(d, errCode);
        }

        public void setHasError(int hasError) {
            bundle.putInt(e, hasError);
        }

        public void setMobile(String mobile) {
            bundle.putString(l, mobile);
        }

        public void setMsg(String msg) {
            bundle.putString(g, msg);
        }

        public void setNextChkTime(int nextChkTime) {
            bundle.putInt(h, nextChkTime);
        }

        public void setPic(byte[] pic) {
            bundle.putByteArray(n, pic);
        }

        public void setSuperSig(byte[] superSig) {
            bundle.putByteArray(k, superSig);
        }

        public void setTotalTime(int totalTime) {
            bundle.putInt(i, totalTime);
        }

        public void setType(int type) {
            bundle.putInt(f, type);
        }

        public void setUin(long uin) {
            bundle.putLong(j, uin);
        }

        public void setUrl(String url) {
            bundle.putString(m, url);
        }
    }

    public static final class RegisterArgs extends BaseArgs {
        private static final String c = "nameAccount";
        private static final String d = "appId";
        private static final String e = "action";
        private static final String f = "type";
        private static final String g = "mobile";
        private static final String h = "appName";
        private static final String i = "appVersion";
        private static final String j = "country";
        private static final String k = "language";
        private static final String l = "sigPicType";
        private static final String m = "checkMsg";
        private static final String n = "cgiMsg";
        private static final String o = "password";

        public RegisterArgs() {
            super();
        }

        public RegisterArgs(Bundle bundle) {
            super(bundle);
        }

        public void setName(String value) {
            bundle.putString("name", value);
        }

        public void setSiteName(String value) {
            bundle.putString("siteName", value);
        }

        public void setMobileType(int value) {
            bundle.putInt("mobileType", value);
        }

        public void setNearCode(int value) {
            bundle.putInt("nearCode", value);
        }

        public void setFarCode(int value) {
            bundle.putInt("farCode", value);
        }

        public void setCode(String value) {
            bundle.putString("code", value);
        }

        public void setErrorInfo(String value) {
            bundle.putString("errorInfo", value);
        }

        public int getAction() {
            return bundle.getInt(e);
        }

        public long getAppId() {
            return bundle.getLong(d);
        }

        public String getAppName() {
            return bundle.getString(h);
        }

        public String getAppVersion() {
            return bundle.getString(i);
        }

        public String getCgiMsg() {
            return bundle.getString(n);
        }

        public String getCheckMsg() {
            return bundle.getString(m);
        }

        /**
         * Country and language are plain ints; they read 0 when never set.
         */
        public int getCountry() {
            return bundle.getInt(j);
        }

        public int getLanguage() {
            return bundle.getInt(k);
        }

        public String getMobile() {
            return bundle.getString(g);
        }

        public String getNameAccount() {
            return bundle.getString(c);
        }

        public String getPassword() {
            return bundle.getString(o);
        }

        public int getSigPicType() {
            return bundle.getInt(l);
        }

        public int getType() {
            return bundle.getInt(f);
        }

        public void setAction(int action) {
            bundle.putInt(e, action);
        }

        public void setAppId(long appId) {
            bundle.putLong(d, appId);
        }

        public void setAppName(String appName) {
            bundle.putString(h, appName);
        }

        public void setAppVersion(String appVersion) {
            bundle.putString(i, appVersion);
        }

        public void setCgiMsg(String cgiMsg) {
            bundle.putString(n, cgiMsg);
        }

        public void setCheckMsg(String checkMsg) {
            bundle.putString(m, checkMsg);
        }

        public void setCountry(int country) {
            bundle.putInt(j, country);
        }

        public void setLanguage(int language) {
            bundle.putInt(k, language);
        }

        public void setMobile(String mobile) {
            bundle.putString(g, mobile);
        }

        public void setNameAccount(String nameAccount) {
            bundle.putString(c, nameAccount);
        }

        public void setPassword(String password) {
            bundle.putString(o, password);
        }

        public void setSigPicType(int sigPicType) {
            bundle.putInt(l, sigPicType);
        }

        public void setType(int type) {
            bundle.putInt(f, type);
        }


    }

    /**
     * Uses "errorMessage" as its message key, unlike the "errMsg" key of AccountInfoResult and
     * AppAuthArgs.
     */
    public static final class ExtraResult extends BaseArgs {
        private static final String c = "resultCode";
        private static final String d = "bizResultCode";
        private static final String e = "accountInfo";
        private static final String f = "errorMessage";
        private static final String g = "ticket";
        private static final String h = "Extra";
        private static final String i = "bizBuffer";

        public ExtraResult() {
            super();
        }

        public ExtraResult(Bundle bundle) {
            super(bundle);
        }

        public void setAccountRecord(AccountRecord record) {
            bundle.putParcelable("accountRecord", record);
        }

        public AccountInfo getAccountInfo() {
            return (AccountInfo) bundle.getParcelable(e);
        }

        public byte[] getBizBuffer() {
            return bundle.getByteArray(i);
        }

        public int getBizResultCode() {
            return bundle.getInt(d);
        }

        public String getErrorMessage() {
            return bundle.getString(f);
        }

        /**
         * Returns whatever Parcelable was stored. Reading it needs its class to be visible to the
         * bundle's class loader.
         */
        public Parcelable getExtra() {
            return bundle.getParcelable(h);
        }

        public int getResultCode() {
            return bundle.getInt(c);
        }

        /**
         * Returns null when no ticket was set. Any other Parcelable under "ticket" makes the cast
         * throw.
         */
        public TicketInfo getTicket() {
            return (TicketInfo) bundle.getParcelable(g);
        }

        public void setAccountInfo(AccountInfo accountInfo) {
            bundle.putParcelable(e, accountInfo);
        }

        public void setBizBuffer(byte[] busibuf) {
            bundle.putByteArray(i, busibuf);
        }

        public void setBizResultCode(int bizResultCode) {
            bundle.putInt(d, bizResultCode);
        }

        public void setErrorMessage(String errorMessage) {
            bundle.putString(f, errorMessage);
        }

        public void setExtra(Parcelable extra) {
            bundle.putParcelable(h, extra);
        }

        public void setResultCode(int resultCode) {
            bundle.putInt(c, resultCode);
        }

        public void setTicket(TicketInfo ticket) {
            bundle.putParcelable(g, ticket);
        }
    }

    /**
     * Shares "resultCode", "ticket", "accountInfo", "errorMessage" and "bizBuffer" with
     * ExtraResult, with the same types, so either class can read the common fields of one bundle.
     */
    public static final class TicketResult extends BaseArgs {
        private static final String c = "resultCode";
        private static final String d = "ticket";
        private static final String e = "accountInfo";
        private static final String f = "verifyCode";
        private static final String g = "errorMessage";
        private static final String h = "bizBuffer";

        public TicketResult() {
            super();
        }

        public TicketResult(Bundle bundle) {
            super(bundle);
        }

        public AccountInfo getAccountInfo() {
            return (AccountInfo) bundle.getParcelable(e);
        }

        public byte[] getBizBuffer() {
            return bundle.getByteArray(h);
        }

        public String getErrorMessage() {
            return bundle.getString(g);
        }

        public int getResultCode() {
            return bundle.getInt(c);
        }

        public TicketInfo getTicket() {
            return (TicketInfo) bundle.getParcelable(d);
        }

        /**
         * The verify code is kept as raw bytes, not a String.
         */
        public byte[] getVerifyCode() {
            return bundle.getByteArray(f);
        }

        public void setAccountInfo(AccountInfo accountInfo) {
            bundle.putParcelable(e, accountInfo);
        }

        public void setBizBuffer(byte[] busibuf) {
            bundle.putByteArray(h, busibuf);
        }

        public void setErrorMessage(String errorMessage) {
            bundle.putString(g, errorMessage);
        }

        public void setResultCode(int resultCode) {
            bundle.putInt(c, resultCode);
        }

        public void setTicket(TicketInfo ticket) {
            bundle.putParcelable(d, ticket);
        }

        public void setVerifyCode(byte[] code) {
            bundle.putByteArray(f, code);
        }
    }

    /**
     * Holds several kinds of requests. Each constructor fills only its own fields, and the rest
     * read as 0, false or null.
     */
    public static final class AuthArgs extends BaseArgs {
        private static final String c = "nameAccount";
        private static final String d = "action";
        private static final String e = "data";
        private static final String f = "srcAppId";
        private static final String g = "appId";
        private static final String h = "subAppId";
        private static final String i = "loginType";
        private static final String j = "authType";
        private static final String k = "token";
        private static final String l = "expireTtime";
        private static final String m = "code";
        private static final String n = "openid";
        private static final String o = "busiBuff";
        private static final String p = "domain";
        private static final String q = "extraData";

        public AuthArgs() {
            super();
        }

        public AuthArgs(Bundle bundle) {
            super(bundle);
        }

        /**
         * Leaves nameAccount, action, data and the app ids unset, so getAppId and friends return 0
         * here.
         */
        public AuthArgs(String code, String token, String openid, long expireTtime, int loginType) {
            super();
            setCode(code);
            setToken(token);
            setOpenid(openid);
            setExpireTtime(expireTtime);
            setLoginType(loginType);
        }

        /**
         * Leaves loginType unset, so getLoginType returns 0 for this form.
         */
        public AuthArgs(String nameAccount, int action, byte[] data, long srcAppId,
                        long appId, long subAppId) {
            super();
            setNameAccount(nameAccount);
            setAction(action);
            setData(data);
            setSrcAppId(srcAppId);
            setAppId(appId);
            setSubAppId(subAppId);
        }

        public AuthArgs(String nameAccount, int action, byte[] data, long srcAppId,
                        long appId, long subAppId, int loginType) {
            super();
            setNameAccount(nameAccount);
            setAction(action);
            setData(data);
            setSrcAppId(srcAppId);
            setAppId(appId);
            setSubAppId(subAppId);
            setLoginType(loginType);
        }

        /**
         * Stores the Intent under "extraData" instead of byte data, so getData returns null for
         * this form.
         */
        public AuthArgs(String nameAccount, int action, Intent extraData, long srcAppId, long appId, long subAppId) {
            super();
            setNameAccount(nameAccount);
            setAction(action);
            setExtraData(extraData);
            setSrcAppId(srcAppId);
            setAppId(appId);
            setSubAppId(subAppId);
        }

        public int getAction() {
            return bundle.getInt(d);
        }

        public long getAppId() {
            return bundle.getLong(g);
        }

        /**
         * Returns null when no Intent was stored. Another Parcelable under "extraData" makes the
         * cast throw.
         */
        public Intent getExtraData() {
            return (Intent) bundle.getParcelable(q);
        }

        public int getAuthType() {
            return bundle.getInt(j);
        }

        public byte[] getBusiBuff() {
            return bundle.getByteArray(o);
        }

        public String getCode() {
            return bundle.getString(m);
        }

        public byte[] getData() {
            return bundle.getByteArray(e);
        }

        /**
         * Returns the stored list itself, or null when no domain was set.
         */
        public ArrayList<String> getDomain() {
            return bundle.getStringArrayList(p);
        }

        public long getExpireTtime() {
            return bundle.getLong(l);
        }

        public int getLoginType() {
            return bundle.getInt(i);
        }

        public String getNameAccount() {
            return bundle.getString(c);
        }

        public String getOpenid() {
            return bundle.getString(n);
        }

        public long getSrcAppId() {
            return bundle.getLong(f);
        }

        public long getSubAppId() {
            return bundle.getLong(h);
        }

        /**
         * "token" here holds a String. TokenArgs writes a SigMapHolder under the same key, and
         * this getter returns null for such a bundle.
         */
        public String getToken() {
            return bundle.getString(k);
        }

        public void setAction(int action) {
            bundle.putInt(d, action);
        }

        public void setAppId(long appId) {
            bundle.putLong(g, appId);
        }

        public void setExpireTtime(long expireTtime) {
            bundle.putLong(l, expireTtime);
        }

        public void setExtraData(Intent extraData) {
            bundle.putParcelable(q, extraData);
        }

        public void setAuthType(int authType) {
            bundle.putInt(j, authType);
        }

        public void setBusiBuff(byte[] busiBuff) {
            bundle.putByteArray(o, busiBuff);
        }

        public void setCode(String code) {
            bundle.putString(m, code);
        }

        public void setData(byte[] data) {
            bundle.putByteArray(e, data);
        }

        public void setDomain(ArrayList<String> domain) {
            bundle.putStringArrayList(p, domain);
        }

        public void setLoginType(int loginType) {
            bundle.putInt(i, loginType);
        }

        public void setNameAccount(String nameAccount) {
            bundle.putString(c, nameAccount);
        }

        public void setOpenid(String openid) {
            bundle.putString(n, openid);
        }

        public void setSrcAppId(long srcAppId) {
            bundle.putLong(f, srcAppId);
        }

        public void setSubAppId(long subAppId) {
            bundle.putLong(h, subAppId);
        }

        public void setToken(String token) {
            bundle.putString(k, token);
        }
    }
}
