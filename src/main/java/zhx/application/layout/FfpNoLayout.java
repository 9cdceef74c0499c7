/*
 * Text field whose input is limited to the digits 0 to 9, set once in the constructor.
 */
package zhx.application.layout;

import android.content.Context;
import android.util.AttributeSet;

public class FfpNoLayout extends TextLayout {

    public FfpNoLayout(Context context) {
        this(context, null);
    }

    public FfpNoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FfpNoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextInputDigits("1234567890");
    }
}
