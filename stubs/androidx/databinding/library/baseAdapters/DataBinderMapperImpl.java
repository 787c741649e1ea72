// Stand-in for the data-binding adapters library's mapper: it binds no layout of its own.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public class DataBinderMapperImpl extends c.k.b {
    @Override
    public List<c.k.b> a() {
        return Collections.emptyList();
    }

    @Override
    public ViewDataBinding b(c.k.c_2 component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(c.k.c_2 component, View[] views, int layoutId) {
        return null;
    }
}
