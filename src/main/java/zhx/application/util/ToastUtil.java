/*
 * Shows toasts from anywhere in the app, and every form ends in show. show builds the toast on the
 * application context of the Context it is given, not on the Context itself. The forms without a
 * Context pass MyApplication.getInstance(), so they need no Activity at hand.
 */
package zhx.application.util;

import android.content.Context;
import android.widget.Toast;

import zhx.application.global.MyApplication;

/** Short and long toasts; the forms without a Context show through the application. */
public class ToastUtil {

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG, as the wrappers pass it.
     */
    public static void show(Context context, CharSequence text, int duration) {
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showShort(CharSequence text) {
        show(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(MyApplication.getInstance(), text, Toast.LENGTH_LONG);
    }
}
