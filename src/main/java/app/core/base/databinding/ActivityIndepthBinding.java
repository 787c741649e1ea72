/*
 * Declares the binding base for the in-depth quote screen. A subclass constructor hands over the
 * inflated views by position, and this constructor keeps the fifteen quote TextViews as final
 * fields for the screen code to fill. A Symbol reaches the subclass only through the abstract
 * setOrder, which setSymbol also calls.
 */
package app.core.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.marketwatch.Symbol;

/**
 * Base for the in-depth quote screen (activity_indepth): fifteen text views that show the
 * Symbol's quote fields. Set order through setOrder (or setSymbol), so the subclass marks it dirty.
 */
public abstract class ActivityIndepthBinding extends ViewDataBinding {
    public final TextView mHighText;
    public final TextView mLowText;
    public final TextView mLotSizeText;
    public final TextView mTickSizeText;
    public final TextView mTradeCountText;
    public final TextView mChangeText;
    public final TextView mTimestampText;
    public final TextView mBidPriceText;
    public final TextView mPreviousCloseText;
    public final TextView mAskQtyText;
    public final TextView mAskText;
    public final TextView mAskPriceText;
    public final TextView mSymbolText;
    public final TextView mSeriesText;
    public final TextView mInstrumentText;

    public Symbol order;

    /**
     * Parameters are matched by position, not name, and fifteen share the TextView type, so a
     * caller that swaps two still compiles but shows the wrong quote field.
     */
    public ActivityIndepthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View appbar
        , LinearLayout llfi
        , LinearLayout llfo
        , LinearLayout lloneline
        , LinearLayout llseven
        , LinearLayout llsix
        , LinearLayout llt
        , LinearLayout lltwo
        , TextView highText
        , TextView lowText
        , TextView lotSizeText
        , TextView tickSizeText
        , TextView tradeCountText
        , TextView changeText
        , TextView timestampText
        , TextView bidPriceText
        , TextView previousCloseText
        , TextView askQtyText
        , TextView askText
        , TextView askPriceText
        , TextView symbolText
        , TextView seriesText
        , TextView instrumentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each m-prefixed field takes the parameter of the same name without the prefix, so
        // highText becomes mHighText.
        this.mHighText = highText;
        this.mLowText = lowText;
        this.mLotSizeText = lotSizeText;
        this.mTickSizeText = tickSizeText;
        this.mTradeCountText = tradeCountText;
        this.mChangeText = changeText;
        this.mTimestampText = timestampText;
        this.mBidPriceText = bidPriceText;
        this.mPreviousCloseText = previousCloseText;
        this.mAskQtyText = askQtyText;
        this.mAskText = askText;
        this.mAskPriceText = askPriceText;
        this.mSymbolText = symbolText;
        this.mSeriesText = seriesText;
        this.mInstrumentText = instrumentText;
    }

    /**
     * The only way a subclass learns of a new Symbol; writing the order field directly skips
     * whatever the subclass does here.
     */
    public abstract void setOrder(Symbol order);

    /**
     * Final, so both names always end in the same subclass code; a subclass can change the
     * behaviour only by overriding setOrder.
     */
    public final void setSymbol(Symbol symbol) {
        setOrder(symbol);
    }
}
