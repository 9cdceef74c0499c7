/*
 * Phone field that accepts only the digits 0 to 9 and returns its current text through getPhone.
 */
package zhx.application.layout;

import android.content.Context;
import android.util.AttributeSet;

public class PhoneLayout extends TextLayout {

    public PhoneLayout(Context context) {
        this(context, null);
    }

    public PhoneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextInputDigits("1234567890");
    }

    public String getPhone() {
        return getTextText();
    }
}
