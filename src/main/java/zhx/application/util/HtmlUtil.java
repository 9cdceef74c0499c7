package zhx.application.util;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

public class HtmlUtil {

    /** The HTML text as styled text for a TextView; null gives an empty text. */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (html == null) {
            return new SpannableString("");
        }
        // FROM_HTML_MODE_LEGACY gives what the single-argument call gave; that call is used only
        // below N, where the flag form doesn't exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
