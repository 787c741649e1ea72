/*
 * Shows a ProfileEntity's profileName in one text view of an address row, and tracks pending work
 * with bit flags. setItem stores the item and sets bit 0x1, and the constructor sets 0x2. d()
 * reports whether any bit is set. b() takes and clears the flags under the object's lock, then
 * writes the name. The edit, delete and set-default views are only passed to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.profile.db.ProfileEntity;
import com.app.marketspin.R;

public class AddressItemBinding extends AddressBindingBase {

    /**
     * Pairs each layout id with the bindings slot the constructor casts it from. For example,
     * tv_delete is slot 3, which is passed as the delete text, and tv_edit is slot 2, passed as
     * the edit text.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_edit, 2);
        sViewsWithIds.put(R.id.tv_delete, 3);
        sViewsWithIds.put(R.id.tv_set_default, 4);
    }

    public final LinearLayout mRoot;

    // bit 0x1: item changed, bit 0x2: initial binding
    public long mDirtyFlags = -1L;

    public AddressItemBinding(DataBindingComponent c, View rootView) {
        this(c, rootView, ViewDataBinding.g(c, rootView, 5, sViewsWithIds));
    }

    private AddressItemBinding(DataBindingComponent c, View rootView, Object[] bindings) {
        super(c, rootView, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[1]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mEditTextLast.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        i();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(ProfileEntity item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(12);
        super.i();
    }


    @Override
    public void b() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setItem that lands while the
            // view is being written keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = null;
        ProfileEntity item = this.item;

        // Mask 0x3 covers both bits. The first pass after construction (flags 0x2) writes the view
        // even if setItem was never called; with item null, name stays null and the text is
        // emptied.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.profileName
                name = item.profileName;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mEditTextLast, name);
        }
    }
}
