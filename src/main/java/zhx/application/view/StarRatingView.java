/*
 * Keeps one float score, mRate, in 0..10 and draws it as five stars: each a grey star with a gold
 * copy clipped to its filled share. onTouchEvent turns the touch x into a whole score and passes
 * it through setRate. Touch and code therefore share the clamping, the redraw and the listener
 * call. Touch rates only while a listener is set and the view is enabled.
 */
package zhx.application.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a score out of 10 (each star is two points, so 7 shows three and a half
 * stars). With an OnRateChangeListener set, the stars can be tapped or dragged to give a score of
 * 1 to 10 in steps of one (half a star); setRate also reports the new score to the listener.
 */
public class StarRatingView extends View {

    public interface OnRateChangeListener {
        void onRateChange(int rate);
    }

    private static final int STAR_COUNT = 5;
    private static final int MAX_RATE = 10;

    private final Paint mFullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final float mStarSize;
    private final float mStarSpacing;
    /**
     * Score out of 10 kept as a float, so values such as 7.3 can be drawn; the listener only ever
     * gets it rounded.
     */
    private float mRate;
    private OnRateChangeListener mListener;

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = 20 * density;
        mStarSpacing = 4 * density;
        mFullPaint.setColor(Color.parseColor("#FFB400"));
        mEmptyPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    /** The score out of 10 (values outside 0..10 are held to it). */
    public void setRate(float rate) {
        mRate = Math.max(0, Math.min(MAX_RATE, rate));
        invalidate();
        if (mListener != null) {
            // Runs on every setRate, even when the value is unchanged; the touch path compares
            // with the current score before calling.
            mListener.onRateChange(Math.round(mRate));
        }
    }

    public float getRate() {
        return mRate;
    }

    public void setOnRateChangeListener(OnRateChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Natural size is five stars with four gaps: 5 × 20 + 4 × 4 = 116 dp wide and 20 dp tall,
        // plus padding.
        int width = (int) (STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stars = mRate / 2f;
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarSpacing);
            buildStar(left, top);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // Gold share of star i: mRate 7 gives stars = 3.5, so stars 0 to 2 get 1, star 3 gets
            // 0.5 and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, stars - i));
            if (fill > 0) {
                canvas.save();
                // Clipping to the left part of the star's square shows a partly filled star
                // without building a second shape.
                canvas.clipRect(left, top, left + mStarSize * fill, top + mStarSize);
                canvas.drawPath(mStarPath, mFullPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // A star plus its gap spans two score steps, so one step is half of it, 12 dp at
                // the default sizes. An x of 30 dp gives ceil(2.5) = 3, and touches at or left of
                // the first star are raised to 1.
                float step = (mStarSize + mStarSpacing) / 2f;
                int rate = (int) Math.ceil(x / step);
                rate = Math.max(1, Math.min(MAX_RATE, rate));
                if (rate != Math.round(mRate)) {
                    setRate(rate);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Calling performClick on the lift keeps the click and accessibility events
                    // that consuming the touch would otherwise skip.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A five-pointed star filling the square at (left, top). */
    private void buildStar(float left, float top) {
        mStarPath.reset();
        float r = mStarSize / 2f;
        float cx = left + r;
        float cy = top + r;
        float inner = r * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten points alternate outer and inner radius in 36° steps, starting straight up; py
            // subtracts because screen y grows downward.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float radius = (k % 2 == 0) ? r : inner;
            float px = cx + (float) (radius * Math.cos(angle));
            float py = cy - (float) (radius * Math.sin(angle));
            if (k == 0) {
                mStarPath.moveTo(px, py);
            } else {
                mStarPath.lineTo(px, py);
            }
        }
        mStarPath.close();
    }
}
