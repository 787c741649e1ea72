/*
 * Base for trade row bindings. It keeps a container layout, the count text and the TradeItem that
 * the subclass's setItem stores and its b() reads; the subclass passes its views through this
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tradereport.TradeItem;

public abstract class TradeItemBindingBase extends ViewDataBinding {

    public final LinearLayout mLeftLayout;

    public final TextView mCountText;

    public TradeItem item;

    public TradeItemBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutLeft, LinearLayout linearLayout1, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.mLeftLayout = linearLayout1;
        this.mCountText = countText;
    }

    public abstract void setItem(TradeItem item);

}
