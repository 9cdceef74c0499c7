package zhx.application.util;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import zhx.application.activity.MessageListActivity;
import zhx.application.bean.PushBean;

/**
 * Dialogs shown from outside a screen's own code.
 */
public class DialogCommonUtils {

    /**
     * A push message arrived while the app is in front: its title and text over the current
     * screen, with "查看" opening the message list of its type. Nothing is shown without a screen.
     */
    public static void showPushDialog(final Activity activity, final PushBean pushBean) {
        // A dialog on a finishing screen has no window to attach to, and showing it would fail.
        if (activity == null || activity.isFinishing() || pushBean == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(pushBean.getTitle())
                .setMessage(pushBean.getContent())
                .setNegativeButton("关闭", null)
                .setPositiveButton("查看", (dialog, which) -> {
                    // Runs only on the tap, with the screen the dialog was shown over.
                    Intent intent = new Intent(activity, MessageListActivity.class);
                    int type = 2;
                    try {
                        // Integer.parseInt also throws NumberFormatException on null, so a missing
                        // type takes the fallback too.
                        type = Integer.parseInt(pushBean.getType());
                    } catch (NumberFormatException e) {
                        // a push without a known type opens the notices
                    }
                    intent.putExtra("type", type);
                    activity.startActivity(intent);
                })
                .show();
    }
}
