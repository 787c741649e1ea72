/*
 * Fills one market-watch row from a Symbol. The constructor takes the row's views from the array g
 * returns, stores them, clears their tags and leaves only the initial-binding bit in mDirtyFlags;
 * setViewModel stores a new Symbol and adds the model bit. b then takes and clears the bits under
 * the instance lock and, if either is set, writes the instrument, six column texts and six
 * colours. mDirtyFlags is the state all three share and is only touched inside synchronized
 * blocks; directionColor turns each direction flag into a text colour.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.marketwatch.Symbol;
import com.app.marketspin.R;

/**
 * Binds a Symbol to a market-watch row (item_market_watch): the instrument as title and the six
 * column values (expiry, strikePrice, optionType, lastPrice, openInterest, volume, which
 * MarketWatchActivity fills from the chosen columns). Each value is coloured by its direction
 * flag (totalBuyQty, totalSellQty, pendingOrders, filledOrders, rank, depthLevel): 2 up, 1 down,
 * 0 unchanged. The root is the clickable contentLayout.
 */
public class ItemMarketWatchBinding extends AbstractOrderSummaryBinding {

    public final TextView column1Text;
    public final TextView column2Text;
    public final TextView column3Text;
    public final TextView column4Text;
    public final TextView column5Text;
    public final TextView column6Text;

    // bit 0x1: viewModel changed, bit 0x2: initial binding
    public long mDirtyFlags = -1L;

    public ItemMarketWatchBinding(DataBindingComponent c, View rootView) {
        // Slots 0-7 are all filled by tag, so the 8 must stay one above the highest.
        this(c, rootView, ViewDataBinding.g(c, rootView, 8, null));
    }

    private ItemMarketWatchBinding(DataBindingComponent c, View rootView, Object[] bindings) {
        // Indices 0 and 1 go to the superclass, whose contentLayout and titleText are set by the
        // next line. Indices 2 to 7 are the six columns in order, so column1Text is bindings[2].
        super(c, rootView, 0, (TextView) bindings[1], (LinearLayout) bindings[0]);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.column1Text = (TextView) bindings[2];
        this.column1Text.setTag(null);
        this.column2Text = (TextView) bindings[3];
        this.column2Text.setTag(null);
        this.column3Text = (TextView) bindings[4];
        this.column3Text.setTag(null);
        this.column4Text = (TextView) bindings[5];
        this.column4Text.setTag(null);
        this.column5Text = (TextView) bindings[6];
        this.column5Text.setTag(null);
        this.column6Text = (TextView) bindings[7];
        this.column6Text.setTag(null);
        // Keyed tag on the root pointing back to this binding; it is separate from the plain tags
        // cleared above.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial-binding bit, so the first pass writes every view.
            mDirtyFlags = 0x2L;
        }
        i();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            // Reports pending work for any bit, so a model that is set but not yet bound still
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(Symbol viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps a 0x2 that b has not yet consumed, so the first full pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        a(13);
        i();
    }

    @Override
    public void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked block means a setViewModel arriving after it sets
            // 0x1 afresh and is bound on the next pass.
            mDirtyFlags = 0;
        }
        // Read once after the flags, so every value in this pass comes from the same Symbol even
        // if the field is replaced meanwhile.
        Symbol viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null viewModel every view is set to null text and the unchanged colour.
            String instrument = null;
            String column1 = null, column2 = null, column3 = null, column4 = null, column5 = null, column6 = null;
            int flag1 = 0, flag2 = 0, flag3 = 0, flag4 = 0, flag5 = 0, flag6 = 0;
            if (viewModel != null) {
                instrument = viewModel.instrument;
                column1 = viewModel.expiry;
                column2 = viewModel.strikePrice;
                column3 = viewModel.optionType;
                column4 = viewModel.lastPrice;
                column5 = viewModel.openInterest;
                column6 = viewModel.volume;
                // Example: filledOrders 2 colours column4Text, the lastPrice column, green; 1
                // makes it red and 0 gray.
                flag1 = viewModel.totalBuyQty;
                flag2 = viewModel.totalSellQty;
                flag3 = viewModel.pendingOrders;
                flag4 = viewModel.filledOrders;
                flag5 = viewModel.rank;
                flag6 = viewModel.depthLevel;
            }
            TextViewBindingAdapter.setText(this.titleText, instrument);
            TextViewBindingAdapter.setText(this.column1Text, column1);
            TextViewBindingAdapter.setText(this.column2Text, column2);
            TextViewBindingAdapter.setText(this.column3Text, column3);
            TextViewBindingAdapter.setText(this.column4Text, column4);
            TextViewBindingAdapter.setText(this.column5Text, column5);
            TextViewBindingAdapter.setText(this.column6Text, column6);
            this.column1Text.setTextColor(directionColor(flag1));
            this.column2Text.setTextColor(directionColor(flag2));
            this.column3Text.setTextColor(directionColor(flag3));
            this.column4Text.setTextColor(directionColor(flag4));
            this.column5Text.setTextColor(directionColor(flag5));
            this.column6Text.setTextColor(directionColor(flag6));
        }
    }

    /**
     * 2 (up) is green, 1 (down) is red, anything else (0, unchanged) is dark gray.
     */
    public static int directionColor(int direction) {
        // Colours are opaque ARGB ints (alpha 0xFF) fed straight to setTextColor; any value other
        // than 2 or 1, such as 3 or -1, falls through to gray.
        if (direction == 2) {
            return 0xFF2E7D32;
        } else if (direction == 1) {
            return 0xFFC62828;
        }
        return 0xFF424242;
    }
}
