/*
 * Wraps an inner tab title in a FrameLayout and lays an optional badge view over it. After the
 * normal frame layout, the badge is shifted so its left edge sits at the content's right edge plus
 * an x offset, and its top edge at the content's top plus a y offset. Selection and deselection
 * are passed on to the inner title. With auto-cancel on, selecting the tab also removes the badge.
 */
package zhx.application.common.calendar.indicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import zhx.application.common.calendar.indicator.BadgeRule;
import zhx.application.common.calendar.indicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title with a badge view laid over it, placed by an x rule and a y rule relative to the
 * title's content. With auto-cancel on, the badge goes away when its tab is selected.
 */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView mInnerPagerTitleView;
    private View mBadgeView;
    /**
     * Defaults to on, so any badge goes away on the first onSelected unless a caller turns this
     * off.
     */
    private boolean mAutoCancelBadge = true;
    private BadgeRule mXBadgeRule;
    private BadgeRule mYBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        mAutoCancelBadge = autoCancelBadge;
    }

    /**
     * Passing the title already held does nothing, so it is not removed and added again; the old
     * title is removed only when it is a View.
     */
    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (mInnerPagerTitleView == innerPagerTitleView) {
            return;
        }
        if (mInnerPagerTitleView instanceof View) {
            removeView((View) mInnerPagerTitleView);
        }
        mInnerPagerTitleView = innerPagerTitleView;
        if (innerPagerTitleView instanceof View) {
            View view = (View) innerPagerTitleView;
            ViewGroup.LayoutParams source = view.getLayoutParams();
            // A copy of the title's own margin params keeps its margins inside the frame; without
            // them the title wraps its content.
            LayoutParams lp = source instanceof MarginLayoutParams
                    ? new LayoutParams((MarginLayoutParams) source)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Index 0 puts the title first in drawing order, so the badge draws above it even when
            // the badge was added earlier.
            addView(view, 0, lp);
        }
    }

    public void setBadgeView(View badgeView) {
        if (mBadgeView == badgeView) {
            return;
        }
        if (mBadgeView != null) {
            removeView(mBadgeView);
        }
        // Null clears the badge, and onLayout then skips placing it; a new badge goes last in
        // drawing order, above the title.
        mBadgeView = badgeView;
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule xBadgeRule) {
        mXBadgeRule = xBadgeRule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule yBadgeRule) {
        mYBadgeRule = yBadgeRule;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Nothing is placed unless there is both a View title and a badge.
        if (!(mInnerPagerTitleView instanceof View) || mBadgeView == null) {
            return;
        }
        View content = (View) mInnerPagerTitleView;
        // Only a CONTENT_RIGHT anchor moves x; the offset is the distance needed, e.g. content
        // right 120, offset -10, badge left 0 shifts it 110, so its left is 110.
        if (mXBadgeRule != null && mXBadgeRule.getAnchor() == BadgeAnchor.CONTENT_RIGHT) {
            mBadgeView.offsetLeftAndRight(content.getRight() + mXBadgeRule.getOffset() - mBadgeView.getLeft());
        }
        // Only a CONTENT_TOP anchor moves y; with no matching rule the badge keeps the place the
        // frame gave it.
        if (mYBadgeRule != null && mYBadgeRule.getAnchor() == BadgeAnchor.CONTENT_TOP) {
            mBadgeView.offsetTopAndBottom(content.getTop() + mYBadgeRule.getOffset() - mBadgeView.getTop());
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onSelected(index, totalCount);
        }
        if (mAutoCancelBadge) {
            // Removes the badge view; showing it again needs a new setBadgeView call.
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onDeselected(index, totalCount);
        }
    }
}
