/*
 * Binds the order list layout's views without any data variable. The constructor casts the slots
 * returned by ViewDataBinding.g into the no-data layout, appbar, RecyclerView and SpinKitView,
 * keeps slot 0 as the root ConstraintLayout and tags the root with this binding. Construction
 * leaves bit 0x1 set; b() only clears it, so d() reports a pending change until the first b()
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.marketspin.R;

public class OrderListBinding extends app.databinding.AbstractOrderListBinding {

    /**
     * Slot numbers match the casts below; for example, recycler_view_order at 2 becomes
     * recyclerViewOrder. Slot 0, the root, has no entry.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.appbar, 1);
        VIEW_IDS.put(R.id.recycler_view_order, 2);
        VIEW_IDS.put(R.id.LLNoData, 3);
        VIEW_IDS.put(R.id.spin_kit, 4);
    }
    public final ConstraintLayout mboundView0;

    public OrderListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 5, VIEW_IDS));
    }
    private OrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                dirtyFlags = 0x1L;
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
    public void b() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
