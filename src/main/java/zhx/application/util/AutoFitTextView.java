/*
 * Shrinks the text in one-pixel steps when its text, its width or its set size changes, until it
 * fits the width inside the padding or reaches a third of the set size. Each fit starts again from
 * the set size, so the text grows back when room returns.
 */
package zhx.application.util;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line TextView (a city name on a trip card) that makes its text smaller, down to a third of
 * its set size, until the text fits its width.
 */
public class AutoFitTextView extends AppCompatTextView {

    private float mMaxTextSize;
    /**
     * A separate paint for trial sizes, so measuring leaves the view's own paint alone.
     */
    private final Paint mTestPaint = new Paint();

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = getTextSize();
        setSingleLine();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Only sizes set from outside move the ceiling; refitText calls super.setTextSize
        // directly, so its shrinking never lowers it.
        mMaxTextSize = getTextSize();
        refitText(getText().toString(), getWidth());
    }

    private void refitText(String text, int viewWidth) {
        // The width is 0 before the first layout; onSizeChanged fits the text once a width
        // arrives.
        if (viewWidth <= 0 || mMaxTextSize <= 0) return;
        int available = viewWidth - getPaddingLeft() - getPaddingRight();
        if (available <= 0) return;
        // A 30 px ceiling gives a 10 px floor; the loop tries 30, 29, 28… and stops at the first
        // size that fits or at the floor.
        float minSize = mMaxTextSize / 3;
        float size = mMaxTextSize;
        mTestPaint.set(getPaint());
        mTestPaint.setTextSize(size);
        while (size > minSize && mTestPaint.measureText(text) > available) {
            size -= 1;
            mTestPaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }
}
