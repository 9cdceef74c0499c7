package zhx.application.common.calendar.indicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies a navigator with its tabs: how many, the title view of each, and the indicator drawn
 * under the selected one.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
