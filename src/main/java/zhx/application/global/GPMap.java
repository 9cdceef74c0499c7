package zhx.application.global;

import java.util.HashMap;

/**
 * A JSON object read into a map (Gson fills it like any HashMap), with typed reads of its fields.
 */
public class GPMap extends HashMap<String, Object> {

    /**
     * Gson reads every JSON number as a Double, so any Number is narrowed here; a numeric string is
     * parsed; anything else, or a missing key, gives 0.
     */
    public long getLong(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            // A Double is truncated toward zero: 3.7 gives 3, -3.7 gives -3.
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                // "42" and " 42 " both give 42.
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                try {
                    // Decimal or exponent text: "12.9" gives 12, "1e3" gives 1000; the cast drops
                    // the fraction.
                    return (long) Double.parseDouble(((String) value).trim());
                } catch (NumberFormatException e2) {
                    return 0L;
                }
            }
        }
        return 0L;
    }
}
