package zhx.application.common.calendar.indicator.buildins.commonnavigator.titles.badge;

/**
 * Where a badge is pinned on its title: the right edge or the top edge of the title's content.
 */
public enum BadgeAnchor {
    /**
     * onLayout applies only these two anchors: CONTENT_RIGHT for the x rule and CONTENT_TOP for
     * the y rule.
     */
    CONTENT_RIGHT,
    CONTENT_TOP
}
