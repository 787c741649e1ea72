// Stand-in for the data-binding runtime's DataBinderMapper, under the name its callers use:
// a = collectDependencies, b = getDataBinder(view), c = getDataBinder(views).
package c.k;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class b {
    public abstract List<b> a();

    public abstract ViewDataBinding b(c_2 component, View view, int layoutId);

    public abstract ViewDataBinding c(c_2 component, View[] views, int layoutId);
}
