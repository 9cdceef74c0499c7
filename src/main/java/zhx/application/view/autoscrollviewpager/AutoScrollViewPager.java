/*
 * Moves a ViewPager on by one page each interval on the main thread while auto scroll is on, and
 * wraps to the first page after the last. A single runnable reposts itself on the handler.
 * startAutoScroll and onAttachedToWindow schedule it, and stopAutoScroll and onDetachedFromWindow
 * cancel it. The autoScroll flag survives a detach, so it decides whether paging resumes on
 * reattach. A finger on the pager holds paging until it lifts.
 */
package zhx.application.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The home banner: a ViewPager that moves on to the next page every interval while auto scroll is
 * on, back to the first after the last. A touch holds it until the finger lifts.
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 1500;
    private boolean autoScroll;
    private boolean touching;

    /**
     * The runnable reposts itself on every run, even when it skips a page, so paging resumes by
     * itself once the finger lifts or the adapter gains a second page.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1 && !touching) {
                int item = getCurrentItem() + 1;
                // Past the last page it jumps to 0 without animation, since smooth is false only
                // in that case; e.g. with 3 pages, item 2 + 1 = 3 becomes 0.
                setCurrentItem(item >= count ? 0 : item, item < count);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        // Removing the callback first keeps repeated calls from queueing a second chain of the
        // runnable.
        handler.removeCallbacks(next);
        autoScroll = true;
        handler.postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Any other action, including UP and CANCEL, clears the flag, so the next run pages again.
        touching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if auto scroll was on before the detach.
        if (autoScroll) {
            startAutoScroll();
        }
    }
}
