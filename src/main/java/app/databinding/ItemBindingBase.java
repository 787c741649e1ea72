/*
 * Base for row bindings over a TopGainersItem. It holds the item, which each subclass's setItem
 * stores before marking its views for refresh.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ixlaro.TopGainersItem;

public abstract class ItemBindingBase extends ViewDataBinding {

    public TopGainersItem item;

    public ItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(TopGainersItem item);

}
