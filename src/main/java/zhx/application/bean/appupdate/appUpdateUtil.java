/*
 * Stores and reads one boolean flag under the key "PRIVACY" in a private SharedPreferences file of
 * the same name. The read returns false until a value has been stored.
 */
package zhx.application.bean.appupdate;

import android.content.Context;
import android.content.SharedPreferences;

import zhx.application.global.MyApplication;

public class appUpdateUtil {

    /**
     * 保存是否第一次启动
     */
    public static void setFirstPrivacyPolicyStart(boolean firstPrivacyPolicyStart) {
        SharedPreferences mySharedPreferences = MyApplication.getInstance().getSharedPreferences("PRIVACY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putBoolean("PRIVACY", firstPrivacyPolicyStart);
        // apply commits to memory at once and writes to disk in the background. A read right after
        // this already sees the new value.
        editor.apply();
    }

    /**
     * 获取是否第一次启动
     */
    public static boolean isFirstPrivacyPolicyStart() {
        SharedPreferences mySharedPreferences = MyApplication.getInstance().getSharedPreferences("PRIVACY", Context.MODE_PRIVATE);
        return mySharedPreferences.getBoolean("PRIVACY", false);
    }

}
