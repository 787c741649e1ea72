/*
 * Fills five text views of an order confirmation screen from one Symbol, on top of the views kept
 * by its base class. setOrder stores the symbol and sets bit 0x1, the constructor sets 0x2, and
 * d() reports pending bits. b() snapshots and clears the flags under the lock, then copies the
 * symbol's strings into the views. A null symbol empties all five views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.marketwatch.Symbol;
import com.app.marketspin.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class ConfirmOrderBinding extends ActivityConfirmTradeBinding {

  /**
   * Each id is paired with the bindings slot the constructor casts it from, for example spin_kit
   * with 19 as a SpinKitView and LLConfirm with 18 as a LinearLayout. Slots 0 to 5 are not listed
   * here.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 6);
    sViewsWithIds.put(R.id.LLHeader, 7);
    sViewsWithIds.put(R.id.tv_color1, 8);
    sViewsWithIds.put(R.id.ll_color3, 9);
    sViewsWithIds.put(R.id.tv_color4, 10);
    sViewsWithIds.put(R.id.text_view_symbol, 11);
    sViewsWithIds.put(R.id.text_view_expiry, 12);
    sViewsWithIds.put(R.id.text_view_qty, 13);
    sViewsWithIds.put(R.id.text_view_price, 14);
    sViewsWithIds.put(R.id.text_view_order_type, 15);
    sViewsWithIds.put(R.id.text_view_validity, 16);
    sViewsWithIds.put(R.id.text_view_operation, 17);
    sViewsWithIds.put(R.id.LLConfirm, 18);
    sViewsWithIds.put(R.id.spin_kit, 19);
  }

  public final RelativeLayout mRoot;

  public final TextView mPriceText;

  public final TextView mSymbolText;

  public final TextView mQtyText;

  // bit 0x1: order changed, bit 0x2: initial binding
  public long mDirtyFlags = -1L;

  public ConfirmOrderBinding(DataBindingComponent c, View rootView) {
    // 20 is one more than the highest slot the constructor reads, which is 19.
    this(c, rootView, ViewDataBinding.g(c, rootView, 20, sViewsWithIds));
  }

  private ConfirmOrderBinding(DataBindingComponent c, View rootView, Object[] bindings) {
    super(c, rootView, 0, (LinearLayout) bindings[18], (LinearLayout) bindings[7],
        (View) bindings[6], (LinearLayout) bindings[9], (SpinKitView) bindings[19],
        (TextView) bindings[12], (TextView) bindings[17], (TextView) bindings[15],
        (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[11],
        (TextView) bindings[16], (TextView) bindings[8], (TextView) bindings[1],
        (TextView) bindings[10], (TextView) bindings[4]);
    // The root and the three text views kept in this class are slots 0, 2, 3 and 5. Their tags are
    // cleared once they are stored, as are those of headExchange and headChange.
    this.mRoot = (RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mPriceText = (TextView) bindings[2];
    this.mPriceText.setTag(null);
    this.mSymbolText = (TextView) bindings[3];
    this.mSymbolText.setTag(null);
    this.mQtyText = (TextView) bindings[5];
    this.mQtyText.setTag(null);
    this.headExchange.setTag(null);
    this.headChange.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, so code holding only the root
    // can get it back with getTag(R.id.dataBinding).
    rootView.setTag(R.id.dataBinding, this);
    // Starting from 0x2 alone marks the first pass as pending; the -1 field initializer is
    // overwritten here before i() is called.
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    i();
  }

  @Override
  public boolean d() {
    // Returns true from the moment a setter or the constructor sets a bit until b() has taken the
    // flags.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setOrder(Symbol order) {
    this.order = order;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    a(13);
    super.i();
  }


  @Override
  public void b() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String qty = null;
    java.lang.String symbol = null;
    java.lang.String price = null;
    java.lang.String exchange = null;
    java.lang.String ltp = null;
    Symbol order = this.order;

    // Worked case: after construction the flags are 0x2, and 0x2 & 0x3 is 2, so this pass runs.
    // After setOrder the flags are 0x1, which passes as well.
    if ((dirtyFlags & 0x3L) != 0) {

        if (order != null) {
          // read order.bidQty
          qty = order.bidQty;
          // read order.ask
          ltp = order.ask;
          // read order.previousClose
          price = order.previousClose;
          // read order.instrument
          symbol = order.instrument;
          // read order.tradeCount
          exchange = order.tradeCount;
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // Price text shows previousClose, symbol text shows instrument, and qty text shows bidQty.
      TextViewBindingAdapter.setText(this.mPriceText, price);
      TextViewBindingAdapter.setText(this.mSymbolText, symbol);
      TextViewBindingAdapter.setText(this.mQtyText, qty);
      TextViewBindingAdapter.setText(headExchange, ltp);
      TextViewBindingAdapter.setText(headChange, exchange);
    }
  }
}
