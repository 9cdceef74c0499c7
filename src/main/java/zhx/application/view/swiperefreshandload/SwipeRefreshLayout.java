/*
 * Wraps one scrolling child and turns an overscroll at its top or bottom into a refresh or
 * load-more request. onInterceptTouchEvent claims a vertical drag once it passes the touch slop in
 * an allowed direction and the child can scroll no further that way. onTouchEvent then shifts the
 * child by half the drag and, on lift, compares that shift with the trigger distance. startRefresh
 * chooses which end shows the spinner, shows it and calls the listener with a page index. Drags
 * are ignored until setRefreshing(false) hides the spinner and puts the child back.
 */
package zhx.application.view.swiperefreshandload;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

/**
 * Pull to refresh and pull to load more around one scrolling child (a list). Pulling down far
 * enough while the list is at its top calls onRefresh with the first index (and starts the count
 * again); pulling up at its end calls onLoad with the next index. A spinner shows at the top or
 * bottom until setRefreshing(false). setDirection decides which pulls are taken (BOTH at first);
 * setEnabled(false) takes none.
 */
public class SwipeRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh(int index);

        void onLoad(int index);
    }

    /**
     * The spinner is created here and added as the first child, so getTarget skips it and takes
     * the first other child as the list.
     */
    private final ProgressBar mProgress;
    private final int mTouchSlop;
    /**
     * 64dp in pixels is the shift that fires a request; the spinner is half of it square, and the
     * shift is capped at 1.5 times it.
     */
    private final float mTrigger;
    private View mTarget;
    private OnRefreshListener mListener;
    private SwipeRefreshLayoutDirection mDirection = SwipeRefreshLayoutDirection.BOTH;
    /**
     * Page indexes: a refresh resets mCurrentIndex to mFirstIndex and each load adds one, so with
     * both at the default 0, loads send 1, 2, 3.
     */
    private int mFirstIndex;
    private int mCurrentIndex;
    private boolean mRefreshing;
    private boolean mFromTop = true;
    private float mDownY;
    private boolean mDragging;
    private boolean mDragDown;
    /**
     * The target's current translationY: positive when pulled down, negative when pulled up.
     */
    private float mOffset;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = 64 * getResources().getDisplayMetrics().density;
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(GONE);
        addView(mProgress, new LayoutParams((int) (mTrigger / 2), (int) (mTrigger / 2)));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setDirection(SwipeRefreshLayoutDirection direction) {
        mDirection = direction;
    }

    /** The index the first page has; onRefresh passes it and onLoad counts on from it. */
    public void setFirstIndex(int firstIndex) {
        mFirstIndex = firstIndex;
        // Also resets the running index, so the next load counts on from the new first page.
        mCurrentIndex = firstIndex;
    }

    public void setColorSchemeResources(int... colorResIds) {
        // Only the first colour is used, as the spinner's tint; an empty call changes nothing.
        if (colorResIds.length > 0) {
            mProgress.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorResIds[0])));
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mProgress.setVisibility(refreshing ? VISIBLE : GONE);
        if (!refreshing) {
            // Puts the list back where the drag moved it from; the layout request then moves the
            // spinner to the end that mFromTop names.
            setOffset(0);
        }
        requestLayout();
    }

    private View getTarget() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mProgress) {
                    mTarget = child;
                    break;
                }
            }
        }
        return mTarget;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();
        View target = getTarget();
        int width = hPadding;
        int height = vPadding;
        if (target != null) {
            // The target is measured against the parent's specs to get a content size for
            // wrap_content, then measured again below at exactly the padded size so the list fills
            // the layout.
            measureChild(target, widthMeasureSpec, heightMeasureSpec);
            width += target.getMeasuredWidth();
            height += target.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - hPadding, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredHeight() - vPadding), MeasureSpec.EXACTLY));
        }
        int size = (int) (mTrigger / 2);
        mProgress.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = getTarget();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + target.getMeasuredWidth(),
                    getPaddingTop() + target.getMeasuredHeight());
        }
        int size = mProgress.getMeasuredWidth();
        int left = (getWidth() - size) / 2;
        // The spinner does not follow the translated list; it stays pinned to the padded top or
        // bottom edge.
        int top = mFromTop ? getPaddingTop() : getHeight() - getPaddingBottom() - size;
        mProgress.layout(left, top, left + size, top + size);
    }

    private boolean takesTop() {
        // Any direction other than TOP, BOTTOM or BOTH takes neither pull.
        return mDirection == SwipeRefreshLayoutDirection.TOP || mDirection == SwipeRefreshLayoutDirection.BOTH;
    }

    private boolean takesBottom() {
        return mDirection == SwipeRefreshLayoutDirection.BOTTOM || mDirection == SwipeRefreshLayoutDirection.BOTH;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = getTarget();
        // While the layout is refreshing or disabled, touches go straight to the list, so a second
        // request cannot start.
        if (!isEnabled() || mRefreshing || target == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // canScrollVertically(-1) is false only when the list is at its top, so only then
                // does a downward pull become a refresh drag; an upward pull works the same way at
                // the list's end.
                if (dy > mTouchSlop && takesTop() && !target.canScrollVertically(-1)) {
                    mDragging = true;
                    mDragDown = true;
                } else if (dy < -mTouchSlop && takesBottom() && !target.canScrollVertically(1)) {
                    mDragging = true;
                    mDragDown = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the list, which receives a cancel.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // The shift is halved and capped. E.g. at density 2 the trigger is 128px and
                    // the cap 192px: a 300px finger move shifts 150px and fires on lift, while
                    // 200px shifts 100px and does not. The sign clamp stops a reversed drag from
                    // moving the list past its start.
                    float dy = (ev.getY() - mDownY) / 2;
                    dy = mDragDown ? Math.max(0, Math.min(dy, mTrigger * 1.5f)) : Math.min(0, Math.max(dy, -mTrigger * 1.5f));
                    setOffset(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean fire = mDragging && Math.abs(mOffset) >= mTrigger;
                boolean down = mDragDown;
                mDragging = false;
                setOffset(0);
                // The list snaps back either way, but only a lift fires a request; a cancel never
                // does.
                if (fire && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh(down);
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh(boolean fromTop) {
        // Set before setRefreshing so that its layout request puts the spinner at the pulled end.
        mFromTop = fromTop;
        setRefreshing(true);
        if (mListener == null) return;
        if (fromTop) {
            // A refresh starts the page count again. E.g. with first index 1, after loads of 2 and
            // 3 onRefresh gets 1 and the next load gets 2.
            mCurrentIndex = mFirstIndex;
            mListener.onRefresh(mCurrentIndex);
        } else {
            mCurrentIndex++;
            mListener.onLoad(mCurrentIndex);
        }
    }

    private void setOffset(float offset) {
        mOffset = offset;
        View target = getTarget();
        if (target != null) {
            target.setTranslationY(offset);
        }
    }
}
