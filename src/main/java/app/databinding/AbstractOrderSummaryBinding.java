/*
 * Base for an order summary binding. It holds a title TextView and a content LinearLayout supplied
 * by a subclass; the Symbol to summarise goes into viewModel through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.marketwatch.Symbol;

public abstract class AbstractOrderSummaryBinding extends ViewDataBinding {
    public Symbol viewModel;
    public final LinearLayout contentLayout;
    public final TextView titleText;

    /**
     * Here the title comes before the content layout, the reverse of the field declaration order.
     */
    public AbstractOrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }
    public abstract void setViewModel(Symbol viewModel);
}
