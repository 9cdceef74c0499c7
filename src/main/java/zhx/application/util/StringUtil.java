package zhx.application.util;

/**
 * Null-tolerant string helpers for the screens' display and comparison code.
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * True when str equals one of the given values; two nulls count as equal, so an id that is
     * null on both sides matches.
     */
    public static boolean contentEquals(String str, String... values) {
        // A null array, as in contentEquals(s, (String[]) null), matches only a null str.
        if (values == null) return str == null;
        for (String value : values) {
            // Each value is tried in turn; with no values at all the result is false, even for a
            // null str.
            if (str == null ? value == null : str.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** A terminal or other optional part: null shows as "", anything else as it is. */
    public static String dealNullStr(String str) {
        return str == null ? "" : str;
    }

    /** The text for display, "" for null. */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    /** The value, or defaultValue when the value is null or empty. */
    public static String getValuable(String str, String defaultValue) {
        return isEmpty(str) ? defaultValue : str;
    }

    /** A price or other number from text; 0 for null or a text that is no number. */
    public static double toDouble(String str) {
        if (str == null) return 0;
        try {
            // Blanks around the number are ignored: " 12.5 " gives 12.5.
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
