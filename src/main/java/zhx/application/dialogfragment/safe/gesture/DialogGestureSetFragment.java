/*
 * Dialog that sets or removes the user's gesture password. GestureLockViewGroup checks each
 * drawing against the answer given by setAnswer and reports the result to onGestureBoolean. If no
 * gesture is stored, two matching drawings save it under the user key plus "lock_answer_number".
 * If one is stored, drawing it correctly clears it, and too many failures force a re-login.
 * lastGestureString holds the first drawing between the two steps, and mHandler delays view resets
 * by 500 ms so messages stay visible. Every dismissal notifies the LockCallBack.
 */
package zhx.application.dialogfragment.safe.gesture;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.common.interf.LockCallBack;
import zhx.application.common.utils.dialog.DialogUtil;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.fragment.basic.BaseDialogFragment;
import zhx.application.manager.UserManager;
import zhx.application.util.AnimationUtils;
import zhx.application.util.HtmlUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.gesture.GestureLockViewGroup;

/**
 * 手势密码设置对话框弹窗
 */
public class DialogGestureSetFragment extends BaseDialogFragment implements GestureLockViewGroup.OnGestureLockViewListener {

    @BindView(R.id.gesture_view)
    GestureLockViewGroup gesture_view;
    @BindView(R.id.tv_gesture_title)
    TextView tv_gesture_title;

    /**
     * Empty until the first drawing of a new gesture. That drawing then becomes the answer the
     * confirmation must match.
     */
    private String lastGestureString = "";                       // 上次绘制的密码
    private LockCallBack mGestureCallBack;                      // 弹窗关闭监听
    /**
     * Handler() binds to the looper of the thread that creates the fragment.
     */
    private Handler mHandler = new Handler();                    // UI线程

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_dialog_gesture;
    }

    @Override
    protected void initEventAndData() {
        animStyleId = R.style.DialogBaseAnimation;
        ToolbarUtils.setToolBar(mActivity, this, getString(R.string.pl_pattern_lock));
        String gestureString = SharedPrefUtils.getString(
                UserManager.getUserKey() + "lock_answer_number", "");
        if (!TextUtils.isEmpty(gestureString)) {
            tv_gesture_title.setText(R.string.pl_gesture_password_pre);
        }
        // With nothing stored, "".split(",") gives a one-element array holding an empty string.
        String[] strings = gestureString.split(",");
        gesture_view.setAnswer(strings);
        gesture_view.setOnGestureLockViewListener(this);
    }

    @Override
    public void onFourCountError() {
        // 输入4次
        tv_gesture_title.setText(HtmlUtil.fromHtml(getString(R.string.string_gesture_four)));
        // The reset waits 500 ms so the warning can be read before the pattern clears.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gesture_view.reset();
            }
        }, 500);
    }

    @Override
    public void onUnmatchedExceedBoundary() {
        // 输入超过五次错误
        tv_gesture_title.setText("");
        // The alert's action clears the user's lock data and starts login.
        errorGoLogin();

    }

    @Override
    public void onGestureBoolean(boolean isRight, int count, String gestureString) {
        // The stored gesture is read again on each drawing because setting or clearing it changes
        // which branch applies.
        String gesture = SharedPrefUtils.getString(UserManager.getUserKey()
                + "lock_answer_number", "");
        if (isRight) {
            // 成功 未设置时设置新手势密码，已设置时关闭手势密码
            if (TextUtils.isEmpty(gesture)) {
                setGestureRight(gestureString);
            } else {
                cancelGestureRight();
            }
        } else {
            // 失败
            if (TextUtils.isEmpty(gesture)) {
                setGestureWrong();
            } else {
                cancelGestureWrong(count);
            }
        }
    }

    public void setGestureCallBack(LockCallBack gestureCallBack) {
        this.mGestureCallBack = gestureCallBack;
    }

    public static void newDialogFragment(AppCompatActivity activity, LockCallBack callBack) {
        DialogGestureSetFragment dialogFragment = new DialogGestureSetFragment();
        if (callBack != null) {
            dialogFragment.setGestureCallBack(callBack);
        }
        dialogFragment.showFragment(activity, DialogGestureSetFragment.class.getSimpleName());
    }

    /**
     * 设置手势密码成功
     */
    private void setGestureRight(String gestureString) {
        // Example: a first drawing "0,1,2" is kept here. After 500 ms the answer becomes
        // {"0","1","2"} and the title asks for the pattern again. A matching second drawing then
        // lands in the else branch and is saved.
        if (TextUtils.isEmpty(lastGestureString)) {
            lastGestureString = gestureString;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String[] strings = lastGestureString.split(",");
                    gesture_view.setAnswer(strings);
                    tv_gesture_title.setText(R.string.again_draw_password);
                    gesture_view.reset();
                }
            }, 500);
        } else {
            // 第二次绘制
            ToastUtil.showShort(getString(R.string.open_success_string));
            // Saving a non-empty string turns the gesture lock on for this user.
            SharedPrefUtils.putString(UserManager.getUserKey() + "lock_answer_number", gestureString);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 500);
        }
    }

    /**
     * 手势密码不匹配
     */
    private void setGestureWrong() {
        tv_gesture_title.setText(HtmlUtil.fromHtml(getString(R.string.string_gesture_again)));
        // Clearing the first drawing means the next successful drawing counts as a new first
        // drawing, and the answer goes back to a single empty string.
        lastGestureString = "";
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String[] strings = lastGestureString.split(",");
                gesture_view.setAnswer(strings);
                gesture_view.reset();
            }
        }, 500);
    }


    /**
     * 验证手势密码成功
     */
    private void cancelGestureRight() {
        // The empty string turns the gesture lock off, because every reader treats an empty value
        // as not set.
        ToastUtil.showShort(getString(R.string.close_success_string));
        SharedPrefUtils.putString(
                UserManager.getUserKey() + "lock_answer_number", "");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 500);
    }

    /**
     * 验证手势密码失败
     */
    private void cancelGestureWrong(int count) {
        // The error text is formatted with the prompt string and the count from the view.
        String attention = getString(R.string.pl_gesture_password_pre);
        tv_gesture_title.setText(
                HtmlUtil.fromHtml(String.format(getString(R.string.string_gesture_error), attention, "" + count)));
        AnimationUtils.startAnimalShake(tv_gesture_title, 600);
        // Unlike the other paths, this reset is immediate so the user can retry at once.
        gesture_view.reset();
    }

    /**
     * 验证错误次数超限 去重新登录
     */
    private void errorGoLogin() {
        AlertModel alertModel = new AlertModel(
                getString(R.string.gesture_password_novalid), false, false);
        DialogUtil.alert(mActivity, alertModel, () -> {
            UserManager.lockFailClearInfo();
            LoginActivity.startLogin(mActivity);
        });
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Fires on every dismissal, whether the gesture was set, cleared or abandoned.
        if (mGestureCallBack != null) {
            mGestureCallBack.setSuccess();
        }
        super.onDismiss(dialog);
    }
}
