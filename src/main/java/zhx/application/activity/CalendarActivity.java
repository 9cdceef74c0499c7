package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;

import java.util.Calendar;
import java.util.Locale;

import zhx.application.R;
import zhx.application.bean.flight.SelectedDateRangeBean;
import zhx.application.util.DateUtil;

/**
 * 选择日期: a month-by-month day picker from this month to the end of next year. The tapped day
 * comes back in the "selectedDateRangeBean" it was given (departure date yyyy-MM-dd, first date
 * yyyy.MM.dd, its week day); the other dates of the bean stay as they were.
 */
public class CalendarActivity extends BaseActivity implements DatePickerController {
    private SelectedDateRangeBean mSelectedDateRangeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = (TextView) findViewById(R.id.tv_supplier_title);
        title.setText(R.string.date_selection);
        mSelectedDateRangeBean = (SelectedDateRangeBean) getIntent().getSerializableExtra("selectedDateRangeBean");
        // Without the extra a fresh bean is used, so a tapped day is still returned with
        // RESULT_OK.
        if (mSelectedDateRangeBean == null) {
            mSelectedDateRangeBean = new SelectedDateRangeBean();
        }
        DayPickerView pickerView = (DayPickerView) findViewById(R.id.pickerView);
        pickerView.setController(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    public int getMaxYear() {
        // The last year shown is the year after the current one; in 2025 this returns 2026.
        return Calendar.getInstance().get(Calendar.YEAR) + 1;
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        // The picker's month is zero-based, so (2025, 0, 5) gives "2025-01-05".
        String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
        mSelectedDateRangeBean.setDepartureDate(date);
        // The pattern and the escaped replacement both stand for a plain dot, so "2025-01-05"
        // becomes "2025.01.05".
        mSelectedDateRangeBean.setFirstDate(date.replaceAll("-", "\\."));
        mSelectedDateRangeBean.setDepartureWeek(DateUtil.getWhatDayWeek(date));
        // Type and month are reset on every pick, whatever values the caller's bean carried.
        mSelectedDateRangeBean.setType(0);
        mSelectedDateRangeBean.setMonth("");
        Intent data = new Intent();
        data.putExtra("selectedDateRangeBean", mSelectedDateRangeBean);
        setResult(RESULT_OK, data);
        finish();
    }
}
