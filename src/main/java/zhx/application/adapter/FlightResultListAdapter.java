/*
 * Feeds an expandable flight list for one trip of a search result. Each group is a flight, sorted
 * so direct flights come before connecting ones, and each child is one of at most two cabins
 * picked from that flight's cabins. Group rows show times, airports, carrier and plane details and
 * the first cabin's price; child rows show cabin labels, price, remaining seats and buttons for
 * rules, more cabins and booking. Booking on a trip that is not the last stores the chosen flight
 * and cabin in MyApplication and opens the next trip's list. On the last trip, ticketBooking reads
 * that stored choice back to build the price page request, so the earlier trip must be booked
 * first.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import zhx.application.R;
import zhx.application.activity.FlightListActivity;
import zhx.application.activity.FlightMoreActivity;
import zhx.application.activity.FlightPriceActivity;
import zhx.application.activity.ProductRulesActivity;
import zhx.application.bean.flightsearch.BaggageBean;
import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.bean.flightsearch.FlightSearchResultBean;
import zhx.application.global.MyApplication;
import zhx.application.util.AppUtil;
import zhx.application.util.DataHolder;
import zhx.application.util.DateUtil;
import zhx.application.util.HtmlUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.SpanUtils;
import zhx.application.util.StringUtil;
import zhx.application.util.ToastUtil;
import zhx.application.view.CustomDialog;

public class FlightResultListAdapter extends BaseExpandableListAdapter {

	/**
	 * Group rows in display order. This stays null when the constructor gets a null result, and
	 * getGroupCount then reports zero rows.
	 */
	private List<FlightInfoBean> mFlightInfoBeanList;
	private FlightSearchResultBean mFlightSearchResultBean;
	/**
	 * True when mTripIndex is the last index of the result's trips, e.g. two trips and index 1. It
	 * decides whether booking opens the price page or the next trip's list.
	 */
	private boolean mIsLastTrip;
	/**
	 * Fixed at construction and reused by updateSearchResult, so a new result is read at the same
	 * trip position.
	 */
	private int mTripIndex;

	/**
	 * Takes the flights of trip tripIndex, filtered by flightClass through getAllFlights.
	 * Boolean.compare orders false before true, and Collections.sort is stable, so direct flights
	 * keep their given order ahead of connecting ones. With a null result nothing is loaded and
	 * mIsLastTrip stays false.
	 */
	public FlightResultListAdapter(FlightSearchResultBean flightSearchResultBean,
								   int tripIndex,
								   int flightClass) {
		this.mFlightSearchResultBean = flightSearchResultBean;
		this.mTripIndex = tripIndex;
		if (flightSearchResultBean != null) {
			mFlightInfoBeanList = flightSearchResultBean.getTrips()
					.get(mTripIndex)
					.getAllFlights(flightClass);
			// 直飞在前，中转在后
			Collections.sort(mFlightInfoBeanList,
					(o1, o2) -> Boolean.compare(o1.isConnectFlight(), o2.isConnectFlight()));
			mIsLastTrip = mFlightSearchResultBean.getTrips().size() - 1 == mTripIndex;
		}
	}

	/**
	 * Replaces the rows with the given list, sorting that same list in place in the direct-first
	 * order. The search result, trip index and mIsLastTrip are left as they are. The list must not
	 * be null, since Collections.sort needs it.
	 */
	public void updateList(List<FlightInfoBean> pFlightInfoBeanList) {
		this.mFlightInfoBeanList = pFlightInfoBeanList;
		Collections.sort(mFlightInfoBeanList, (o1, o2) -> Boolean.compare(o1.isConnectFlight(), o2.isConnectFlight()));
		notifyDataSetChanged();
	}

	/**
	 * Reloads the rows from a new result at the stored trip index. When the result is null, the
	 * stored result becomes null but the current rows remain, and the view is still refreshed.
	 */
	public void updateSearchResult(FlightSearchResultBean flightSearchResultBean, int flightClass) {
		this.mFlightSearchResultBean = flightSearchResultBean;
		if (flightSearchResultBean != null) {
			mFlightInfoBeanList = flightSearchResultBean.getTrips()
					.get(mTripIndex)
					.getAllFlights(flightClass);
			Collections.sort(mFlightInfoBeanList, (o1, o2) -> Boolean.compare(o1.isConnectFlight(), o2.isConnectFlight()));
			mIsLastTrip = mFlightSearchResultBean.getTrips().size() - 1 == mTripIndex;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return null == mFlightInfoBeanList ? 0 : mFlightInfoBeanList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The child selection is rebuilt on every call, so the count is 0, 1 or 2 and always
		// matches what getChild returns.
		return getChildClassInfoList(groupPosition).size();
	}

	@Override
	public FlightInfoBean getGroup(int groupPosition) {
		return mFlightInfoBeanList.get(groupPosition);
	}

	@Override
	public ClassInfoBean getChild(int groupPosition, int childPosition) {
		return getChildClassInfoList(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are just positions, valid only until the rows change, and hasStableIds reports false
		// to match.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		 GroupViewHolder holder;
		// Rows are recycled: a new row stores its holder as the tag and a reused row hands it
		// back. Every field below must therefore be set on each call, or it keeps the previous
		// flight's value.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_result, null);
			holder = new GroupViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		final FlightInfoBean flightInfoBean = mFlightInfoBeanList.get(groupPosition);

		if (isExpanded) {
			holder.cellStatueImage.setImageResource(R.drawable.icon_cell_up);
			holder.itemLayout.setBackgroundResource(R.drawable.item_flight_result_bg_expend);
		} else {
			holder.cellStatueImage.setImageResource(R.drawable.icon_cell_down);
			holder.itemLayout.setBackgroundResource(R.drawable.item_flight_result_bg);
		}

		if (flightInfoBean.isConnectFlight()) {
			//中转标志
			if (0 < groupPosition && !mFlightInfoBeanList.get(groupPosition - 1).isConnectFlight()) {
				holder.ivConnectFlight.setVisibility(View.VISIBLE);
			} else {
				holder.ivConnectFlight.setVisibility(View.GONE);
			}

			holder.depTime.setText(flightInfoBean.getConnectFirstFlight().getDeptime());
			holder.arrTime.setText(flightInfoBean.getConnectLastFlight().getArrtime());

			// For a connection, the duration slot shows the connecting time and the stop slot
			// shows the airport where the first leg lands. Total fly time goes at the end of the
			// info line instead.
			holder.flyTime.setText(DateUtil.getDurationTime(flightInfoBean.getConnectingTime()));
			holder.stopNum.setText(flightInfoBean.getConnectFirstFlight().getArrPortZhName());
			holder.tvZhuan.setVisibility(View.VISIBLE);

			// The first two characters of each leg's flight number serve as the carrier code for
			// icon and name lookups, so both flight numbers need at least two characters.
			SpanUtils.Builder builder = SpanUtils.getBuilder("");
			//中转航班
			String firstCarrier = flightInfoBean.getConnectFirstFlight().getFlightNo().substring(0, 2);
			//中转航班
			String lastCarrier = flightInfoBean.getConnectLastFlight().getFlightNo().substring(0, 2);

			// lineType "1" shows the transfer badge. "2" shows the through-check badge and also
			// starts the info line with its icon and label. Any other value makes the badge
			// INVISIBLE, keeping its space.
			if(Objects.equals(flightInfoBean.getLineType(), "1")){
				holder.tvZhuan.setText("  转  ");
			}else if(Objects.equals(flightInfoBean.getLineType(), "2")){
				holder.tvZhuan.setText("通程");
				builder.append("tongcheng").
						setResourceId(R.drawable.icon_tongcheng).append(" ").append("通程航班").append(" ");
			}else{
				holder.tvZhuan.setVisibility(View.INVISIBLE);
			}
			//航班标识
			builder
					//第一段航班
					.append("firstFlightCode")
					.setResourceId(AppUtil.getFlightIcon(firstCarrier))
					.append(" ")
					.append(AppUtil.getFlightName(firstCarrier))
					.append(" ")
					//第二段航班
					.append("lastFlightCode")
					.setResourceId(AppUtil.getFlightIcon(lastCarrier))
					.append(" ")
					.append(AppUtil.getFlightName(lastCarrier))

					.append(" | ")
					.append("总")
					.append(DateUtil.getDurationTime(flightInfoBean.getTotalFlyTime()));

			//中转航班总飞
			holder.tv_flight_info.setText(builder.create());

			holder.depCity.setText(flightInfoBean.getConnectFirstFlight().getDepPortZhName() + StringUtil
					.dealNullStr(flightInfoBean.getConnectFirstFlight().getDeptTerm()));
			holder.arrCity.setText(flightInfoBean.getConnectLastFlight().getArrPortZhName() +  StringUtil
					.dealNullStr(flightInfoBean.getConnectLastFlight().getArriTerm()));
		} else {
			//非中转航班
			holder.ivConnectFlight.setVisibility(View.GONE);

			holder.depTime.setText(flightInfoBean.getDeptime());
			holder.arrTime.setText(flightInfoBean.getArrtime());

			holder.flyTime.setText(DateUtil.getDurationTime(flightInfoBean.getFlyTime()));
			String stopnumber = flightInfoBean.getStopnumber();

			// An empty or "0" stop count shows the direct label; any other value, including
			// non-numeric text, shows the stop label.
			if (TextUtils.isEmpty(stopnumber) || "0".equals(stopnumber)) {
				holder.stopNum.setText(convertView.getContext().getString(R.string.flight_to));
			} else {
				holder.stopNum.setText(convertView.getContext().getString(R.string.flight_stop));
			}

			holder.tvZhuan.setVisibility(View.INVISIBLE);

			//航班号
			String flightNo = flightInfoBean.getFlightNo();
			SpanUtils.Builder builder = SpanUtils.getBuilder("");

			//航班名称 + Icon
			String carrier = TextUtils.isEmpty(flightNo) ? null : flightNo.substring(0, 2);
			// carrier is null when there is no flight number. An icon id of 0 means no icon, and
			// the line then starts straight with the carrier name.
			int flightIcon = AppUtil.getFlightIcon(carrier);

			if (flightIcon != 0) {
				builder.append("drawable").setResourceId(flightIcon);
			}

			//航班机型
			builder
					.append(AppUtil.getFlightName(carrier) + flightNo)
					.append(" | ")
					.append("flight_type")
					.setResourceId(R.drawable.service_icon2, true)
					.append(" ")
					.append(flightInfoBean.getPlanezhname());

			// The meal part is added only when getMeal yields text.
			String meal = AppUtil.getMeal(flightInfoBean.getMeal());

			if (!TextUtils.isEmpty(meal)) {
				builder.append(" | " + meal);
			}

			// Code-share is read from text, accepting "Y" or "true" in any letter case.
			boolean isYes = "Y".equalsIgnoreCase(flightInfoBean.getCodeShare());
			boolean isTrue = "true".equalsIgnoreCase(flightInfoBean.getCodeShare());
			boolean isCodeShare = isYes  ||isTrue;

			if (isCodeShare) {
				builder.append(" | ");
				builder.append("共享").setForegroundColor(ContextCompat.getColor(convertView.getContext(), R.color.flight_reservation_color));

			}

			holder.tv_flight_info.setText(builder.create());

			String codeShareInfo = flightInfoBean.getCodeShareInfo();

			// The click listener is reset on every bind. Code-share rows open the actual-carrier
			// dialog, with an icon picked from the first two characters of the code-share info.
			// Other rows get an empty listener, so a recycled row stops opening a previous
			// flight's dialog.
			if (isCodeShare) {
				// Code-share info shorter than two characters gets no carrier icon.
				int flightIcon2 = AppUtil.getFlightIcon(codeShareInfo != null && codeShareInfo.length() >= 2
						? codeShareInfo.substring(0, 2) : null);

				holder.tv_flight_info.setOnClickListener(v -> {
					if (isCodeShare) {
						showCodeShareDialog(v.getContext(), flightInfoBean.getCodeShareInfo(), flightIcon2);
					}
				});

			} else {
				holder.tv_flight_info.setOnClickListener(v -> {
				});
			}

			holder.depCity.setText(flightInfoBean.getDepPortZhName() + StringUtil.dealNullStr(flightInfoBean.getDeptTerm()));
			holder.arrCity.setText(flightInfoBean.getArrPortZhName() + StringUtil.dealNullStr(flightInfoBean.getArriTerm()));
		}

		// The group price comes from the first cabin of getAllCabins. Discount is the reference
		// price cut to int minus the adult price, e.g. "1280.5" and "860" give 420. An empty cabin
		// list or an unparsable price is caught and printed, and the price texts then keep what
		// they showed before.
		try {
			ClassInfoBean classInfoBean = flightInfoBean.getAllCabins().get(0);
			holder.gpPrice.setText(String.format(convertView.getContext().getString(R.string.flight_price), classInfoBean.getAdultprice()));

			int discount = ((int) Double.valueOf(classInfoBean.getGbAdultPrice()).doubleValue())
					- AppUtil.stringToInt(classInfoBean.getAdultprice());
			holder.discount.setText(String.format(convertView.getContext().getString(R.string.flight_discount), discount));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,final boolean isLastChild,
							 View convertView,final ViewGroup parent) {
		ChildViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_child_result, null);
			holder = new ChildViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		//具体到 某个航班
		final FlightInfoBean flightInfoBean = mFlightInfoBeanList.get(groupPosition);
		// 航班下级 - 展现的 舱位
		final ClassInfoBean classInfoBean = getChildClassInfoList(groupPosition).get(childPosition);
		//cabinText  : 舱位标识
		if (classInfoBean.getCabins() != null && !classInfoBean.getCabins().isEmpty()) {
			// Combined cabins, one per leg, are each formatted with flight_cabin and joined with "
			// + ", e.g. two legs give "first + second". A cabin without sub-cabins is formatted
			// alone.
			String cabins = "";
			for (ClassInfoBean f : classInfoBean.getCabins()) {
				if (StringUtil.isNotEmpty(cabins)) {
					cabins = cabins + " + ";
				}
				cabins = cabins + String.format(convertView.getContext().getString(R.string.flight_cabin), f.getLabel(), f.getName());
			}
			holder.cabinText.setText(cabins);
		} else {
			holder
					.cabinText
					.setText(String.format(convertView.getContext().getString(R.string.flight_cabin), classInfoBean.getLabel(), classInfoBean.getName()));
		}

		// A cabin named "Y" gets the easy-change tag, and labels containing 公务 or 头等 get the
		// comfort tag; all others get none. getLabel must be non-null here.
		if("Y".equalsIgnoreCase(classInfoBean.getName())){
			holder.changeText.setText(HtmlUtil.fromHtml(convertView.getContext().getString(R.string.string_flight_rule, "退改便捷")));
		}else if(classInfoBean.getLabel().contains("公务") || classInfoBean.getLabel().contains(
				"头等")){
			holder.changeText.setText(HtmlUtil.fromHtml(convertView.getContext().getString(R.string.string_flight_rule, "舒适体验")));
		}else{
			holder.changeText.setText("");
		}

		// An advantage text takes priority: it clears the tag set above and fills the tip view.
		// Otherwise the tip is emptied for the recycled row.
		if(!TextUtils.isEmpty(classInfoBean.getCabinAdv())){
			holder.changeText.setText("");
			holder.tv_tip_info.setText(HtmlUtil.fromHtml(convertView.getContext().getString(R.string.string_flight_rule,classInfoBean.getCabinAdv())));
		}else{
			holder.tv_tip_info.setText("");
		}
		//gpPrice 舱位价格信息
		holder.gpPrice.setText(String.format(convertView.getContext().getString(R.string.flight_price), classInfoBean.getAdultprice()));

		int discount = 0;

		// Discount stays 0 unless both prices are non-empty, and then uses the same
		// reference-minus-adult formula as the group row.
		if (!TextUtils.isEmpty(classInfoBean.getGbAdultPrice()) && !TextUtils.isEmpty(classInfoBean.getAdultprice())) {
			discount = ((int) Double.valueOf(classInfoBean.getGbAdultPrice()).doubleValue())
					- AppUtil.stringToInt(classInfoBean.getAdultprice());
		}
		holder.discount.setText(String.format(convertView.getContext().getString(R.string.flight_discount), discount));

		//storge 舱位余量
		if (!TextUtils.isEmpty(classInfoBean.getInfo())) {
			holder.storge.setText(String.format(convertView.getContext().getString(R.string.flight_storge), classInfoBean.getInfo()));
			holder.storge.setVisibility(View.VISIBLE);
		} else {
			holder.storge.setVisibility(View.INVISIBLE);
		}

		// searchMoreText 其他舱位
		if (flightInfoBean.getAllCabins().size() > 2 && childPosition == getChildrenCount(groupPosition) - 1) {
			holder.searchMoreText.setVisibility(View.VISIBLE);
		} else {
			holder.searchMoreText.setVisibility(View.GONE);
		}

		// The flight travels as an Intent extra, while the whole search result goes through
		// DataHolder under "flight_result", together with this adapter's trip index.
		holder.searchMoreText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(v.getContext(), FlightMoreActivity.class);
				intent.putExtra("flight_info", flightInfoBean);
				DataHolder.getInstance().setData("flight_result", mFlightSearchResultBean);
				intent.putExtra("trip_index", mTripIndex);

				v.getContext().startActivity(intent);

				SensorsUtils.setMoreCabinEvent();
			}
		});

		//ruleText：产品服务
		String rulePack = (ListUtils.listHaveData(classInfoBean.getRefunds()) || ListUtils.listHaveData(classInfoBean.getReissues()))
				&& isHavaExtrapack(classInfoBean.getBaggage()) ? convertView
				.getContext()
				.getString(R.string.string_flight_rule_pack)
				: convertView.getContext().getString(R.string.flight_rule_pack);

		holder.ruleText.setText(rulePack);

		// Before the rules page opens, each cabin gets departure and arrival airport names. A
		// single cabin takes the flight's names. Each combined cabin takes those of the flight in
		// getFlights at its own index, so getFlights must hold at least as many entries as there
		// are cabins.
		holder.ruleText.setOnClickListener(v -> {
			if (classInfoBean.getCabins() == null || classInfoBean.getCabins().isEmpty()) {
				classInfoBean.setDepPortZhName(flightInfoBean.getDepPortZhName());
				classInfoBean.setArrPortZhName(flightInfoBean.getArrPortZhName());

				ProductRulesActivity.startProductRules(v.getContext(), classInfoBean);
			} else {
				for (ClassInfoBean f : classInfoBean.getCabins()) {
					FlightInfoBean flightInfo = flightInfoBean.getFlights().get(classInfoBean.getCabins().indexOf(f));
					f.setDepPortZhName(flightInfo.getDepPortZhName());
					f.setArrPortZhName(flightInfo.getArrPortZhName());
				}

				ProductRulesActivity.startProductRules(v.getContext(), classInfoBean.getCabins());
			}
		});

		holder.bookingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The cabin's enabled flag blocks repeat taps: it is cleared here and set back 500
				// ms later by a Handler on the tapping thread's looper.
				if (!classInfoBean.isEnable()) {
					return;
				}

				// 防止重复点击
				classInfoBean.setEnable(false);

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						classInfoBean.setEnable(true);
					}
				}, 500);

                // On the last trip of a multi-trip search, the previous trip's arrival and this
                // flight's departure must be at least 120 minutes apart. For example, arriving
                // 10:00 and leaving 11:30 gives 90 and is refused with a toast. If reading or
                // parsing these times throws, the error is printed and booking goes on.
                if (mIsLastTrip) {
                    if (0 != mTripIndex) {
                        try {
                            //前一段航班
                            FlightInfoBean mPreSelectedFlight = MyApplication.getInstance().getmPreSelectedFlight();
                            String preArrivalTime = mPreSelectedFlight.getSingleOrConnectArriDate() + " " + mPreSelectedFlight.getSingleOrConnectArrtime();
                            String nextTime = flightInfoBean.getSingleOrConnectDepDate() + " " + flightInfoBean.getSingleOrConnectDeptime();

                            long betweenMinute = DateUtil.getBetweenMinute(preArrivalTime, nextTime);
                            if(betweenMinute < 120){
                                ToastUtil.showLong(v.getContext(), v.getContext().getString(R.string.selected_date_limit));
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    ticketBooking(parent.getContext(), flightInfoBean, classInfoBean, mTripIndex);
                } else {
					//具体舱位
                    MyApplication.getInstance().setmPreSelectedFlight(flightInfoBean);
                    // On an earlier trip, the choice is stored for ticketBooking. The next trip's
                    // list then opens with the trip index plus one, and the result is passed
                    // through DataHolder.
                    MyApplication.getInstance().setmPreSelectedClass(classInfoBean);
                    Intent intent = new Intent(parent.getContext(), FlightListActivity.class);
                    DataHolder.getInstance().setData("flight_result", mFlightSearchResultBean);

                    // showFlight is 1 for flight numbers starting with "CA"; otherwise it is 3 for
                    // connecting flights and 2 for direct ones.
                    if (flightInfoBean.getSingleOrConnectFlightNo().startsWith("CA")) {
                        intent.putExtra("showFlight", 1);
                    } else {
                        if (flightInfoBean.isConnectFlight()) {
                            intent.putExtra("showFlight", 3);
                        } else {
                            intent.putExtra("showFlight", 2);
                        }
                    }
                    intent.putExtra("trip_index", mTripIndex + 1);
                    intent.putExtra("isOneWay", false);
                    // The route extra puts this flight's arrival airport before its departure
                    // airport, joined by "&&", which is the reverse direction for the next trip.
                    intent.putExtra(FlightListActivity.LAST_START_END_PAR,
                            flightInfoBean.getSingleOrConnectArrport() + "&&" + flightInfoBean.getSingleOrConnectDepport());
                    parent.getContext().startActivity(intent);
                }
			}

		});

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * True when baggage exists and any of the shipment, hand or remark texts is non-empty.
	 */
	private boolean isHavaExtrapack(BaggageBean baggage) {
		return null != baggage && (!TextUtils.isEmpty(baggage.getShipment()) || !TextUtils.isEmpty(baggage.getHand()) || !TextUtils
				.isEmpty(baggage.getBaggageRemark()));
	}

	/**
	 * Opens the price page for the chosen cabin. Within this adapter it is called only on the last
	 * trip, so trip index 0 means a single-trip search. The saved departureSite and destination
	 * preferences are forwarded as read, and are null when unset.
	 */
	public static void ticketBooking(Context context, FlightInfoBean flightInfoBean, ClassInfoBean classInfoBean,
									 int tripIndex) {
		boolean isOneWay = 0 == tripIndex;
		String departureSite = SharedPrefUtils.getString(context, "departureSite", null);
		String destination = SharedPrefUtils.getString(context, "destination", null);

		Intent intent = new Intent();
		intent.setClass(context, FlightPriceActivity.class);
		intent.putExtra("isOneWay", isOneWay);
		intent.putExtra("departureSite", departureSite);
		intent.putExtra("destination", destination);
		//去程
		if (isOneWay) {
			intent.putExtra("goDepCityCode", flightInfoBean.getSingleOrConnectDepport());
			intent.putExtra("goArrCityCode", flightInfoBean.getSingleOrConnectArrport());
			intent.putExtra("depDate", flightInfoBean.getSingleOrConnectDepDate());
			intent.putExtra("flightNo", flightInfoBean.getSingleOrConnectFlightNo());
			intent.putExtra("cabin", classInfoBean.getName());
			intent.putExtra("priceKey" , classInfoBean.getPriceKey());
			// A single-trip total is the cabin price plus the flight's taxes: cn and yq for
			// connecting flights, airport tax and fuel tax otherwise. For example, 860 + 50 + 20
			// gives "930".
			int totalPrice, oilFee;

			if (flightInfoBean.isConnectFlight()) {
				totalPrice = AppUtil.stringToInt(classInfoBean.getAdultprice()) + AppUtil.stringToInt(flightInfoBean.getCn());
				oilFee = AppUtil.stringToInt(flightInfoBean.getYq());
			} else {
				totalPrice = AppUtil.stringToInt(classInfoBean.getAdultprice()) + AppUtil.stringToInt(flightInfoBean.getAirporttax());
				oilFee = AppUtil.stringToInt(flightInfoBean.getAdultfueltax());
			}
			intent.putExtra("totalPrice", String.valueOf(totalPrice + oilFee));
			intent.putExtra("lineType", StringUtil.getValuable(flightInfoBean.getLineType(),"0"));
		} else{//回程
			//去
			FlightInfoBean priFlightInfoBean = MyApplication.getInstance().getmPreSelectedFlight();
			//舱位
			ClassInfoBean priClassInfoBean = MyApplication.getInstance().getmPreSelectedClass();
			//去
			intent.putExtra("goDepCityCode", priFlightInfoBean.getSingleOrConnectDepport());
			// The outbound fields come from the flight and cabin stored in MyApplication when the
			// first trip was booked, so both must be set before this branch runs.
			intent.putExtra("goArrCityCode", priFlightInfoBean.getSingleOrConnectArrport());
			intent.putExtra("backDepCityCode", flightInfoBean.getSingleOrConnectDepport());
			intent.putExtra("backArrCityCode", flightInfoBean.getSingleOrConnectArrport());
			intent.putExtra("depDate", priFlightInfoBean.getSingleOrConnectDepDate());
			//去回航班
			intent.putExtra("flightNo", priFlightInfoBean.getSingleOrConnectFlightNo());
			intent.putExtra("cabin", priClassInfoBean.getName());
			intent.putExtra("priceKey", priClassInfoBean.getPriceKey());
			//返
			intent.putExtra("depDateBack", flightInfoBean.getSingleOrConnectDepDate());
			intent.putExtra("flightNoBack", flightInfoBean.getSingleOrConnectFlightNo());
			intent.putExtra("cabinBack", classInfoBean.getName());
			intent.putExtra("priceKeyBack", classInfoBean.getPriceKey());
			//线路
			intent.putExtra("lineTypeBack", flightInfoBean.getLineType());
			intent.putExtra("lineType", StringUtil.getValuable(priFlightInfoBean.getLineType(),"0"));
			int totalPrice;
			// The round-trip total is both cabin prices plus both flights' taxes. Each leg's fee
			// fields depend on whether that leg is a transfer.
			if (flightInfoBean.isConnectFlight()) {
				// For example, an outbound cabin of 860 with direct taxes of 50 and 20, plus a
				// return cabin of 700 on a connection with cn 50 and yq 0, gives 860 + 700 + 70 +
				// 50 = 1680.
				totalPrice = AppUtil.stringToInt(priClassInfoBean.getAdultprice()) + AppUtil.stringToInt(classInfoBean.getAdultprice());
				totalPrice += priFlightInfoBean.isConnectFlight()
						? AppUtil.stringToInt(priFlightInfoBean.getCn()) + AppUtil.stringToInt(priFlightInfoBean.getYq())
						: AppUtil.stringToInt(priFlightInfoBean.getAirporttax()) + AppUtil.stringToInt(priFlightInfoBean.getAdultfueltax());
				totalPrice += AppUtil.stringToInt(flightInfoBean.getCn()) + AppUtil.stringToInt(flightInfoBean.getYq());
				intent.putExtra("totalPrice", String.valueOf(totalPrice));
			} else {
				totalPrice = AppUtil.stringToInt(priClassInfoBean.getAdultprice()) + AppUtil.stringToInt(classInfoBean.getAdultprice());
				totalPrice += priFlightInfoBean.isConnectFlight()
						? AppUtil.stringToInt(priFlightInfoBean.getCn()) + AppUtil.stringToInt(priFlightInfoBean.getYq())
						: AppUtil.stringToInt(priFlightInfoBean.getAirporttax()) + AppUtil.stringToInt(priFlightInfoBean.getAdultfueltax());
				totalPrice += AppUtil.stringToInt(flightInfoBean.getAirporttax()) + AppUtil.stringToInt(flightInfoBean.getAdultfueltax());
				intent.putExtra("totalPrice", String.valueOf(totalPrice));
			}
			intent.putExtra("totalPrice", String.valueOf(totalPrice));
		}

		context.startActivity(intent);
	}

	// 取经济/公务/头等舱：首个舱位 + 最后一个经济舱（无则取最后一个）
	private List<ClassInfoBean> getChildClassInfoList(int groupPosition) {
		// Keeps, in order, the cabins whose label mentions 经济, 公务 or 头等; labels must be non-null.
		// One match is returned alone. With more, the first match is paired with the last 经济 match
		// found scanning back to index 1, or with the last match if there is none. For example,
		// [经济A, 公务B, 经济C, 头等D] gives [A, C] and [公务B, 头等D] gives [B, D]. No matches gives an empty
		// list.
		List<ClassInfoBean> classInfoBeanList = null;
		FlightInfoBean flightInfoBean = mFlightInfoBeanList.get(groupPosition);
		List<ClassInfoBean> data = new ArrayList<>();
		List<ClassInfoBean> temp = flightInfoBean.getAllCabins();
		List<ClassInfoBean> classInfoBeans = new ArrayList<>();
		if (temp != null && temp.size() > 0) {
			for (int i = 0, length = temp.size(); i < length; i ++){
				if (temp.get(i).getLabel().contains("经济")){
					classInfoBeans.add(temp.get(i));
				}else if (temp.get(i).getLabel().contains("公务") || temp.get(i).getLabel().contains("头等")){
					classInfoBeans.add(temp.get(i));
				}
			}
		}
		if (classInfoBeans.size() == 1) {
			data.addAll(classInfoBeans);
		} else if (classInfoBeans.size() > 1) {
			data.add(classInfoBeans.get(0));
			ClassInfoBean lastInfos = classInfoBeans.get(classInfoBeans.size() - 1);
			for (int i = classInfoBeans.size() - 1; i > 0; i--){
				if (classInfoBeans.get(i).getLabel().contains("经济")){
					lastInfos = classInfoBeans.get(i);
					break;
				}
			}
			data.add(lastInfos);
		}
		classInfoBeanList = data;
		return classInfoBeanList;
	}

	static class GroupViewHolder {
		@BindView(R.id.iv_connect_flight)
		ImageView ivConnectFlight;
		@BindView(R.id.depTime)
		TextView depTime;
		@BindView(R.id.depCity)
		TextView depCity;
		@BindView(R.id.stopNum)
		TextView stopNum;
		@BindView(R.id.flyTime)
		TextView flyTime;
		@BindView(R.id.arrTime)
		TextView arrTime;
		@BindView(R.id.arrCity)
		TextView arrCity;
		@BindView(R.id.tv_flight_info)
		TextView tv_flight_info;
		@BindView(R.id.gpPrice)
		TextView gpPrice;
		@BindView(R.id.cell_statue_image)
		ImageView cellStatueImage;
		@BindView(R.id.discount)
		TextView discount;
		@BindView(R.id.item_layout)
		RelativeLayout itemLayout;
		@BindView(R.id.tv_zhuan)
		TextView tvZhuan;

		GroupViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

	/**
	 * Child row counterpart, filled the same way when a child row is first inflated.
	 */
	static class ChildViewHolder {
		@BindView(R.id.cabin_text)
		TextView cabinText;
		@BindView(R.id.change_text)
		TextView changeText;
        @BindView(R.id.tv_tip_info)
        TextView tv_tip_info;
		@BindView(R.id.rule_text)
		TextView ruleText;
		@BindView(R.id.booking_button)
		Button bookingButton;
		@BindView(R.id.gpPrice)
		TextView gpPrice;
		@BindView(R.id.discount)
		TextView discount;
		@BindView(R.id.storge)
		TextView storge;
		@BindView(R.id.search_more_text)
		TextView searchMoreText;

		ChildViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

	/**
	 * Does nothing when the info is empty. The message is the carrier name looked up from the
	 * first two characters of the info, followed by the full info, with the icon chosen at bind
	 * time. The left button only closes the dialog.
	 */
	private void showCodeShareDialog(Context context, String codeShareInfo, int icon) {
		if (TextUtils.isEmpty(codeShareInfo)) {
			return;
		}

		final CustomDialog customDialog = new CustomDialog(context, 0, 8);
		customDialog.setTitle(context.getString(R.string.actual_carrier));
		customDialog.setMessage(AppUtil.getFlightName(codeShareInfo.length() >= 2 ? codeShareInfo.substring(0, 2) : null) + codeShareInfo);
		customDialog.setImageId(icon);
		customDialog.setLeftOnclickListener(context.getString(R.string.i_know), new CustomDialog.onLeftOnclickListener() {
			@Override
			public void onLeftClick() {
				customDialog.dismiss();
			}

		});

		customDialog.show();

	}

}
