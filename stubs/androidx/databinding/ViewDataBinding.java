// Stand-in for the data-binding runtime's ViewDataBinding (no registry here serves the library),
// written from the binding classes' calls: g = mapBindings, i = requestRebind, a = notifyPropertyChanged,
// b = executeBindings, d = hasPendingBindings.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View mRoot;

    /**
     * The component and localFieldCount are both ignored; the library keeps the component and
     * allocates that many field listeners.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Fills the slots from "layout/..._N" and "binding_N" tags, then from the id map, depth first. */
    public static Object[] g(DataBindingComponent component, View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && ((String) tag).startsWith("layout")) {
            String name = (String) tag;
            index = Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** Runs the pending bindings at once. */
    public void i() {
        // Unlike the library's requestRebind, which defers the rebind to the next frame, this
        // calls b on the calling thread.
        if (d()) {
            b();
        }
    }

    /** No one registers property callbacks in this app. */
    public void a(int fieldId) {
    }

    public abstract void b();

    public abstract boolean d();
}
