/*
 * Shows a fingerprint prompt that either toggles the current user's fingerprint-lock preference
 * (setting mode) or only verifies a fingerprint (check mode, which can also offer a switch to the
 * gesture password). The static factories set the mode in the arguments, attach the callback and
 * register a listener with the FingerPrintCore singleton. The dialog itself is shown only when the
 * core reports that authentication started. Each dismissal cancels fingerprint listening and
 * passes the outcome code in isFingerRight to the callback. onPause and onResume register the
 * listener again after the fragment comes back from the background.
 */
package zhx.application.dialogfragment.safe;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.common.fingerprint.FingerPrintCore;
import zhx.application.common.utils.dialog.DialogUtil;
import zhx.application.fragment.basic.BaseDialogFragment;
import zhx.application.manager.UserManager;
import zhx.application.util.AnimationUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;

/**
 * 指纹操作类
 */
public class DialogFingerSetFragment extends BaseDialogFragment {

    @BindView(R.id.tv_lock_gesture)
    TextView tv_lock_gesture;
    @BindView(R.id.tv_info_title)
    TextView tv_info_title;

    private static final String KEY_ISFROM_CHECK = "isFromCheck";
    /**
     * Set just before dismiss() so onDismiss can report it; a cancel click leaves the default 2.
     */
    private int isFingerRight = 2;// 1 指纹验证成功 2 默认/取消 3 切换手势密码
    private FingerPrintCallBack mFingerPrintCallBack;
    /**
     * The first registration happens in a factory before the dialog exists, so only a resume that
     * follows a pause registers the listener again.
     */
    private boolean isFromPaused = false;

    @Override
    protected void initEventAndData() {
        dialogRatio = 0.75;
        // Both factories set arguments before the fragment is shown, so getArguments() is non-null
        // on that path.
        boolean isFromCheck = getArguments().getBoolean(KEY_ISFROM_CHECK, false);
        // The key is the user key plus "lock_answer_number", the same key the gesture dialogs
        // write; an empty value means no gesture password is set.
        String gestureString = SharedPrefUtils.getString(UserManager.getUserKey() + "lock_answer_number", "");
        // The switch-to-gesture option appears only in check mode and only when a gesture password
        // is stored.
        if (!isFromCheck || TextUtils.isEmpty(gestureString)) {
            tv_lock_gesture.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_lock_gesture, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lock_gesture:
                // Code 3 reaches the callback through onDismiss once dismiss() runs.
                isFingerRight = 3;
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_finger_print;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle arguments = getArguments();
        // Passes a null fragment so onStartAuthenticateResult does not try to show this
        // already-shown dialog a second time.
        if (arguments != null && isFromPaused) {
            boolean isFromCheck = arguments.getBoolean(KEY_ISFROM_CHECK);
            initFingerAuth(mActivity, null, isFromCheck);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getArguments() != null) {
            isFromPaused = true;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops fingerprint listening before the result is reported, so the core sends no further
        // events to a dialog that is closing.
        FingerPrintCore.getInstance().cancelAuthenticate();//解除指纹监听
        if (mFingerPrintCallBack != null) {
            mFingerPrintCallBack.setFingerSuccess(isFingerRight);
        }
        super.onDismiss(dialog);
    }

    /**
     * Setting mode, which does nothing unless the user is logged in. The dialog is not shown here
     * but from onStartAuthenticateResult once the sensor has started.
     */
    public static void newDialogFragment(AppCompatActivity activity, FingerPrintCallBack callBack) {

        if (!UserManager.isLogin()) {
            return;
        }
        DialogFingerSetFragment dialogFragment = new DialogFingerSetFragment();
        dialogFragment.setArguments(dialogFragment.getArgumentBundle(false));
        if (callBack != null) {
            dialogFragment.setFingerPrintCallBack(callBack);
        }
        dialogFragment.initFingerAuth(activity, dialogFragment, false);
    }

    /**
     * Check mode: a success only verifies the fingerprint and leaves the "lock_finger_print"
     * preference unchanged.
     */
    public static void newDialogFragmentCheck(AppCompatActivity activity, FingerPrintCallBack callBack) {

        if (!UserManager.isLogin()) {
            return;
        }
        DialogFingerSetFragment dialogFragment = new DialogFingerSetFragment();
        dialogFragment.setArguments(dialogFragment.getArgumentBundle(true));
        if (callBack != null) {
            dialogFragment.setFingerPrintCallBack(callBack);
        }
        dialogFragment.initFingerAuth(activity, dialogFragment, true);
    }

    /**
     * Of these keys, only KEY_ISFROM_CHECK is read inside this class.
     */
    private Bundle getArgumentBundle(boolean isFromCheck) {
        Bundle argument = new Bundle();
        argument.putBoolean("touch_outside", false);
        argument.putString("style", "alertDialog");
        argument.putBoolean(KEY_ISFROM_CHECK, isFromCheck);
        return argument;
    }

    // 注册指纹解锁
    public void initFingerAuth(final AppCompatActivity activity, final DialogFingerSetFragment dialogFragment, final boolean isFromCheck) {

        // Registering replaces the listener held by the singleton. It must happen before isFirst
        // is set and startDelay is called below.
        FingerPrintCore.getInstance().setFingerprintManager(new FingerPrintCore.IFingerprintResultListener() {
            @Override
            public void onAuthenticateSuccess() {
                // In setting mode a success flips "lock_finger_print" plus the user key: true
                // becomes false with the close toast, and false becomes true with the open toast.
                // isAdded guards getString, which needs an attached fragment.
                if (!isFromCheck && DialogFingerSetFragment.this.isAdded()) {
                    String userKey = UserManager.getUserKey();
                    if (SharedPrefUtils.getBoolean("lock_finger_print" + userKey, false)) {
                        SharedPrefUtils.putBoolean("lock_finger_print" + userKey, false);
                        ToastUtil.showShort(getString(R.string.close_success_string));
                    } else {
                        SharedPrefUtils.putBoolean("lock_finger_print" + userKey, true);
                        ToastUtil.showShort(getString(R.string.open_success_string));
                    }
                }
                // Code 1 is set in both modes before dismissing.
                isFingerRight = 1;
                DialogFingerSetFragment.this.dismiss();
            }

            @Override
            public void onAuthenticateFailed(int helpId, String errString) {
                // After dismissal the binding may have cleared tv_info_title, so the update is
                // skipped.
                if (mActivity == null || tv_info_title == null) {
                    return;
                }

                //设置提示语
                switch (helpId) {
                    // For help ids 1001 to 1003 the title is left as it is. Any other failure
                    // shows the try-again text and shakes the title for 600 ms.
                    case 1001:
                    case 1002:
                    case 1003:
                        return;
                }
                tv_info_title.setText(getString(R.string.try_again));
                AnimationUtils.startAnimalShake(tv_info_title, 600L);
            }

            @Override
            public void onAuthenticateError(int errMsgId) {
                // 7：错误次数过多，指纹被锁定
                if (errMsgId == 7) {
                    // If fingerprint lock is on, the alert clears the user's lock data and opens
                    // login. Otherwise it only finishes the activity. Other error ids are ignored.
                    if (mActivity == null) {
                        return;
                    }
                    boolean isOpenFinger = SharedPrefUtils.getBoolean("lock_finger_print" + UserManager.getUserKey(), false);
                    if (isOpenFinger) {
                        AlertModel alertModel = new AlertModel(getString(R.string.password_Invalid), false, false);
                        DialogUtil.alert(mActivity, alertModel, () -> {
                            UserManager.lockFailClearInfo();
                            LoginActivity.startLogin(mActivity);
                        });
                    } else {
                        DialogUtil.alert(mActivity, new AlertModel(getString(R.string.too_many_errors_not_vail), false), () -> mActivity.finish());
                    }
                }
            }

            @Override
            public void onStartAuthenticateResult(boolean isSuccess) {
                // The dialog is shown only when a fragment was passed in, the start succeeded and
                // isFirst is set; every other case shows the failure toast.
                if (dialogFragment != null && isSuccess && FingerPrintCore.getInstance().isFirst) {
                    dialogFragment.showFragment(activity, DialogFingerSetFragment.class.getSimpleName());
                } else {
                    ToastUtil.showShort("启动指纹失败");
                }
            }
        });
        // isFirst is raised right before startDelay so that the start result coming from this call
        // can show the dialog.
        FingerPrintCore.getInstance().isFirst = true;
        FingerPrintCore.getInstance().startDelay();
    }

    public void setFingerPrintCallBack(FingerPrintCallBack mFingerPrintCallBack) {
        this.mFingerPrintCallBack = mFingerPrintCallBack;
    }

    /**
     * 指纹回调
     */
    public interface FingerPrintCallBack {
        /**
         * Receives 1 (verified), 2 (cancelled or default) or 3 (switch to gesture).
         */
        void setFingerSuccess(int isFingerRight);
    }
}
