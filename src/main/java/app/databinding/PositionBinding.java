/*
 * Binds a ProfitLossItem to a LinearLayout row of fourteen TextViews, thirteen held here and
 * headerText held by PositionBindingBase. The constructor takes the views from an 18-slot bindings
 * array and hands four of them to the base; setPositionInfo stores the item and sets dirty bit
 * 0x1, the constructor sets bit 0x2, and b() takes and clears both under the instance lock, then
 * copies fourteen string fields of the stored item into the views whenever either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.marketspin.R;

import app.profitloss.ProfitLossItem;

public class PositionBinding extends PositionBindingBase  {

    /**
     * Slots 15 to 17 go to the three views listed here, which b() does not write; slots 0 to 14
     * are the row root and its data TextViews.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Ll_header1, 15);
        sViewsWithIds.put(R.id.Ll_header2, 16);
        sViewsWithIds.put(R.id.pl_lot_size_head, 17);
    }
    // views
    @NonNull
    public final LinearLayout root2;
    @NonNull
    public final TextView symbolText;
    @NonNull
    public final TextView lastPriceText;
    @NonNull
    public final TextView bidText;
    @NonNull
    public final TextView askText;
    @NonNull
    public final TextView changeText;
    @NonNull
    public final TextView volumeText;
    @NonNull
    public final TextView openText;
    @NonNull
    public final TextView highText;
    @NonNull
    public final TextView lowText;
    @NonNull
    public final TextView closeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView exchangeText;
    @NonNull
    public final TextView lotSizeText;

    public PositionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // the views are mapped once and handed to the private constructor
        this(bindingComponent, root, g(bindingComponent, root, 18, sViewsWithIds));
    }

    private PositionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters take slots 15, 16, 17 and 3 in that order; slot 17 and slot 3 are both
        // TextViews, so swapping them would pass the cast and go unnoticed.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[3]
        );
        // Slot 0 is kept as root2; the name root already belongs to the base field, which holds
        // slot 16.
        this.root2 = (LinearLayout) bindings[0];
        this.root2.setTag(null);
        this.symbolText = (TextView) bindings[1];
        this.symbolText.setTag(null);
        this.lastPriceText = (TextView) bindings[10];
        this.lastPriceText.setTag(null);
        this.bidText = (TextView) bindings[11];
        this.bidText.setTag(null);
        this.askText = (TextView) bindings[12];
        this.askText.setTag(null);
        this.changeText = (TextView) bindings[13];
        this.changeText.setTag(null);
        this.volumeText = (TextView) bindings[14];
        this.volumeText.setTag(null);
        this.openText = (TextView) bindings[2];
        this.openText.setTag(null);
        this.highText = (TextView) bindings[4];
        this.highText.setTag(null);
        this.lowText = (TextView) bindings[5];
        this.lowText.setTag(null);
        this.closeText = (TextView) bindings[6];
        this.closeText.setTag(null);
        this.dateText = (TextView) bindings[7];
        this.dateText.setTag(null);
        this.exchangeText = (TextView) bindings[8];
        this.exchangeText.setTag(null);
        this.lotSizeText = (TextView) bindings[9];
        this.lotSizeText.setTag(null);
        // headerText is a base field set from slot 3 by super(), so its tag is cleared only after
        // that call.
        this.headerText.setTag(null);
        // root is the View parameter here, shadowing the base field; the tag lets code holding the
        // view fetch this binding.
        root.setTag(R.id.dataBinding, this);
        // Bit 0x2 overrides the all-ones initializer and passes the 0x3 mask, so the first pass
        // sets every TextView before setPositionInfo is called.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        i();
    }

    @Override
    public boolean d() {
        // True while either bit waits for b() to take it; checked under the same lock the setter
        // and b() use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPositionInfo(@Nullable ProfitLossItem positionInfo) {
        // Item first, then the bit: a b() that sees 0x1 under the lock also sees this item; OR
        // keeps a pending 0x2.
        this.positionInfo = positionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(6);
        super.i();
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        // Read and reset in one locked step, so a setter that runs afterwards sets its bit again
        // and is bound in a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String symbolPositionInfo = null;
        java.lang.String bidPricePositionInfo = null;
        java.lang.String chngPercPositionInfo = null;
        java.lang.String askPricePositionInfo = null;
        java.lang.String buyQtyPositionInfo = null;
        java.lang.String buyPricePositionInfo = null;
        java.lang.String brokeragePositionInfo = null;
        java.lang.String sellQtyPositionInfo = null;
        java.lang.String plPositionInfo = null;
        java.lang.String dayPlPositionInfo = null;
        java.lang.String totalBrokeragePositionInfo = null;
        java.lang.String netPlPositionInfo = null;
        java.lang.String exchangePositionInfo = null;
        java.lang.String headerPositionInfo = null;

        // Nonzero for flags 0x1, 0x2 or 0x3; any of them triggers the same full rebind.
        final long positionInfoboxDex = dirtyFlags & 0x3L;
        final ProfitLossItem positionInfo = this.positionInfo;
        if (positionInfoboxDex != 0) {
            // With no item, all fourteen locals stay null and every TextView below is set from
            // null.
            if (positionInfo != null) {
                symbolPositionInfo = positionInfo.symbol;
                bidPricePositionInfo = positionInfo.buyPrice;
                chngPercPositionInfo = positionInfo.buyQty;
                askPricePositionInfo = positionInfo.realisedPl;
                buyQtyPositionInfo = positionInfo.validity;
                buyPricePositionInfo = positionInfo.brokerage;
                headerPositionInfo = positionInfo.currentPrice;
                brokeragePositionInfo = positionInfo.sellPrice;
                sellQtyPositionInfo = positionInfo.net;
                plPositionInfo = positionInfo.exchange;
                dayPlPositionInfo = positionInfo.lotSize;
                totalBrokeragePositionInfo = positionInfo.sellQty;
                netPlPositionInfo = positionInfo.netMtmPl;
                exchangePositionInfo = positionInfo.unrealisedPl;
            }
        }
        // All fourteen TextViews are handled on every pass; there is no per-field change tracking,
        // so each value is passed to setText again even if unchanged.
        if (positionInfoboxDex != 0) {

            TextViewBindingAdapter.setText(this.symbolText, symbolPositionInfo);
            TextViewBindingAdapter.setText(this.lastPriceText, plPositionInfo);
            TextViewBindingAdapter.setText(this.bidText, buyQtyPositionInfo);
            TextViewBindingAdapter.setText(this.askText, chngPercPositionInfo);
            TextViewBindingAdapter.setText(this.changeText, bidPricePositionInfo);
            TextViewBindingAdapter.setText(this.volumeText, totalBrokeragePositionInfo);
            TextViewBindingAdapter.setText(this.openText, dayPlPositionInfo);
            TextViewBindingAdapter.setText(this.highText, askPricePositionInfo);
            TextViewBindingAdapter.setText(this.lowText, exchangePositionInfo);
            TextViewBindingAdapter.setText(this.closeText, netPlPositionInfo);
            TextViewBindingAdapter.setText(this.dateText, sellQtyPositionInfo);
            TextViewBindingAdapter.setText(this.exchangeText, buyPricePositionInfo);
            TextViewBindingAdapter.setText(this.lotSizeText, brokeragePositionInfo);
            TextViewBindingAdapter.setText(this.headerText, headerPositionInfo);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): positionInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
