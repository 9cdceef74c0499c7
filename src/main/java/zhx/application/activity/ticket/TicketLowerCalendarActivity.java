/*
 * Fetches the round-trip fare grid for the route and dates in the intent. showCells rebuilds three
 * lists together: mCells for the price grid, plus the distinct outbound and return dates for the
 * two head lists. The three adapters read those lists directly, so every change ends with
 * notifyDataSetChanged. mSelected is the single cell shown in the footer and returned on confirm;
 * it starts from the requested dates and moves with selectCell. A loading dialog covers the
 * request and is dismissed on both reply paths.
 */
package zhx.application.activity.ticket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.activity.BaseActivity;
import zhx.application.bean.airtickets.TicketCalendarBModel;
import zhx.application.bean.airtickets.TicketLowerCalendarModel;
import zhx.application.databinding.ItemLowerCalendarContentBinding;
import zhx.application.databinding.ItemLowerCalendarLefttopBinding;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.DateUtil;
import zhx.application.util.JsonUtil;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;

/**
 * Round-trip low-fare calendar, opened from the flight list: a grid of the prices of both legs,
 * outbound dates down the left (rv_left) and return dates along the top (rv_top), around the dates of
 * "ticketCalendarBModel". The cheapest cells carry the low-price flag. A tap on a priced cell
 * selects it and shows its dates and price below; confirming returns it as "lowerPriceInfo".
 */
public class TicketLowerCalendarActivity extends BaseActivity implements View.OnClickListener {
    public static final String KEY_TICKET_CALENDAR = "ticketCalendarBModel";

    RecyclerView rv_top;
    RecyclerView rv_left;
    RecyclerView section_list;
    TextView tv_travel_date_week;
    TextView tv_travel_price;
    TextView tv_confirm;

    /**
     * The adapters hold these same list objects, so the lists are cleared and refilled rather than
     * replaced.
     */
    private final List<TicketLowerCalendarModel> mCells = new ArrayList<>();
    private final List<String> mGoDates = new ArrayList<>();
    private final List<String> mBackDates = new ArrayList<>();
    private final CellAdapter mCellAdapter = new CellAdapter();
    private final HeadAdapter mTopAdapter = new HeadAdapter(mBackDates);
    private final HeadAdapter mLeftAdapter = new HeadAdapter(mGoDates);
    /**
     * Stays null until a priced cell matches the requested dates or is tapped; confirm refuses
     * while it is null.
     */
    private TicketLowerCalendarModel mSelected;

    public static void startTicketLowerCalendar(Activity activity, int requestCode, TicketCalendarBModel ticketCalendarBModel) {
        Intent intent = new Intent(activity, TicketLowerCalendarActivity.class);
        intent.putExtra(KEY_TICKET_CALENDAR, ticketCalendarBModel);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lower_calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The top head and the price grid both have seven columns, so cells fill the grid seven to
        // a row in the order the server sends them. A cell's position, not its go and back dates,
        // decides where it shows.
        rv_top.setLayoutManager(new GridLayoutManager(this, 7));
        rv_top.setAdapter(mTopAdapter);
        rv_left.setLayoutManager(new LinearLayoutManager(this));
        rv_left.setAdapter(mLeftAdapter);
        section_list.setLayoutManager(new GridLayoutManager(this, 7));
        section_list.setAdapter(mCellAdapter);
        // Clears the footer until fares arrive.
        showSelected();
        requestLowerPrice();
    }

    private void requestLowerPrice() {
        TicketCalendarBModel route = (TicketCalendarBModel) getIntent().getSerializableExtra(KEY_TICKET_CALENDAR);
        // Without the route or either city nothing is requested: the grid stays empty and no
        // loading dialog appears.
        if (route == null || TextUtils.isEmpty(route.depCity) || TextUtils.isEmpty(route.arrCity)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("depCity", route.depCity);
        map.put("arrCity", route.arrCity);
        map.put("goDate", route.goDate);
        map.put("backDate", route.backDate);
        showNewLoading();
        RequestUtils.requestPost(GlobalConstants.UEL_GOBACK_CALENDAR(), JsonUtil.serialize(map), new BeanCallBack<String>() {
            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                try {
                    // A reply without "list" yields an empty string, which Gson reads as null, so
                    // showCells draws an empty grid. Unparsable JSON or a Gson failure shows the
                    // no-fare toast instead.
                    String list = new JSONObject(response).optString("list");
                    List<TicketLowerCalendarModel> cells = new Gson().fromJson(list, new TypeToken<List<TicketLowerCalendarModel>>() {
                    }.getType());
                    showCells(cells, route);
                } catch (JSONException | RuntimeException e) {
                    ToastUtil.showLong(TicketLowerCalendarActivity.this, "暂无低价信息");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                ToastUtil.showLong(TicketLowerCalendarActivity.this, "暂无低价信息");
            }
        });
    }

    private void showCells(List<TicketLowerCalendarModel> cells, TicketCalendarBModel route) {
        mCells.clear();
        mGoDates.clear();
        mBackDates.clear();
        // Selection restarts from nothing, so an earlier choice never survives a reload.
        mSelected = null;
        if (cells != null) {
            mCells.addAll(cells);
        }
        // LinkedHashSet drops repeats while keeping first-seen order. For example, with outbound
        // dates A and B each paired with returns C and D, the left list becomes A, B and the top
        // list C, D.
        Set<String> goDates = new LinkedHashSet<>();
        Set<String> backDates = new LinkedHashSet<>();
        for (TicketLowerCalendarModel cell : mCells) {
            goDates.add(cell.go);
            backDates.add(cell.back);
            // A cell starts selected only when it has a price and both of its dates equal the
            // requested ones. If that cell is unpriced, the footer stays empty.
            cell.isSelected = TextUtils.equals(cell.go, route.goDate) && TextUtils.equals(cell.back, route.backDate)
                    && !TextUtils.isEmpty(cell.price);
            if (cell.isSelected) {
                mSelected = cell;
            }
        }
        mGoDates.addAll(goDates);
        mBackDates.addAll(backDates);
        mTopAdapter.notifyDataSetChanged();
        mLeftAdapter.notifyDataSetChanged();
        mCellAdapter.notifyDataSetChanged();
        showSelected();
    }

    private void showSelected() {
        if (mSelected == null) {
            tv_travel_date_week.setText("");
            tv_travel_price.setText("");
            return;
        }
        // The footer reads outbound date, its week day and 去, then return date, its week day and
        // 返; the price follows the currency sign.
        tv_travel_date_week.setText(mSelected.go + " " + DateUtil.getWhatDayWeek(mSelected.go) + " 去  "
                + mSelected.back + " " + DateUtil.getWhatDayWeek(mSelected.back) + " 返");
        tv_travel_price.setText(getString(R.string.string_rmb) + mSelected.price);
    }

    private void selectCell(TicketLowerCalendarModel cell) {
        // Unpriced cells, shown as "--", cannot be selected; a tap on one changes nothing.
        if (TextUtils.isEmpty(cell.price)) {
            return;
        }
        // The old flag is cleared first, so only one cell is highlighted after the redraw.
        if (mSelected != null) {
            mSelected.isSelected = false;
        }
        cell.isSelected = true;
        mSelected = cell;
        mCellAdapter.notifyDataSetChanged();
        showSelected();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            if (mSelected == null) {
                ToastUtil.showLong(this, "请选择有价格的日期");
                return;
            }
            Intent data = new Intent();
            // The chosen cell goes back as a Serializable extra under "lowerPriceInfo".
            data.putExtra("lowerPriceInfo", (Serializable) mSelected);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /** A date head of the grid: "MM-dd" over its week day. */
    private static class HeadAdapter extends RecyclerView.Adapter<HeadAdapter.Holder> {
        /**
         * This is the activity's own mGoDates or mBackDates, so the adapter shows whatever
         * showCells put there.
         */
        private final List<String> dates;

        HeadAdapter(List<String> dates) {
            this.dates = dates;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemLowerCalendarLefttopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String date = dates.get(position);
            // Dates are read as yyyy-MM-dd, so dropping the first five characters leaves MM-dd;
            // the week day goes on the next line.
            holder.binding.tvPrice.setText(date.substring(5) + "\n" + DateUtil.getWhatDayWeek(date));
        }

        @Override
        public int getItemCount() {
            return dates.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemLowerCalendarLefttopBinding binding;

            Holder(ItemLowerCalendarLefttopBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /** A price cell: the price of both legs or "--", the flag on the lowest, the selection highlighted. */
    private class CellAdapter extends RecyclerView.Adapter<CellAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemLowerCalendarContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            TicketLowerCalendarModel cell = mCells.get(position);
            boolean priced = !TextUtils.isEmpty(cell.price);
            holder.binding.tvPrice.setText(priced ? getString(R.string.string_rmb) + cell.price : "--");
            // The low-price flag shows only on a priced cell whose type is "1".
            holder.binding.ivLowerFlag.setVisibility(priced && "1".equals(cell.type) ? View.VISIBLE : View.GONE);
            // Highlight, background and text colour are set on both branches because holders are
            // reused; otherwise a recycled cell would keep the last cell's look.
            holder.binding.getRoot().setSelected(cell.isSelected);
            holder.binding.getRoot().setBackgroundColor(cell.isSelected ? Color.parseColor("#157FEC") : Color.WHITE);
            holder.binding.tvPrice.setTextColor(cell.isSelected ? Color.WHITE : (priced ? Color.BLACK : Color.GRAY));
            // The listener captures the cell bound now, so a tap always selects the cell currently
            // shown in this holder.
            holder.binding.getRoot().setOnClickListener(v -> selectCell(cell));
        }

        @Override
        public int getItemCount() {
            return mCells.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemLowerCalendarContentBinding binding;

            Holder(ItemLowerCalendarContentBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
