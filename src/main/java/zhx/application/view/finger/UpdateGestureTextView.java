/*
 * Text entry that opens the change-gesture-password dialog when clicked and draws a thin divider
 * along its bottom edge. setActivity installs the click listener and passes this view as the
 * dialog's LockCallBack, whose success hook does nothing. The divider paint is created only by the
 * two-argument constructor.
 */
package zhx.application.view.finger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import zhx.application.R;
import zhx.application.common.interf.LockCallBack;
import zhx.application.dialogfragment.safe.gesture.DialogGestureUpdateFragment;
import zhx.application.util.DisplayUtil;

/**
 * Description : 修改手势密码
 */

public class UpdateGestureTextView extends AppCompatTextView implements LockCallBack {
    private AppCompatActivity mActivity;
    /**
     * Computed once, when the class loads, from DisplayUtil's conversion of 1 dp.
     */
    private static final int DP_ONE =  DisplayUtil.dp2px(1);
    private Paint mPaint;
    public UpdateGestureTextView(Context context) {
        super(context);
    }

    public UpdateGestureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.light_gray_line));
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(DP_ONE);//1dp
        mPaint.setStyle(Paint.Style.FILL);//画笔属性：填充
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //底部 线
        int height = getHeight()-DP_ONE/2;
        // The line is raised by half the stroke width so the whole stroke stays inside the view.
        // With DP_ONE = 3 and a height of 120, integer division gives y = 119. The line spans the
        // width between the left and right padding.
        canvas.drawLine(getPaddingLeft(),height,getWidth()-getPaddingRight(),height,mPaint);
    }

    /**
     * 设置 所在页面，点击弹出修改手势密码
     */
    public void setActivity( AppCompatActivity activity) {
        this.mActivity = activity;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogGestureUpdateFragment.newDialogFragment(mActivity,UpdateGestureTextView.this);
            }
        });
    }

    @Override
    public void setSuccess() {
        //修改 手势密码 成功，不做处理
    }
}
