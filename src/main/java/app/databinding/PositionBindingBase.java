/*
 * Abstract base for position-row bindings: it keeps a LinearLayout and a header TextView passed by
 * a subclass such as PositionBinding, holds the ProfitLossItem that setPositionInfo stores, and
 * forwards the binding component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.profitloss.ProfitLossItem;

public abstract class PositionBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView headerText;

    public PositionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout Llheader1, LinearLayout root, TextView plLotSizeHead, TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.headerText = headerText;
    }

    @Nullable
    public ProfitLossItem positionInfo;

    public abstract void setPositionInfo(@Nullable ProfitLossItem positionInfo);

}
