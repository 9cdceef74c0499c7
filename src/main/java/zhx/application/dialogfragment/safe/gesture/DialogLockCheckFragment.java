/*
 * Shows a lock dialog that checks the logged-in user's gesture pattern or fingerprint before the
 * user may go on. On setup it reads the saved pattern answer and the fingerprint flag for the user
 * key. If the flag is set, it opens the fingerprint check, which reports back through
 * setFingerSuccess. Otherwise it arms gesture_view with the answer. gesture_view calls back into
 * the listener methods, which dismiss on success, show the error count and reset the pattern after
 * a short delay, or send the user to login once the misses pass the limit. Skip and other-login
 * both clear lock data and log out before leaving.
 */
package zhx.application.dialogfragment.safe.gesture;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.common.utils.dialog.DialogUtil;
import zhx.application.dialogfragment.safe.DialogFingerSetFragment;
import zhx.application.fragment.basic.BaseDialogFragment;
import zhx.application.manager.UserManager;
import zhx.application.util.AnimationUtils;
import zhx.application.util.HtmlUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.view.gesture.GestureLockViewGroup;

public class DialogLockCheckFragment extends BaseDialogFragment implements GestureLockViewGroup.OnGestureLockViewListener, DialogFingerSetFragment.FingerPrintCallBack {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gesture_view)
    GestureLockViewGroup gesture_view;
    @BindView(R.id.tv_gesture_message)
    TextView tv_gesture_message;
    @BindView(R.id.tv_finger_alert)
    TextView tv_finger_alert;

    /**
     * Set only through setCallBackSkip, which newDialogFragment calls with the host activity.
     */
    private CallBackSkip mCallBackSkip;
    /**
     * Runs the delayed resets and the delayed dismiss on the thread that created the fragment.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_dialog_lock_check;
    }

    @Override
    protected void initEventAndData() {
        String userKey = UserManager.getUserKey();
        if (!TextUtils.isEmpty(userKey)) {
            // The answer key puts the user key first, while the fingerprint key puts it last. The
            // fingerprint flag defaults to false, so a user without that flag always gets the
            // gesture path.
            String answer = SharedPrefUtils.getString(userKey + "lock_answer_number", "");
            boolean has_finger = SharedPrefUtils.getBoolean("lock_finger_print" + userKey, false);
            if (has_finger) {
                reflushFingerView();
            } else {
                reflushGestureView(answer);
            }
            // INVISIBLE hides the toolbar but keeps its layout space, unlike GONE.
            toolbar.setVisibility(View.INVISIBLE);
        } else {
            // With no user key, no answer can be looked up, so login is opened and gesture_view is
            // never armed.
            LoginActivity.startLogin(mActivity);
        }
    }

    @OnClick({R.id.tv_other_login, R.id.tv_finger_alert, R.id.tv_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_other_login:
                //用户其他的登陆
                UserManager.lockFailClearInfo();
                UserManager.loginOut();
                LoginActivity.startLogin(mActivity);
                dismiss();
                break;
            case R.id.tv_finger_alert:
                //手势指纹验证
                DialogFingerSetFragment.newDialogFragmentCheck(mActivity, this);
                break;
            case R.id.tv_skip:
                //手势跳过
                UserManager.lockFailClearInfo();
                UserManager.loginOut();
                if (mCallBackSkip != null) mCallBackSkip.onSkip();
                dismiss();
                break;
        }
    }

    @Override
    public void onFourCountError() {
        // The reset is posted 500 ms later, so the message and the drawn path stay visible for a
        // moment before the pattern clears.
        tv_gesture_message.setText(HtmlUtil.fromHtml(getString(R.string.string_gesture_four)));
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gesture_view.reset();
            }
        }, 500);
    }

    @Override
    public void onUnmatchedExceedBoundary() {
        // Too many wrong patterns end in a login prompt rather than another try.
        errorGoLogin();
    }

    @Override
    public void onGestureBoolean(boolean isRight, int error_count, String error_message) {
        if (isRight) {
            setGestureRight();
        } else {
            setGestureWrong(error_count);
        }
    }

    /**
     * 刷新展示手势
     */
    private void reflushGestureView(String answer_number) {
        //手势密码系统
        String[] number = answer_number.split(",");
        gesture_view.setAnswer(number);
        gesture_view.setOnGestureLockViewListener(this);
        gesture_view.setVisibility(View.VISIBLE);
        tv_finger_alert.setVisibility(View.GONE);
    }

    private void reflushFingerView() {
        //手势指纹验证
        DialogFingerSetFragment.newDialogFragmentCheck(mActivity, this);
    }

    /**
     * Does nothing when no user is logged in. The activity must implement CallBackSkip, or the
     * cast throws ClassCastException.
     */
    public static void newDialogFragment(AppCompatActivity activity) {
        if (UserManager.isLogin()) {
            DialogLockCheckFragment dialog = new DialogLockCheckFragment();
            dialog.setCallBackSkip((CallBackSkip) activity);
            dialog.setArguments(dialog.getBundle());
            dialog.showFragment(activity, "DialogLockCheckFragment");
        }
    }

    private Bundle getBundle() {
        // Both flags are passed as false in the fragment's arguments before showFragment runs.
        Bundle bundle = new Bundle();
        bundle.putBoolean("touch_outside", false);
        bundle.putBoolean("cancelable", false);
        return bundle;
    }

    /**
     * 密码验证成功
     */
    private void setGestureRight() {
        //密码正确
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 400);
    }

    /**
     * 密码验证错误
     */
    private void setGestureWrong(int error_count) {
        String string = getString(R.string.pw_error_n_input);
        // error_count is turned into a string for the format: with 3, the number "3" fills the
        // placeholder in pw_error_n_input. The text shakes for 600 ms while the pattern resets
        // after 500 ms.
        tv_gesture_message.setText(String.format(string, error_count + ""));
        AnimationUtils.startAnimalShake(tv_gesture_message, 600);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gesture_view.reset();
            }
        }, 500);
    }

    /**
     * 验证失败，删除登陆信息，返回登陆页
     */
    private void errorGoLogin() {
        AlertModel model = new AlertModel(getString(R.string.gesture_password_novalid), false, false);
        // Lock info is cleared and login started only when the alert's callback runs. Unlike
        // other-login, this path neither calls loginOut nor dismisses the dialog.
        DialogUtil.alert(mActivity, model, () -> {
            UserManager.lockFailClearInfo();
            LoginActivity.startLogin(mActivity);
        });
    }

    @Override
    public void setFingerSuccess(int state) {
        // State 1 closes the lock and state 3 falls back to the gesture pattern. Any other state
        // leaves the dialog as it is.
        if (state == 1) {
            dismiss();
            return;
        }
        if (state == 3) {
            //失败切换到手势登陆
            String userKey = UserManager.getUserKey();
            // The answer is read again here because the fingerprint path skipped reading it in
            // initEventAndData.
            String answer = SharedPrefUtils.getString(userKey + "lock_answer_number", "");
            reflushGestureView(answer);
        }
    }

    public void setCallBackSkip(CallBackSkip callBackSkip) {
        mCallBackSkip = callBackSkip;
    }

    /**
     * Lets the host react to the user skipping the lock.
     */
    public interface CallBackSkip {
        void onSkip();

        void onDismiss();
    }


}
