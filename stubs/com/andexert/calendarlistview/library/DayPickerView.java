/*
 * Stand-in for com.andexert.calendarlistview.library.DayPickerView (CalendarListview, not served by any
 * registry here): a vertically scrolling list of month calendars, from the current month to December
 * of the controller's getMaxYear(). Each month shows its title, the week days and a grid of days;
 * days before today cannot be chosen. Tapping a day marks it and tells the DatePickerController.
 */
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

public class DayPickerView extends RecyclerView {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = Color.parseColor("#1976D2");
    private static final int PAST_COLOR = Color.parseColor("#BBBBBB");
    private static final int DAY_COLOR = Color.parseColor("#333333");

    private DatePickerController controller;
    private final Calendar firstMonth = Calendar.getInstance();
    private int monthCount;
    /** The chosen day as yyyymmdd (month from 0), or -1. */
    private int selectedKey = -1;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
    }

    public void setController(DatePickerController controller) {
        this.controller = controller;
        Calendar now = Calendar.getInstance();
        firstMonth.clear();
        firstMonth.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1);
        int maxYear = Math.max(controller.getMaxYear(), now.get(Calendar.YEAR));
        monthCount = (maxYear - now.get(Calendar.YEAR)) * 12 + (11 - now.get(Calendar.MONTH)) + 1;
        setAdapter(new MonthAdapter());
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private static int todayKey() {
        Calendar now = Calendar.getInstance();
        return key(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    private class MonthAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout month = new LinearLayout(parent.getContext());
            month.setOrientation(LinearLayout.VERTICAL);
            month.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(month) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            LinearLayout month = (LinearLayout) holder.itemView;
            month.removeAllViews();
            Calendar cal = (Calendar) firstMonth.clone();
            cal.add(Calendar.MONTH, position);
            final int year = cal.get(Calendar.YEAR);
            final int monthIndex = cal.get(Calendar.MONTH);

            TextView title = cell(month.getContext(), year + "年" + (monthIndex + 1) + "月", DAY_COLOR);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            month.addView(title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout header = row(month);
            for (String weekDay : WEEK_DAYS) {
                header.addView(cell(month.getContext(), weekDay, PAST_COLOR), weight());
            }

            int offset = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            int today = todayKey();
            LinearLayout week = row(month);
            for (int i = 0; i < offset; i++) {
                week.addView(cell(month.getContext(), "", DAY_COLOR), weight());
            }
            for (int day = 1; day <= days; day++) {
                if ((offset + day - 1) % 7 == 0 && day > 1) {
                    week = row(month);
                }
                final int dayKey = key(year, monthIndex, day);
                final int dayOfMonth = day;
                boolean past = dayKey < today;
                TextView cell = cell(month.getContext(), String.valueOf(day), past ? PAST_COLOR : DAY_COLOR);
                if (dayKey == selectedKey) {
                    cell.setBackgroundColor(SELECTED_COLOR);
                    cell.setTextColor(Color.WHITE);
                }
                if (!past) {
                    cell.setOnClickListener(v -> {
                        // Only the last tapped day is kept and reported through
                        // onDayOfMonthSelected; the CalendarListview picker tracks a first and
                        // last day and reports a range through onDateRangeSelected, which this
                        // stub never does.
                        selectedKey = dayKey;
                        notifyDataSetChanged();
                        if (controller != null) {
                            controller.onDayOfMonthSelected(year, monthIndex, dayOfMonth);
                        }
                    });
                }
                week.addView(cell, weight());
            }
            int filled = (offset + days) % 7;
            for (int i = filled == 0 ? 7 : filled; i < 7; i++) {
                week.addView(cell(month.getContext(), "", DAY_COLOR), weight());
            }
        }

        @Override
        public int getItemCount() {
            return monthCount;
        }

        private LinearLayout row(LinearLayout month) {
            LinearLayout row = new LinearLayout(month.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            month.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return row;
        }

        private LinearLayout.LayoutParams weight() {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        }

        private TextView cell(Context context, String text, int color) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(color);
            view.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    context.getResources().getDisplayMetrics());
            view.setPadding(0, padding, 0, padding);
            return view;
        }
    }
}
