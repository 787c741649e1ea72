/*
 * Binding base holding one TopGainersItem; the subclass receives it through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ixlaro.TopGainersItem;

/**
 * Same members as ItemBindingBase but a separate type. TwoLineItemBinding extends this one.
 */
public abstract class TopVolumeItemBindingBase extends ViewDataBinding {

    /**
     * Public and settable directly, but only setItem reaches the subclass's code.
     */
    public TopGainersItem item;

    public TopVolumeItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(TopGainersItem item);
}
