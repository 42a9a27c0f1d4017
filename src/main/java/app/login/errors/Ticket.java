package app.login.errors;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The B2 ticket of an account: the session key the server knows it by (B2), the key its packets
 * are sealed with (GTKEY_B2) and the account's UID, as the login answers carry them.
 */
public class Ticket implements Parcelable {
    private long uin;
    private byte[] b2;
    private byte[] gtKeyB2;
    private byte[] uid;
    private int a2Hash;
    private int version;

    public Ticket() {
    }

    public Ticket(long uin, byte[] b2, byte[] gtKeyB2, byte[] uid) {
        this.uin = uin;
        this.b2 = b2;
        this.gtKeyB2 = gtKeyB2;
        this.uid = uid;
    }

    /** The ticket itself: its B2 bytes. */
    public byte[] getValue() {
        return b2;
    }

    public void setId(long uin) {
        this.uin = uin;
    }

    public void setUin(Long uin) {
        this.uin = uin == null ? 0 : uin;
    }

    /** The B2 key, which names the session to the server. */
    public byte[] getKey() {
        return b2;
    }

    public byte[] getKeyA() {
        return b2;
    }

    public byte[] getB2Key() {
        return b2;
    }

    public void setB2(byte[] b2) {
        this.b2 = b2;
    }

    public void setB2Key(byte[] b2) {
        this.b2 = b2;
    }

    /** GTKEY_B2, the key packets of the session are sealed with. */
    public byte[] getCryptKey() {
        return gtKeyB2;
    }

    public byte[] getKeyB() {
        return gtKeyB2;
    }

    public byte[] getGtKey() {
        return gtKeyB2;
    }

    public byte[] getGtKeyB2() {
        return gtKeyB2;
    }

    public void setGtKeyB2(byte[] gtKeyB2) {
        this.gtKeyB2 = gtKeyB2;
    }

    public byte[] getUid() {
        return uid;
    }

    public void setUid(byte[] uid) {
        this.uid = uid;
    }

    public int getA2Hash() {
        return a2Hash;
    }

    public void setA2Hash(int a2Hash) {
        this.a2Hash = a2Hash;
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
        dest.writeLong(uin);
        dest.writeByteArray(b2);
        dest.writeByteArray(gtKeyB2);
        dest.writeByteArray(uid);
        dest.writeInt(a2Hash);
        dest.writeInt(version);
    }

    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel in) {
            Ticket ticket = new Ticket(in.readLong(), in.createByteArray(), in.createByteArray(), in.createByteArray());
            ticket.a2Hash = in.readInt();
            ticket.version = in.readInt();
            return ticket;
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };
}
