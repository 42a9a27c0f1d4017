package l.a.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a LoginState back from a parcel.
 */
public class LoginStateCreator implements Parcelable.Creator<LoginState> {
    @Override
    public LoginState createFromParcel(Parcel parcel) {
        return new LoginState(parcel);
    }

    @Override
    public LoginState[] newArray(int size) {
        return new LoginState[size];
    }
}
