package zhx.application.common.calendar.indicator.buildins.commonnavigator.abs;

/**
 * The mark under the selected tab, moved while the pager scrolls.
 */
public interface IPagerIndicator {

    /**
     * Same arguments as the pager's scroll callback, passed on unchanged.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
