/*
 * Binds a SymbolEntity to the delete-profile layout. The public constructor gets an array of views
 * from ViewDataBinding.g; the private one casts its slots into the base fields and tags the root
 * with this binding. A dirty bit mask drives updates: construction sets 0x2, setViewModel sets
 * 0x1, d() reports any pending bit, and b() clears the mask and writes symbolName into valueText
 * when either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.marketspin.R;

import app.profile.db.SymbolEntity;

public class DeleteProfileBinding extends app.databinding.AbstractDeleteProfileBinding {

    /**
     * Maps txtDeleteProfile to slot 2, which the private constructor casts back into that field;
     * valueText at slot 1 has no id entry.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.txtDeleteProfile, 2);
    }
    public final LinearLayout mboundView0;

    public DeleteProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 3, VIEW_IDS));
    }
    private DeleteProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        i();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(SymbolEntity ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a still-pending 0x2 bit, so setting the entity before the first refresh
            // loses nothing.
            dirtyFlags |= 0x1L;
        }
        a(13);
        i();
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        // The mask is read and zeroed in one locked step, so a setViewModel that runs during the
        // write below sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSymbolName = null;
        app.profile.db.SymbolEntity viewModel = this.viewModel;

        // Mask 0x3 covers both bits. Right after construction, 0x2 & 0x3 = 2, so valueText is
        // written with null even though no entity has been set yet.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.symbolName
                    viewModelSymbolName = viewModel.symbolName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, viewModelSymbolName);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
