// Stand-in for the styled-toast library (not served here), under the name its callers use:
// a(context, text, duration, type) makes a plain Toast; the type (1 success, 2 warning, 3 error) only styled it.
package d.e.a.a;

import android.content.Context;
import android.widget.Toast;

public class a {
    public static Toast a(Context context, CharSequence text, int duration, int type) {
        return Toast.makeText(context, text, duration);
    }
}
