/*
 * Shows the detail page of one flight: it reads the flight and its trip index from the launching
 * Intent, splits the flight's cabins into an economy list and a business/first list, each sorted
 * by adult price, and fills the header views from the flight's fields. A ListView adapter starts
 * on the economy list, and the two tab views switch it to the other list. For a connecting flight,
 * a RecyclerView of legs and a transfer hint take the place of the single-flight layout. initView
 * must build both cabin lists before initDate, because initDate hands the economy list to the
 * adapter.
 */
package zhx.application.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zhx.application.R;
import zhx.application.adapter.FlightMoreAdapter;
import zhx.application.adapter.TicketFlightAdapter;
import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.bean.flightsearch.FlightSearchResultBean;
import zhx.application.util.AppUtil;
import zhx.application.util.DataHolder;
import zhx.application.util.DateUtil;
import zhx.application.util.SpanUtils;
import zhx.application.util.StringUtil;
import zhx.application.view.CustomDialog;

/***
 * 机票详情页面
 **/
public class FlightMoreActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.air_line_img)
    ImageView airLineImg;
    @BindView(R.id.airlineName)
    TextView airlineName;
    @BindView(R.id.flight_type)
    TextView flightType;
    @BindView(R.id.is_txtv_meals)
    View isTxtvMeals;
    @BindView(R.id.txtv_meals)
    TextView txtvMeals;
    @BindView(R.id.is_code_share)
    View isCodeShare;
    @BindView(R.id.code_share)
    TextView codeShare;
    @BindView(R.id.depDate)
    TextView depDate;
    @BindView(R.id.depTime)
    TextView depTime;
    @BindView(R.id.depCity)
    TextView depCity;
    @BindView(R.id.stopNum)
    TextView stopNum;
    @BindView(R.id.flyTime)
    TextView flyTime;
    @BindView(R.id.arrDate)
    TextView arrDate;
    @BindView(R.id.arrTime)
    TextView arrTime;
    @BindView(R.id.arrCity)
    TextView arrCity;
    @BindView(R.id.favor_text)
    TextView favorText;
    @BindView(R.id.first_text)
    TextView firstText;
    @BindView(R.id.cabin_list)
    ListView cabinList;
    /**
     * Created in initDate and shared with onClick, which only swaps the list this adapter shows
     * and never builds a new one.
     */
    private FlightMoreAdapter mFlightMoreAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Read once from the "flight_info" Intent extra; the cabin lists, header text and the choice
     * between connecting and single layout all come from it.
     */
    private FlightInfoBean mFlightInfoBean;
    @BindView(R.id.tv_dep_arr_airport)
    TextView tv_dep_arr_airport;
    @BindView(R.id.tv_connect_hint)
    TextView tv_connect_hint;

    // 单程或者往返行程 的 索引值
    private int mTripIndex;
    //头等或者公务舱集合
    private List<ClassInfoBean> mFirstClassInfoBeanList;
    //经济舱集合
    private List<ClassInfoBean> mFavorClassInfoBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the Intent extras and fills every view; it runs once for each creation of
        // the activity.
        initView();
    }

    /**
     * 点击事件方法
     **/
    @Override
    public void onClick(View v) {
        // The two cabin tabs exclude each other: selecting one gives it the selected colour and
        // background, resets the other to the normal style, and points the shared adapter at that
        // tab's already sorted list, so no sorting happens on click.
        switch (v.getId()) {
            case R.id.favor_text://经济舱
                favorText.setTextColor(getResources().getColor(R.color.flight_reservation_color));
                favorText.setBackgroundResource(R.drawable.bg_flight_reserevation_selected);

                firstText.setTextColor(getResources().getColor(R.color.color_333333));
                firstText.setBackgroundResource(R.drawable.bg_flight_reserevation_normal);

                mFlightMoreAdapter.updateList(mFavorClassInfoBeanList);

                break;
            case R.id.first_text://头等舱或者公务舱
                firstText.setTextColor(getResources().getColor(R.color.flight_reservation_color));
                firstText.setBackgroundResource(R.drawable.bg_flight_reserevation_selected);

                favorText.setTextColor(getResources().getColor(R.color.color_333333));
                favorText.setBackgroundResource(R.drawable.bg_flight_reserevation_normal);

                mFlightMoreAdapter.updateList(mFirstClassInfoBeanList);

                break;
            case R.id.im_title_back://返回按钮
                finish();
                break;
            case R.id.im_title_myHome://回到首页
                // Opens MainActivity and then finishes this page, so it is not left in the back
                // stack under the home screen.
                Intent it2HomePage = new Intent();
                it2HomePage.setClass(this, MainActivity.class);
                startActivity(it2HomePage);
                finish();
                break;
            default:
                break;
        }

    }


    /***
     * 初始化UI控件
     */
    private void initView() {
        // Defaults to -1 when the caller passes no "trip_index"; the value is only handed on to
        // FlightMoreAdapter.
        mTripIndex = getIntent().getIntExtra("trip_index", -1);
        mFlightInfoBean = (FlightInfoBean) getIntent().getSerializableExtra("flight_info");


        //获取经济舱集合
        getFavourClassList();
        //获取公务舱或者头等的集合
        getFirstClassList();
        // Must follow the two list builders, because initDate creates the adapter from
        // mFavorClassInfoBeanList, which becomes the list shown first.
        initDate();

        // Connecting flights show the leg list and transfer hint in ll_connect_layout and hide
        // item_layout; other flights do the reverse, so exactly one of the two layouts is visible.
        if (mFlightInfoBean.isConnectFlight()) {
            recycler_view.setLayoutManager(new LinearLayoutManager(this));
            TicketFlightAdapter adapter = new TicketFlightAdapter(mFlightInfoBean);
            recycler_view.setAdapter(adapter);
            adapter.setDatas(mFlightInfoBean.getFlights());

            SpanUtils.Builder builder = SpanUtils.getBuilder("【中转提示】")
                    .setForegroundColor(Color.parseColor("#FF0000"))
                    .append("您选择的行程为中转航班,将在");

            // When the first leg lands at the same airport the last leg leaves from, one airport
            // name is shown; otherwise both names are joined with "/", so a change of airport
            // shows as "arrival airport/departure airport".
            if (StringUtil.contentEquals(mFlightInfoBean.getConnectFirstFlight().getArrport(),
                    mFlightInfoBean.getConnectLastFlight().getDepport())) {
                builder.append(mFlightInfoBean.getConnectFirstFlight().getArrPortZhName()).setForegroundColor(Color.parseColor("#FF0000"));
            } else {
                builder.append(mFlightInfoBean.getConnectFirstFlight().getArrPortZhName() + "/" + mFlightInfoBean.getConnectLastFlight().getDepPortZhName())
                        .setForegroundColor(Color.parseColor("#FF0000"));
            }
            builder.append("中转停留")
                    .append(DateUtil.getDurationTime1(mFlightInfoBean.getConnectingTime()))
                    .setForegroundColor(Color.parseColor("#FF0000"))
                    .append("。请您在办理行李托运时,向值机柜台了解行李 是否直达。");

            tv_connect_hint.setText(builder.create());

            tv_dep_arr_airport.setText(mFlightInfoBean.getSingleOrConnectDepportName() + " - " + mFlightInfoBean.getSingleOrConnectArrportName());

            findViewById(R.id.ll_connect_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.item_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_connect_layout).setVisibility(View.GONE);
            findViewById(R.id.item_layout).setVisibility(View.VISIBLE);
        }


        imTitleBack.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);
        favorText.setOnClickListener(this);
        firstText.setOnClickListener(this);
    }

    /***
     * 经济舱集合
     **/
    private void getFavourClassList() {
        // A new list is assigned before the try block, so even when the cabins or a label are null
        // this field is an empty list, not null.
        mFavorClassInfoBeanList = new ArrayList<>();
        try {
            List<ClassInfoBean> classInfoBeans = mFlightInfoBean.getAllCabins();
            // Selection is by a substring of the cabin label, so a label that also passes the
            // business/first test ends up in both lists.
            for (int i = 0; i < classInfoBeans.size(); i++) {
                if (classInfoBeans.get(i).getLabel().contains("经济")) {
                    mFavorClassInfoBeanList.add(classInfoBeans.get(i));
                }
            }
            //根据价格排一下序
            Collections.sort(mFavorClassInfoBeanList, (left, right) -> {
                return Double.compare(StringUtil.toDouble(left.getAdultprice()), StringUtil.toDouble(right.getAdultprice()));
            });
        } catch (Exception e) {
            // A failure is only printed, and any cabins collected before it stay in the list,
            // unsorted.
            e.printStackTrace();
        }

    }


    /***
     * 公务舱和头等舱集合
     **/
    private void getFirstClassList() {
        mFirstClassInfoBeanList = new ArrayList<>();
        try {

            List<ClassInfoBean> classInfoBeans = mFlightInfoBean.getAllCabins();
            for (int i = 0; i < classInfoBeans.size(); i++) {
                // Business and first class share one list, chosen by either label substring, and
                // are sorted together by adult price in the same way as the economy list.
                if (classInfoBeans.get(i).getLabel().contains("公务")
                        || classInfoBeans.get(i).getLabel().contains("头等")) {
                    mFirstClassInfoBeanList.add(classInfoBeans.get(i));
                }

            }
            //根据价格排一下序
            Collections.sort(mFirstClassInfoBeanList, (left, right) -> {
                return Double.compare(StringUtil.toDouble(left.getAdultprice()), StringUtil.toDouble(right.getAdultprice()));
            });
        } catch (Exception e) {
            // As with the economy list, a failure leaves whatever was collected up to that point.
            e.printStackTrace();
        }

    }


    /***
     * 初始化页面数据
     */
    private void initDate() {

        // With no flight there is nothing to show, so none of the header views, code-share
        // listeners or the cabin adapter are set up.
        if (mFlightInfoBean == null) {
            return;
        }

        depDate.setText(DateUtil.getDateAndWeek(mFlightInfoBean.getDepDate()));
        depTime.setText(mFlightInfoBean.getDeptime());//起飞时间
        arrDate.setText(DateUtil.getDateAndWeek(mFlightInfoBean.getArriDate()));
        arrTime.setText(mFlightInfoBean.getArrtime());//到达时间
        depCity.setText(mFlightInfoBean.getDepPortZhName() + StringUtil.dealNullStr(mFlightInfoBean.getDeptTerm()));//起飞城市
        arrCity.setText(mFlightInfoBean.getArrPortZhName() + StringUtil.dealNullStr(mFlightInfoBean.getArriTerm()));//达到城市

        String stopCount = mFlightInfoBean.getStopnumber();//经停数

        // A missing stop count or "0" shows the direct text; any other value shows the fixed stop
        // text, and the count itself is not put into the string.
        if (TextUtils.isEmpty(stopCount) || "0".equals(stopCount)) {
            stopNum.setText(getString(R.string.flight_to));//直达
        } else {
            stopNum.setText(getString(R.string.flight_stop));//经停数
        }

        flyTime.setText(DateUtil.getDurationTime(mFlightInfoBean.getFlyTime()));//飞行时长

        String flightNo = mFlightInfoBean.getFlightNo();
        // The first two characters of the flight number serve as the carrier code, so "CA1234"
        // gives "CA"; with no flight number the code stays null for both the icon lookup and the
        // name lookup.
        String code = null;
        if (!TextUtils.isEmpty(flightNo)) {
            code = flightNo.substring(0, 2);
        }
        //航空公司图标
        int flightIcon = AppUtil.getFlightIcon(code);
        // A result of 0 means no icon matched, and the image keeps whatever the layout set.
        if (flightIcon != 0) {
            airLineImg.setImageResource(flightIcon);
        }

        //航空公司名称+航班号
        String flightName = AppUtil.getFlightName(code);
        // Carrier name and flight number are joined with no separator.
        airlineName.setText(flightName + flightNo);

        flightType.setText(SpanUtils.getBuilder("flight_type").setResourceId(R.drawable.service_icon2, true)
                .append(" ")
                .append(mFlightInfoBean.getPlanezhname()).create());

        // The marker view and the meal text are shown or hidden together, depending on whether
        // AppUtil.getMeal returns any text.
        String meal = AppUtil.getMeal(mFlightInfoBean.getMeal());
        if (!TextUtils.isEmpty(meal)) {
            isTxtvMeals.setVisibility(View.VISIBLE);
            txtvMeals.setVisibility(View.VISIBLE);
            txtvMeals.setText(meal);
        } else {
            isTxtvMeals.setVisibility(View.GONE);
            txtvMeals.setVisibility(View.GONE);
            txtvMeals.setText("");
        }

        //是否为代码共享
        final boolean isCodeShared = "Y".equalsIgnoreCase(mFlightInfoBean.getCodeShare()) || "true".equalsIgnoreCase(mFlightInfoBean.getCodeShare());

        // The flag accepts "Y" or "true" in any letter case; anything else, including null, counts
        // as not shared, and the marker and the code-share text are shown or hidden together.
        if (isCodeShared) {
            isCodeShare.setVisibility(View.VISIBLE);
            codeShare.setVisibility(View.VISIBLE);

        } else {
            isCodeShare.setVisibility(View.GONE);
            codeShare.setVisibility(View.GONE);

        }

        if (isCodeShared) {
            String codeShareInfo = mFlightInfoBean.getCodeShareInfo();
            // A code-shared flight with a null or one-character share info gets no carrier code
            // here, and so no matching icon.
            final String code1 = codeShareInfo != null && codeShareInfo.length() >= 2 ? codeShareInfo.substring(0, 2) : null;
            // The icon is looked up once here and captured by the click listener, so the dialog
            // reuses it and does not look it up again.
            int airLineIcon = AppUtil.getFlightIcon(code1);
            final int codeShareDrawableId = airLineIcon;
            codeShare.setOnClickListener(v -> {
                if (isCodeShared) {
                    showCodeShareDialog(v.getContext(), mFlightInfoBean.getCodeShareInfo(), codeShareDrawableId);
                }
            });
        } else {
            // Flights that are not code-shared get a listener that does nothing, so tapping the
            // code-share view has no effect.
            codeShare.setOnClickListener(v -> {
            });
        }

        // The search result comes from DataHolder under "flight_result", not from the Intent, so
        // the page depends on an earlier screen having stored it there.
        FlightSearchResultBean flightSearchResultBean = (FlightSearchResultBean) DataHolder.getInstance().getData("flight_result");
        // The adapter starts on the economy list, which matches the economy tab as the first
        // selection; onClick later only swaps its list.
        mFlightMoreAdapter = new FlightMoreAdapter(mFavorClassInfoBeanList, mTripIndex);
        mFlightMoreAdapter.setmFlightInfoBean(mFlightInfoBean);
        mFlightMoreAdapter.setmFlightSearchResultBean(flightSearchResultBean);

        cabinList.setAdapter(mFlightMoreAdapter);

    }

    /***
     * 代码共享航班信息对话框
     **/
    private void showCodeShareDialog(Context context, String codeShareInfo, int codeshareImahId) {
        // Null or empty info opens no dialog.
        if (TextUtils.isEmpty(codeShareInfo)) {
            return;
        }

        CustomDialog dialog;
        dialog = new CustomDialog(context);
        dialog.setTitle(context.getString(R.string.actual_carrier));
        // Uses the same two-character carrier prefix as initDate; info shorter than two characters
        // passes null to getFlightName.
        String code1 = codeShareInfo.length() >= 2 ? codeShareInfo.substring(0, 2) : null;
        String airlineName = AppUtil.getFlightName(code1);
        // The message is the carrier name with the full code-share info added directly after it.
        dialog.setMessage(airlineName + codeShareInfo);
        dialog.setImageId(codeshareImahId);
        // The only button closes the dialog and does nothing else.
        dialog.setLeftOnclickListener(context.getString(R.string.i_know), () -> {
            dialog.dismiss();
        });
        dialog.show();

    }

}
