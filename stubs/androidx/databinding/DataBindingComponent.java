// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served): the per-app
// component that carries instance binding adapters; this app's layouts use none, so it has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
