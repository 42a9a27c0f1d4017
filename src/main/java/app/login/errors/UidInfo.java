/*
 * Parcelable pair of a string uid and a numeric uin, with uid starting as the empty string.
 */
package app.login.errors;

import android.os.Parcel;
import android.os.Parcelable;

public class UidInfo implements Parcelable {
    public long uin;
    public String uid = "";

    /**
     * Reads uid, then uin, the same order writeToParcel writes them; changing one order without
     * the other swaps data between the fields.
     */
    public static final Parcelable.Creator<UidInfo> CREATOR = new Parcelable.Creator<UidInfo>() {
        public UidInfo createFromParcel(Parcel parcel) {
            UidInfo info = new UidInfo();
            info.uid = parcel.readString();
            info.uin = parcel.readLong();
            return info;
        }

        public UidInfo[] newArray(int i) {
            return new UidInfo[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uid);
        parcel.writeLong(this.uin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String toString() {
        return "uid=" + this.uid + ", uin=" + this.uin;
    }

    public UidInfo() {
    }

    public UidInfo(String uid, long uin) {
        this.uid = uid;
        this.uin = uin;
    }
}
