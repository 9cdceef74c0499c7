package zhx.application.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The countdown of a "send code" button: while it runs the button is disabled and shows the
 * seconds left ("59秒后重发"); when it ends the button is enabled again and reads "重新发送".
 */
public class TimeCountUtil extends CountDownTimer {

    private final Activity mActivity;
    private final TextView mButton;

    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        mActivity = activity;
        mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Cancelling here stops all further ticks and onFinish, so nothing touches the button of a
        // closing screen.
        if (mActivity.isFinishing()) {
            cancel();
            return;
        }
        mButton.setEnabled(false);
        // Rounds up to whole seconds: 58200 ms left shows "59秒后重发", and no tick shows 0.
        mButton.setText((millisUntilFinished + 999) / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        mButton.setText("重新发送");
        mButton.setEnabled(true);
    }
}
