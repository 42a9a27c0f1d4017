/*
 * Holds one account's sign-in, profile and session fields, filled through the ten-argument
 * constructor and the setters, and read back through getters that expose the raw fields. The uin
 * is kept as text: setUin(long) converts a number to text, while getUinLong and getAccountId parse
 * it back to a number. getUid reads through the nested UidInfo. The object crosses process
 * boundaries as a Parcelable, and writeToParcel and CREATOR must stay in the same field order.
 */
package app.login.errors;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A signed-in account as the WNS service keeps it: its name and uin, how it signed in, its profile
 * (nick, sex, age, place, face) and its WNS user info (uid).
 */
public class AccountInfo implements Parcelable {
    private String account;
    /**
     * Kept as text; setUin(long) writes its decimal form and getUinLong parses it back, so a uin
     * set through the constructor may be any string, numeric or not.
     */
    private String uin;
    private int loginType;
    private long loginTime;
    private int age;
    private int gender;
    private int faceId;
    private String nickName;
    /**
     * The byte-array fields (sig, skey, key) hold the caller's array itself, not a copy, so later
     * writes to that array show through the getters and in the next parcel.
     */
    private byte[] sig;
    private byte[] skey;
    private int localLoginType;
    private boolean register;
    private String city;
    private boolean closed;
    private String country;
    private String province;
    private String logo;
    private String openId;
    private String clientId;
    private String extra;
    private boolean active;
    private long lastLoginTime;
    private long lastUpdate;
    private String recordUin;
    private String tag;
    private String ticket;
    private boolean valid;
    private long timeout;
    private byte[] key;
    /**
     * Nested record behind getUid; it is parcelled whole as the last field and may be null.
     */
    private UidInfo userInfo;

    /**
     * Leaves every field at its default (null, 0 or false); CREATOR starts from this and then
     * fills each field from the parcel.
     */
    public AccountInfo() {
    }

    /**
     * Sets the ten sign-in and profile fields; the remaining twenty stay at their defaults until
     * their setters run.
     */
    public AccountInfo(String account, String uin, int loginType, long loginTime, int age, int gender, int faceId,
                       String nickName, byte[] sig, byte[] skey) {
        this.account = account;
        this.uin = uin;
        this.loginType = loginType;
        this.loginTime = loginTime;
        this.age = age;
        this.gender = gender;
        this.faceId = faceId;
        this.nickName = nickName;
        this.sig = sig;
        this.skey = skey;
    }

    public String getAccount() {
        return account;
    }

    public String getUin() {
        return uin;
    }

    public int getLoginType() {
        return loginType;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public int getFaceId() {
        return faceId;
    }

    public String getNickName() {
        return nickName;
    }

    public byte[] getSig() {
        return sig;
    }

    public byte[] getSkey() {
        return skey;
    }

    public int getLocalLoginType() {
        return localLoginType;
    }

    public boolean isRegister() {
        return register;
    }

    public String getCity() {
        return city;
    }

    public boolean isClosed() {
        return closed;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getLogo() {
        return logo;
    }

    public String getOpenId() {
        return openId;
    }

    public long getTimeout() {
        return timeout;
    }

    public byte[] getKey() {
        return key;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Takes a byte that widens to the int field, so only ages from -128 to 127 can be set here;
     * the constructor accepts any int.
     */
    public void setAge(byte age) {
        this.age = age;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * As with setAge, the byte widens to int, so a face id above 127 can only come through the
     * constructor or a parcel.
     */
    public void setFace(byte faceId) {
        this.faceId = faceId;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setLocalLoginType(int localLoginType) {
        this.localLoginType = localLoginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNick(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRecordUin(String recordUin) {
        this.recordUin = recordUin;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }

    public void setSex(int gender) {
        this.gender = gender;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * Writes loginTime, the same field the constructor fills and getLoginTime returns;
     * lastLoginTime has its own setter.
     */
    public void setTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSig(byte[] sig) {
        this.sig = sig;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    /**
     * Stores the decimal text of the number, for example 10001 becomes "10001", which getUinLong
     * reads back unchanged.
     */
    public void setUin(long uin) {
        this.uin = String.valueOf(uin);
    }

    /**
     * Returns 0 both when uin is null and when it is not a valid long, such as "abc" or a value
     * past Long.MAX_VALUE; "10001" yields 10001.
     */
    public long getUinLong() {
        try {
            return uin == null ? 0L : Long.parseLong(uin);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The id the service keys the account by: its uin. */
    public long getAccountId() {
        // Inherits getUinLong's fallback, so an account whose uin is unset or unparsable reports
        // id 0.
        return getUinLong();
    }

    /** The key the client asks for the account's tickets by: its name. */
    public String getAccountKey() {
        return account;
    }

    public void setUserInfo(UidInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The account's WNS uid. */
    public String getUid() {
        // Null when no UidInfo has been set; otherwise the nested uid, which can itself be null
        // after a parcel round trip.
        return userInfo == null ? null : userInfo.uid;
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all thirty fields in a fixed order; createFromParcel reads them back in exactly
        // that order, so a field added, removed or moved here must change there at the same place,
        // or every later value is read from the wrong slot.
        dest.writeString(account);
        dest.writeString(uin);
        dest.writeInt(loginType);
        dest.writeLong(loginTime);
        dest.writeInt(age);
        dest.writeInt(gender);
        dest.writeInt(faceId);
        dest.writeString(nickName);
        dest.writeByteArray(sig);
        dest.writeByteArray(skey);
        dest.writeInt(localLoginType);
        // Booleans go out as int 1 or 0 and come back as true for any non-zero value.
        dest.writeInt(register ? 1 : 0);
        dest.writeString(city);
        dest.writeInt(closed ? 1 : 0);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(logo);
        dest.writeString(openId);
        dest.writeString(clientId);
        dest.writeString(extra);
        dest.writeInt(active ? 1 : 0);
        dest.writeLong(lastLoginTime);
        dest.writeLong(lastUpdate);
        dest.writeString(recordUin);
        dest.writeString(tag);
        dest.writeString(ticket);
        dest.writeInt(valid ? 1 : 0);
        dest.writeLong(timeout);
        dest.writeByteArray(key);
        // writeParcelable records the class name as well as the contents, so the nested UidInfo,
        // or null, is rebuilt by its own CREATOR.
        dest.writeParcelable(userInfo, flags);
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, assigning fields directly
     * rather than through the setters, so the byte-typed setters' limits do not apply.
     */
    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
            AccountInfo info = new AccountInfo();
            info.account = in.readString();
            info.uin = in.readString();
            info.loginType = in.readInt();
            info.loginTime = in.readLong();
            info.age = in.readInt();
            info.gender = in.readInt();
            info.faceId = in.readInt();
            info.nickName = in.readString();
            // createByteArray gives back null for an array written as null and a fresh array
            // otherwise.
            info.sig = in.createByteArray();
            info.skey = in.createByteArray();
            info.localLoginType = in.readInt();
            info.register = in.readInt() != 0;
            info.city = in.readString();
            info.closed = in.readInt() != 0;
            info.country = in.readString();
            info.province = in.readString();
            info.logo = in.readString();
            info.openId = in.readString();
            info.clientId = in.readString();
            info.extra = in.readString();
            info.active = in.readInt() != 0;
            info.lastLoginTime = in.readLong();
            info.lastUpdate = in.readLong();
            info.recordUin = in.readString();
            info.tag = in.readString();
            info.ticket = in.readString();
            info.valid = in.readInt() != 0;
            info.timeout = in.readLong();
            info.key = in.createByteArray();
            // UidInfo's class loader is passed so the parcelled class name can be resolved when
            // the parcel is read in another process.
            info.userInfo = in.readParcelable(UidInfo.class.getClassLoader());
            return info;
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };
}
