package zhx.application.util;

/**
 * The app's own text checks. Files that import it use it in place of android.text.TextUtils, so it
 * keeps the platform's isEmpty/equals meaning and adds the number helpers the screens use.
 */
public class TextUtils {

    /** True for null or a zero-length text. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** Null-safe equality of two texts, as the platform's TextUtils.equals. */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        // Texts of different length cannot be equal, so only same-length pairs are compared as
        // Strings; a String and a StringBuilder with the same characters are equal.
        if (a != null && b != null && a.length() == b.length()) {
            return a.toString().equals(b.toString());
        }
        return false;
    }

    /** True when the text holds at least one digit; "50" and "50元" do, "免费" and null do not. */
    public static boolean hasDigit(String str) {
        if (str == null) return false;
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also counts full-width digits and digits of other scripts.
            if (Character.isDigit(str.charAt(i))) return true;
        }
        return false;
    }

    /** The whole number the text holds (surrounding blanks ignored); 0 for null or a text that is no number. */
    public static int parseInt(String str) {
        if (str == null) return 0;
        try {
            // A text with a decimal point or beyond int range, such as "12.5" or "3000000000",
            // also gives 0.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
