/*
 * Limits a multi-line text view to a share of the window height and makes its text scroll past
 * that limit. onMeasure replaces the parent's height spec with an AT_MOST cap of mMaxHeightRatio
 * times the window height. Only the two-argument constructor reads the air_maxHeightRatio
 * attribute and installs the scrolling movement method; the other constructors keep the 2/3 ratio
 * and add no scrolling.
 */
package zhx.application.view.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import zhx.application.R;
import zhx.application.util.AppUtil;

/**
 * 多行 文本 自适应高度
 *
 */
public class DialogTextView extends AppCompatTextView {
    /**最大高度 占窗口高度的比例*/
    private float mMaxHeightRatio = 2f/3;

    public DialogTextView(Context context) {
        super(context);
    }

    public DialogTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initview(context, attrs);
    }

    public DialogTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming heightMeasureSpec is dropped. With a 1920 px window and the default ratio,
        // the cap is (int)(0.667 × 1920) = 1280 px, and shorter text still measures shorter.
        super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec((int) (mMaxHeightRatio * AppUtil.getWindowHeight(null)),MeasureSpec.AT_MOST));
    }
    private void initview(Context context, AttributeSet attrs){
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        // A missing or zero air_maxHeightRatio keeps the 2/3 default, so a ratio of 0 cannot be
        // set.
        float maxHeightRatio = types.getFloat(R.styleable.AirEditText_air_maxHeightRatio,0);
        if(maxHeightRatio!=0){
            mMaxHeightRatio = maxHeightRatio;
        }
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
