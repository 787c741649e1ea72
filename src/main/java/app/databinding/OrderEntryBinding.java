/*
 * Fills the order entry screen from a Symbol. The public constructor gets an array of views
 * through ViewDataBinding.g. The private one casts its slots into the base-class fields and into
 * six TextViews kept here. VIEW_IDS names slots 8 to 26, while slots 0 to 7 are cast without an id
 * entry. Updates use a dirty bit mask: construction sets 0x2, setViewModel sets 0x1, d() reports
 * any pending bit, and b() copies seven Symbol fields into seven TextViews whenever either bit is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.marketwatch.Symbol;

import com.app.marketspin.R;

public class OrderEntryBinding extends app.databinding.AbstractOrderEntryBinding {

    /**
     * Each entry pairs a layout id with the slot the private constructor casts for that view; for
     * example, edit_text_price at slot 20 becomes editTextPrice.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.appbar, 8);
        VIEW_IDS.put(R.id.LLHeader, 9);
        VIEW_IDS.put(R.id.tv_color1, 10);
        VIEW_IDS.put(R.id.ll_color3, 11);
        VIEW_IDS.put(R.id.tv_color4, 12);
        VIEW_IDS.put(R.id.text_view_symbol, 13);
        VIEW_IDS.put(R.id.text_view_expiry, 14);
        VIEW_IDS.put(R.id.edit_text_quantity, 15);
        VIEW_IDS.put(R.id.radio_group_order_type, 16);
        VIEW_IDS.put(R.id.radio_button_rl, 17);
        VIEW_IDS.put(R.id.radio_button_sl, 18);
        VIEW_IDS.put(R.id.radio_button_mkt, 19);
        VIEW_IDS.put(R.id.edit_text_price, 20);
        VIEW_IDS.put(R.id.radio_group_validity, 21);
        VIEW_IDS.put(R.id.radio_button_carry_forward, 22);
        VIEW_IDS.put(R.id.radio_button_day, 23);
        VIEW_IDS.put(R.id.radio_button_gtc, 24);
        VIEW_IDS.put(R.id.LLBuy, 25);
        VIEW_IDS.put(R.id.LLSell, 26);
    }
    public final RelativeLayout mboundView0;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView orderTypeText;
    public final TextView quantityText;
    public final TextView validityText;

    public OrderEntryBinding(DataBindingComponent bindingComponent, View root) {
        // 27 is one past the highest slot read, which is 26 for LLSell.
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 27, VIEW_IDS));
    }
    private OrderEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order exactly, because each one
        // is a cast from an untyped slot; a slot holding a view of another class fails with
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.view.View) bindings[8]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        // Slots 0, 2, 3, 5, 6 and 7 have no base-class field, so this class keeps them itself.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.orderTypeText = (android.widget.TextView) bindings[5];
        this.orderTypeText.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[6];
        this.quantityText.setTag(null);
        // tvColor2 and tvColor4 were already stored by super, so only their tags are cleared here;
        // both receive text in b().
        this.tvColor2.setTag(null);
        this.validityText = (android.widget.TextView) bindings[7];
        this.validityText.setTag(null);
        this.tvColor4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x2 makes the first b() pass run even before any Symbol is set.
                dirtyFlags = 0x2L;
        }
        i();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(Symbol ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORing keeps the 0x2 bit if the first refresh has not run yet.
            dirtyFlags |= 0x1L;
        }
        a(13);
        i();
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a setViewModel that runs during the writes
        // below marks a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelAsk = null;
        java.lang.String viewModelBidQty = null;
        java.lang.String viewModelPreviousClose = null;
        java.lang.String viewModelInstrument = null;
        java.lang.String viewModelHigh = null;
        java.lang.String viewModelTradeCount = null;
        app.marketwatch.Symbol viewModel = this.viewModel;
        java.lang.String viewModelLotSize = null;

        // After construction with no Symbol, 0x2 & 0x3 is non-zero but all seven locals stay null,
        // so each TextView below is passed null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ask
                    viewModelAsk = viewModel.ask;
                    // read viewModel.bidQty
                    viewModelBidQty = viewModel.bidQty;
                    // read viewModel.previousClose
                    viewModelPreviousClose = viewModel.previousClose;
                    // read viewModel.instrument
                    viewModelInstrument = viewModel.instrument;
                    // read viewModel.high
                    viewModelHigh = viewModel.high;
                    // read viewModel.tradeCount
                    viewModelTradeCount = viewModel.tradeCount;
                    // read viewModel.lotSize
                    viewModelLotSize = viewModel.lotSize;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each Symbol field goes to one view: instrument to mboundView2, previousClose to
            // mboundView3, bidQty to orderTypeText, high to quantityText, ask to tvColor2, lotSize
            // to validityText and tradeCount to tvColor4. The inputs and radio controls receive no
            // data.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelInstrument);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPreviousClose);
            TextViewBindingAdapter.setText(this.orderTypeText, viewModelBidQty);
            TextViewBindingAdapter.setText(this.quantityText, viewModelHigh);
            TextViewBindingAdapter.setText(this.tvColor2, viewModelAsk);
            TextViewBindingAdapter.setText(this.validityText, viewModelLotSize);
            TextViewBindingAdapter.setText(this.tvColor4, viewModelTradeCount);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
