// Stand-in for androidx.databinding.DataBindingComponent, the interface that the data binding compiler generates
// into each app (no registry serves it). This app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
