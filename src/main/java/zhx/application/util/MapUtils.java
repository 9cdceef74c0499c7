package zhx.application.util;

/**
 * Reads values out of the maps Gson builds from the calendar and rule answers.
 */
public class MapUtils {

    /**
     * The value as text: null gives "", a whole number held as a double (Gson reads every JSON
     * number so) gives no decimals, e.g. 680.0 gives "680", 12.5 stays "12.5".
     */
    public static String getObject(Object value) {
        if (value == null) return "";
        // Integer and Long fall through to toString, already without decimals.
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            // Below 1e15 a whole double converts to long exactly. Larger values keep toString
            // ("1.0E15"); NaN fails the rint test and falls through.
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
                return String.valueOf((long) d);
            }
        }
        return value.toString();
    }
}
