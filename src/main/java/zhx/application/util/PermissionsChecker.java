package zhx.application.util;

import android.content.Context;

/**
 * 权限检测器. The screens create one with their context; they use no check of it yet.
 */
public class PermissionsChecker {

    private final Context mContext;

    public PermissionsChecker(Context context) {
        // The application context, so the checker keeps no screen alive.
        mContext = context.getApplicationContext();
    }
}
