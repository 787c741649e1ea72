/*
 * Binds a NewsItem to a list row by showing its title in the title TextView. Construction casts
 * slots 0 and 1 of the array from ViewDataBinding.g into the base fields and sets dirty bit 0x2.
 * setViewModel sets bit 0x1. d() reports whether any bit is pending, and b() clears the mask and
 * rewrites the title when either bit was set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.news.NewsItem;

import com.app.marketspin.R;

public class ItemBinding extends app.databinding.AbstractItemBinding {

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        // Passes null in place of an id map; the private constructor reads only slots 0 and 1.
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 2, null));
    }
    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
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
    public void setViewModel(NewsItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        a(3);
        i();
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        app.news.NewsItem viewModel = this.viewModel;

        // With a null viewModel, viewModelTitle stays null and the adapter is still called, with
        // null, instead of leaving the previous title in place.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
