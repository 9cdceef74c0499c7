/*
 * Mutable pair of a BadgeAnchor and an int offset, set together by the constructor and changeable
 * one at a time through the setters afterwards.
 */
package zhx.application.common.calendar.indicator;

import zhx.application.common.calendar.indicator.buildins.commonnavigator.titles.badge.BadgeAnchor;

public class BadgeRule {
    private BadgeAnchor mAnchor;
    private int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public void setAnchor(BadgeAnchor mAnchor) {
        this.mAnchor = mAnchor;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int mOffset) {
        this.mOffset = mOffset;
    }
}
