/*
 * Fills the modify-order screen from a Symbol. The public constructor asks g for an array of 19
 * slots using VIEW_IDS, and the private one hands most slots by position to
 * ActivityModifyOrderBinding while keeping the root and two model-bound TextViews itself.
 * setViewModel stores the model and sets bit 0x1 in dirtyFlags; b takes and clears the bits, then
 * writes ask, previousClose, instrument and tradeCount into four views. dirtyFlags is shared by
 * the constructor, d, setViewModel and b, and is always read or written under the instance lock.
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

/**
 * Binds a Symbol to the modify order layout. Only four text views follow the model; the other
 * views are exposed as plain references.
 */
public class ModifyOrderBinding extends app.main.core.databinding.ActivityModifyOrderBinding {

    /**
     * Maps layout view IDs to slots in the bindings array. Slots 0 to 4 are absent: 0 is the root,
     * and 1 to 4 are the model-bound views read by index below.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The slot number is the index the private constructor reads, so renumbering an entry
        // means changing that bindings index too; slots run 5 to 18 without gaps.
        VIEW_IDS.put(R.id.appbar, 5);
        VIEW_IDS.put(R.id.LLHeader, 6);
        VIEW_IDS.put(R.id.tvColor1, 7);
        VIEW_IDS.put(R.id.ll_color3, 8);
        VIEW_IDS.put(R.id.tv_color4, 9);
        VIEW_IDS.put(R.id.text_view_symbol, 10);
        VIEW_IDS.put(R.id.text_view_expiry, 11);
        VIEW_IDS.put(R.id.text_view_qty, 12);
        VIEW_IDS.put(R.id.text_view_order_type, 13);
        VIEW_IDS.put(R.id.text_view_validity, 14);
        VIEW_IDS.put(R.id.text_view_operation, 15);
        VIEW_IDS.put(R.id.edit_text_price, 16);
        VIEW_IDS.put(R.id.LLUpdate, 17);
        VIEW_IDS.put(R.id.spin_kit, 18);
    }
    /**
     * Slot 0 cast to RelativeLayout, kept here because none of the superclass's fields receive it.
     */
    public final RelativeLayout mboundView0;
    /**
     * Slots 2 and 3 receive instrument and previousClose respectively; the superclass has no field
     * for them, so they live here.
     */
    public final TextView mboundView2;
    public final TextView mboundView3;

    public ModifyOrderBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots cover indices 0 to 18, the highest index used below. A view at a higher index
        // needs a larger count.
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 19, VIEW_IDS));
    }
    private ModifyOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and many share the TextView type, so a reordering still
        // compiles but wires the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Model-bound slots 1 and 4 reach the superclass as tvColor2 and tvColor4, so priceHeader
        // and percentHeader are already set when their tags are cleared here.
        this.priceHeader.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.percentHeader.setTag(null);
        // The root is keyed to this binding under R.id.dataBinding, separate from the plain tags
        // just cleared.
        root.setTag(R.id.dataBinding, this);
        // Bit 0x2 makes the first pass write every bound view, with null while viewModel is unset.
        // The field initializer has already run after super() and is replaced here.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        i();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            // True while any bit is set, including a model change that b has not yet consumed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(Symbol ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x1 marks a model change. It is OR-ed in so a pending initial pass (0x2) is kept.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        a(13);
        i();
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a flag set during this pass survives
        // for the next one instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelAsk = null;
        java.lang.String viewModelPreviousClose = null;
        java.lang.String viewModelInstrument = null;
        java.lang.String viewModelTradeCount = null;
        // Read once, after the flags are taken, so all four values come from the same Symbol even
        // if setViewModel swaps it mid-pass.
        app.marketwatch.Symbol viewModel = this.viewModel;

        // 0x3 is 0x1 | 0x2, either a model change or the initial pass. With a null viewModel each
        // view receives null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ask
                    viewModelAsk = viewModel.ask;
                    // read viewModel.previousClose
                    viewModelPreviousClose = viewModel.previousClose;
                    // read viewModel.instrument
                    viewModelInstrument = viewModel.instrument;
                    // read viewModel.tradeCount
                    viewModelTradeCount = viewModel.tradeCount;
                }
        }
        // Same mask as above: the first block only reads, this one writes, so the four views
        // change together or not at all.
        if ((dirtyFlags & 0x3L) != 0) {

            // Mapping: ask to priceHeader, previousClose to mboundView3, instrument to
            // mboundView2, tradeCount to percentHeader; a Symbol with ask "245.10" shows that
            // string in priceHeader.
            TextViewBindingAdapter.setText(this.priceHeader, viewModelAsk);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPreviousClose);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelInstrument);
            TextViewBindingAdapter.setText(this.percentHeader, viewModelTradeCount);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
