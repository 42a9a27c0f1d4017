package app.login.errors;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo2 implements Parcelable {
    public long uin;
    /**
     * Defaults to "", but a parcel can bring back null.
     */
    public String uid = "";

    /**
     * The read order, uid then uin, must match writeToParcel.
     */
    public static final Parcelable.Creator<UserInfo2> CREATOR = new Parcelable.Creator<UserInfo2>() {
        public UserInfo2 createFromParcel(Parcel parcel) {
            UserInfo2 info = new UserInfo2();
            info.uid = parcel.readString();
            info.uin = parcel.readLong();
            return info;
        }

        public UserInfo2[] newArray(int i) {
            return new UserInfo2[i];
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

    public UserInfo2() {
    }

    /**
     * Fields are stored as given, and no check is made on either value.
     */
    public UserInfo2(String uid, long uin) {
        this.uid = uid;
        this.uin = uin;
    }
}
