// Stand-in for the data-binding runtime (not served here): the component that the data-binding compiler generates to
// hand binding adapters to bindings. The app declares no such adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {}
