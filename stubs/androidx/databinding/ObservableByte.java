// Stand-in for androidx.databinding.ObservableByte (data-binding runtime, not served).
package androidx.databinding;

/**
 * Unlike the library's ObservableByte, this stub is neither Parcelable nor Serializable.
 */
public class ObservableByte extends BaseObservable {

    private byte value;

    public ObservableByte() {
    }

    public ObservableByte(byte value) {
        this.value = value;
    }

    public byte get() {
        return value;
    }

    public void set(byte value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
