package l.a.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for LoginState. The untyped methods delegate to the typed ones.
 */
final class StateParcelCreator implements Parcelable.Creator {
  StateParcelCreator() {
  }

  public LoginState createState(Parcel parcel) {
    return new LoginState(parcel);
  }

  public LoginState[] createArray(int size) {
    return new LoginState[size];
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    return createState(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return createArray(size);
  }
}
