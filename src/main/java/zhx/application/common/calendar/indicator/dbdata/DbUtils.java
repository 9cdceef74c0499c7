package zhx.application.common.calendar.indicator.dbdata;

import java.util.HashMap;
import java.util.Map;

import zhx.application.util.JsonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;

/**
 * Calendar data kept on the device.
 */
public final class DbUtils {

    private DbUtils() {
    }

    /**
     * The holidays that the start screen stored (preference "holidayInfo"): date yyyy-MM-dd to a map
     * with "holiday" (its name) and "sign"; empty when nothing usable is stored.
     */
    public static Map<String, Object> getHoliday() {
        String holidayInfo = SharedPrefUtils.getString("holidayInfo", "");
        // Nothing stored yet gives an empty map, so callers never get null.
        if (TextUtils.isEmpty(holidayInfo)) {
            return new HashMap<>();
        }
        try {
            Map<String, Object> map = JsonUtil.map(holidayInfo);
            return map == null ? new HashMap<>() : map;
        } catch (Exception e) {
            return new HashMap<>();
        }
    }
}
