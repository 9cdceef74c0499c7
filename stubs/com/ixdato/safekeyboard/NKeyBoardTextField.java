/*
 * Stand-in for com.ixdato.safekeyboard.NKeyBoardTextField (the ixdato safe-keyboard SDK, not served by
 * any registry here): a plain EditText; getNKeyboardText() gives what was typed.
 */
package com.ixdato.safekeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class NKeyBoardTextField extends EditText {

    public NKeyBoardTextField(Context context) {
        super(context);
    }

    public NKeyBoardTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NKeyBoardTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getNKeyboardText() {
        return getText() == null ? "" : getText().toString();
    }
}
