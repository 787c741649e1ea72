/*
 * Shows fifteen string fields of a Symbol, such as high, low, lotSize and timestamp, in the text
 * views of a detail screen. setOrder stores the symbol and sets bit 0x1, the constructor sets 0x2,
 * and d() reports pending bits. b() takes and clears the flags under the lock, then reads every
 * field and writes every view in one pass. Within this class only setOrder and the constructor set
 * bits, so new values in the fields of the same Symbol appear only after setOrder is called again.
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

import app.core.base.databinding.ActivityIndepthBinding;
import app.marketwatch.Symbol;
import com.app.marketspin.R;

public class OrderDetailBinding extends ActivityIndepthBinding {

  /**
   * Lists only the appbar and the seven LinearLayout rows, slots 16 to 23. Slot 0 is the root, and
   * the fifteen TextView arguments are slots 1 to 15; the constructor clears the tags of the root
   * and of fifteen text views.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 16);
    sViewsWithIds.put(R.id.lloneline, 17);
    sViewsWithIds.put(R.id.lltwo, 18);
    sViewsWithIds.put(R.id.llt, 19);
    sViewsWithIds.put(R.id.llfo, 20);
    sViewsWithIds.put(R.id.llfi, 21);
    sViewsWithIds.put(R.id.llsix, 22);
    sViewsWithIds.put(R.id.llseven, 23);
  }

  public final RelativeLayout mRoot;

  // bit 0x1: order changed, bit 0x2: initial binding
  public long mDirtyFlags = -1L;

  public OrderDetailBinding(DataBindingComponent c, View rootView) {
    // 24 is one more than the highest slot read, which is 23.
    this(c, rootView, ViewDataBinding.g(c, rootView, 24, sViewsWithIds));
  }

  private OrderDetailBinding(DataBindingComponent c, View rootView, Object[] bindings) {
    // The argument order must match ActivityIndepthBinding's parameters. Slot numbers are
    // deliberately out of sequence, so a moved argument casts the wrong view.
    super(c, rootView, 0, (View) bindings[16], (LinearLayout) bindings[21], (LinearLayout) bindings[20],
        (LinearLayout) bindings[17], (LinearLayout) bindings[23], (LinearLayout) bindings[22],
        (LinearLayout) bindings[19], (LinearLayout) bindings[18], (TextView) bindings[5],
        (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2],
        (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[12],
        (TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[14],
        (TextView) bindings[8], (TextView) bindings[15], (TextView) bindings[10],
        (TextView) bindings[6], (TextView) bindings[1]);
    this.mRoot = (RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mHighText.setTag(null);
    this.mLowText.setTag(null);
    this.mLotSizeText.setTag(null);
    this.mTickSizeText.setTag(null);
    this.mTradeCountText.setTag(null);
    this.mChangeText.setTag(null);
    this.mTimestampText.setTag(null);
    this.mBidPriceText.setTag(null);
    this.mPreviousCloseText.setTag(null);
    this.mAskQtyText.setTag(null);
    this.mAskText.setTag(null);
    this.mAskPriceText.setTag(null);
    this.mSymbolText.setTag(null);
    this.mSeriesText.setTag(null);
    this.mInstrumentText.setTag(null);
    // Stores this binding on the root under R.id.dataBinding so it can be found again from the
    // view.
    rootView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    i();
  }

  @Override
  public boolean d() {
    // Returns true from any setOrder or the constructor until b() has taken the flags.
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
      // Copying and clearing in one locked step means a setOrder that lands while the views are
      // being written keeps its bit for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String _lotSize = null;
    java.lang.String _high = null;
    java.lang.String series = null;
    java.lang.String _low = null;
    java.lang.String _tickSize = null;
    java.lang.String change = null;
    java.lang.String _tradeCount = null;
    java.lang.String symbol = null;
    java.lang.String askQty = null;
    java.lang.String previousClose = null;
    java.lang.String bidPrice = null;
    java.lang.String ask = null;
    java.lang.String instrument = null;
    java.lang.String askPrice = null;
    java.lang.String timestamp = null;
    Symbol order = this.order;

    // Worked case: setOrder on an idle binding turns flags 0 into 0x1. Here 0x1 & 0x3 is 1, so all
    // fifteen fields are read and all fifteen views are written below, after which d() is false
    // again.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null order every local stays null, and each view below is set to null text, which
        // leaves it empty.
        if (order != null) {
          // read order.lotSize
          _lotSize = order.lotSize;
          // read order.high
          _high = order.high;
          // read order.series
          series = order.series;
          // read order.low
          _low = order.low;
          // read order.tickSize
          _tickSize = order.tickSize;
          // read order.change
          change = order.change;
          // read order.tradeCount
          _tradeCount = order.tradeCount;
          // read order.symbol
          symbol = order.symbol;
          // read order.askQty
          askQty = order.askQty;
          // read order.previousClose
          previousClose = order.previousClose;
          // read order.bidPrice
          bidPrice = order.bidPrice;
          // read order.ask
          ask = order.ask;
          // read order.instrument
          instrument = order.instrument;
          // read order.askPrice
          askPrice = order.askPrice;
          // read order.timestamp
          timestamp = order.timestamp;
        }
    }

    // TextViewBindingAdapter.setText skips the write when the view already shows the same
    // characters, so repeating setOrder with unchanged values does not reset the views' text.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mHighText, _high);
      TextViewBindingAdapter.setText(this.mLowText, _low);
      TextViewBindingAdapter.setText(this.mLotSizeText, _lotSize);
      TextViewBindingAdapter.setText(this.mTickSizeText, _tickSize);
      TextViewBindingAdapter.setText(this.mTradeCountText, _tradeCount);
      TextViewBindingAdapter.setText(this.mChangeText, change);
      TextViewBindingAdapter.setText(this.mTimestampText, timestamp);
      TextViewBindingAdapter.setText(this.mBidPriceText, bidPrice);
      TextViewBindingAdapter.setText(this.mPreviousCloseText, previousClose);
      TextViewBindingAdapter.setText(this.mAskQtyText, askQty);
      TextViewBindingAdapter.setText(mAskText, ask);
      TextViewBindingAdapter.setText(this.mAskPriceText, askPrice);
      TextViewBindingAdapter.setText(mSymbolText, symbol);
      TextViewBindingAdapter.setText(mSeriesText, series);
      TextViewBindingAdapter.setText(mInstrumentText, instrument);
    }
  }
}
