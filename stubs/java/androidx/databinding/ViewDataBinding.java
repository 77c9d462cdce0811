// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, not served here).
package androidx.databinding;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;

/** The parent of the generated bindings: the root view, found views are fields of the subclass. */
public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** The layouts bind no variables, so there is nothing to release or to execute. */
    public void unbind() {
    }

    public void executePendingBindings() {
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }
}
