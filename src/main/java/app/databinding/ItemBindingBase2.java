package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ixlaro.TopGainersItem;

/**
 * Same members as ItemBindingBase but a separate type. TwoLineItemBinding extends this one.
 */
public abstract class ItemBindingBase2 extends ViewDataBinding {

    public TopGainersItem item;

    public ItemBindingBase2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(TopGainersItem item);
}
