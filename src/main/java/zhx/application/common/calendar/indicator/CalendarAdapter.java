/*
 * Fills a list of month rows: for each int pair item, convert binds the shared DefaultMonthHelpr
 * to the row's DefaultMonthView and calls setMonthWithDate(item[0], item[1]).
 */
package zhx.application.common.calendar.indicator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zhx.application.R;

public class CalendarAdapter extends BaseQuickAdapter<int[], BaseViewHolder> {
    private final DefaultMonthHelpr calendarHelper;

    public CalendarAdapter(List<int[]> datas, DefaultMonthHelpr calendarHelper) {
        super(R.layout.item_calender, datas);
        this.calendarHelper = calendarHelper;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, int[] item) {
        DefaultMonthView calendarView = baseViewHolder.getView(R.id.calender_item);
        // Every row gets the same helper, so a day selected in one month is what every other month
        // reads when it draws.
        calendarView.bindHelper(calendarHelper);
        calendarView.setMonthWithDate(item[0], item[1]);
    }
}
