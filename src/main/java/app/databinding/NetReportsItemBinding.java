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
    public final TextView qty;
    public final TextView ratetv;
    public final TextView selltv;
    public final TextView sellqty;
    public final TextView sqty;
    public final TextView se;
    public final TextView snq;
    public final TextView ss;

    public NetPosition netPosition;

    public NetReportsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout listOrderReport
        , LinearLayout llorderreports
        , LinearLayout llsquareoff
        , TextView profitLossText
        , TextView qty
        , TextView ratetv
        , TextView selltv
        , TextView sellqty
        , TextView sqty
        , TextView se
        , TextView snq
        , TextView ss
        , TextView tvsquareoff
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = _root;
        this.detailsLayout = listOrderReport;
        this.squareOffButton = llsquareoff;
        this.profitLossText = profitLossText;
        this.qty = qty;
        this.ratetv = ratetv;
        this.selltv = selltv;
        this.sellqty = sellqty;
        this.sqty = sqty;
        this.se = se;
        this.snq = snq;
        this.ss = ss;
    }

    public abstract void setOrderReport(NetPosition orderReport);

    public final void setPositionInfo(NetPosition position) {
        setOrderReport(position);
    }
}
