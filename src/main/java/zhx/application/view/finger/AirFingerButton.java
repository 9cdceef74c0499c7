/*
 * Shows a titled switch for fingerprint unlock whose checked state mirrors a per-user boolean in
 * shared preferences. setActivity must run first: it stores the activity that the setup dialog is
 * shown on. It then either syncs the switch or hides the row when FingerPrintCore reports no
 * usable fingerprint. A tap never changes the switch directly; it resets the switch to the stored
 * value and opens DialogFingerSetFragment, whose callback re-reads the preference.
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
import zhx.application.common.fingerprint.FingerPrintCore;
import zhx.application.dialogfragment.safe.DialogFingerSetFragment;
import zhx.application.manager.UserManager;
import zhx.application.util.SharedPrefUtils;

public class AirFingerButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener,
        DialogFingerSetFragment.FingerPrintCallBack {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    private AppCompatActivity mActivity;
    private View conent_layout;

    public AirFingerButton(Context context) {
        super(context);
    }

    public AirFingerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirFingerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the two-argument constructor calls this. The layout is inflated into this view itself,
     * so conent_layout is this view. The title and icon come from the AirEditText styleable.
     */
    private void initView(Context context, AttributeSet attrs) {
        conent_layout = LayoutInflater.from(context).inflate(R.layout.layout_button_simple, this);
        ButterKnife.bind(this, conent_layout);
        conent_layout.setBackgroundResource(R.drawable.selector_white_press);
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = types.getString(R.styleable.AirEditText_air_title);
        tv_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_finger_small,0,0,0);
        tv_title.setText(title);
        switch_button.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //isPressed()  如果是通过点击触发回调的，这个为true，如果是通过代码设置，则为false
        if(!buttonView.isPressed()){
            return;
        }
        // The switch is put back to the stored setting here; it changes only when the dialog
        // reports success through setFingerSuccess.
        switch_button.setOnCheckedChangeListener(null);
        // The listener is detached first so that the setChecked call inside reflushButton cannot
        // re-enter this method while the press is still active. Re-entering would open the dialog
        // a second time.
        reflushButton();
        switch_button.setOnCheckedChangeListener(this);
        // mActivity is null unless setActivity ran before the tap.
        DialogFingerSetFragment.newDialogFragment(mActivity,this);
    }
    public void setActivity(AppCompatActivity activity){
        this.mActivity = activity;
        if(FingerPrintCore.supportAndSysOpenedFingerPrint()){
            reflushButton();
        }else{
            conent_layout.setVisibility(GONE);
        }
    }
    private void reflushButton(){
        // The key joins a fixed prefix with the current user key, so each user has a separate
        // setting. A missing entry reads as off.
        boolean isOpen = SharedPrefUtils.getBoolean("lock_finger_print"+UserManager.getUserKey(),false);
        switch_button.setChecked(isOpen);
    }

    /**
     * 指纹设置结果
     * @param statu  2：设置成功
     */
    @Override
    public void setFingerSuccess(int statu) {
        // Whatever the dialog's outcome, the switch shows the stored setting.
        reflushButton();
    }
}
