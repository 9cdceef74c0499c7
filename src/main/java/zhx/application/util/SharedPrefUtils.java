/*
 * Static getters and setters for booleans, strings, ints and longs in the private preferences file
 * "zhx". Each call looks the file up by name again, either through the given Context or through
 * MyApplication.getInstance() for the overloads without one. Both routes name the same file.
 * Writes use apply, so they are visible to later reads in this process at once but reach disk
 * asynchronously.
 */
package zhx.application.util;

import android.content.Context;
import android.content.SharedPreferences;

import zhx.application.global.MyApplication;

public class SharedPrefUtils {
    /**
     * Every method here opens this same name, so the Context and no-Context overloads share one
     * set of keys.
     */
    private static final String SHARE_PREFS_NAME = "zhx";

    /**
     * Reports whether the key has any value, whatever its stored type.
     */
    public static boolean containsKey(Context context, String key) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPrefs.contains(key);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(key, value).apply();
    }

    /**
     * Same as the Context version but resolved through the application instance, so it works where
     * no Context is at hand.
     */
    public static void putBoolean(String key, boolean value) {
        SharedPreferences sharedPrefs = MyApplication.getInstance().getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(key, value).apply();
    }

    /**
     * Returns defValue when the key is absent; a key holding another type makes getBoolean throw
     * ClassCastException.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPrefs.getBoolean(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences sharedPrefs = MyApplication.getInstance().getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPrefs.getBoolean(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(key, value).apply();
    }

    public static void putString(String key, String value) {
        SharedPreferences sharedPrefs = MyApplication.getInstance().getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(key, value).apply();
    }

    /**
     * A null defValue is passed through, so a missing key can yield null.
     */
    public static String getString(Context context, String key, String defValue) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPrefs.getString(key, defValue);
    }

    public static String getString(String key, String defValue) {
        SharedPreferences sharedPrefs = MyApplication.getInstance().getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPrefs.getString(key, defValue);
    }

    /**
     * remove deletes the key whatever type it holds, so this and removeLong behave the same.
     */
    public static void removeString(Context context, String key) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.remove(key).apply();
    }

    /**
     * Overwrites any earlier value for the key, including one of a different type.
     */
    public static void putInt(Context context, String key, int value) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt(key, value).apply();
    }

    public static void putInt(String key, int value) {
        SharedPreferences sharedPrefs = MyApplication.getInstance().getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPrefs.getInt(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        SharedPreferences sharedPrefs = MyApplication.getInstance().getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPrefs.getInt(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putLong(key, value).apply();
    }

    /**
     * Returns defValue when the key has never been written with putLong.
     */
    public static long getLong(Context context, String key, long defValue) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPrefs.getLong(key, defValue);
    }

    public static void removeLong(Context context, String key) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.remove(key).apply();
    }

    /**
     * Removes any number of keys in one edit; keys that are not present are skipped, and an empty
     * argument list does nothing.
     */
    public static void removeByKey(String... args) {
        SharedPreferences sharedPrefs = MyApplication.getInstance().getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        boolean isRemove = false;
        for (String arg : args) {
            // Only present keys are queued, so the flag records whether there is anything to
            // write.
            if (sharedPrefs.contains(arg)) {
                editor.remove(arg);
                isRemove = true;
            }
        }
        // apply runs once for the whole batch, and not at all when none of the keys were found.
        if (isRemove) {
            editor.apply();
        }
    }

}
