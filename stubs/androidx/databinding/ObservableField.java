// Stand-in for androidx.databinding.ObservableField (data-binding runtime, not served): holds one value and
// notifies its callbacks (property id 0) when set() changes it.
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {

    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
