/*
 * Shows a TopGainersItem's symbol and volume in a two-line row. setItem stores the item and sets
 * bit 0x1, the constructor sets 0x2, and d() reports pending bits. b() takes and clears the flags
 * under the lock, then writes both views.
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

public class TwoLineItemBinding extends TopVolumeItemBindingBase {

  public final LinearLayout mRoot;

  public final TextView mTitleText;

  public final TextView mSubtitleText;

  // bit 0x1: item changed, bit 0x2: initial binding
  public long mDirtyFlags = -1L;

  public TwoLineItemBinding(DataBindingComponent c, View rootView) {
    // No id map is passed. The constructor reads slots 0 to 2, the root and two text views, and
    // clears their tags.
    this(c, rootView, ViewDataBinding.g(c, rootView, 3, null));
  }

  private TwoLineItemBinding(DataBindingComponent c, View rootView, Object[] bindings) {
    super(c, rootView, 0);
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mTitleText = (TextView) bindings[1];
    this.mTitleText.setTag(null);
    this.mSubtitleText = (TextView) bindings[2];
    this.mSubtitleText.setTag(null);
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
    this.item = item;
    // Setting the same item again still sets the bit, so the next pass re-reads that item's
    // fields.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    a(8);
    super.i();
  }


  @Override
  public void b() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the flags in one locked step keeps a setItem made during the writes
      // pending for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String volume = null;
    java.lang.String symbol = null;
    TopGainersItem item = this.item;

    // Mask 0x3 lets the first pass run before any setItem. With item null, both views are emptied.
    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.symbol
          symbol = item.symbol;
          // read item.volume
          volume = item.volume;
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mTitleText, symbol);
      TextViewBindingAdapter.setText(this.mSubtitleText, volume);
    }
  }
}
