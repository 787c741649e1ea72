/*
 * Base for the order entry binding. A subclass looks up the layout's views and passes them to the
 * constructor, which keeps these as final fields: the price and quantity inputs, the order-type
 * and validity radio groups with their buttons, the symbol and expiry labels, the llColor3 layout
 * and four color TextViews. The Symbol to display sits in viewModel, which the subclass setter
 * fills. The abstract class itself reads none of the views and none of the data.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.marketwatch.Symbol;

public abstract class AbstractOrderEntryBinding extends ViewDataBinding {
    /**
     * Not final, and null until setViewModel runs; the subclass reads it when it refreshes its
     * TextViews.
     */
    public Symbol viewModel;
    public final EditText editTextPrice;
    public final EditText editTextQuantity;
    public final LinearLayout llColor3;
    public final RadioButton radioButtonCarryForward;
    public final RadioButton radioButtonDay;
    public final RadioButton radioButtonGtc;
    public final RadioButton radioButtonMkt;
    public final RadioButton radioButtonRl;
    public final RadioButton radioButtonSl;
    public final RadioGroup radioGroupOrderType;
    public final RadioGroup radioGroupValidity;
    public final TextView textViewExpiry;
    public final TextView textViewSymbol;
    public final TextView tvColor1;
    public final TextView tvColor2;
    public final TextView tvColor3;
    public final TextView tvColor4;

    /**
     * The parameter order is fixed: a subclass passes each cast view in exactly this position, so
     * adding or reordering a parameter means changing every caller's argument list to match.
     */
    public AbstractOrderEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout LLBuy
        , LinearLayout LLHeader
        , LinearLayout LLSell
        , View appbar
        , EditText editTextPrice
        , EditText editTextQuantity
        , LinearLayout llColor3
        , RadioButton radioButtonCarryForward
        , RadioButton radioButtonDay
        , RadioButton radioButtonGtc
        , RadioButton radioButtonMkt
        , RadioButton radioButtonRl
        , RadioButton radioButtonSl
        , RadioGroup radioGroupOrderType
        , RadioGroup radioGroupValidity
        , TextView textViewExpiry
        , TextView textViewSymbol
        , TextView tvColor1
        , TextView tvColor2
        , TextView tvColor3
        , TextView tvColor4
    ) {
        // _localFieldCount goes straight to the parent; the shown subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextPrice = editTextPrice;
        this.editTextQuantity = editTextQuantity;
        this.llColor3 = llColor3;
        this.radioButtonCarryForward = radioButtonCarryForward;
        this.radioButtonDay = radioButtonDay;
        this.radioButtonGtc = radioButtonGtc;
        this.radioButtonMkt = radioButtonMkt;
        this.radioButtonRl = radioButtonRl;
        this.radioButtonSl = radioButtonSl;
        this.radioGroupOrderType = radioGroupOrderType;
        this.radioGroupValidity = radioGroupValidity;
        this.textViewExpiry = textViewExpiry;
        this.textViewSymbol = textViewSymbol;
        this.tvColor1 = tvColor1;
        this.tvColor2 = tvColor2;
        this.tvColor3 = tvColor3;
        this.tvColor4 = tvColor4;
    }
    public abstract void setViewModel(Symbol viewModel);
}
