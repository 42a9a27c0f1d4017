/*
 * Packs typed request and result values for the account and login code into a single Android
 * Bundle, so one object can pass between components as that Bundle. BaseArgs owns the Bundle and a
 * shared default-value entry. Each nested subclass adds string keys plus getters and setters that
 * read and write that same Bundle. A value exists only once its setter has run, and a getter on an
 * absent key returns the Bundle default of 0, false or null. On the receiving side, the received
 * Bundle is passed to the subclass's Bundle constructor, which copies its entries in; the payload
 * field is not in the Bundle and stays with the Java object only.
 */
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
 * Base of every argument type in this file. Subclasses keep no data fields of their own, only
 * static key strings, so the whole state that getBundle hands out is what the receiving side can
 * rebuild.
 */
abstract public class BaseArgs {
    /**
     * Backing store for every getter and setter here and in the subclasses; it is protected so
     * subclasses write straight into it. Only the no-argument constructor assigns it, so getBundle
     * returns the same live object for the whole life of the instance.
     */
    protected Bundle bundle;
    /**
     * A plain field kept outside the bundle. getBundle, mergeBundle and toString neither carry nor
     * show it, so an instance rebuilt from a bundle starts with a null payload.
     */
    private Object payload;

    /**
     * Wraps the map in a Serializable so that TokenArgs can store it with putSerializable.
     * Serializing the holder only succeeds when the map instance set here is itself serializable;
     * the map may stay null until setSigMap runs.
     */
    public static class SigMapHolder implements Serializable {
        private Map<Integer, byte[]> sigMap;

        public Map<Integer, byte[]> getSigMap() {
            return sigMap;
        }

        public void setSigMap(Map<Integer, byte[]> sigMap) {
            this.sigMap = sigMap;
        }
    }

    /**
     * Creates the empty bundle with this class's loader, so Parcelable and Serializable values
     * from this code can be unpacked when the bundle is read later. Every other constructor in the
     * file runs this one first, either directly or through super().
     */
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
     * Rebuilds an instance from a received bundle. this() creates the own bundle first, then the
     * incoming entries are copied into it. The incoming bundle is not kept, so later puts into it
     * do not reach this object, but setClassLoader does change the caller's bundle too.
     */
    public BaseArgs(Bundle bundle) {
        this();
        // use this class's loader so parcelables and serializables in the bundle can be read back
        bundle.setClassLoader(getClass().getClassLoader());
        this.mergeBundle(bundle);
    }

    /**
     * Reads the def.value entry that any subclass can carry; it returns null when setDefValue
     * never ran or stored null.
     */
    public Serializable getDefValue() {
        return bundle.getSerializable("def.value");
    }

    /**
     * Returns the live bundle, not a copy, so a put into the returned object changes what every
     * getter of this instance returns.
     */
    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Copies every entry of the given bundle into this one with putAll, and a key present in both
     * takes the incoming value. Key strings are shared by several subclasses, so merging a bundle
     * built by another type brings over its same-named entries. For example, a TransferResult
     * bundle gives a BizResultArgs its wnsCode, bizCode, bizMsg and bizBuffer.
     */
    public void mergeBundle(Bundle bundle) {
        this.bundle.putAll(bundle);
    }

    /**
     * Shares the def.value key with getDefValue; storing null keeps a null entry, which
     * getDefValue also returns as null.
     */
    public void setDefValue(Serializable defValue) {
        bundle.putSerializable("def.value", defValue);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "." + bundle.toString();
    }

    /**
     * Describes one log report: account number, uid, title, content, start and end times,
     * category, info, a file path and a string map. The map is stored as two parallel string lists
     * under separate keys, and getExternMap pairs them back by index.
     */
    public static final class ReportLogArgs extends BaseArgs {
        private static final String KEY_ACCOUNT_UIN = "accountUin";
        private static final String KEY_UID = "uid";
        private static final String KEY_TITLE = "title";
        private static final String KEY_CONTENT = "content";
        private static final String KEY_STARTTIME = "starttime";
        private static final String KEY_ENDTIME = "endtime";
        private static final String KEY_CATEGORY = "category";
        private static final String KEY_INFO = "info";
        private static final String KEY_EXTERN_MAP_KEY = "externMapKey";
        private static final String KEY_EXTERN_MAP_VALUE = "externMapValue";

        public ReportLogArgs(Bundle bundle) {
            super(bundle);
        }

        /**
         * Writes under the literal key filePath. This class has no getter for it, so a reader
         * takes it from getBundle().
         */
        public void setFilePath(String value) {
            bundle.putString("filePath", value);
        }

        public ReportLogArgs() {
            super();
        }

        /**
         * Returns 0 when no account number was set, because Bundle.getLong falls back to 0 for a
         * missing key.
         */
        public long getAccountUin() {
            return bundle.getLong(KEY_ACCOUNT_UIN);
        }

        public String getCategory() {
            return bundle.getString(KEY_CATEGORY);
        }

        public String getContent() {
            return bundle.getString(KEY_CONTENT);
        }

        /**
         * Times are plain longs with no unit fixed here, and an unset end or start time reads as
         * 0.
         */
        public long getEndTime() {
            return bundle.getLong(KEY_ENDTIME);
        }

        /**
         * Rebuilds the map from the lists stored by setExternMap, pairing the key at index i with
         * the value at index i. A missing list or a size mismatch yields an empty map rather than
         * null, so callers can iterate without a check. Example: keys [a, b] with values [1, 2]
         * give {a=1, b=2}, while keys [a] with values [1, 2] give {}.
         */
        public HashMap<String, String> getExternMap() {
            HashMap<String, String> map = new HashMap<>();
            ArrayList<String> keyList = bundle.getStringArrayList(KEY_EXTERN_MAP_KEY);
            ArrayList<String> valueList = bundle.getStringArrayList(KEY_EXTERN_MAP_VALUE);
            // Both lists are required and must line up index for index; lists of different
            // lengths, for example from a merged bundle, fall through to the empty result.
            if (keyList != null && valueList != null && keyList.size() == valueList.size()) {
                for (int i = 0; i < keyList.size(); i++) {
                    // A repeated key in the list keeps its last value, because HashMap.put
                    // replaces. setExternMap never writes repeats, because it reads from a map.
                    map.put(keyList.get(i), valueList.get(i));
                }
                return map;
            }

            return map;
        }

        public String getInfo() {
            return bundle.getString(KEY_INFO);
        }

        public long getStartTime() {
            return bundle.getLong(KEY_STARTTIME);
        }

        public String getTitle() {
            return bundle.getString(KEY_TITLE);
        }

        public String getUid() {
            return bundle.getString(KEY_UID);
        }

        public void setAccountUin(long uin) {
            bundle.putLong(KEY_ACCOUNT_UIN, uin);
        }

        public void setCategory(String category) {
            bundle.putString(KEY_CATEGORY, category);
        }

        public void setContent(String content) {
            bundle.putString(KEY_CONTENT, content);
        }

        public void setEndTime(long endTime) {
            bundle.putLong(KEY_ENDTIME, endTime);
        }

        /**
         * Splits the map into a key list and a value list in the HashMap's iteration order,
         * dropping each entry whose key or value is null or empty. Example: {a=1, b=, c=3} stores
         * keys [a, c] and values [1, 3], possibly in another order. A null or empty map, or one
         * where every entry is dropped, writes nothing, so lists from an earlier call stay as they
         * were.
         */
        public void setExternMap(HashMap<String, String> externMap) {
            if (externMap != null && !externMap.isEmpty()) {
                ArrayList<String> keyList = new ArrayList<>();
                ArrayList<String> valueList = new ArrayList<>();
                for (Map.Entry<String, String> entry : externMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // TextUtils.isEmpty is true both for null and for "", so both kinds of entry
                    // are skipped here.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        keyList.add(key);
                        valueList.add(value);
                    }
                }

                // The emptiness check keeps an all-dropped map from writing empty lists over
                // earlier ones; the two lists always grow together.
                if (!keyList.isEmpty() && keyList.size() == valueList.size()) {
                    bundle.putStringArrayList(KEY_EXTERN_MAP_KEY, keyList);
                    bundle.putStringArrayList(KEY_EXTERN_MAP_VALUE, valueList);
                }
            }

        }

        public void setInfo(String info) {
            bundle.putString(KEY_INFO, info);
        }

        public void setStartTime(long starttime) {
            bundle.putLong(KEY_STARTTIME, starttime);
        }

        public void setTitle(String title) {
            bundle.putString(KEY_TITLE, title);
        }

        public void setUid(String uid) {
            bundle.putString(KEY_UID, uid);
        }

        @Override
        public String toString() {
            // Shows the account number, title, content and both times only; uid, category, info,
            // file path and the map entries are left out.
            return "ReportLogArgs [uin=" + getAccountUin() + ", title=" + getTitle()
                    + ", content=" + getContent() + ", starttime=" + getStartTime()
                    + ", endtime=" + getEndTime() + "]";
        }
    }

    /**
     * Holds a business result: a wns code, a business code, a message, a raw buffer and an int
     * error flag. The first four use the same key strings as TransferResult, so a bundle from
     * either can be read through the other by mergeBundle or the Bundle constructor.
     */
    public static final class BizResultArgs extends BaseArgs {

        private static final String KEY_WNS_CODE = "wnsCode";
        private static final String KEY_BIZ_CODE = "bizCode";
        private static final String KEY_BIZ_MSG = "bizMsg";
        private static final String KEY_BIZ_BUFFER = "bizBuffer";
        private static final String KEY_HAS_ERROR = "hasError";

        public BizResultArgs() {
            super();
        }

        public BizResultArgs(Bundle bundle) {
            super(bundle);
        }

        public byte[] getBizBuffer() {
            return bundle.getByteArray(KEY_BIZ_BUFFER);
        }

        public int getBizCode() {
            return bundle.getInt(KEY_BIZ_CODE);
        }

        public String getBizMsg() {
            return bundle.getString(KEY_BIZ_MSG);
        }

        public int getWnsCode() {
            return bundle.getInt(KEY_WNS_CODE);
        }

        /**
         * The flag is stored as an int, not a boolean. An unset flag also reads as 0, so an unset
         * flag and a stored 0 look the same here.
         */
        public int getHasError() {
            return bundle.getInt(KEY_HAS_ERROR);
        }

        @Override
        public String toString() {
            return "";
        }


        public void setBizBuffer(byte[] bizBuffer) {
            // A null buffer may be stored, and getBizBuffer then returns null.
            bundle.putByteArray(KEY_BIZ_BUFFER, bizBuffer);
        }

        public void setBizCode(int bizCode) {
            bundle.putInt(KEY_BIZ_CODE, bizCode);
        }

        public void setBizMsg(String bizMsg) {
            bundle.putString(KEY_BIZ_MSG, bizMsg);
        }

        public void setHasError(int hasError) {
            bundle.putInt(KEY_HAS_ERROR, hasError);
        }

        public void setWnsCode(int wnsCode) {
            bundle.putInt(KEY_WNS_CODE, wnsCode);
        }
    }

    /**
     * Carries a command request: a command string, an action code, a login type, an account name
     * and raw business bytes.
     */
    public static final class CommandArgs extends BaseArgs {
        private static final String KEY_BUSI_DATA = "busiData";
        private static final String KEY_NAME_ACCOUNT = "nameAccount";
        private static final String KEY_COMMAND = "command";
        private static final String KEY_ACTION = "action";
        private static final String KEY_LOGIN_TYPE = "loginType";

        public CommandArgs() {
            super();
        }

        public CommandArgs(Bundle bundle) {
            super(bundle);
        }

        public int getAction() {
            return bundle.getInt(KEY_ACTION);
        }

        public byte[] getBusiData() {
            return bundle.getByteArray(KEY_BUSI_DATA);
        }

        public String getCommand() {
            return bundle.getString(KEY_COMMAND);
        }

        /**
         * Reads the key loginType, the same string AuthArgs uses; LoginArgs uses login.type
         * instead, so a merge carries this value only between CommandArgs and AuthArgs.
         */
        public int getLoginType() {
            return bundle.getInt(KEY_LOGIN_TYPE);
        }

        public String getNameAccount() {
            return bundle.getString(KEY_NAME_ACCOUNT);
        }

        public void setBusiData(byte[] busiData) {
            bundle.putByteArray(KEY_BUSI_DATA, busiData);
        }

        public void setCommand(String command) {
            bundle.putString(KEY_COMMAND, command);
        }

        public void setLoginType(int loginType) {
            bundle.putInt(KEY_LOGIN_TYPE, loginType);
        }

        public void setNameAccount(String nameAccount) {
            bundle.putString(KEY_NAME_ACCOUNT, nameAccount);
        }

        public void setAction(int action) {
            bundle.putInt(KEY_ACTION, action);
        }

        @Override
        public String toString() {
            return "";
        }
    }

    /**
     * Result of one transfer: wns code, business code, message, raw buffer, tlv and has-next
     * flags, server address, a cost count and an extra serializable. KEY_SVR_IP and KEY_ACC_COST
     * are public, so other code can read those entries from a bundle without building an instance.
     */
    public static final class TransferResult extends BaseArgs {
        private static final String KEY_WNS_CODE = "wnsCode";
        private static final String KEY_BIZ_CODE = "bizCode";
        private static final String KEY_BIZ_MSG = "bizMsg";
        private static final String KEY_BIZ_BUFFER = "bizBuffer";
        private static final String KEY_TLV = "tlv";
        private static final String KEY_HAS_NEXT = "hasNext";
        public static final String KEY_SVR_IP = "svrIp";
        public static final String KEY_ACC_COST = "accCost";

        public TransferResult() {
            super();
        }

        public TransferResult(Bundle bundle) {
            super(bundle);
        }

        /**
         * An unset cost reads as 0.
         */
        public int getAccCost() {
            return bundle.getInt(KEY_ACC_COST);
        }

        public byte[] getBizBuffer() {
            return bundle.getByteArray(KEY_BIZ_BUFFER);
        }

        public int getBizCode() {
            return bundle.getInt(KEY_BIZ_CODE);
        }

        public String getBizMsg() {
            return bundle.getString(KEY_BIZ_MSG);
        }

        public String getSvrIp() {
            return bundle.getString(KEY_SVR_IP);
        }

        public int getWnsCode() {
            return bundle.getInt(KEY_WNS_CODE);
        }

        /**
         * An unset flag reads as false, the same as a stored false.
         */
        public boolean isHasNext() {
            return bundle.getBoolean(KEY_HAS_NEXT);
        }

        public boolean isTlv() {
            return bundle.getBoolean(KEY_TLV);
        }

        @Override
        public String toString() {
            // Logs the buffer only as presence and length, never its bytes. Example: a 12-byte
            // buffer prints bizBuffer=true and bizBufferLen=12, and a null buffer prints false and
            // 0. The entry stored by setExtra does not appear.
            byte[] bizBuffer = getBizBuffer();
            // Starts at 0 so that a missing buffer prints length 0 instead of failing on null.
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
            bundle.putInt(KEY_ACC_COST, accCost);
        }

        public void setBizBuffer(byte[] bizBuffer) {
            bundle.putByteArray(KEY_BIZ_BUFFER, bizBuffer);
        }

        public void setBizCode(int bizCode) {
            bundle.putInt(KEY_BIZ_CODE, bizCode);
        }

        public void setBizMsg(String bizMsg) {
            bundle.putString(KEY_BIZ_MSG, bizMsg);
        }

        public void setHasNext(boolean hasNext) {
            bundle.putBoolean(KEY_HAS_NEXT, hasNext);
        }

        public void setSvrIp(String svrIp) {
            bundle.putString(KEY_SVR_IP, svrIp);
        }

        public void setTlv(boolean isTlv) {
            bundle.putBoolean(KEY_TLV, isTlv);
        }

        /** The server's extra attributes of the answer (an encoded attribute map). */
        public void setExtra(Serializable extra) {
            // No getter in this class reads the lower-case extra key. It stays apart from the
            // Extra key of ExtraResult, because bundle keys match case exactly.
            bundle.putSerializable("extra", extra);
        }

        public void setWnsCode(int wnsCode) {
            bundle.putInt(KEY_WNS_CODE, wnsCode);
        }
    }

    /**
     * Request for one transfer: account number, uid, command, compress and tlv flags, timeout,
     * retry count, flag and package id, a one-byte priority and raw business bytes.
     */
    public static final class TransferArgs extends BaseArgs {
        private static final String KEY_ACCOUNT_UIN = "accountUin";
        private static final String KEY_UID = "uid";
        private static final String KEY_COMMAND = "command";
        private static final String KEY_NEED_COMPRESS = "needCompress";
        private static final String KEY_TIMEOUT = "timeout";
        private static final String KEY_RETRY_FLAG = "retryFlag";
        private static final String KEY_RETRY_COUNT = "retryCount";
        private static final String KEY_RETRY_PKG_ID = "retryPkgId";
        private static final String KEY_TLV_FLAG = "tlvFlag";
        private static final String KEY_BUSI_DATA = "busiData";
        private static final String KEY_PRIORITY = "priority";

        public TransferArgs(Bundle bundle) {
            super(bundle);
        }

        public TransferArgs() {
            super();
        }

        public long getAccountUin() {
            return bundle.getLong(KEY_ACCOUNT_UIN);
        }

        public byte[] getBusiData() {
            return bundle.getByteArray(KEY_BUSI_DATA);
        }

        public String getCommand() {
            return bundle.getString(KEY_COMMAND);
        }

        /**
         * The priority is stored as a byte, so its range is -128 to 127, and an unset priority
         * reads as 0.
         */
        public byte getPriority() {
            return bundle.getByte(KEY_PRIORITY);
        }

        public int getRetryCount() {
            return bundle.getInt(KEY_RETRY_COUNT);
        }

        public int getRetryFlag() {
            return bundle.getInt(KEY_RETRY_FLAG);
        }

        public long getRetryPkgId() {
            return bundle.getLong(KEY_RETRY_PKG_ID);
        }

        /**
         * No unit is fixed here; an unset timeout reads as 0.
         */
        public int getTimeout() {
            return bundle.getInt(KEY_TIMEOUT);
        }

        public String getUid() {
            return bundle.getString(KEY_UID);
        }

        public boolean isNeedCompress() {
            return bundle.getBoolean(KEY_NEED_COMPRESS);
        }

        public boolean isTlvFlag() {
            return bundle.getBoolean(KEY_TLV_FLAG);
        }

        @Override
        public String toString() {
            // Lists every field except uid and prints only whether business data is present, not
            // its bytes, which matches how TransferResult logs its buffer.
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
            bundle.putLong(KEY_ACCOUNT_UIN, accountUin);
        }

        public void setBusiData(byte[] busiData) {
            bundle.putByteArray(KEY_BUSI_DATA, busiData);
        }

        public void setCommand(String command) {
            bundle.putString(KEY_COMMAND, command);
        }

        public void setNeedCompress(boolean needCompress) {
            bundle.putBoolean(KEY_NEED_COMPRESS, needCompress);
        }

        public void setPriority(byte priority) {
            // Uses putByte, so the matching getter must be getByte. Reading the same key with
            // getInt would hit a type mismatch and return the default.
            bundle.putByte(KEY_PRIORITY, priority);
        }

        public void setRetryCount(int retryCount) {
            bundle.putInt(KEY_RETRY_COUNT, retryCount);
        }

        public void setRetryFlag(int retryflag) {
            bundle.putInt(KEY_RETRY_FLAG, retryflag);
        }

        public void setRetryPkgId(long retryPkgId) {
            bundle.putLong(KEY_RETRY_PKG_ID, retryPkgId);
        }

        public void setTimeout(int timeout) {
            bundle.putInt(KEY_TIMEOUT, timeout);
        }

        public void setTlvFlag(boolean isTlv) {
            bundle.putBoolean(KEY_TLV_FLAG, isTlv);
        }

        public void setUid(String uid) {
            bundle.putString(KEY_UID, uid);
        }
    }

    /**
     * Carries a uid and a SigMapHolder stored under the key token.
     */
    public static final class TokenArgs extends BaseArgs {
        private static final String KEY_UID = "uid";
        private static final String KEY_TOKEN = "token";

        public TokenArgs() {
            super();
        }

        public TokenArgs(Bundle bundle) {
            super(bundle);
        }

        public SigMapHolder getToken() {
            // Casts whatever Serializable is stored under token, and returns null when nothing was
            // set. AuthArgs stores a String under the same key, so a bundle merged from it makes
            // this cast throw ClassCastException.
            return (SigMapHolder) bundle.getSerializable(KEY_TOKEN);
        }

        public String getUid() {
            return bundle.getString(KEY_UID);
        }

        public void setToken(SigMapHolder token) {
            // Replaces any previous holder, and null stores a null entry that getToken returns as
            // null.
            bundle.putSerializable(KEY_TOKEN, token);
        }

        public void setUid(String uid) {
            bundle.putString(KEY_UID, uid);
        }
    }

    /**
     * Carries only a result code, besides the shared default value and payload.
     */
    public static final class ResultCodeArgs extends BaseArgs {
        private static final String KEY_RESULT_CODE = "resultCode";

        public ResultCodeArgs() {
            super();
        }

        public ResultCodeArgs(Bundle bundle) {
            super(bundle);
        }


        public int getResultCode() {
            // An unset code reads as 0, so this getter alone cannot tell a stored 0 from no code;
            // containsKey on getBundle() can.
            return bundle.getInt(KEY_RESULT_CODE);
        }

        public void setResultCode(int resultCode) {
            bundle.putInt(KEY_RESULT_CODE, resultCode);
        }

    }


    /**
     * Carries an account number, an account name and two flags. The four-argument constructor sets
     * all of them, while the other constructors leave each at its Bundle default or take it from
     * the given bundle.
     */
    public final static class AccountExceptArgs extends BaseArgs {
        private static final String KEY_UIN = "uin";
        private static final String KEY_NAME_ACCOUNT = "nameAccount";
        private static final String KEY_TELL_SERVER = "tellServer";
        private static final String KEY_EXCEPT_MODE = "exceptMode";

        public AccountExceptArgs() {
            super();
        }

        public AccountExceptArgs(long uin,
                                 String nameAccount, boolean tellServer, boolean exceptMode) {
            // super() runs first so the bundle exists before the four setters below write into it.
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
            return bundle.getBoolean(KEY_EXCEPT_MODE);
        }

        public String getNameAccount() {
            return bundle.getString(KEY_NAME_ACCOUNT);
        }

        public long getUin() {
            return bundle.getLong(KEY_UIN);
        }

        public boolean isTellServer() {
            return bundle.getBoolean(KEY_TELL_SERVER);
        }

        public void setExceptMode(boolean exceptMode) {
            bundle.putBoolean(KEY_EXCEPT_MODE, exceptMode);
        }

        public void setNameAccount(String nameAccount) {
            bundle.putString(KEY_NAME_ACCOUNT, nameAccount);
        }

        public void setUin(long uin) {
            bundle.putLong(KEY_UIN, uin);
        }

        public void setTellServer(boolean tellServer) {
            bundle.putBoolean(KEY_TELL_SERVER, tellServer);
        }
    }

    /**
     * Result of an account-info request: a code, an AccountInfo parcelable and an error message.
     * The constructors differ in which of these they leave unset.
     */
    public static final class AccountInfoResult extends BaseArgs {
        private static final String KEY_RESULT_CODE = "resultCode";
        private static final String KEY_ACCOUNT_INFO = "accountInfo";
        private static final String KEY_ERR_MSG = "errMsg";

        public AccountInfoResult() {
            super();
        }

        public AccountInfoResult(Bundle bundle) {
            super(bundle);
        }

        public AccountInfoResult(int resultCode, AccountInfo accountInfo) {
            // Passes an empty string as the message, so getErrMsg returns "" rather than null.
            this(resultCode, accountInfo, "");
        }

        public AccountInfoResult(int resultCode, AccountInfo accountInfo, String errMsg) {
            super();
            setResultCode(resultCode);
            setAccountInfo(accountInfo);
            setErrMsg(errMsg);
        }

        /**
         * Sets only the code, so account info and message stay unset and read back as null.
         */
        public AccountInfoResult(int resultCode) {
            super();
            setResultCode(resultCode);
        }

        public AccountInfo getAccountInfo() {
            // Reading the parcelable back from a parcelled bundle uses the class loader set by the
            // constructors to rebuild the AccountInfo; it returns null when nothing was stored.
            return (AccountInfo) bundle.getParcelable(KEY_ACCOUNT_INFO);
        }

        public String getErrMsg() {
            return bundle.getString(KEY_ERR_MSG);
        }

        public int getResultCode() {
            return bundle.getInt(KEY_RESULT_CODE);
        }

        public void setErrMsg(String errMsg) {
            bundle.putString(KEY_ERR_MSG, errMsg);
        }

        public void setResultCode(int resultCode) {
            bundle.putInt(KEY_RESULT_CODE, resultCode);
        }

        public void setAccountInfo(AccountInfo accountInfo) {
            bundle.putParcelable(KEY_ACCOUNT_INFO, accountInfo);
        }
    }

    /**
     * Login request settings. The getter-backed keys use dotted names such as login.type and
     * push.enable, while the setters at the top write plain keys (mode, autoLogin, accountType,
     * retry, password) that no getter here reads.
     */
    public static final class LoginArgs extends BaseArgs {
        private static final String KEY_NAME_ACCOUNT = "nameAccount";
        private static final String KEY_UID = "uid";
        private static final String KEY_GUEST = "guest";
        private static final String KEY_PUSH_ENABLE = "push.enable";
        private static final String KEY_PUSH_FLAG = "push.flag";
        private static final String KEY_LOGIN_TYPE = "login.type";
        private static final String KEY_LOGIN_ACCOUNTINFO = "login.accountinfo";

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

        /**
         * VersionArgs writes the same accountType key with an int, so this value carries across a
         * merge between the two.
         */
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
            // Reads login.type, not the loginType key used by CommandArgs and AuthArgs.
            return bundle.getInt(KEY_LOGIN_TYPE);
        }

        public String getNameAccount() {
            return bundle.getString(KEY_NAME_ACCOUNT);
        }

        public int getPushFlag() {
            return bundle.getInt(KEY_PUSH_FLAG);
        }

        public String getUid() {
            return bundle.getString(KEY_UID);
        }

        public boolean isGuest() {
            return bundle.getBoolean(KEY_GUEST);
        }

        public boolean isLoginAccountInfo() {
            // The boolean under login.accountinfo is a flag, not an AccountInfo object.
            return bundle.getBoolean(KEY_LOGIN_ACCOUNTINFO);
        }

        public boolean isPushEnable() {
            return bundle.getBoolean(KEY_PUSH_ENABLE);
        }

        public void setGuest(boolean guest) {
            bundle.putBoolean(KEY_GUEST, guest);
        }

        public void setLoginAccountInfo(boolean loginAccountInfo) {
            bundle.putBoolean(KEY_LOGIN_ACCOUNTINFO, loginAccountInfo);
        }

        public void setLoginType(int loginType) {
            bundle.putInt(KEY_LOGIN_TYPE, loginType);
        }

        public void setNameAccount(String nameAccount) {
            bundle.putString(KEY_NAME_ACCOUNT, nameAccount);
        }

        public void setPushEnable(boolean pushEnable) {
            bundle.putBoolean(KEY_PUSH_ENABLE, pushEnable);
        }

        public void setPushFlag(int pushFlag) {
            bundle.putInt(KEY_PUSH_FLAG, pushFlag);
        }

        public void setUid(String uid) {
            bundle.putString(KEY_UID, uid);
        }
    }

    /**
     * Carries an app-authorization exchange. App name and error message are raw byte arrays rather
     * than strings, so decoding them into text is left to the caller.
     */
    public static final class AppAuthArgs extends BaseArgs {
        private static final String KEY_ACTION = "action";
        private static final String KEY_RESULT_CODE = "resultCode";
        private static final String KEY_USER_ACCOUNT = "userAccount";
        private static final String KEY_APP_NAME = "appName";
        private static final String KEY_ERR_MSG = "errMsg";

        public AppAuthArgs() {
            super();
        }

        public AppAuthArgs(Bundle bundle) {
            super(bundle);
        }

        /**
         * The parameter order is action, account, app name, error message, code. App name and
         * error message are both byte[], so swapping them compiles without complaint.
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
            return bundle.getInt(KEY_ACTION);
        }

        public byte[] getAppName() {
            return bundle.getByteArray(KEY_APP_NAME);
        }

        public byte[] getErrMsg() {
            return bundle.getByteArray(KEY_ERR_MSG);
        }

        public int getResultCode() {
            return bundle.getInt(KEY_RESULT_CODE);
        }

        public String getUserAccount() {
            return bundle.getString(KEY_USER_ACCOUNT);
        }

        public void setAction(int action) {
            bundle.putInt(KEY_ACTION, action);
        }

        public void setAppName(byte[] appName) {
            bundle.putByteArray(KEY_APP_NAME, appName);
        }

        public void setErrMsg(byte[] errMsg) {
            bundle.putByteArray(KEY_ERR_MSG, errMsg);
        }

        public void setResultCode(int resultCode) {
            bundle.putInt(KEY_RESULT_CODE, resultCode);
        }

        public void setUserAccount(String userAccount) {
            bundle.putString(KEY_USER_ACCOUNT, userAccount);
        }
    }

    /**
     * Version exchange: account name, app id, action, close flag, a code string and a version
     * number, plus the setter-only entries teReq, info and accountType.
     */
    public static final class VersionArgs extends BaseArgs {
        private static final String KEY_NAME_ACCOUNT = "nameAccount";
        private static final String KEY_APP_ID = "appId";
        private static final String KEY_ACTION = "action";
        private static final String KEY_CLOSE = "close";
        private static final String KEY_CODE = "code";
        private static final String KEY_VERSION = "version";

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
            // Uses the same info key and string type as ReportLogArgs, so the value carries across
            // a merge between them.
            bundle.putString("info", value);
        }

        public void setAccountType(int value) {
            bundle.putInt("accountType", value);
        }

        public int getAction() {
            return bundle.getInt(KEY_ACTION);
        }

        public long getAppId() {
            return bundle.getLong(KEY_APP_ID);
        }

        public String getCode() {
            return bundle.getString(KEY_CODE);
        }

        public String getNameAccount() {
            return bundle.getString(KEY_NAME_ACCOUNT);
        }

        public int getVersion() {
            return bundle.getInt(KEY_VERSION);
        }

        public boolean isClose() {
            // An unset flag reads as false.
            return bundle.getBoolean(KEY_CLOSE);
        }

        public void setAction(int action) {
            bundle.putInt(KEY_ACTION, action);
        }

        public void setAppId(long appId) {
            bundle.putLong(KEY_APP_ID, appId);
        }

        public void setClose(boolean close) {
            bundle.putBoolean(KEY_CLOSE, close);
        }

        public void setCode(String code) {
            bundle.putString(KEY_CODE, code);
        }

        public void setNameAccount(String nameAccount) {
            bundle.putString(KEY_NAME_ACCOUNT, nameAccount);
        }

        public void setVersion(int version) {
            bundle.putInt(KEY_VERSION, version);
        }
    }

    /**
     * Carries one verification step: action, error flag and code, type, message, two time values,
     * account number, a signature as bytes, a mobile number, a URL and a picture as bytes.
     */
    public static final class VerifyArgs extends BaseArgs {
        private static final String KEY_ACTION = "action";
        private static final String KEY_ERR_CODE = "errCode";
        private static final String KEY_HAS_ERROR = "hasError";
        private static final String KEY_TYPE = "type";
        private static final String KEY_MSG = "msg";
        private static final String KEY_NEXT_CHK_TIME = "nextChkTime";
        private static final String KEY_TOTAL_TIME = "totalTime";
        private static final String KEY_UIN = "uin";
        private static final String KEY_SUPER_SIG = "superSig";
        private static final String KEY_MOBILE = "mobile";
        private static final String KEY_URL = "url";
        private static final String KEY_PIC = "pic";

        public VerifyArgs() {
            super();
        }

        public VerifyArgs(Bundle bundle) {
            super(bundle);
        }

        /**
         * The leading parameters come as action, hasError, errCode, type, all ints, so a swapped
         * argument compiles unnoticed. The setters run errCode before hasError, which has no
         * effect, since each writes its own key.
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
            return bundle.getInt(KEY_ACTION);
        }

        public int getErrCode() {
            return bundle.getInt(KEY_ERR_CODE);
        }

        public int getHasError() {
            // Int flag under the same hasError key as BizResultArgs; an unset flag reads as 0.
            return bundle.getInt(KEY_HAS_ERROR);
        }

        public String getMobile() {
            return bundle.getString(KEY_MOBILE);
        }

        public String getMsg() {
            return bundle.getString(KEY_MSG);
        }

        public int getNextChkTime() {
            // nextChkTime and totalTime are plain ints with no unit fixed here, and both read as 0
            // when unset.
            return bundle.getInt(KEY_NEXT_CHK_TIME);
        }

        public byte[] getPic() {
            return bundle.getByteArray(KEY_PIC);
        }

        public byte[] getSuperSig() {
            return bundle.getByteArray(KEY_SUPER_SIG);
        }

        public int getTotalTime() {
            return bundle.getInt(KEY_TOTAL_TIME);
        }

        public int getType() {
            return bundle.getInt(KEY_TYPE);
        }

        public long getUin() {
            return bundle.getLong(KEY_UIN);
        }

        public String getUrl() {
            return bundle.getString(KEY_URL);
        }

        public void setAction(int action) {
            bundle.putInt(KEY_ACTION, action);
        }

        public void setErrCode(int errCode) {
            bundle.putInt(KEY_ERR_CODE, errCode);
        }

        public void setHasError(int hasError) {
            bundle.putInt(KEY_HAS_ERROR, hasError);
        }

        public void setMobile(String mobile) {
            bundle.putString(KEY_MOBILE, mobile);
        }

        public void setMsg(String msg) {
            bundle.putString(KEY_MSG, msg);
        }

        public void setNextChkTime(int nextChkTime) {
            bundle.putInt(KEY_NEXT_CHK_TIME, nextChkTime);
        }

        public void setPic(byte[] pic) {
            bundle.putByteArray(KEY_PIC, pic);
        }

        public void setSuperSig(byte[] superSig) {
            bundle.putByteArray(KEY_SUPER_SIG, superSig);
        }

        public void setTotalTime(int totalTime) {
            bundle.putInt(KEY_TOTAL_TIME, totalTime);
        }

        public void setType(int type) {
            bundle.putInt(KEY_TYPE, type);
        }

        public void setUin(long uin) {
            bundle.putLong(KEY_UIN, uin);
        }

        public void setUrl(String url) {
            bundle.putString(KEY_URL, url);
        }
    }

    /**
     * Registration request. Getter-backed keys cover account name, app id, action, type, mobile,
     * app name and version, country and language as ints, a picture type, two message strings and
     * a password. The setters at the top write further plain keys that have no getters.
     */
    public static final class RegisterArgs extends BaseArgs {
        private static final String KEY_NAME_ACCOUNT = "nameAccount";
        private static final String KEY_APP_ID = "appId";
        private static final String KEY_ACTION = "action";
        private static final String KEY_TYPE = "type";
        private static final String KEY_MOBILE = "mobile";
        private static final String KEY_APP_NAME = "appName";
        private static final String KEY_APP_VERSION = "appVersion";
        private static final String KEY_COUNTRY = "country";
        private static final String KEY_LANGUAGE = "language";
        private static final String KEY_SIG_PIC_TYPE = "sigPicType";
        private static final String KEY_CHECK_MSG = "checkMsg";
        private static final String KEY_CGI_MSG = "cgiMsg";
        private static final String KEY_PASSWORD = "password";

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
            // A string under the key code, the same key and type as in VersionArgs and AuthArgs,
            // so a merge between them carries it.
            bundle.putString("code", value);
        }

        public void setErrorInfo(String value) {
            bundle.putString("errorInfo", value);
        }

        public int getAction() {
            return bundle.getInt(KEY_ACTION);
        }

        public long getAppId() {
            return bundle.getLong(KEY_APP_ID);
        }

        public String getAppName() {
            return bundle.getString(KEY_APP_NAME);
        }

        public String getAppVersion() {
            return bundle.getString(KEY_APP_VERSION);
        }

        public String getCgiMsg() {
            return bundle.getString(KEY_CGI_MSG);
        }

        public String getCheckMsg() {
            return bundle.getString(KEY_CHECK_MSG);
        }

        public int getCountry() {
            // Country and language are ints here, and both read as 0 when unset.
            return bundle.getInt(KEY_COUNTRY);
        }

        public int getLanguage() {
            return bundle.getInt(KEY_LANGUAGE);
        }

        public String getMobile() {
            return bundle.getString(KEY_MOBILE);
        }

        public String getNameAccount() {
            return bundle.getString(KEY_NAME_ACCOUNT);
        }

        public String getPassword() {
            return bundle.getString(KEY_PASSWORD);
        }

        public int getSigPicType() {
            return bundle.getInt(KEY_SIG_PIC_TYPE);
        }

        public int getType() {
            return bundle.getInt(KEY_TYPE);
        }

        public void setAction(int action) {
            bundle.putInt(KEY_ACTION, action);
        }

        public void setAppId(long appId) {
            bundle.putLong(KEY_APP_ID, appId);
        }

        public void setAppName(String appName) {
            bundle.putString(KEY_APP_NAME, appName);
        }

        public void setAppVersion(String appVersion) {
            bundle.putString(KEY_APP_VERSION, appVersion);
        }

        public void setCgiMsg(String cgiMsg) {
            bundle.putString(KEY_CGI_MSG, cgiMsg);
        }

        public void setCheckMsg(String checkMsg) {
            bundle.putString(KEY_CHECK_MSG, checkMsg);
        }

        public void setCountry(int country) {
            bundle.putInt(KEY_COUNTRY, country);
        }

        public void setLanguage(int language) {
            bundle.putInt(KEY_LANGUAGE, language);
        }

        public void setMobile(String mobile) {
            bundle.putString(KEY_MOBILE, mobile);
        }

        public void setNameAccount(String nameAccount) {
            bundle.putString(KEY_NAME_ACCOUNT, nameAccount);
        }

        public void setPassword(String password) {
            bundle.putString(KEY_PASSWORD, password);
        }

        public void setSigPicType(int sigPicType) {
            bundle.putInt(KEY_SIG_PIC_TYPE, sigPicType);
        }

        public void setType(int type) {
            bundle.putInt(KEY_TYPE, type);
        }


    }

    /**
     * General result: a code, a business code, an AccountInfo, an error message, a TicketInfo, a
     * buffer, an extra Parcelable and a setter-only AccountRecord.
     */
    public static final class ExtraResult extends BaseArgs {
        private static final String KEY_RESULT_CODE = "resultCode";
        private static final String KEY_BIZ_RESULT_CODE = "bizResultCode";
        private static final String KEY_ACCOUNT_INFO = "accountInfo";
        private static final String KEY_ERROR_MESSAGE = "errorMessage";
        private static final String KEY_TICKET = "ticket";
        /**
         * The capital E keeps this entry apart from the lower-case extra key of TransferResult,
         * because bundle keys match case exactly.
         */
        private static final String KEY_EXTRA = "Extra";
        private static final String KEY_BIZ_BUFFER = "bizBuffer";

        public ExtraResult() {
            super();
        }

        public ExtraResult(Bundle bundle) {
            super(bundle);
        }

        public void setAccountRecord(AccountRecord record) {
            // No getter here reads accountRecord, so it comes back only through getBundle().
            bundle.putParcelable("accountRecord", record);
        }

        public AccountInfo getAccountInfo() {
            return (AccountInfo) bundle.getParcelable(KEY_ACCOUNT_INFO);
        }

        public byte[] getBizBuffer() {
            return bundle.getByteArray(KEY_BIZ_BUFFER);
        }

        public int getBizResultCode() {
            return bundle.getInt(KEY_BIZ_RESULT_CODE);
        }

        public String getErrorMessage() {
            return bundle.getString(KEY_ERROR_MESSAGE);
        }

        public Parcelable getExtra() {
            // Returns the value typed only as Parcelable, and callers cast it to whatever type
            // they stored; it returns null when unset.
            return bundle.getParcelable(KEY_EXTRA);
        }

        public int getResultCode() {
            return bundle.getInt(KEY_RESULT_CODE);
        }

        public TicketInfo getTicket() {
            // Returns null when no ticket was set.
            return (TicketInfo) bundle.getParcelable(KEY_TICKET);
        }

        public void setAccountInfo(AccountInfo accountInfo) {
            bundle.putParcelable(KEY_ACCOUNT_INFO, accountInfo);
        }

        public void setBizBuffer(byte[] busibuf) {
            bundle.putByteArray(KEY_BIZ_BUFFER, busibuf);
        }

        public void setBizResultCode(int bizResultCode) {
            bundle.putInt(KEY_BIZ_RESULT_CODE, bizResultCode);
        }

        public void setErrorMessage(String errorMessage) {
            bundle.putString(KEY_ERROR_MESSAGE, errorMessage);
        }

        public void setExtra(Parcelable extra) {
            bundle.putParcelable(KEY_EXTRA, extra);
        }

        public void setResultCode(int resultCode) {
            bundle.putInt(KEY_RESULT_CODE, resultCode);
        }

        public void setTicket(TicketInfo ticket) {
            bundle.putParcelable(KEY_TICKET, ticket);
        }
    }

    /**
     * Ticket result: a code, a TicketInfo, an AccountInfo, a verify code as bytes, an error
     * message and a buffer. Its resultCode, ticket, accountInfo, errorMessage and bizBuffer keys
     * are the same strings as in ExtraResult, so either class can read those entries from the
     * other's bundle.
     */
    public static final class TicketResult extends BaseArgs {
        private static final String KEY_RESULT_CODE = "resultCode";
        private static final String KEY_TICKET = "ticket";
        private static final String KEY_ACCOUNT_INFO = "accountInfo";
        private static final String KEY_VERIFY_CODE = "verifyCode";
        private static final String KEY_ERROR_MESSAGE = "errorMessage";
        private static final String KEY_BIZ_BUFFER = "bizBuffer";

        public TicketResult() {
            super();
        }

        public TicketResult(Bundle bundle) {
            super(bundle);
        }

        public AccountInfo getAccountInfo() {
            return (AccountInfo) bundle.getParcelable(KEY_ACCOUNT_INFO);
        }

        public byte[] getBizBuffer() {
            return bundle.getByteArray(KEY_BIZ_BUFFER);
        }

        public String getErrorMessage() {
            return bundle.getString(KEY_ERROR_MESSAGE);
        }

        public int getResultCode() {
            return bundle.getInt(KEY_RESULT_CODE);
        }

        public TicketInfo getTicket() {
            return (TicketInfo) bundle.getParcelable(KEY_TICKET);
        }

        public byte[] getVerifyCode() {
            // The verify code is a byte array under its own verifyCode key, unlike the code
            // strings of VersionArgs and RegisterArgs.
            return bundle.getByteArray(KEY_VERIFY_CODE);
        }

        public void setAccountInfo(AccountInfo accountInfo) {
            bundle.putParcelable(KEY_ACCOUNT_INFO, accountInfo);
        }

        public void setBizBuffer(byte[] busibuf) {
            bundle.putByteArray(KEY_BIZ_BUFFER, busibuf);
        }

        public void setErrorMessage(String errorMessage) {
            bundle.putString(KEY_ERROR_MESSAGE, errorMessage);
        }

        public void setResultCode(int resultCode) {
            bundle.putInt(KEY_RESULT_CODE, resultCode);
        }

        public void setTicket(TicketInfo ticket) {
            bundle.putParcelable(KEY_TICKET, ticket);
        }

        public void setVerifyCode(byte[] code) {
            bundle.putByteArray(KEY_VERIFY_CODE, code);
        }
    }

    /**
     * Carries an authorization exchange in two shapes. One is code, token, openid, expiry and
     * login type; the other is account name, action, the three app ids, and either raw data bytes
     * or an Intent. Auth type, business buffer and domain list are set only through their own
     * setters.
     */
    public static final class AuthArgs extends BaseArgs {
        private static final String KEY_NAME_ACCOUNT = "nameAccount";
        private static final String KEY_ACTION = "action";
        private static final String KEY_DATA = "data";
        private static final String KEY_SRC_APP_ID = "srcAppId";
        private static final String KEY_APP_ID = "appId";
        private static final String KEY_SUB_APP_ID = "subAppId";
        private static final String KEY_LOGIN_TYPE = "loginType";
        private static final String KEY_AUTH_TYPE = "authType";
        private static final String KEY_TOKEN = "token";
        private static final String KEY_EXPIRE_TTIME = "expireTtime";
        private static final String KEY_CODE = "code";
        private static final String KEY_OPENID = "openid";
        private static final String KEY_BUSI_BUFF = "busiBuff";
        private static final String KEY_DOMAIN = "domain";
        private static final String KEY_EXTRA_DATA = "extraData";

        public AuthArgs() {
            super();
        }

        public AuthArgs(Bundle bundle) {
            super(bundle);
        }

        public AuthArgs(String code, String token, String openid, long expireTtime, int loginType) {
            // Sets only the token-style fields, so account name, action and the app ids stay unset
            // and read as null or 0.
            super();
            setCode(code);
            setToken(token);
            setOpenid(openid);
            setExpireTtime(expireTtime);
            setLoginType(loginType);
        }

        public AuthArgs(String nameAccount, int action, byte[] data, long srcAppId,
                        long appId, long subAppId) {
            // Leaves loginType unset, so getLoginType returns 0; the next overload also stores it.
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

        public AuthArgs(String nameAccount, int action, Intent extraData, long srcAppId, long appId, long subAppId) {
            // Stores the Intent under extraData instead of data, so getData returns null for
            // objects built here. A call that passes a bare null as the third argument matches
            // both this and the six-argument byte[] overload, and it does not compile without a
            // cast.
            super();
            setNameAccount(nameAccount);
            setAction(action);
            setExtraData(extraData);
            setSrcAppId(srcAppId);
            setAppId(appId);
            setSubAppId(subAppId);
        }

        public int getAction() {
            return bundle.getInt(KEY_ACTION);
        }

        public long getAppId() {
            return bundle.getLong(KEY_APP_ID);
        }

        public Intent getExtraData() {
            // Returns null for objects built by the byte[] constructors, which never set
            // extraData.
            return (Intent) bundle.getParcelable(KEY_EXTRA_DATA);
        }

        public int getAuthType() {
            return bundle.getInt(KEY_AUTH_TYPE);
        }

        public byte[] getBusiBuff() {
            return bundle.getByteArray(KEY_BUSI_BUFF);
        }

        public String getCode() {
            return bundle.getString(KEY_CODE);
        }

        public byte[] getData() {
            return bundle.getByteArray(KEY_DATA);
        }

        public ArrayList<String> getDomain() {
            // Returns null when no list was set, so an empty list and a missing one are different
            // here.
            return bundle.getStringArrayList(KEY_DOMAIN);
        }

        public long getExpireTtime() {
            // Stored as a long with no unit fixed here; it reads as 0 when unset.
            return bundle.getLong(KEY_EXPIRE_TTIME);
        }

        public int getLoginType() {
            return bundle.getInt(KEY_LOGIN_TYPE);
        }

        public String getNameAccount() {
            return bundle.getString(KEY_NAME_ACCOUNT);
        }

        public String getOpenid() {
            return bundle.getString(KEY_OPENID);
        }

        public long getSrcAppId() {
            return bundle.getLong(KEY_SRC_APP_ID);
        }

        public long getSubAppId() {
            return bundle.getLong(KEY_SUB_APP_ID);
        }

        public String getToken() {
            // Returns null when the entry holds a SigMapHolder merged from TokenArgs, because
            // Bundle's typed getters fall back to the default on a type mismatch.
            return bundle.getString(KEY_TOKEN);
        }

        public void setAction(int action) {
            bundle.putInt(KEY_ACTION, action);
        }

        public void setAppId(long appId) {
            bundle.putLong(KEY_APP_ID, appId);
        }

        public void setExpireTtime(long expireTtime) {
            bundle.putLong(KEY_EXPIRE_TTIME, expireTtime);
        }

        public void setExtraData(Intent extraData) {
            bundle.putParcelable(KEY_EXTRA_DATA, extraData);
        }

        public void setAuthType(int authType) {
            bundle.putInt(KEY_AUTH_TYPE, authType);
        }

        public void setBusiBuff(byte[] busiBuff) {
            bundle.putByteArray(KEY_BUSI_BUFF, busiBuff);
        }

        public void setCode(String code) {
            bundle.putString(KEY_CODE, code);
        }

        public void setData(byte[] data) {
            bundle.putByteArray(KEY_DATA, data);
        }

        public void setDomain(ArrayList<String> domain) {
            bundle.putStringArrayList(KEY_DOMAIN, domain);
        }

        public void setLoginType(int loginType) {
            bundle.putInt(KEY_LOGIN_TYPE, loginType);
        }

        public void setNameAccount(String nameAccount) {
            bundle.putString(KEY_NAME_ACCOUNT, nameAccount);
        }

        public void setOpenid(String openid) {
            bundle.putString(KEY_OPENID, openid);
        }

        public void setSrcAppId(long srcAppId) {
            bundle.putLong(KEY_SRC_APP_ID, srcAppId);
        }

        public void setSubAppId(long subAppId) {
            bundle.putLong(KEY_SUB_APP_ID, subAppId);
        }

        public void setToken(String token) {
            bundle.putString(KEY_TOKEN, token);
        }
    }
}
