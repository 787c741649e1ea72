/*
 * Fills a trade report row from a TradeItem: order number, prices, validity, symbol, exchange,
 * quantity, side, status and creation time. setItem stores the item and sets bit 0x1, the
 * constructor sets 0x2, and d() reports pending bits. b() takes and clears the flags under the
 * lock, then writes every view. Beyond plain copies, b() prefixes the order number, colours the
 * side, adds a suffix to the quantity and reformats createdOn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.tradereport.TradeItem;
import com.app.marketspin.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TradeDetailBinding extends TradeItemBindingBase {

    /**
     * Only the two LinearLayout containers, slots 13 and 14, are listed. Slots 0 to 12 are the
     * root and the text views whose tags the constructor clears, with slot 11 among them as
     * mCountText.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout1, 13);
        sViewsWithIds.put(R.id.linear_layout2, 14);
    }

    public final LinearLayout rootLayout;

    public final TextView orderNoText;

    public final TextView orderPriceText;

    public final TextView validityText;

    public final TextView symbolText;

    public final TextView exchangeText;

    public final TextView quantityText;

    public final TextView sideText;

    public final TextView statusText;

    public final TextView dateText;

    public final TextView statusText2;

    public final TextView quantityText2;

    // bit 0x1: item changed, bit 0x2: initial binding
    public long mDirtyFlags = -1L;

    public TradeDetailBinding(DataBindingComponent c, View rootView) {
        // 15 is one more than the highest slot read, which is 14.
        this(c, rootView, ViewDataBinding.g(c, rootView, 15, sViewsWithIds));
    }

    private TradeDetailBinding(DataBindingComponent c, View rootView, Object[] bindings) {
        // Slots 13, 14 and 11 go to the base class. Slot 11 becomes mCountText, which b() fills
        // with item.price.
        super(c, rootView, 0, (LinearLayout) bindings[13], (LinearLayout) bindings[14],
                (TextView) bindings[11]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderNoText = (TextView) bindings[1];
        this.orderNoText.setTag(null);
        this.orderPriceText = (TextView) bindings[10];
        this.orderPriceText.setTag(null);
        this.validityText = (TextView) bindings[12];
        this.validityText.setTag(null);
        this.symbolText = (TextView) bindings[2];
        this.symbolText.setTag(null);
        this.exchangeText = (TextView) bindings[3];
        this.exchangeText.setTag(null);
        this.quantityText = (TextView) bindings[4];
        this.quantityText.setTag(null);
        this.sideText = (TextView) bindings[5];
        this.sideText.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.dateText = (TextView) bindings[7];
        this.dateText.setTag(null);
        this.statusText2 = (TextView) bindings[8];
        this.statusText2.setTag(null);
        this.quantityText2 = (TextView) bindings[9];
        this.quantityText2.setTag(null);
        this.mCountText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be recovered from the
        // view.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        i();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(TradeItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(9);
        super.i();
    }


    @Override
    public void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderNo = null;
        java.lang.String symbol = null;
        java.lang.String exchange = null;
        java.lang.String buySell = null;
        java.lang.String quantity = null;
        java.lang.String validity = null;
        // date stays null unless createdOn is present and parses, and a null date selects the
        // fallback branch below.
        Date date = null;
        java.lang.String status = null;
        java.lang.String price = null;
        java.lang.String orderPrice = null;
        java.lang.String createdOn = null;
        TradeItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item every string stays null.
            if (item != null) {
                // read item.orderNo
                orderNo = item.orderNo;
                // read item.symbol
                symbol = item.symbol;
                // read item.exchange
                exchange = item.exchange;
                // read item.buySell
                buySell = item.buySell;
                // read item.quantity
                quantity = item.quantity;
                // read item.validity
                validity = item.validity;
                // read item.status
                status = item.status;
                // read item.price
                price = item.price;
                // read item.orderPrice
                orderPrice = item.orderPrice;
                // read item.createdOn
                createdOn = item.createdOn;
            }

        }

        // The first pass (0x2) and setItem (0x1) both satisfy 0x3, so every write below runs each
        // time the flags are taken.
        if ((dirtyFlags & 0x3L) != 0) {

            // This uses plain concatenation, not the adapter: orderNo 1042 shows as #1042, and the
            // text is set on every pass.
            this.orderNoText.setText("#" + orderNo);
            TextViewBindingAdapter.setText(this.orderPriceText, orderPrice);
            TextViewBindingAdapter.setText(this.validityText, validity);
            TextViewBindingAdapter.setText(this.symbolText, symbol);
            TextViewBindingAdapter.setText(this.exchangeText, exchange);
            TextViewBindingAdapter.setText(this.quantityText, quantity);
            // A null buySell empties the side text, so a reused row does not keep the earlier
            // trade's side.
            TextView sideText = this.sideText;
            // "Buy" is shown in green, anything else as "Sell" in red
            if (buySell != null) {
                // The match ignores case, so BUY or buy gives Buy, while any other non-null value,
                // such as S, gives Sell.
                if (buySell.equalsIgnoreCase("Buy")) {
                    sideText.setText("Buy");
                    sideText.setTextColor(-16711936);
                } else {
                    sideText.setText("Sell");
                    sideText.setTextColor(-65536);
                }
            } else {
                sideText.setText("");
            }
            TextViewBindingAdapter.setText(this.statusText, status);
            TextView dateText = this.dateText;
            // Locale.US keeps month names and the AM/PM marker in English whatever the device
            // locale. Both formats are built on each pass, so no instance is shared between calls.
            SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy h:mm:ss a", Locale.US);
            if (createdOn != null) {
                try {
                    // A null or unparseable createdOn leaves date null. The exception is only
                    // printed, and dateText shows createdOn as it came (empty for null).
                    date = inputFormat.parse(createdOn);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The input pattern reads a month/day/year date and a 12-hour clock, with h accepting
            // one or two hour digits. The output reorders it to day, short month name and year,
            // and hh pads the hour to two digits.
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.US);
            if (date != null) {
                dateText.setText(outputFormat.format(date));
            } else {
                dateText.setText(createdOn);
            }
            TextViewBindingAdapter.setText(this.statusText2, status);
            // A quantity of 25 becomes 25 qty.; like the order number, this text is set directly
            // on each pass.
            this.quantityText2.setText(quantity + " qty.");
            // item.price goes to the base class's count text, separate from orderPrice, which is
            // shown in orderPriceText.
            TextViewBindingAdapter.setText(this.mCountText, price);
        }
    }
}
