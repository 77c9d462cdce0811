// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, not served here).
package androidx.databinding;

/** Handed to every binding; the app defines no binding adapters, so it has no members. */
public interface DataBindingComponent {
}
