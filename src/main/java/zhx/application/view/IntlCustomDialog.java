package zhx.application.view;

import android.content.Context;
import android.view.View;

import zhx.application.R;

/**
 * The notice of the international pages: CustomDialog on its own layout (dialog_intl_layout, no
 * image), both buttons shown.
 */
public class IntlCustomDialog extends CustomDialog {

    public IntlCustomDialog(Context context) {
        // 0 keeps the message gravity given in dialog_intl_layout.
        super(context, R.layout.dialog_intl_layout, View.VISIBLE, View.VISIBLE, 0);
    }
}
