/*
 * Declares the binding base for the confirm-trade screen, turning the layout's generic view names
 * into role names at construction. A subclass passes the inflated views by position, the
 * constructor stores fourteen of them in final fields, and every Symbol handed in through
 * setOrder, setSymbol or setItem ends in the subclass's setOrder.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.marketwatch.Symbol;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Base for the confirm-trade screen (activity_confirm_trade). The fields carry the names
 * ConfirmTradeActivity and ConfirmTradeQuoteObserver use; the five head views are the header
 * cells that get the blue/red background. Set order through setOrder (or setSymbol/setItem), so
 * the subclass marks it dirty.
 */
public abstract class ActivityConfirmTradeBinding extends ViewDataBinding {
    public final LinearLayout buttonConfirm;
    public final LinearLayout headLayout;
    public final SpinKitView progressBar;
    public final TextView textViewExpiry;
    public final TextView textViewOperation;
    public final TextView textViewOrderType;
    public final TextView textViewPrice;
    public final TextView textViewQuantity;
    public final TextView textViewSymbol;
    public final TextView textViewValidity;
    public final TextView headSymbol;
    public final TextView headExchange;
    public final TextView headPrice;
    public final TextView headChange;

    public Symbol order;

    /**
     * Positional: the order of the LinearLayout and TextView arguments must match the subclass
     * call exactly, since a swap of same-typed views still compiles.
     */
    public ActivityConfirmTradeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout LLConfirm
        , LinearLayout LLHeader
        , View appbar
        , LinearLayout llColor3
        , SpinKitView spinKit
        , TextView textViewExpiry
        , TextView textViewOperation
        , TextView textViewOrderType
        , TextView textViewPrice
        , TextView textViewQty
        , TextView textViewSymbol
        , TextView textViewValidity
        , TextView tvColor1
        , TextView tvColor2
        , TextView tvColor3
        , TextView tvColor4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonConfirm = LLConfirm;
        // The header strip field is the llColor3 argument, not LLHeader.
        this.headLayout = llColor3;
        this.progressBar = spinKit;
        this.textViewExpiry = textViewExpiry;
        this.textViewOperation = textViewOperation;
        this.textViewOrderType = textViewOrderType;
        this.textViewPrice = textViewPrice;
        // textViewQty is stored under the longer name textViewQuantity.
        this.textViewQuantity = textViewQty;
        this.textViewSymbol = textViewSymbol;
        this.textViewValidity = textViewValidity;
        // The four colour cells map in order: tvColor1 to headSymbol, tvColor2 to headExchange,
        // tvColor3 to headPrice, tvColor4 to headChange.
        this.headSymbol = tvColor1;
        this.headExchange = tvColor2;
        this.headPrice = tvColor3;
        this.headChange = tvColor4;
    }

    public abstract void setOrder(Symbol order);

    public final void setSymbol(Symbol symbol) {
        setOrder(symbol);
    }

    /**
     * setItem and setSymbol are final aliases, so overriding setOrder alone covers all three entry
     * points.
     */
    public final void setItem(Symbol symbol) {
        setOrder(symbol);
    }
}
