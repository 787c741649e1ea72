// Stand-in for the styled-toast library MDToast (not served here): makeText(context, text, duration, type)
// makes a plain Toast; the type only styled it.
package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.widget.Toast;

public class MDToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public static final int TYPE_INFO = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_WARNING = 2;
    public static final int TYPE_ERROR = 3;

    public static Toast makeText(Context context, String text, int duration, int type) {
        return Toast.makeText(context, text, duration);
    }
}
