/*
 * Draws one dot per page of the attached ViewPager and highlights the current page. setViewPager
 * registers this view as the pager's page-change listener and reads the pager's current item.
 * onPageSelected then stores each new position and redraws. onDraw reads the page count from the
 * pager's adapter on every draw, so a changed adapter shows on the next redraw.
 */
package zhx.application.view.autoscrollviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The home banner's page dots: one circle per page of the pager it follows, the current page's
 * filled white, the others grey, centred.
 */
public class CirclePageIndicatorB extends View implements ViewPager.OnPageChangeListener {

    private final Paint normal = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selected = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius is 3dp in pixels; dots are spaced 3 radii apart, and the view is 4 radii tall
     * plus padding.
     */
    private final float radius;
    private ViewPager viewPager;
    private int current;

    public CirclePageIndicatorB(Context context) {
        this(context, null);
    }

    public CirclePageIndicatorB(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        normal.setColor(Color.LTGRAY);
        selected.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from any earlier pager, so that pager's page changes no longer move these dots.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        current = viewPager.getCurrentItem();
        invalidate();
    }

    private int count() {
        // Returns zero when there is no pager or no adapter, which makes onDraw draw nothing.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (radius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        if (count == 0) {
            return;
        }
        float gap = radius * 3;
        // Centres the row of dots. E.g. 3 pages at density 2 give a 6px radius and an 18px gap, so
        // in a 300px-wide view startX is (300 - 36) / 2 = 132 and the dots sit at 132, 150 and
        // 168.
        float startX = (getWidth() - (count - 1) * gap) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The modulo keeps a position at or past the count on a real dot, e.g. position 4 with
            // 3 pages lights dot 1.
            canvas.drawCircle(startX + i * gap, y, radius, i == current % count ? selected : normal);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
