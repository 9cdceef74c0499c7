/*
 * Dialog that changes the user's gesture password in two stages. First the user proves identity,
 * either by drawing the stored gesture or by passing a login-password check in SafePwdSetActivity.
 * Then the user draws the new gesture twice. isValidGestureRight marks which stage is active, and
 * onGestureBoolean and setGestureWrong branch on it. The password route returns through onResume,
 * which reads the shared-preference flags "passwordType" and "isPasswordRight". The new gesture
 * overwrites the user key plus "lock_answer_number", and the LockCallBack is notified when the
 * dialog closes.
 */
package zhx.application.dialogfragment.safe.gesture;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.safe.SafePwdSetActivity;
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
 * 手势修改
 */
public class DialogGestureUpdateFragment extends BaseDialogFragment implements
        GestureLockViewGroup.OnGestureLockViewListener {


    @BindView(R.id.gesture_view)
    GestureLockViewGroup gesture_view;
    @BindView(R.id.tv_gesture_title)
    TextView tv_gesture_title;
    @BindView(R.id.tv_valid_login)
    TextView tv_valid_login;

    private String lastGestureString = "";                       // 上次绘制的密码
    private LockCallBack mGestureCallBack;                      // 弹窗关闭监听
    private Handler mHandler = new Handler();                    // UI线程
    /**
     * Set once and never reset, so after verification every drawing is treated as part of the new
     * gesture.
     */
    private boolean isValidGestureRight = false;                  // 判断原先手势密码是否验证成功

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_dialog_gesture_update;
    }

    @Override
    protected void initEventAndData() {
        animStyleId = R.style.DialogBaseAnimation;
        ToolbarUtils.setToolBar(mActivity, this, getString(R.string.change_pattern_password));
        String gestureString = SharedPrefUtils.getString(
                UserManager.getUserKey() + "lock_answer_number", "");
        // The listener is registered only when a gesture exists. Without one, drawings never reach
        // this fragment.
        if (!TextUtils.isEmpty(gestureString)) {
            String[] strings = gestureString.split(",");
            gesture_view.setAnswer(strings);
            gesture_view.setOnGestureLockViewListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // "isPasswordRight" is reset as soon as it is read, so one successful password check
        // advances the stage only once. passwordType 2 is the value this dialog writes in onClick.
        int passwordType = SharedPrefUtils.getInt("passwordType", 0);
        if (SharedPrefUtils.getBoolean("isPasswordRight", false)) {
            SharedPrefUtils.putBoolean("isPasswordRight", false);
            if (passwordType == 2) {
                tv_valid_login.setVisibility(View.GONE);
                if (!isValidGestureRight) {
                    // A verified login password replaces drawing the old gesture: the empty
                    // argument is not stored, only the stage advances.
                    setGestureRight("");
                }
            }
        }

    }

    @Override
    public void onFourCountError() {
        // 输入4次
        tv_gesture_title.setText(HtmlUtil.fromHtml(getString(R.string.string_gesture_four)));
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
        errorGoLogin();

    }

    @Override
    public void onGestureBoolean(boolean isRight, int count, String gestureString) {
        // Which stage handles the result is decided inside setGestureRight and setGestureWrong.
        if (isRight) {
            // 成功
            setGestureRight(gestureString);
        } else {
            // 失败
            setGestureWrong(count);
        }
    }

    public void setGestureCallBack(LockCallBack gestureCallBack) {
        this.mGestureCallBack = gestureCallBack;
    }

    public static void newDialogFragment(AppCompatActivity activity, LockCallBack callBack) {
        DialogGestureUpdateFragment dialogFragment = new DialogGestureUpdateFragment();
        if (callBack != null) {
            dialogFragment.setGestureCallBack(callBack);
        }
        // Shown at once through the support fragment manager rather than through showFragment.
        dialogFragment.show(activity.getSupportFragmentManager(), DialogGestureUpdateFragment.class.getSimpleName());
    }

    /**
     * 设置手势密码成功
     */
    private void setGestureRight(String gestureString) {
        // Stage change: the answer becomes a single empty string and lastGestureString stays
        // empty, so the next successful drawing is taken as the first drawing of the new gesture.
        if (!isValidGestureRight) {
            isValidGestureRight = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_gesture_title.setText(getString(R.string.pl_gesture_password));
                    gesture_view.setAnswer(new String[]{""});
                    gesture_view.reset();
                }
            }, 500);
        } else {
            // Same two-drawing confirmation as the setup dialog: the first drawing becomes the
            // answer, and a match saves it.
            if (TextUtils.isEmpty(lastGestureString)) {
                lastGestureString = gestureString;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String[] strings = lastGestureString.split(",");
                        gesture_view.setAnswer(strings);
                        tv_gesture_title.setText(getString(R.string.again_draw_password));
                        gesture_view.reset();
                    }
                }, 500);
            } else {
                // 第二次绘制
                ToastUtil.showShort(getString(R.string.edit_success));
                // Overwrites the old gesture under the same per-user key.
                SharedPrefUtils.putString(UserManager.getUserKey() + "lock_answer_number", gestureString);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 500);
            }
        }
    }

    /**
     * 手势密码不匹配
     */
    private void setGestureWrong(int errorCount) {
        // During verification a failure shows the count and shakes the title. During the
        // new-gesture stage it throws away the first drawing and starts over.
        if (!isValidGestureRight) {
            cancelGestureWrong(errorCount);
        } else {
            tv_gesture_title.setText(HtmlUtil.fromHtml(getString(R.string.string_gesture_again)));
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
    }

    /**
     * 验证手势密码失败
     */
    private void cancelGestureWrong(int errorCount) {
        String attention = getString(R.string.pl_gesture_password_pre);
        tv_gesture_title.setText(
                HtmlUtil.fromHtml(String.format(getString(R.string.string_gesture_error), attention, "" + errorCount)));
        AnimationUtils.startAnimalShake(tv_gesture_title, 600);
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
    public void dismiss() {
        // The callback is notified here and also in onDismiss.
        if (mGestureCallBack != null) {
            mGestureCallBack.setSuccess();
        }
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mGestureCallBack != null) {
            mGestureCallBack.setSuccess();
        }
        super.onDismiss(dialog);
    }

    @OnClick({R.id.tv_valid_login})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_valid_login) {
            // Marks the password check as coming from this dialog, so onResume acts on its result.
            SharedPrefUtils.putInt("passwordType", 2);
            SafePwdSetActivity.startSafePwdSet(mActivity);
        }
    }
}
