/*
 * Identity-number field that upper-cases its text and narrows the allowed characters by document
 * type.
 */
package zhx.application.layout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Objects;

public class IDNoLayout extends TextLayout {

    private String idType;

    public IDNoLayout(Context context) {
        this(context, null);
    }

    public IDNoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IDNoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextUpperCase(true);
    }


    public void setIdType(String idType) {
        this.idType = idType;
        // For "sfz" only digits and X are accepted; any other type, including null, allows ASCII
        // letters and digits. The input type 208 is the same in both branches.
        if (Objects.equals(idType, "sfz")) {
            setTextInputDigits("Xx1234567890");
            setTextInputType(208);
        } else {
            setTextInputDigits("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");
            setTextInputType(208);

        }
    }
}
