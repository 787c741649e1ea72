/*
 * Shows one NetPosition in an order report row. The public constructor gets an array of views from
 * ViewDataBinding.g. The private one casts slots 1 to 13 into the inherited fields in the parent
 * constructor's parameter order, keeps slot 0 as mboundView0 and tags the root with this binding.
 * setOrderReport stores the position in the inherited netPosition field and sets dirty bit 0x1,
 * and construction sets 0x2. b() copies nine NetPosition strings into nine TextViews whenever
 * either bit is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.reports.netposition.NetPosition;

import com.app.marketspin.R;

public class OrderReportBinding extends app.databinding.NetReportsItemBinding {

    /**
     * Only the four views at slots 10 to 13 have id entries; slots 1 to 9 are cast without one.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.llorderreports, 10);
        VIEW_IDS.put(R.id.llsquareoff, 11);
        VIEW_IDS.put(R.id.tvsquareoff, 12);
        VIEW_IDS.put(R.id.list_order_report, 13);
    }
    public final LinearLayout mboundView0;

    public OrderReportBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is one past the highest slot read, which is 13.
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 14, VIEW_IDS));
    }
    private OrderReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so each slot
        // number must line up with its matching parameter position.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The nine TextViews cleared here are the same nine that b() writes.
        this.profitLossText.setTag(null);
        this.buyQtyText.setTag(null);
        this.buyPriceText.setTag(null);
        this.mtmText.setTag(null);
        this.sellQtyText.setTag(null);
        this.sellPriceText.setTag(null);
        this.exchangeText.setTag(null);
        this.netQtyText.setTag(null);
        this.symbolText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x2 makes the first b() pass run before any NetPosition is set, passing null to
                // every one of the nine text views.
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
    public void setOrderReport(NetPosition OrderReport) {
        // The parameter is named OrderReport but is stored in netPosition, which b() reads back as
        // orderReport.
        this.netPosition = OrderReport;
        synchronized(this) {
            // ORing keeps a pending 0x2, so an early set still triggers one refresh.
            dirtyFlags |= 0x1L;
        }
        a(11);
        i();
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        // Read-and-clear under the lock means a setOrderReport that runs during the writes below
        // marks the mask again for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String orderReportBuyQty = null;
        java.lang.String orderReportMtm = null;
        java.lang.String orderReportSellPrice = null;
        java.lang.String orderReportSellQty = null;
        java.lang.String orderReportExchange = null;
        java.lang.String orderReportProfitLoss = null;
        app.reports.netposition.NetPosition orderReport = this.netPosition;
        java.lang.String orderReportSymbol = null;
        java.lang.String orderReportNetQty = null;
        java.lang.String orderReportBuyPrice = null;

        // For example, after construction the flags are 0x2, 0x2 & 0x3 = 2, and with netPosition
        // null all nine locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (orderReport != null) {
                    // read orderReport.buyQty
                    orderReportBuyQty = orderReport.buyQty;
                    // read orderReport.mtm
                    orderReportMtm = orderReport.mtm;
                    // read orderReport.sellPrice
                    orderReportSellPrice = orderReport.sellPrice;
                    // read orderReport.sellQty
                    orderReportSellQty = orderReport.sellQty;
                    // read orderReport.exchange
                    orderReportExchange = orderReport.exchange;
                    // read orderReport.profitLoss
                    orderReportProfitLoss = orderReport.profitLoss;
                    // read orderReport.symbol
                    orderReportSymbol = orderReport.symbol;
                    // read orderReport.netQty
                    orderReportNetQty = orderReport.netQty;
                    // read orderReport.buyPrice
                    orderReportBuyPrice = orderReport.buyPrice;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only these nine views are written; the views at slots 10 to 13 are not touched here.
            TextViewBindingAdapter.setText(this.profitLossText, orderReportProfitLoss);
            TextViewBindingAdapter.setText(this.buyQtyText, orderReportBuyQty);
            TextViewBindingAdapter.setText(this.buyPriceText, orderReportBuyPrice);
            TextViewBindingAdapter.setText(this.mtmText, orderReportMtm);
            TextViewBindingAdapter.setText(this.sellQtyText, orderReportSellQty);
            TextViewBindingAdapter.setText(this.sellPriceText, orderReportSellPrice);
            TextViewBindingAdapter.setText(this.exchangeText, orderReportExchange);
            TextViewBindingAdapter.setText(this.netQtyText, orderReportNetQty);
            TextViewBindingAdapter.setText(this.symbolText, orderReportSymbol);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
