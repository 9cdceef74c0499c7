package zhx.application.manager;

import android.text.TextUtils;

import zhx.application.util.SharedPrefUtils;

/**
 * The logged-in user as the stored preferences describe it: login saves "username" and
 * "AccessToken"; logging out removes them.
 */
public class UserManager {

    /**
     * The key that per-user settings (the app lock's "lock_answer_number" and "lock_finger_print")
     * are stored under: the login name; empty when no one is logged in.
     */
    public static String getUserKey() {
        if (!isLogin()) {
            return "";
        }
        return SharedPrefUtils.getString("username", "");
    }

    /**
     * Logged in while both the login name and the access token are stored.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(SharedPrefUtils.getString("username", ""))
                && !TextUtils.isEmpty(SharedPrefUtils.getString("AccessToken", ""));
    }

    /**
     * After the lock failed or was bypassed: removes this user's gesture and fingerprint lock.
     */
    public static void lockFailClearInfo() {
        // Reads the name directly, not through isLogin, so the lock is cleared even after the
        // token is gone.
        String userKey = SharedPrefUtils.getString("username", "");
        if (TextUtils.isEmpty(userKey)) {
            return;
        }
        // The two keys are built differently: for the name u1 they are "u1lock_answer_number" and
        // "lock_finger_printu1".
        SharedPrefUtils.putString(userKey + "lock_answer_number", "");
        SharedPrefUtils.putBoolean("lock_finger_print" + userKey, false);
    }

    /**
     * 退出登录：removes the stored login.
     */
    public static void loginOut() {
        // The lock settings stay; only the login and limit_key are removed.
        SharedPrefUtils.removeByKey("username", "AccessToken", "limit_key");
    }
}
