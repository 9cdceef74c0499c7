/*
 * Item decoration whose items are {year, month} pairs. The header text comes from DateUtils, and a
 * new header starts whenever two adjacent pairs differ in year or month.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;

import java.util.List;

import zhx.application.util.DateUtils;

public class MonthDecoration extends AirItemDecoration<int[]> {

    public MonthDecoration(Context context, List<int[]> dataMap) {
        super(context, dataMap);
    }

    @Override
    public String getShowItemData(int[] yareMonth) {
        return DateUtils.getYareMonth(context, String.valueOf(yareMonth[0]), String.valueOf(yareMonth[1]));
    }

    @Override
    public boolean needAddData(int[] yareMonth1, int[] yareMonth2) {
        // For example, {y, 3} against {y, 4} returns true, while two equal pairs return false.
        if (yareMonth1[0] != yareMonth2[0] || yareMonth1[1] != yareMonth2[1]) {
            return true;
        }
        return false;
    }
}
