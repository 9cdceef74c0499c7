/*
 * Lists the cabin classes offered on one flight for one trip of a flight search, and lets the user
 * open the fare rules or book a class. Before any row is tapped, setmFlightInfoBean must supply
 * the flight and setmFlightSearchResultBean must supply the whole search, because the second
 * decides whether this is the last trip. On the last trip, booking checks a two-hour gap after the
 * flight picked for the previous trip and then calls FlightResultListAdapter.ticketBooking. On
 * earlier trips, the choice is stored in MyApplication, the search result goes into DataHolder,
 * and FlightListActivity opens for the next trip.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import zhx.application.R;
import zhx.application.activity.FlightListActivity;
import zhx.application.activity.ProductRulesActivity;
import zhx.application.bean.flightsearch.BaggageBean;
import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.bean.flightsearch.FlightSearchResultBean;
import zhx.application.global.MyApplication;
import zhx.application.util.DataHolder;
import zhx.application.util.DateUtil;
import zhx.application.util.HtmlUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.StringUtil;
import zhx.application.util.ToastUtil;

public class FlightMoreAdapter extends BaseAdapter {
    private List<ClassInfoBean> mClassBeanList;
    private FlightInfoBean mFlightInfoBean;
    /**
     * Zero-based position of this trip among the search's trips.
     */
    private int mTripIndex;
    private FlightSearchResultBean mFlightSearchResultBean;
    /**
     * True when mTripIndex is the final trip. For example, with 2 trips, index 1 gives true and
     * index 0 gives false. It stays false until setmFlightSearchResultBean runs.
     */
    private boolean mIsLastTrip;

    public FlightMoreAdapter(List<ClassInfoBean> list, int tripIndex) {
        this.mClassBeanList = list;
        this.mTripIndex = tripIndex;
    }

    public void updateList(List<ClassInfoBean> list) {
        this.mClassBeanList = list;
        notifyDataSetChanged();
    }

    /**
     * getTrips() must return a non-null list. mIsLastTrip is recomputed on every call.
     */
    public void setmFlightSearchResultBean(FlightSearchResultBean mFlightSearchResultBean) {
        this.mFlightSearchResultBean = mFlightSearchResultBean;
        mIsLastTrip = (this.mFlightSearchResultBean.getTrips().size() - 1) == mTripIndex;
    }

    public void setmFlightInfoBean(FlightInfoBean mFlightInfoBean) {
        this.mFlightInfoBean = mFlightInfoBean;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return mClassBeanList == null ? 0 : mClassBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mClassBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_more_flight_result, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The dashed image is hidden on the first row and shown on all others. It is set in both
        // branches because rows are recycled.
        if (position == 0) {
            holder.dashed.setVisibility(View.GONE);
        } else {
            holder.dashed.setVisibility(View.VISIBLE);
        }
        final ClassInfoBean classInfoBean = mClassBeanList.get(position);
        // A class with no sub-cabins shows one formatted label-and-name pair. With sub-cabins, for
        // example two legs, each cabin is formatted the same way and the results are joined with "
        // + ", giving "A + B".
        if (classInfoBean.getCabins() == null || classInfoBean.getCabins().isEmpty()) {
            holder.cabinText.setText(String.format(convertView.getContext()
                            .getString(R.string.flight_cabin),
                    classInfoBean.getLabel(),
                    classInfoBean.getName()));
        } else {
            String cabinText = "";
            for (ClassInfoBean bean : classInfoBean.getCabins()) {
                if (StringUtil.isNotEmpty(cabinText)) {
                    cabinText = cabinText + " + ";
                }
                cabinText = cabinText + String
                        .format(convertView.getContext().getString(R.string.flight_cabin), bean.getLabel(), bean.getName());
            }
            holder.cabinText.setText(cabinText);
        }

        // A cabin name of Y, in either case, gets the 退改便捷 tag. Otherwise, a label containing 公务
        // or 头等 gets 舒适体验. Other classes show no tag.
        if ("Y".equalsIgnoreCase(classInfoBean.getName())) {
            String changeText = convertView.getContext().getString(R.string.string_flight_rule, "退改便捷");
            holder.changeText.setText(HtmlUtil.fromHtml(changeText));
        } else if ((classInfoBean).getLabel().contains("公务")
                || (classInfoBean).getLabel().contains("头等")) {
            String changeText = convertView.getContext().getString(R.string.string_flight_rule, "舒适体验");
            holder.changeText.setText(HtmlUtil.fromHtml(changeText));
        } else {
            holder.changeText.setText("");
        }
        // A non-empty cabin advantage overrides the tag above: changeText is cleared and the
        // advantage text goes into the tip line.
        if (!TextUtils.isEmpty(classInfoBean.getCabinAdv())) {
            String changeText = convertView.getContext().getString(R.string.string_flight_rule, classInfoBean.getCabinAdv());
            holder.changeText.setText("");
            holder.tv_tip_info.setText(HtmlUtil.fromHtml(changeText));
        } else {
            holder.tv_tip_info.setText("");
        }
        holder.gpPrice.setText(String
                .format(convertView.getContext().getString(R.string.flight_price),
                        classInfoBean.getAdultprice()));

        // Shown saving is GbAdultPrice minus Adultprice, both truncated to int. For example,
        // "1250.8" and "1000" give 250. With either missing it stays 0. A non-numeric price
        // makes Double.valueOf throw.
        int discountPrice = 0;
        if (!TextUtils.isEmpty(classInfoBean.getGbAdultPrice()) && !TextUtils
                .isEmpty(classInfoBean.getAdultprice())) {
            discountPrice = Double.valueOf(classInfoBean.getGbAdultPrice()).intValue() -
                    Double.valueOf(classInfoBean.getAdultprice()).intValue();
        }
        holder.discount.setText(String
                .format(convertView.getContext().getString(R.string.flight_discount),
                        discountPrice));
        if (!TextUtils.isEmpty(classInfoBean.getInfo())) {
            holder.storge.setText(String
                    .format(convertView.getContext().getString(R.string.flight_storge),
                            classInfoBean.getInfo()));
            holder.storge.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space for the seat line, whether or not there
            // is seat info.
            holder.storge.setVisibility(View.INVISIBLE);
        }
        // string_flight_rule_pack is used only when the class has refund or reissue rules and
        // isHavaExtrapack finds baggage details. Otherwise flight_rule_pack is used.
        String rulePackText =
                (ListUtils.listHaveData(classInfoBean.getRefunds()) || ListUtils
                        .listHaveData(classInfoBean.getReissues())) &&
                        isHavaExtrapack(classInfoBean.getBaggage())
                        ?
                        convertView.getContext()
                                .getString(R.string.string_flight_rule_pack)
                        :
                        convertView.getContext()
                                .getString(R.string.flight_rule_pack);

        holder.ruleText.setText(rulePackText);
        // Airport names are copied onto the beans before ProductRulesActivity opens. A single
        // class takes them from mFlightInfoBean. For sub-cabins, the cabin at index i takes them
        // from entry i of mFlightInfoBean.getFlights(); for example, cabin 1 of a connection gets
        // the airports of leg 1. So getFlights() needs at least as many entries as there are
        // cabins.
        holder.ruleText.setOnClickListener(v -> {
            if (classInfoBean.getCabins() == null || classInfoBean.getCabins().isEmpty()){
                classInfoBean.setDepPortZhName(mFlightInfoBean.getDepPortZhName());
                classInfoBean.setArrPortZhName(mFlightInfoBean.getArrPortZhName());
                ProductRulesActivity.startProductRules(v.getContext(), classInfoBean);
            }else{
                for (ClassInfoBean cabinBean : classInfoBean.getCabins()) {
                    FlightInfoBean flightInfoBean = mFlightInfoBean.getFlights()
                            .get(classInfoBean.getCabins().indexOf(cabinBean));
                    cabinBean.setDepPortZhName(flightInfoBean.getDepPortZhName());
                    cabinBean.setArrPortZhName(flightInfoBean.getArrPortZhName());

                }
                
                ProductRulesActivity.startProductRules(v.getContext(), classInfoBean.getCabins());
            }
        });
        holder.bookingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsLastTrip) {//最后程到
                    // Any exception inside this check is caught and ignored, and booking then goes
                    // ahead as if the gap were long enough.
                    try {
                        // Only a later trip has an earlier selection to compare with, so the first
                        // trip skips the check.
                        if (mTripIndex != 0) {
                            FlightInfoBean preSelectedFlight = zhx.application.global.MyApplication.getInstance().getmPreSelectedFlight();
                            // Counts the minutes from the previous trip's arrival to this flight's
                            // departure, each built as date, space, time. For example, arriving at
                            // 10:00 and leaving at 11:30 gives 90, which is under 120, so a toast
                            // is shown and booking stops.
                            long between = DateUtil.getBetweenMinute(preSelectedFlight.getSingleOrConnectArriDate() + " " + preSelectedFlight.getSingleOrConnectArrtime()
                                    , mFlightInfoBean.getSingleOrConnectDepDate() + " " + mFlightInfoBean.getSingleOrConnectDeptime());
                            if (between < 120) {
                                ToastUtil.showLong(v.getContext(), v.getContext().getString(R.string.selected_date_limit));
                                return;
                            }
                        }
                    } catch (Exception e) {
                        
                    }

                    FlightResultListAdapter
                            .ticketBooking(v.getContext(), mFlightInfoBean, classInfoBean, mTripIndex);
                } else {
                    // Not the last trip: this flight and class are remembered globally. The next
                    // trip's booking check reads the flight back through getmPreSelectedFlight.
                    zhx.application.global.MyApplication.getInstance().setmPreSelectedFlight(mFlightInfoBean);
                    zhx.application.global.MyApplication.getInstance().setmPreSelectedClass(classInfoBean);
                    Intent intent = new Intent(v.getContext(), FlightListActivity.class);
                    DataHolder.getInstance()
                            .setData("flight_result",
                                    mFlightSearchResultBean);

                    // showFlight is 1 for flight numbers starting with CA, otherwise 3 for a
                    // connecting flight and 2 for the rest. The CA test runs first, so a
                    // connecting CA flight gets 1.
                    if (mFlightInfoBean.getSingleOrConnectFlightNo().startsWith("CA")) {
                        intent.putExtra("showFlight", 1);
                    } else if (mFlightInfoBean.isConnectFlight()) {
                        intent.putExtra("showFlight", 3);
                    } else {
                        intent.putExtra("showFlight", 2);
                    }

                    // The next list shows the following trip; for example, index 0 here opens trip
                    // 1.
                    intent.putExtra("trip_index", mTripIndex + 1);
                    intent.putExtra("isOneWay", false);

                    v.getContext().startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * True when baggage info exists and at least one of the shipment, hand or remark texts is
     * non-empty. Null baggage gives false.
     */
    private boolean isHavaExtrapack(BaggageBean baggageBean) {
        return baggageBean != null && (!TextUtils.isEmpty(baggageBean.getShipment())
                || !TextUtils.isEmpty(baggageBean.getHand())
                || !TextUtils.isEmpty(baggageBean.getBaggageRemark()));
    }

    static class ChildViewHolder {
        @BindView(R.id.cabin_text)
        TextView cabinText;
        @BindView(R.id.rule_text)
        TextView ruleText;
        @BindView(R.id.booking_button)
        Button bookingButton;
        @BindView(R.id.gpPrice)
        TextView gpPrice;
        @BindView(R.id.tv_tip_info)
        TextView tv_tip_info;
        @BindView(R.id.change_text)
        TextView changeText;
        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.storge)
        TextView storge;
        @BindView(R.id.dashed)
        ImageView dashed;

        /**
         * Fills the annotated fields from view and fails if any id is missing, so every row layout
         * must contain all nine ids.
         */
        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
