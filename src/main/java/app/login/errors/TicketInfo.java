package app.login.errors;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The sign-in tickets of an account: A2, its D2 key (which seals the account's packets), skey,
 * vkey and the open id and key of an OAuth login.
 */
public class TicketInfo implements Parcelable {
    private byte[] a2;
    private byte[] d2Key;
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

    public byte[] getKey() {
        return a2;
    }

    public byte[] getD2Key() {
        return d2Key;
    }

    public byte[] getCryptKey() {
        return d2Key;
    }

    public void setD2Key(byte[] d2Key) {
        this.d2Key = d2Key;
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
        dest.writeByteArray(a2);
        dest.writeByteArray(d2Key);
        dest.writeByteArray(skey);
        dest.writeByteArray(vkey);
        dest.writeByteArray(openId);
        dest.writeByteArray(openKey);
        dest.writeInt(version);
    }

    public static final Creator<TicketInfo> CREATOR = new Creator<TicketInfo>() {
        @Override
        public TicketInfo createFromParcel(Parcel in) {
            TicketInfo info = new TicketInfo();
            info.a2 = in.createByteArray();
            info.d2Key = in.createByteArray();
            info.skey = in.createByteArray();
            info.vkey = in.createByteArray();
            info.openId = in.createByteArray();
            info.openKey = in.createByteArray();
            info.version = in.readInt();
            return info;
        }

        @Override
        public TicketInfo[] newArray(int size) {
            return new TicketInfo[size];
        }
    };
}
