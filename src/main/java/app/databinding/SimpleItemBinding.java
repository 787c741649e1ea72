/*
 * Shows a TopGainersItem's symbol, ltp and change in a three-line row. setItem stores the item and
 * sets bit 0x1, the constructor sets 0x2, and d() reports pending bits. b() takes and clears the
 * flags under the lock, then writes all three views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ixlaro.TopGainersItem;
import com.app.marketspin.R;

public class SimpleItemBinding extends ItemBindingBase {

  public final LinearLayout mRoot;

  public final TextView mTitleText;

  public final TextView mSubtitleText;

  public final TextView mValueText;

  // bit 0x1: item changed, bit 0x2: initial binding
  public long mDirtyFlags = -1L;

  public SimpleItemBinding(DataBindingComponent c, View rootView) {
    // No id map is passed. The constructor reads slots 0 to 3, the root and three text views, and
    // clears all their tags; 4 is one more than the highest slot.
    this(c, rootView, ViewDataBinding.g(c, rootView, 4, null));
  }

  private SimpleItemBinding(DataBindingComponent c, View rootView, Object[] bindings) {
    super(c, rootView, 0);
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mTitleText = (TextView) bindings[1];
    this.mTitleText.setTag(null);
    this.mSubtitleText = (TextView) bindings[2];
    this.mSubtitleText.setTag(null);
    this.mValueText = (TextView) bindings[3];
    this.mValueText.setTag(null);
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
  public void setItem(TopGainersItem item) {
    // Setting the same item again still sets the bit, so b() re-reads that item's current fields.
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    a(7);
    super.i();
  }


  @Override
  public void b() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String symbol = null;
    java.lang.String change = null;
    java.lang.String ltp = null;
    TopGainersItem item = this.item;

    // Mask 0x3 lets the first pass (0x2) run even before setItem. With item null, all three views
    // are emptied.
    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.symbol
          symbol = item.symbol;
          // read item.change
          change = item.change;
          // read item.ltp
          ltp = item.ltp;
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mTitleText, symbol);
      TextViewBindingAdapter.setText(this.mSubtitleText, ltp);
      TextViewBindingAdapter.setText(this.mValueText, change);
    }
  }
}
