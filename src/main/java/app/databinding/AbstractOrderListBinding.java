/*
 * Base for the order list binding. It keeps the no-data layout, the order RecyclerView and the
 * SpinKitView spinner that a subclass casts from the inflated layout. Unlike the item bindings, it
 * declares no data variable or setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class AbstractOrderListBinding extends ViewDataBinding {
    public final LinearLayout LLNoData;
    public final RecyclerView recyclerViewOrder;
    public final SpinKitView spinKit;

    public AbstractOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout LLNoData
        , View appbar
        , RecyclerView recyclerViewOrder
        , SpinKitView spinKit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LLNoData = LLNoData;
        this.recyclerViewOrder = recyclerViewOrder;
        this.spinKit = spinKit;
    }
}
