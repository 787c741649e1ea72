/*
 * Binds the portfolio list layout's views with no data variable. The constructor casts the array
 * from ViewDataBinding.g into the no-data layout, appbar, RecyclerView and SpinKitView, keeps slot
 * 0 as the root ConstraintLayout and tags the root with this binding. Construction leaves dirty
 * bit 0x1 set, and b() only clears the mask, so d() reports a pending change until the first b()
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.marketspin.R;

public class PortfolioListBinding extends app.databinding.AbstractPortfolioListBinding {

    /**
     * The slot order differs from OrderListBinding: here LLNoData is slot 2 and the RecyclerView
     * is slot 3, and the casts below follow that.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.appbar, 1);
        VIEW_IDS.put(R.id.LLNoData, 2);
        VIEW_IDS.put(R.id.recycler_view_portfolio, 3);
        VIEW_IDS.put(R.id.spin_kit, 4);
    }
    public final ConstraintLayout mboundView0;

    public PortfolioListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 5, VIEW_IDS));
    }
    private PortfolioListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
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
