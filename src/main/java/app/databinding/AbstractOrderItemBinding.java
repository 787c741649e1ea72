/*
 * Base for an order item binding. It keeps the content layout and the label and value TextViews
 * handed in by a subclass, and declares setOrderItem, through which a subclass supplies the
 * OrderItem those views present.
 */
package app.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.marketspin.reports.orderreport.OrderItem;

public abstract class AbstractOrderItemBinding extends ViewDataBinding {
    /**
     * Null until a setOrderItem implementation assigns it.
     */
    public OrderItem orderItem;
    public final LinearLayout contentLayout;
    public final TextView labelText;
    public final TextView valueText;

    public AbstractOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GridLayout rootLayout
        , LinearLayout contentLayout
        , TextView labelText
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }
    public abstract void setOrderItem(OrderItem orderItem);
}
