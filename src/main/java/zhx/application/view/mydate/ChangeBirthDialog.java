/*
 * Shows a bottom dialog with year, month and day wheels limited to a date range. The chosen date
 * is held in year, month and day. clamp pulls that date into the range, and fillWheels rebuilds
 * all three wheels from it. Each year or month change runs both steps again, because it can change
 * which months and days are offered. Each wheel's index is an offset from the first value it
 * lists. The setters only store values, and onCreate applies them when the dialog is created.
 */
package zhx.application.view.mydate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import zhx.application.databinding.DialogMyinfoChangebirthBinding;

/**
 * 选日期的底部对话框：年、月、日三个滚轮，只能选 startDate 到 endDate（"yyyy-MM-dd"）之间的日子；
 * 确定时把选中的年、月、日（不补零）交给 OnBirthListener。
 */
public class ChangeBirthDialog extends Dialog {

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }

    private DialogMyinfoChangebirthBinding binding;
    private OnBirthListener onBirthListener;

    private int year;
    private int month;
    private int day;
    /**
     * Year, month and day of the earliest and latest dates that can be chosen; these defaults stay
     * when a setter's string does not parse.
     */
    private int[] start = {1900, 1, 1};
    private int[] end = {2099, 12, 31};

    public ChangeBirthDialog(Context context) {
        super(context);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        // Calendar counts months from 0, while the wheels count from 1.
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogMyinfoChangebirthBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        binding.tvShareTitle.setText("选择日期");
        // Clamping before the first fill keeps every wheel index non-negative and inside its list.
        clamp();
        fillWheels();
        binding.wvBirthYear.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // The year list always starts at start[0], so adding it turns the index back into a
            // year.
            year = start[0] + newVal;
            clamp();
            fillWheels();
        });
        binding.wvBirthMonth.setOnValueChangedListener((picker, oldVal, newVal) -> {
            month = firstMonth() + newVal;
            clamp();
            fillWheels();
        });
        // A day change affects no other wheel, so the listener only stores the day.
        binding.wvBirthDay.setOnValueChangedListener((picker, oldVal, newVal) -> day = firstDay() + newVal);
        binding.btnMyinfoSure.setOnClickListener(v -> {
            if (onBirthListener != null) {
                onBirthListener.onClick(String.valueOf(year), String.valueOf(month), String.valueOf(day));
            }
            dismiss();
        });
        binding.btnMyinfoCancel.setOnClickListener(v -> dismiss());
    }

    /** 选中的日子 */
    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** 最早可选的日子，"yyyy-MM-dd" */
    public void setStartDate(String startDate) {
        start = parse(startDate, start);
    }

    /** 最晚可选的日子，"yyyy-MM-dd" */
    public void setEndDate(String endDate) {
        end = parse(endDate, end);
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    private static int[] parse(String date, int[] fallback) {
        try {
            // Any failure, such as null, fewer than three parts or non-numeric text, lands in the
            // catch and keeps the fallback, which is the current bound.
            String[] parts = date.split("-");
            return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
        } catch (Exception e) {
            return fallback;
        }
    }

    private int firstMonth() {
        return year == start[0] ? start[1] : 1;
    }

    private int lastMonth() {
        return year == end[0] ? end[1] : 12;
    }

    private int firstDay() {
        return year == start[0] && month == start[1] ? start[2] : 1;
    }

    private int lastDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Takes the number of days in the chosen month from Calendar, e.g. 29 for February 2024;
        // the end day limits only the end month.
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == end[0] && month == end[1] ? Math.min(end[2], days) : days;
    }

    /** 把选中的日子放回可选范围内 */
    private void clamp() {
        // Year is clamped first because the month limits depend on it, and month before day for
        // the same reason. E.g. with start 2000-03-15, a chosen 2000-02-10 becomes 2000-03-15.
        year = Math.max(start[0], Math.min(end[0], year));
        month = Math.max(firstMonth(), Math.min(lastMonth(), month));
        day = Math.max(firstDay(), Math.min(lastDay(), day));
    }

    private void fillWheels() {
        binding.wvBirthYear.setItems(range(start[0], end[0], "年"), year - start[0]);
        binding.wvBirthMonth.setItems(range(firstMonth(), lastMonth(), "月"), month - firstMonth());
        binding.wvBirthDay.setItems(range(firstDay(), lastDay(), "日"), day - firstDay());
    }

    private static List<String> range(int from, int to, String unit) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(i + unit);
        }
        return items;
    }
}
