/*
 * Declares the binding base for the modify-order screen. ModifyOrderBinding passes the inflated
 * views by position, and this constructor stores fourteen of them under role names that differ
 * from the layout names; the Symbol shown on screen reaches the subclass through the abstract
 * setViewModel.
 */
package app.main.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.marketwatch.Symbol;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Base for the modify-order screen (activity_modify_order). The fields carry the names
 * ModifyOrderActivity and ModifyOrderPriceObserver use; the five header views get the blue/red
 * background. Set viewModel through setViewModel, so the subclass marks it dirty.
 */
public abstract class ActivityModifyOrderBinding extends ViewDataBinding {
    public final LinearLayout modifyButton;
    public final EditText priceInput;
    public final LinearLayout titleHeader;
    public final SpinKitView progressBar;
    public final TextView seriesView;
    public final TextView buySellView;
    public final TextView productTypeView;
    public final TextView quantityView;
    public final TextView symbolView;
    public final TextView validityView;
    public final TextView symbolHeader;
    public final TextView priceHeader;
    public final TextView changeHeader;
    public final TextView percentHeader;

    public Symbol viewModel;

    /**
     * Positional and mostly TextView-typed, so the argument order here must match the subclass's
     * super call exactly.
     */
    public ActivityModifyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout LLHeader
        , LinearLayout LLUpdate
        , View appbar
        , EditText editTextPrice
        , LinearLayout llColor3
        , SpinKitView spinKit
        , TextView textViewExpiry
        , TextView textViewOperation
        , TextView textViewOrderType
        , TextView textViewQty
        , TextView textViewSymbol
        , TextView textViewValidity
        , TextView tvColor1
        , TextView tvColor2
        , TextView tvColor3
        , TextView tvColor4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modifyButton = LLUpdate;
        this.priceInput = editTextPrice;
        // The header strip is llColor3, not LLHeader.
        this.titleHeader = llColor3;
        this.progressBar = spinKit;
        // Layout names map to roles: textViewExpiry is seriesView, textViewOperation buySellView,
        // textViewOrderType productTypeView, textViewQty quantityView.
        this.seriesView = textViewExpiry;
        this.buySellView = textViewOperation;
        this.productTypeView = textViewOrderType;
        this.quantityView = textViewQty;
        this.symbolView = textViewSymbol;
        this.validityView = textViewValidity;
        // tvColor1 to tvColor4 become symbolHeader, priceHeader, changeHeader and percentHeader in
        // that order.
        this.symbolHeader = tvColor1;
        this.priceHeader = tvColor2;
        this.changeHeader = tvColor3;
        this.percentHeader = tvColor4;
    }

    /**
     * ModifyOrderBinding implements it by storing the model and setting its dirty bit.
     */
    public abstract void setViewModel(Symbol viewModel);
}
