/*
 * Holds an account's ticket bytes and their metadata, with no logic beyond getting, setting and
 * parcelling. It moves between processes as a Parcelable: writeToParcel writes the thirteen fields
 * in a fixed order, and CREATOR reads them back in that order into a default-built instance.
 */
package app.login.errors;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The sign-in tickets of an account: A2, D2 and the D2 key (which seals the account's packets),
 * skey, vkey, the open id and key of an OAuth login, and what came with them (expiry, signature,
 * nick, extra).
 */
public class TicketInfo implements Parcelable {
    /**
     * Array fields keep the caller's array, not a copy, so changes the caller makes later show
     * here.
     */
    private byte[] a2;
    private byte[] d2;
    /**
     * One field answers three getters, getKey, getD2Key and getCryptKey, so setting it through
     * setKey changes what all three return.
     */
    private byte[] key;
    private long expireTime;
    private long time;
    private byte[] sig;
    private byte[] nick;
    private String extra;
    private byte[] skey;
    private byte[] vkey;
    private byte[] openId;
    private byte[] openKey;
    private int version;

    public byte[] getA2() {
        return a2;
    }

    public void setA2(byte[] a2) {
        this.a2 = a2;
    }

    public void setD2(byte[] d2) {
        this.d2 = d2;
    }

    /** The D2 key. */
    public byte[] getKey() {
        return key;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    public byte[] getD2Key() {
        return key;
    }

    public byte[] getCryptKey() {
        return key;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSig(byte[] sig) {
        this.sig = sig;
    }

    public void setNick(byte[] nick) {
        this.nick = nick;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public byte[] getSkey() {
        return skey;
    }

    public void setSkey(byte[] skey) {
        this.skey = skey;
    }

    public byte[] getVkey() {
        return vkey;
    }

    public void setVkey(byte[] vkey) {
        this.vkey = vkey;
    }

    public byte[] getOpenId() {
        return openId;
    }

    public void setOpenId(byte[] openId) {
        this.openId = openId;
    }

    public byte[] getOpenKey() {
        return openKey;
    }

    public void setOpenKey(byte[] openKey) {
        this.openKey = openKey;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire layout. createFromParcel must read the same types in the same
        // sequence, and a null array written here comes back as null.
        dest.writeByteArray(a2);
        dest.writeByteArray(d2);
        dest.writeByteArray(key);
        dest.writeLong(expireTime);
        dest.writeLong(time);
        dest.writeByteArray(sig);
        dest.writeByteArray(nick);
        dest.writeString(extra);
        dest.writeByteArray(skey);
        dest.writeByteArray(vkey);
        dest.writeByteArray(openId);
        dest.writeByteArray(openKey);
        dest.writeInt(version);
    }

    public static final Creator<TicketInfo> CREATOR = new Creator<TicketInfo>() {
        @Override
        public TicketInfo createFromParcel(Parcel in) {
            // Starts from the no-argument default and assigns fields directly, in writeToParcel's
            // order.
            TicketInfo info = new TicketInfo();
            info.a2 = in.createByteArray();
            info.d2 = in.createByteArray();
            info.key = in.createByteArray();
            info.expireTime = in.readLong();
            info.time = in.readLong();
            info.sig = in.createByteArray();
            info.nick = in.createByteArray();
            info.extra = in.readString();
            info.skey = in.createByteArray();
            info.vkey = in.createByteArray();
            info.openId = in.createByteArray();
            info.openKey = in.createByteArray();
            // version is last on both sides, so a field appended after it must be appended in both
            // methods.
            info.version = in.readInt();
            return info;
        }

        @Override
        public TicketInfo[] newArray(int size) {
            return new TicketInfo[size];
        }
    };
}
