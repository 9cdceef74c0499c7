/*
 * Provides a horizontal shake animation for any view.
 */
package zhx.application.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class AnimationUtils {


    /**
     * 左右摇晃动画
     */
    public static void startAnimalShake(View view, long duration) {
        // Swings 15dp each way twice, then 10dp and 5dp each way once, and comes back to 0, all
        // within the given duration with ease-in-out timing.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", 0,
                DisplayUtil.dp2px(15), -DisplayUtil.dp2px(15),
                DisplayUtil.dp2px(15), -DisplayUtil.dp2px(15),
                DisplayUtil.dp2px(10), -DisplayUtil.dp2px(10),
                DisplayUtil.dp2px(5), -DisplayUtil.dp2px(5), 0);
        translationX.setInterpolator(new AccelerateDecelerateInterpolator());
        translationX.setDuration(duration);
        translationX.start();
    }

}
