package l.a.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for StateParcel. The untyped methods delegate to the typed ones.
 */
final class StateParcelCreator implements Parcelable.Creator {
  StateParcelCreator() {
  }

  public StateParcel createState(Parcel parcel) {
    return new StateParcel(parcel);
  }

  public StateParcel[] createArray(int size) {
    return new StateParcel[size];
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
