package zhx.application.common.calendar.indicator.abs;

/**
 * A navigator hosted by MagicIndicator: it follows the pager's scrolling and is told when it is put
 * in and taken out of the indicator.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /**
     * Same meaning as the pager's own callback: position is the page on the left of the scroll,
     * and positionOffset runs from 0 up to 1 toward the next page.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
