/*
 * Binds one OrderItem to a row of TextViews under a LinearLayout: the constructor casts and stores
 * the views, and b() later copies the item's string fields into them. Two dirty bits drive the
 * refresh: the constructor sets 0x2, setOrderItem stores the item and sets 0x1, and b() takes and
 * clears both under the instance lock, rewriting every TextView when either was set. The createdOn
 * text is reformatted from month-first to day-first before it is shown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.marketspin.R;
import com.app.marketspin.reports.orderreport.OrderItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OrderItemBinding extends AbstractOrderItemBinding  {

    /**
     * Gives slots 13 to 16 of the bindings array to four views that b() does not write; the views
     * b() fills use slots 0 to 12.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvModify, 13);
        sViewsWithIds.put(R.id.tvCancel, 14);
        sViewsWithIds.put(R.id.grid_layout1, 15);
        sViewsWithIds.put(R.id.linear_layout2, 16);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView orderNoText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView avgPriceText;
    @NonNull
    public final TextView lotSizeText;
    @NonNull
    public final TextView symbolText;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView exchangeText;
    @NonNull
    public final TextView sideText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView orderTypeText;
    @NonNull
    public final TextView quantityText;

    public OrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // the views are mapped once and handed to the private constructor
        this(bindingComponent, root, g(bindingComponent, root, 17, sViewsWithIds));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go up in the superclass's parameter order, 15, 16, 14, 13; a wrong layout slot
        // fails its cast, but 14 and 13 are both TextViews, so swapping them would run without
        // error.
        super(bindingComponent, root, 0
                , (GridLayout) bindings[15]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderNoText = (TextView) bindings[1];
        this.orderNoText.setTag(null);
        this.priceText = (TextView) bindings[10];
        this.priceText.setTag(null);
        this.avgPriceText = (TextView) bindings[11];
        this.avgPriceText.setTag(null);
        this.lotSizeText = (TextView) bindings[12];
        this.lotSizeText.setTag(null);
        this.symbolText = (TextView) bindings[2];
        this.symbolText.setTag(null);
        this.accountText = (TextView) bindings[3];
        this.accountText.setTag(null);
        this.exchangeText = (TextView) bindings[4];
        this.exchangeText.setTag(null);
        this.sideText = (TextView) bindings[5];
        this.sideText.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.dateText = (TextView) bindings[7];
        this.dateText.setTag(null);
        this.orderTypeText = (TextView) bindings[8];
        this.orderTypeText.setTag(null);
        this.quantityText = (TextView) bindings[9];
        this.quantityText.setTag(null);
        // Stores this binding on the root under the R.id.dataBinding key, so code holding only the
        // view can get the binding back.
        root.setTag(R.id.dataBinding, this);
        // Overrides the all-ones field initializer with 0x2 alone, which still passes the 0x3 mask
        // in b(), so the first pass writes every TextView even if setOrderItem is never called.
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
    public void setOrderItem(@Nullable OrderItem orderItem) {
        // The item is written before the bit, so a b() that sees 0x1 under the lock also sees the
        // new item; OR-ing keeps a pending 0x2.
        this.orderItem = orderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(4);
        super.i();
    }

    @Override
    public void b() {
        // Reading and zeroing in one locked step means a setter running after it sets its bit
        // again and gets a later pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String symbolOrderItem = null;
        java.lang.String exchangeOrderItem = null;
        java.lang.String buySellOrderItem = null;
        java.lang.String validityOrderItem = null;
        java.lang.String quantityOrderItem = null;
        java.lang.String price = null;
        java.lang.String avgPriceOrderItem = null;
        java.lang.String createdOnOrderItem = null;
        java.lang.String statusOrderItem = null;
        java.lang.String orderNoOrderItem = null;

        // 0x1 (new item) and 0x2 (initial pass) both make this nonzero, for example flags 0x2 give
        // 0x2, and each leads to the same full rebind.
        final long orderItemboxDex = dirtyFlags & 0x3L;
        final OrderItem orderItem = this.orderItem;
        if (orderItemboxDex != 0) {
            // With no item, every local stays null and each TextView below is set from null.
            if (orderItem != null) {
                symbolOrderItem = orderItem.symbol;
                exchangeOrderItem = orderItem.exchange;
                buySellOrderItem = orderItem.buySell;
                validityOrderItem = orderItem.validity;
                orderNoOrderItem = orderItem.orderNo;
                quantityOrderItem = orderItem.quantity;
                price = orderItem.price;
                avgPriceOrderItem = orderItem.avgPrice;
                createdOnOrderItem = orderItem.createdOn;
                statusOrderItem = orderItem.orderStatus;
            }
        }
        if (orderItemboxDex != 0) {

            OrderItem.setOrderNoO(this.orderNoText, orderNoOrderItem);
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.avgPriceText, avgPriceOrderItem);
            TextViewBindingAdapter.setText(this.lotSizeText, validityOrderItem);
            TextViewBindingAdapter.setText(this.symbolText, symbolOrderItem);
            TextViewBindingAdapter.setText(this.accountText, exchangeOrderItem);
            TextViewBindingAdapter.setText(this.exchangeText, quantityOrderItem);
            OrderItem.setBuySellO(this.sideText, buySellOrderItem);
            TextViewBindingAdapter.setText(this.statusText, statusOrderItem);


            // Locale.US keeps the AM/PM marker and MMM month names in English whatever the device
            // locale; both formatters are local, so no SimpleDateFormat instance is shared between
            // passes.
            SimpleDateFormat sourceFormat = new SimpleDateFormat("MM/dd/yyyy h:mm:ss a", Locale.US);
            Date parsed = null;
            if (createdOnOrderItem != null) {
                try {
                    // parse(String) starts at the beginning and may leave trailing text unused, so
                    // it throws ParseException only when the start does not match the pattern.
                    parsed = sourceFormat.parse(createdOnOrderItem);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Day comes first, the month becomes a three-letter name and the hour gets two digits:
            // a time parsed by h as 4:05:09 PM prints under hh as 04:05:09 PM.
            SimpleDateFormat destFormat = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.US);
            // If createdOn is null or fails to parse, dateText shows it as it came (empty for
            // null) rather than the previous row's date.
            if (parsed != null)
                dateText.setText(destFormat.format(parsed));
            else
                dateText.setText(createdOnOrderItem);

            TextViewBindingAdapter.setText(this.orderTypeText, statusOrderItem);
            OrderItem.setQtyO(this.quantityText, quantityOrderItem);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderItem
        flag 1 (0x2L): null
    flag mapping end*/
}
