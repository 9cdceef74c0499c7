package zhx.application.common.calendar.indicator.buildins.commonnavigator.abs;

/**
 * One tab title; it changes its look when its page is selected or left.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
