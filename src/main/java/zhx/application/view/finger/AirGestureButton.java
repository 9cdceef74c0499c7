/*
 * Shows a titled switch for the gesture lock, checked when the current user has a stored gesture
 * password, and shows or hides a separate change-password entry. setActivity must be given both
 * the host activity and that entry before use, because reflushButton touches the entry. A tap
 * either opens DialogGestureSetFragment, whose success callback refreshes the switch, or, when no
 * password is stored, writes the password type preference and starts SafePwdSetActivity.
 */
package zhx.application.view.finger;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import zhx.application.R;
import zhx.application.activity.safe.SafePwdSetActivity;
import zhx.application.common.interf.LockCallBack;
import zhx.application.dialogfragment.safe.gesture.DialogGestureSetFragment;
import zhx.application.manager.UserManager;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;

/**
 * Description ：带有按钮
 * 安全锁 弹框中
 */

public class AirGestureButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    private AppCompatActivity mActivity;
    private UpdateGestureTextView tv_update_gpwd;

    public AirGestureButton(Context context) {
        super(context);
    }

    public AirGestureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirGestureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs) {
        View conent_layout = LayoutInflater.from(context).inflate(R.layout.layout_button_simple, this);
        ButterKnife.bind(this, conent_layout);
        conent_layout.setBackgroundResource(R.drawable.selector_white_press);
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = types.getString(R.styleable.AirEditText_air_title);
        tv_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gesture_small,0,0,0);
        tv_title.setText(title);
        switch_button.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //isPressed()  如果是通过点击触发回调的，这个为true，如果是通过代码设置，则为false
        if(!buttonView.isPressed()){
            return;
        }
        //判断当前 手势密码状态
        String gesturePwd = SharedPrefUtils.getString(UserManager.getUserKey() + "lock_answer_number","");
        // The stored password is read under the user key followed by a fixed suffix, which is the
        // same key reflushButton reads. Unlike the fingerprint row, the switch keeps its tapped
        // state here until reflushButton runs.
        if(!TextUtils.isEmpty(gesturePwd)){
            DialogGestureSetFragment.newDialogFragment(mActivity, new LockCallBack() {
                @Override
                public void setSuccess() {
                    reflushButton();
                }
            });
        }else{
            //未设置手势密码，切换为手势密码类型并进入设置
            SharedPrefUtils.putInt("passwordType", 1);
            // mActivity must already be set by setActivity. No refresh follows this branch, so the
            // switch state changes only on a later reflushButton call.
            SafePwdSetActivity.startSafePwdSet(mActivity);
        }
    }

    /**
     * 设置 所在页面和修改手势密码入口
     */
    public void setActivity(AppCompatActivity activity, UpdateGestureTextView tv_update_gpwd) {
        this.mActivity = activity;
        this.tv_update_gpwd = tv_update_gpwd;
        reflushButton();
    }

    /**
     * 更新  按钮状态
     */
    public void reflushButton(){
        // The value stays empty when no user is logged in, which both unchecks the switch and
        // hides the change entry. For example, a user key with a non-empty stored value gives a
        // checked switch and a visible entry.
        String gesturePwd = "";
        String userId = UserManager.getUserKey();
        if(!TextUtils.isEmpty(userId)){//如果用户已经登录，获取该用户是否设置过 密码
            gesturePwd = SharedPrefUtils.getString(userId + "lock_answer_number","");
            if(!TextUtils.isEmpty(gesturePwd)){
                switch_button.setChecked(true);
            }else{
                switch_button.setChecked(false);
            }
        }else{
            switch_button.setChecked(false);
        }
        // tv_update_gpwd must be non-null here, so setActivity has to receive the entry view.
        if(!TextUtils.isEmpty(gesturePwd)){
            tv_update_gpwd.setVisibility(VISIBLE);
        }else{
            tv_update_gpwd.setVisibility(GONE);
        }

    }
}
