// Stand-in for the data-binding adapters' text helpers, under the name the bindings use:
// Q = TextViewBindingAdapter.setText, S = TextViewBindingAdapter.setTextWatcher.
package c.h.b;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public class f_2 {
    /** Sets the text only when it differs, so the cursor and watchers are left alone. */
    public static void Q(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }

    /** Tells the listener of every text change. */
    public static void S(TextView view, Object before, Object on, Object after, final InverseBindingListener listener) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
