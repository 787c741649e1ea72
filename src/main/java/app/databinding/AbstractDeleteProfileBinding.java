/*
 * Base for the delete-profile binding. It stores the two TextViews a subclass passes up and
 * declares the setter through which a subclass supplies the SymbolEntity those views present.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.db.SymbolEntity;

public abstract class AbstractDeleteProfileBinding extends ViewDataBinding {
    /**
     * Not final, and null until a setViewModel implementation assigns it.
     */
    public SymbolEntity viewModel;
    public final TextView txtDeleteProfile;
    public final TextView valueText;

    public AbstractDeleteProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView txtDeleteProfile
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtDeleteProfile = txtDeleteProfile;
        this.valueText = valueText;
    }
    public abstract void setViewModel(SymbolEntity viewModel);
}
