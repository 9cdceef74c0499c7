package zhx.application.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

import zhx.application.R;
import zhx.application.global.MyApplication;

/**
 * App facts (version, screen sizes) and the flight-display helpers: airline names and marks by
 * two-letter code, meal codes, prices in text, city names.
 */
public class AppUtil {

    private static final Map<String, String> AIRLINE_NAMES = new HashMap<>();
    /**
     * Marks exist for ten of the twenty named codes; getFlightIcon gives 0 for the rest.
     */
    private static final Map<String, Integer> AIRLINE_ICONS = new HashMap<>();

    static {
        AIRLINE_NAMES.put("CA", "中国国航");
        AIRLINE_NAMES.put("MU", "东方航空");
        AIRLINE_NAMES.put("CZ", "南方航空");
        AIRLINE_NAMES.put("HU", "海南航空");
        AIRLINE_NAMES.put("SC", "山东航空");
        AIRLINE_NAMES.put("FU", "福州航空");
        AIRLINE_NAMES.put("ZH", "深圳航空");
        AIRLINE_NAMES.put("3U", "四川航空");
        AIRLINE_NAMES.put("MF", "厦门航空");
        AIRLINE_NAMES.put("HO", "吉祥航空");
        AIRLINE_NAMES.put("KN", "中国联航");
        AIRLINE_NAMES.put("GS", "天津航空");
        AIRLINE_NAMES.put("8L", "祥鹏航空");
        AIRLINE_NAMES.put("JD", "首都航空");
        AIRLINE_NAMES.put("PN", "西部航空");
        AIRLINE_NAMES.put("TV", "西藏航空");
        AIRLINE_NAMES.put("G5", "华夏航空");
        AIRLINE_NAMES.put("EU", "成都航空");
        AIRLINE_NAMES.put("BK", "奥凯航空");
        AIRLINE_NAMES.put("NS", "河北航空");

        AIRLINE_ICONS.put("CA", R.drawable.airline_ca);
        AIRLINE_ICONS.put("MU", R.drawable.airline_mu);
        AIRLINE_ICONS.put("CZ", R.drawable.airline_cz);
        AIRLINE_ICONS.put("HU", R.drawable.airline_hu);
        AIRLINE_ICONS.put("SC", R.drawable.airline_sc);
        AIRLINE_ICONS.put("FU", R.drawable.airline_fu);
        AIRLINE_ICONS.put("ZH", R.drawable.airline_zh);
        AIRLINE_ICONS.put("3U", R.drawable.airline_3u);
        AIRLINE_ICONS.put("MF", R.drawable.airline_mf);
        AIRLINE_ICONS.put("HO", R.drawable.airline_ho);
    }

    /** The airline's Chinese name ("CA" gives "中国国航"); "" for a code it doesn't know or null. */
    public static String getFlightName(String code) {
        if (code == null) return "";
        // The keys are upper case and lookups upper-case the code, so "ca" also finds "中国国航".
        String name = AIRLINE_NAMES.get(code.toUpperCase());
        return name == null ? "" : name;
    }

    /** The drawable of the airline's mark; 0 when there is none for the code (callers then show a general one). */
    public static int getFlightIcon(String code) {
        if (code == null) return 0;
        Integer icon = AIRLINE_ICONS.get(code.toUpperCase());
        return icon == null ? 0 : icon;
    }

    /**
     * The meal line for a meal code: "" when there is no meal (N, empty or null), B/L/D/S the
     * breakfast/lunch/dinner/snack, anything else "有餐食".
     */
    public static String getMeal(String meal) {
        // "n" and " N " also mean no meal; codes are compared trimmed and without regard to case.
        if (meal == null || meal.trim().isEmpty() || "N".equalsIgnoreCase(meal.trim())) {
            return "";
        }
        switch (meal.trim().toUpperCase()) {
            case "B":
                return "早餐";
            case "L":
                return "午餐";
            case "D":
                return "晚餐";
            case "S":
                return "点心";
            default:
                return "有餐食";
        }
    }

    /** A price or tax in text as a whole number ("1200", "1200.0" give 1200); 0 for null or no number. */
    public static int stringToInt(String str) {
        if (str == null) return 0;
        try {
            // "1200.9" gives 1200 and "-5.5" gives -5; a value beyond int's range becomes
            // Integer.MAX_VALUE or MIN_VALUE; "" gives 0.
            return (int) Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A city or airport name for display: null gives "", a bracketed code ("北京(PEK)") and a closing "市" are left out. */
    public static String replaceCity(String city) {
        if (city == null) return "";
        // Either bracket style, ASCII or full-width, even mixed: "北京（PEK)" gives "北京".
        String name = city.replaceAll("[(（][^)）]*[)）]", "").trim();
        // A lone "市" is kept rather than emptied.
        if (name.length() > 1 && name.endsWith("市")) {
            name = name.substring(0, name.length() - 1);
        }
        return name;
    }

    /** versionName of the installed app ("" if it can't be read). */
    public static String getVersionName() {
        // Null until MyApplication.onCreate has run.
        Context context = MyApplication.getInstance();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getWindowWidth(Context context) {
        Context c = context != null ? context : MyApplication.getInstance();
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    /** The screen height; without a Context (null) the application's. */
    public static int getWindowHeight(Context context) {
        Context c = context != null ? context : MyApplication.getInstance();
        return c.getResources().getDisplayMetrics().heightPixels;
    }

    /** The status bar's height in pixels, as the system gives it (0 if it gives none). */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the system has no such dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Opens the system settings page of this app (to grant a permission by hand). */
    public static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}
