/*
 * Stand-in for com.evneto.libdatescroller.DateScroller (the libdatescroller date strip, not served by
 * any registry here): a horizontal strip of days from today (a year of them, more when a later or
 * earlier date is chosen), one of them selected. Each day is the package's own item_datescroller layout,
 * filled through the package's DateScrollerUitls. A click on a day selects it and tells the
 * OnItemClickListener; setmPreSelectedDate and setmPreSelectedPosition select a "yyyy-MM-dd" date and
 * bring it into view without telling the listener.
 */
package com.evneto.libdatescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateScroller extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(DateScrollerData data);
    }

    private static final int DAYS = 365;

    private final List<DateScrollerData> days = new ArrayList<>();
    private int selected;
    private OnItemClickListener onItemClickListener;

    public DateScroller(Context context) {
        this(context, null);
    }

    public DateScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        fill(today(), DAYS);
        setAdapter(new DayAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Selects the given "yyyy-MM-dd" date and scrolls to it, widening the strip when needed. */
    public void setmPreSelectedDate(String date) {
        select(date);
    }

    /** Moves the selection back to the given "yyyy-MM-dd" date. */
    public void setmPreSelectedPosition(String date) {
        select(date);
    }

    private void select(String date) {
        Calendar target = parse(date);
        if (target == null) {
            return;
        }
        Calendar first = today();
        if (target.before(first)) {
            first = (Calendar) target.clone();
        }
        long lastTime = Math.max(startOf(days.get(days.size() - 1).getTime()), target.getTimeInMillis());
        int count = (int) Math.round((lastTime - first.getTimeInMillis()) / 86400000d) + 1;
        if (first.getTimeInMillis() != startOf(days.get(0).getTime()) || count > days.size()) {
            fill(first, count);
        }
        selected = (int) Math.round((target.getTimeInMillis() - first.getTimeInMillis()) / 86400000d);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(Math.max(0, selected - 2), 0);
        }
    }

    private void fill(Calendar first, int count) {
        days.clear();
        Calendar cal = (Calendar) first.clone();
        days.add(DateScrollerUitls.addDate(getContext(), cal, 0));
        for (int i = 1; i < count; i++) {
            days.add(DateScrollerUitls.addDate(getContext(), cal, 1));
        }
    }

    private static Calendar today() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startOf(cal.getTimeInMillis()));
        return cal;
    }

    private static long startOf(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    private static Calendar parse(String date) {
        if (date == null) {
            return null;
        }
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(startOf(parsed.getTime()));
            return cal;
        } catch (ParseException e) {
            return null;
        }
    }

    private class DayAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_datescroller, parent, false);
            final ViewHolder holder = new ViewHolder(view) {
            };
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position == NO_POSITION) {
                    return;
                }
                selected = position;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(days.get(position));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            DateScrollerData data = days.get(position);
            boolean isToday = startOf(data.getTime()) == today().getTimeInMillis();
            TextView text = holder.itemView.findViewById(R.id.item_datescroller_day);
            text.setText((isToday ? getContext().getString(R.string.datescroller_today) : data.getDay())
                    + "\n" + data.getMonthString() + "-" + data.getDayOfMonthString());
            boolean isSelected = position == selected;
            holder.itemView.setSelected(isSelected);
            holder.itemView.setBackgroundResource(isSelected
                    ? R.drawable.bg_flight_reserevation_selected : R.drawable.bg_flight_reserevation_normal);
            text.setTextColor(ContextCompat.getColor(getContext(), isSelected ? R.color.white : R.color.color_333333));
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }
}
