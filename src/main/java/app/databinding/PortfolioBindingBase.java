/*
 * Abstract base for portfolio-row bindings: it keeps the RelativeLayout root and three TextViews
 * passed by a subclass such as PortfolioInfoBinding, holds the PortfolioInfo that the subclass's
 * setPortfolioInfo stores, and forwards the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.marketspin.portfolio.PortfolioInfo;

public abstract class PortfolioBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView symbolExchangeText;
    @NonNull
    public final TextView lotsText;
    @NonNull
    public final TextView priceText;

    public PortfolioBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout root, LinearLayout layoutLinear, LinearLayout symbolLinearLayout, TextView symbolExchangeText
        , TextView lotsText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.symbolExchangeText = symbolExchangeText;
        this.lotsText = lotsText;
        this.priceText = priceText;
    }

    /**
     * Starts null; PortfolioInfoBinding writes it in setPortfolioInfo and reads it in b().
     */
    @Nullable
    public PortfolioInfo portfolioInfo;

    public abstract void setPortfolioInfo(@Nullable PortfolioInfo portfolioInfo);

}
