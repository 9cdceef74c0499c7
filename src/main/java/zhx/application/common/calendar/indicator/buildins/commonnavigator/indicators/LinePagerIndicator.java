/*
 * Draws the tab indicator line from the state that onPageScrolled and onPageSelected store: the
 * current position and scroll offset. The setters store their value and redraw, except the
 * interpolator setters, which only store. Each frame, onDraw splits the width into mTabCount equal
 * tabs and places the line between the current tab and the next.
 */
package zhx.application.common.calendar.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Arrays;
import java.util.List;

import zhx.application.common.calendar.indicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * A line at the bottom under the selected tab. Mode 0 spans the whole tab, any other mode draws a
 * line of lineWidth centred in the tab. While the pager scrolls the line's two ends move toward the
 * next tab at the rates of the start and end interpolators.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * onDraw tests only for MODE_MATCH_EDGE, so this value and any other non-zero mode all draw a
     * line of mLineWidth.
     */
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private float mLineWidth;
    private float mLineHeight;
    private float mRoundRadius;
    private List<Integer> mColors;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private int mPosition;
    private float mOffset;
    /**
     * It starts at 1, and setTabCount clamps it to at least 1, so the width division in onDraw
     * never divides by zero.
     */
    private int mTabCount = 1;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // Null falls back to linear, so onDraw always has an interpolator to call.
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    /** How many tabs share the indicator's width. */
    public void setTabCount(int tabCount) {
        mTabCount = Math.max(1, tabCount);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float tabWidth = (float) getWidth() / mTabCount;
        float current = tabWidth * mPosition;
        // The next tab is clamped to the last one, so on the last tab next equals current and the
        // line stays in place.
        float next = tabWidth * Math.min(mPosition + 1, mTabCount - 1);
        // For example, with tabs of 100 px and a 40 px line, the inset is 30 and the line runs
        // from 30 to 70. A line wider than its tab gives a negative inset and overhangs the tab.
        float inset = mMode == MODE_MATCH_EDGE ? 0 : (tabWidth - mLineWidth) / 2;
        // Each end moves by its own interpolator. With tabs of 100 px at position 1 and offset 0.5
        // under linear interpolation, current is 100 and next is 200, so both ends shift by 50.
        // With different interpolators the ends shift by different amounts, stretching the line
        // mid-scroll.
        float left = current + (next - current) * mStartInterpolator.getInterpolation(mOffset) + inset;
        float right = current + tabWidth + (next - current) * mEndInterpolator.getInterpolation(mOffset) - inset;
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        if (mColors != null && !mColors.isEmpty()) {
            // The colour cycles through mColors by page position. With no colours set, the paint
            // keeps its last colour.
            mPaint.setColor(mColors.get(mPosition % mColors.size()));
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        // The offset is reset so the line rests exactly under the selected tab.
        mOffset = 0;
        invalidate();
    }
}
