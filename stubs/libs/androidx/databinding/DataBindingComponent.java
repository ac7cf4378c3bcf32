// Stand-in for androidx.databinding:databinding-runtime androidx.databinding.DataBindingComponent: the
// app declares no binding adapters, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
