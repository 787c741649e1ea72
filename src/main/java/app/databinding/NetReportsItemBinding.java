/*
 * Declares the binding base for one net-position row. A subclass passes the inflated views by
 * position, and the constructor stores the root plus the detail, button and text views under role
 * names for the list code; a NetPosition given to setOrderReport or setPositionInfo always ends in
 * the subclass's setOrderReport.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.reports.netposition.NetPosition;

/**
 * Base for a net-position row (item_net_reports_rec). rootView is the row, detailsLayout the part
 * a tap shows or hides, squareOffButton the square-off button. Set netPosition through
 * setOrderReport (or setPositionInfo), so the subclass marks it dirty.
 */
public abstract class NetReportsItemBinding extends ViewDataBinding {
    public final View rootView;
    public final LinearLayout detailsLayout;
    public final LinearLayout squareOffButton;
    public final TextView profitLossText;
    public final TextView buyQtyText;
    public final TextView buyPriceText;
    public final TextView mtmText;
    public final TextView sellQtyText;
    public final TextView sellPriceText;
    public final TextView exchangeText;
    public final TextView netQtyText;
    public final TextView symbolText;

    public NetPosition netPosition;

    public NetReportsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout listOrderReport
        , LinearLayout llorderreports
        , LinearLayout llsquareoff
        , TextView profitLossText
        , TextView buyQtyText
        , TextView buyPriceText
        , TextView mtmText
        , TextView sellQtyText
        , TextView sellPriceText
        , TextView exchangeText
        , TextView netQtyText
        , TextView symbolText
        , TextView tvsquareoff
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The same view that is passed to the superclass as _root, so rootView is the whole row,
        // not one of the LinearLayout arguments.
        this.rootView = _root;
        // Role names differ from layout names: listOrderReport becomes detailsLayout and
        // llsquareoff becomes squareOffButton; the TextViews keep their names.
        this.detailsLayout = listOrderReport;
        this.squareOffButton = llsquareoff;
        this.profitLossText = profitLossText;
        this.buyQtyText = buyQtyText;
        this.buyPriceText = buyPriceText;
        this.mtmText = mtmText;
        this.sellQtyText = sellQtyText;
        this.sellPriceText = sellPriceText;
        this.exchangeText = exchangeText;
        this.netQtyText = netQtyText;
        this.symbolText = symbolText;
    }

    public abstract void setOrderReport(NetPosition orderReport);

    /**
     * Final alias, so overriding setOrderReport covers both entry points.
     */
    public final void setPositionInfo(NetPosition position) {
        setOrderReport(position);
    }
}
