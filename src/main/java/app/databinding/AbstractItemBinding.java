/*
 * Base for a news item binding. It holds the root RelativeLayout and the title TextView passed up
 * by a subclass, plus the NewsItem that the abstract setter records.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.news.NewsItem;

public abstract class AbstractItemBinding extends ViewDataBinding {
    /**
     * Null until setViewModel assigns it; left non-final so the item can be replaced.
     */
    public NewsItem viewModel;
    public final RelativeLayout rootLayout;
    public final TextView title;

    public AbstractItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.title = title;
    }
    public abstract void setViewModel(NewsItem viewModel);
}
