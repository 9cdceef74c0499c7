/*
 * Keeps a lazily created singleton whose first getInstance call opens the "gp_app" preferences
 * file and an editor for it. These are stored in static fields shared by every caller. setNotFirst
 * and getNotFirst bypass that state and read and write the boolean "isFirst" in a separate "start"
 * file.
 */
package zhx.application.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类
 */
public class SharedPrefUtil {
    private static SharedPrefUtil mInstace;
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    private SharedPrefUtil() {
    }

    /**
     * Only the first call's Context is used to open the file; later calls return the same instance
     * and ignore their argument.
     */
    public static SharedPrefUtil getInstance(Context mContext) {
        if (mInstace == null) {
            mInstace = new SharedPrefUtil();
            sharedPreferences = mContext.getSharedPreferences("gp_app", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }
        return mInstace;
    }

    public static void setNotFirst(Context mContext, boolean isNotFirst) {
        // The value stored under "isFirst" is the caller's isNotFirst flag as given, and commit
        // writes it synchronously.
        mContext.getSharedPreferences("start", Context.MODE_PRIVATE).edit().putBoolean("isFirst", isNotFirst).commit();
    }

    public static boolean getNotFirst(Context mContext, boolean defaultBoolean) {
        return mContext.getSharedPreferences("start", Context.MODE_PRIVATE).getBoolean("isFirst", defaultBoolean);
    }

}
