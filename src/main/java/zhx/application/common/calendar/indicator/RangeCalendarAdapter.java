/*
 * Binds each list item, an int pair, to one calendar month row from the range calendar layout,
 * giving every row the same shared range helper.
 */
package zhx.application.common.calendar.indicator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zhx.application.R;

public class RangeCalendarAdapter extends BaseQuickAdapter<int[], BaseViewHolder> {
  private final BaseRangeHelper calendarHelper;

  public RangeCalendarAdapter(List<int[]> items, BaseRangeHelper calendarHelper) {
    super(R.layout.item_range_calender, items);
    this.calendarHelper = calendarHelper;
  }

  @Override
  protected void convert(BaseViewHolder holder, int[] data) {
    // The row view is rebound on every convert call, so a recycled view picks up this item's
    // values; data must hold at least two entries.
    DefaultRangeMonthView diyRangeMonthView = holder.getView(R.id.calender_item);
    diyRangeMonthView.bindHelper(calendarHelper);
    diyRangeMonthView.setMonthWithDate(data[0], data[1]);
  }
}
