/*
 * Binds a PortfolioInfo to a RelativeLayout row of eight TextViews, three of which live in
 * PortfolioBindingBase and five here. The constructor sorts the views out of an 11-slot bindings
 * array; setPortfolioInfo stores the item and sets dirty bit 0x1, the constructor sets bit 0x2,
 * and b() takes and clears both under the instance lock, then rewrites every TextView from the
 * stored item when either was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.marketspin.R;
import com.app.marketspin.portfolio.PortfolioInfo;

public class PortfolioInfoBinding extends PortfolioBindingBase  {

    /**
     * Slots 9 and 10 belong to two LinearLayouts that are only handed to the base constructor;
     * slots 0 to 8 hold the root and the TextViews.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout1, 9);
        sViewsWithIds.put(R.id.linear_layout2, 10);
    }
    // views
    @NonNull
    public final TextView symbolText;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView lastPriceText;
    @NonNull
    public final TextView profitLossText;
    @NonNull
    public final TextView profitLossColorText;

    public PortfolioInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // the views are mapped once and handed to the private constructor
        this(bindingComponent, root, g(bindingComponent, root, 11, sViewsWithIds));
    }

    private PortfolioInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters in order: root from slot 0, the two layouts from 9 and 10, then
        // TextViews 2, 3 and 1 as symbolExchangeText, lotsText and priceText; all three are
        // TextViews, so a mixed-up slot would not fail its cast.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // this.root is the base field set by super(), not the root parameter; base views can only
        // be reached after that call returns.
        this.root.setTag(null);
        this.symbolText = (TextView) bindings[4];
        this.symbolText.setTag(null);
        this.quantityText = (TextView) bindings[5];
        this.quantityText.setTag(null);
        this.lastPriceText = (TextView) bindings[6];
        this.lastPriceText.setTag(null);
        this.profitLossText = (TextView) bindings[7];
        this.profitLossText.setTag(null);
        this.profitLossColorText = (TextView) bindings[8];
        this.profitLossColorText.setTag(null);
        this.symbolExchangeText.setTag(null);
        this.lotsText.setTag(null);
        this.priceText.setTag(null);
        // Here root is the constructor's View parameter, which shadows the base field of the same
        // name; the tag lets code holding the view fetch this binding.
        root.setTag(R.id.dataBinding, this);
        // Bit 0x2 replaces the all-ones initializer and passes the 0x3 mask, so the first pass
        // fills the TextViews even with no PortfolioInfo set.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        i();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPortfolioInfo(@Nullable PortfolioInfo portfolioInfo) {
        // Field before bit: once b() sees 0x1 under the lock it also sees this item.
        this.portfolioInfo = portfolioInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(5);
        super.i();
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        // Snapshot and reset together, so a setPortfolioInfo arriving after this sets its bit
        // again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String symbolPortfolioInfo = null;
        java.lang.String quantityPortfolioInfo = null;
        java.lang.String lastPricePortfolioInfo = null;
        java.lang.String profitLossPortfolioInfo = null;
        java.lang.String symbolExchangePortfolioInfo = null;
        java.lang.String lotsPortfolioInfo = null;
        java.lang.String pricePortfolioInfo = null;

        final long portfolioInfoboxDex = dirtyFlags & 0x3L;
        final PortfolioInfo portfolioInfo = this.portfolioInfo;
        if (portfolioInfoboxDex != 0) {
            // With no item, all seven locals stay null and every TextView is set from null.
            if (portfolioInfo != null) {
                symbolPortfolioInfo = portfolioInfo.symbol;
                quantityPortfolioInfo = portfolioInfo.quantity;
                lastPricePortfolioInfo = portfolioInfo.lastPrice;
                profitLossPortfolioInfo = portfolioInfo.profitLoss;
                symbolExchangePortfolioInfo = portfolioInfo.exchange;
                lotsPortfolioInfo = portfolioInfo.buySell;
                pricePortfolioInfo = portfolioInfo.avgPrice;
            }
        }
        if (portfolioInfoboxDex != 0) {

            TextViewBindingAdapter.setText(this.symbolText, symbolPortfolioInfo);
            TextViewBindingAdapter.setText(this.quantityText, quantityPortfolioInfo);
            TextViewBindingAdapter.setText(this.lastPriceText, lastPricePortfolioInfo);
            PortfolioInfo.showProfitLoss(this.profitLossText, profitLossPortfolioInfo);
            PortfolioInfo.showProfitLossColor(this.profitLossColorText, profitLossPortfolioInfo);
            TextViewBindingAdapter.setText(this.profitLossColorText, profitLossPortfolioInfo);
            PortfolioInfo.showSymbolExchange(symbolExchangeText, symbolExchangePortfolioInfo);
            TextViewBindingAdapter.setText(this.lotsText, lotsPortfolioInfo);
            TextViewBindingAdapter.setText(this.priceText, pricePortfolioInfo);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): portfolioInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
