/*
 * Base for a binding over one address row. It keeps four text views that a subclass passes to this
 * constructor, and the ProfileEntity that the subclass's setItem stores and its refresh pass
 * reads.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.db.ProfileEntity;

public abstract class AddressBindingBase extends ViewDataBinding {

    public final TextView mDeleteText;

    public final TextView mEditText;

    public final TextView mSetDefaultText;

    public final TextView mEditTextLast;

    public ProfileEntity item;

    public AddressBindingBase(Object bindingComponent, View root, int localFieldCount, TextView deleteText, TextView editText, TextView setDefaultText, TextView editTextLast) {
        super(bindingComponent, root, localFieldCount);
        this.mDeleteText = deleteText;
        this.mEditText = editText;
        this.mSetDefaultText = setDefaultText;
        this.mEditTextLast = editTextLast;
    }

    public abstract void setItem(ProfileEntity item);

}
