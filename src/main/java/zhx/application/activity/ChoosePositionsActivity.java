/*
 * Shows the cabin and price choice for a flight picked on an earlier screen, either a round trip
 * (flightsBean1) or a one-way trip (flightsBean2), both passed in the Intent. onCreate builds the
 * request key from the intent extras, then initView finds the widgets and initData fills the route
 * cards, cabin rows, price line and transit tips from whichever bean is present. While the cards
 * are built, every transfer that changes city or terminal appends a warning to the static message,
 * and the bottom submit handler shows that text in a confirm dialog before calling
 * submitPriceData. Tapping "more" posts the request to load extra cabins into the adapter.
 * Choosing a price posts its key and, on success, opens TicketOrderActivity with the response.
 */
package zhx.application.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.AirTicketsReservationAdapter;
import zhx.application.bean.TransitTipsBean;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.bean.flight.DepartureFlightResponseV2;
import zhx.application.bean.flight.DesFlightResponse;
import zhx.application.bean.flight.PostionRequest;
import zhx.application.bean.flight.PostionResopnse;
import zhx.application.bean.flight.PriceRequest;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.common.utils.dialog.DialogUtil;
import zhx.application.databinding.ViewFlightRoutesBinding;
import zhx.application.databinding.ViewTransitFlightRoutesBinding;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.global.MyApplication;
import zhx.application.util.AppUtil;
import zhx.application.util.DateUtil;
import zhx.application.util.HtmlUtil;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.TicketUtil;
import zhx.application.util.ToastUtil;
import zhx.application.view.NoScrollListView;
import zhx.application.view.TransitTipsView;

/**
 * 舱位选择
 */
public class ChoosePositionsActivity extends BaseActivity  implements View.OnClickListener, AirTicketsReservationAdapter.PositionOnclick {

    /**
     * Title-bar back and home buttons; initView registers this activity as their click listener,
     * so the taps arrive in onClick.
     */
    private ImageView mIvBack;
    private ImageView mIvHome;
    private TextView mTxtvTitle;
    /**
     * Extra-cabin list; it stays empty until retrieveFlightData replaces the adapter's data after
     * a "more" tap.
     */
    private NoScrollListView mlv_airtickets;
    private TextView txtv_more;
    /**
     * Container that the bing* methods append route cards to, one card per direction, outbound
     * first.
     */
    private LinearLayout ll_routes_view;
    private LinearLayout ll_show_more;
    /**
     * Direction labels; initData hides both of them on the one-way branch.
     */
    @BindView(R.id.route_choose_go_text)
    TextView routeChooseGoText;


    @BindView(R.id.route_choose_go_text2)
    TextView routeChooseGoText2;
    /**
     * Cabin rows: twoLayout1 is the outbound or one-way first leg, twoLayout1t its post-transfer
     * leg, twoLayout2 the return leg and twoLayout2t its post-transfer leg. The "t" rows become
     * visible only when the matching segment has transMark "1".
     */
    @BindView(R.id.two_layout1)
    LinearLayout twoLayout1;
    @BindView(R.id.serviceLevel)
    TextView serviceLevel;
    @BindView(R.id.refundInfo1)
    TextView refundInfo1;
    @BindView(R.id.refundInfo1t)
    TextView refundInfo1t;
    @BindView(R.id.serviceLevelt)
    TextView serviceLevelt;
    @BindView(R.id.two_layout1t)
    LinearLayout twoLayout1t;
    @BindView(R.id.two_layout2)
    LinearLayout twoLayout2;
    @BindView(R.id.serviceLeve2)
    TextView serviceLeve2;
    @BindView(R.id.refundInfo2)
    TextView refundInfo2;
    @BindView(R.id.two_layout2t)
    LinearLayout twoLayout2t;
    @BindView(R.id.serviceLeve2t)
    TextView serviceLeve2t;
    @BindView(R.id.refundInfo2t)
    TextView refundInfo2t;
    /**
     * Row used only for a one-way direct flight; every other case hides it.
     */
    @BindView(R.id.one_serviceLevel)
    TextView oneServiceLevel;
    @BindView(R.id.one_refundInfo)
    TextView oneRefundInfo;
    @BindView(R.id.one_way_layout)
    LinearLayout oneWayLayout;
    /**
     * Holds the transit tips; it becomes visible only when initData built a tripBean.
     */
    private LinearLayout ll_transitTipsView;


    /**
     * Starts empty; retrieveFlightData replaces it with the prices from the more-cabins response
     * and hands the new list to the adapter.
     */
    private List<PostionResopnse.IFlightsVOBean.PricesBean> mList;
    /**
     * Round-trip bean. When it is non-null, initData takes the round-trip branch even if
     * flightsBean2 is also set.
     */
    private DesFlightResponse.FirstSegmentBeanX.FlightsBean flightsBean1;
    /**
     * One-way bean. initData reads it only when flightsBean1 is null, but getFlightCode checks it
     * first.
     */
    private DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean flightsBean2;
    private AirTicketsReservationAdapter mAdapter;
    private LinearLayout submit_lalyout;
    private RelativeLayout rl_tickts_info;
    /**
     * Transfer warnings collected while the route cards are built. It is static, so every instance
     * shares it; onCreate resets it to "" before initData appends to it. A non-empty value makes
     * the bottom submit button ask for confirmation first.
     */
    public static String message;
    /**
     * Body of the more-cabins request; its keys are fixed in onCreate and it is serialized as is
     * by retrieveFlightData.
     */
    private PostionRequest request;
    private String firstSegmentKey;
    private String flightsKey;
    /**
     * Key of the price being ordered. It is assigned immediately before each submitPriceData call,
     * from the bean's first price or from the adapter callback.
     */
    private String priceKey;
    /**
     * Search condition string from the Intent; it is placed in both request keys and forwarded to
     * the order screen.
     */
    private String conditionStr;
    /**
     * Flight numbers used to match cabins to legs: the first flight VO of each segment, plus the
     * second VO when that segment has a transfer.
     */
    private String mGoFlightNo;
    private String mGoTranFlightNo;
    /**
     * Set when the outbound or one-way segment, or the return segment, has transMark "1"; both
     * flags go to the adapter after the branches in initData have run.
     */
    private boolean mIsGoTran;
    private boolean mIsBackTran;
    private String mBackFlightNo;
    private String mBackTranFlightNo;
    /**
     * Public static holders of the first segment's departure and arrival terminal values
     * (getDepTerminal/getArrTerminal), overwritten each time initData runs.
     */
    public static String DEPCITY = "";
    public static String ARRCITY = "";
    /**
     * Transit tip model. The last argument is "0" for a one-way transfer, "1" for an outbound-only
     * transfer, "2" for a return-only transfer and "3" for both; it stays null when no segment
     * transfers.
     */
    private TransitTipsBean tripBean;
    /**
     * "R" for round trip and "S" for one way. It is given to the adapter with the extra cabins and
     * mapped to "DC" or "WF" for the order screen.
     */
    private String segType="S";
    /**
     * Divider shown only when no transit tips are displayed.
     */
    private View line_grey;
    private TextView luggageTip;
    /**
     * Shows getGpPrice of the first price entry unchanged.
     */
    @BindView(R.id.gpPrice)
    TextView gpPrice;
    /**
     * Shows FdPrice minus GpPrice of the first price entry, formatted by Double.toString.
     */
    @BindView(R.id.youhui)
    TextView youhui;
    /**
     * Remaining seats: blank when the value is "A", otherwise "剩N张".
     */
    @BindView(R.id.leftTicketNum)
    TextView leftTicketNum;

    /**
     * Supplies the layout resource of this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_position;
    }

    /**
     * Order matters here: message is cleared and request keyed before initView and initData run,
     * and initView must find the widgets before initData writes to them. Any exception from either
     * step is only printed, so a bean with missing entries leaves the screen partly filled instead
     * of closing it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The bing*Trans methods append with +=, so without this reset the warnings from a
        // previous instance would still show in the confirm dialog.
        message = "";
        request = new PostionRequest();
        // Each missing extra becomes the text "null" when it is concatenated into the key below.
        firstSegmentKey = getIntent().getStringExtra("firstSegmentKey");     // 往返 去程/返程 关键key
        flightsKey = getIntent().getStringExtra("flightsKey");
        conditionStr = getIntent().getStringExtra("conditionStr");

        // The round-trip bean decides the branch in initData when it is present; the one-way bean
        // is read only otherwise.
        flightsBean1 = (DesFlightResponse.FirstSegmentBeanX.FlightsBean) getIntent().getSerializableExtra("flightsBean1");
        flightsBean2 = (DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean) getIntent().getSerializableExtra("flightsBean2");

        // Key format is segment key, condition and airline code joined by "~". For example, "K1",
        // "C" and "AB" give "K1~C~AB". submitPriceData rebuilds the same string.
        request.setFirstSegmentKey(firstSegmentKey+ "~" + conditionStr + "~" + getFlightCode());
        request.setFlightsKey(flightsKey);
        try {
            initView();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the airline code added to both request keys. It prefers the one-way bean's
     * getAirlineCode; otherwise it takes the first two characters of the outbound first flight
     * number, so "AB1234" gives "AB". It returns "" when both beans are null, or when any lookup
     * throws, such as an empty list or a number shorter than two characters.
     */
    private String getFlightCode() {
        String flightCode = "";
        try {
            if (flightsBean2 != null) {
                flightCode = flightsBean2.getAirlineCode();
            } else if (flightsBean1 != null) {
                flightCode = flightsBean1.getSegments().get(0).getFlightVOs().get(0).getFlightNumber().substring(0, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flightCode;
    }

    /**
     * Fills the screen from the bean present. The round-trip branch uses segments 0 and 1 and the
     * first price entry. The one-way branch uses the first segment and the first price of the
     * first flight. Both branches end by wiring the submit button. The code after the branches
     * shows the transit tips or the divider and attaches an empty adapter carrying the transfer
     * flags.
     */
    private void initData() {


        // Round-trip branch: segment 0 is outbound, segment 1 is return, and prices.get(0) is the
        // price shown and submitted.
        if (flightsBean1 != null) {
            segType = "R";
            // Title is "往返 " plus the outbound departure and arrival cities.
            mTxtvTitle.setText("往返 "+flightsBean1.getSegments().get(0).getDepCity()
                    +"-"+flightsBean1.getSegments().get(0).getArrCity());


            //子布局添加
            addRoutesView(flightsBean1.getSegments().get(0), 0);         //往
            //子布局添加
            addRoutesView(flightsBean1.getSegments().get(1), 1);         //返

            // Both direct-leg rows start visible and both transfer rows hidden; the transMark
            // checks below reveal the transfer rows.
            oneWayLayout.setVisibility(View.GONE);
            twoLayout1.setVisibility(View.VISIBLE);
            twoLayout2.setVisibility(View.VISIBLE);
            twoLayout2t.setVisibility(View.GONE);
            twoLayout1t.setVisibility(View.GONE);

            // A value of "5" shows "剩5张", while "A" clears the text.
            String leftTicketNum = flightsBean1.getPrices().get(0).getLeftTicketNum();
            if ("A".equals(leftTicketNum)) {
                this.leftTicketNum.setText("");
            } else {
                this.leftTicketNum.setText("剩" + leftTicketNum + "张");
            }
            gpPrice.setText(flightsBean1.getPrices().get(0).getGpPrice());

            // With FdPrice "1200" and GpPrice "980" this shows "已减220.0". A non-numeric price
            // throws NumberFormatException, and onCreate's catch then skips the rest of initData,
            // including the submit listener.
            youhui.setText("已减" + Double.toString(
                    Double.parseDouble(flightsBean1.getPrices().get(0).getFdPrice())
                            - Double.parseDouble(flightsBean1.getPrices().get(0).getGpPrice())
            ));

            // Submits the first price. An empty message submits at once; otherwise the dialog
            // submits only on "确定", and "取消" closes it without sending anything.
            submit_lalyout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    priceKey = flightsBean1.getPrices().get(0).getPriceKey();
                    if ("".equals(message)) {
                        submitPriceData();
                    } else {
                        // Dialog text is every transfer warning collected while the cards were
                        // built, including both directions on a round trip.
                        new android.app.AlertDialog.Builder(mContext).setTitle("提示").setMessage(message)
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        submitPriceData();
                                    }
                                }).create().show();
                    }

                }
            });
            // Takes the terminals of outbound segment 0, not those of its flight VOs.
            DEPCITY = flightsBean1.getSegments().get(0).getDepTerminal();
            ARRCITY = flightsBean1.getSegments().get(0).getArrTerminal();

            // Scans every cabin of the first price and matches it by flight number. A match sets
            // the text as service level + "舱" + seat code + "舱", so "经济" and "Y" give "经济舱Y舱". If
            // several cabins match, the last one's text and refund listener win; if none match,
            // the row keeps its layout text and gets no listener.
            mGoFlightNo = flightsBean1.getSegments().get(0).getFlightVOs().get(0).getFlightNumber();//去程航班号
            for(DesFlightResponse.FirstSegmentBeanX.FlightsBean.PricesBean.CabinsBean carbin: flightsBean1.getPrices().get(0).getCabins()){
                if(carbin.getFlightNumber().equals(mGoFlightNo)){
                    serviceLevel.setText(carbin.getServiceLevel() + "舱" + carbin.getSeatCode() + "舱");
                    // The loop variable is captured, so each listener opens the refund rules of
                    // the cabin that matched.
                    refundInfo1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showRulesDialog("退改签规则", carbin.getRefundInfo());
                        }
                    });
                }
            }

            // Return leg matched the same way, against the first flight number of segment 1.
            mBackFlightNo = flightsBean1.getSegments().get(1).getFlightVOs().get(0).getFlightNumber();//返程航班号

            for(DesFlightResponse.FirstSegmentBeanX.FlightsBean.PricesBean.CabinsBean bean: flightsBean1.getPrices().get(0).getCabins()){
                if(bean.getFlightNumber().equals(mBackFlightNo)){
                    serviceLeve2.setText(bean.getServiceLevel() + "舱" + bean.getSeatCode() + "舱");
                    refundInfo2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showRulesDialog("退改签规则", bean.getRefundInfo());
                        }
                    });
                }
            }

            // transMark "1" means the segment has a second flight VO; index 1 is the flight after
            // the transfer, and its cabin fills the outbound transfer row.
            if ("1".equals(flightsBean1.getSegments().get(0).getTransMark())) {//去程含中转信息
                mGoTranFlightNo = flightsBean1.getSegments().get(0).getFlightVOs().get(1).getFlightNumber();//去程中转后航班号
                twoLayout1t.setVisibility(View.VISIBLE);
                mIsGoTran = true;
                for(DesFlightResponse.FirstSegmentBeanX.FlightsBean.PricesBean.CabinsBean bean : flightsBean1.getPrices().get(0).getCabins()){

                    if(bean.getFlightNumber().equals(mGoTranFlightNo)){
                        serviceLevelt.setText(bean.getServiceLevel() + "舱" + bean.getSeatCode() + "舱");
                        refundInfo1t.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showRulesDialog("退改签规则", bean.getRefundInfo());
                            }
                        });
                    }
                }
            }
            // Same matching for the return segment's post-transfer flight; it sets mIsBackTran and
            // shows twoLayout2t.
            if ("1".equals(flightsBean1.getSegments().get(1).getTransMark())) {//返程含中转信息
                mBackTranFlightNo = flightsBean1.getSegments().get(1).getFlightVOs().get(1).getFlightNumber();//返程中转后航班号
                twoLayout2t.setVisibility(View.VISIBLE);
                mIsBackTran = true;
                for(DesFlightResponse.FirstSegmentBeanX.FlightsBean.PricesBean.CabinsBean bean : flightsBean1.getPrices().get(0).getCabins()){

                    if(bean.getFlightNumber().equals(mBackTranFlightNo)){
                        serviceLeve2t.setText(bean.getServiceLevel() + "舱" + bean.getSeatCode() + "舱");
                        refundInfo2t.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showRulesDialog("退改签规则", bean.getRefundInfo());
                            }
                        });
                    }
                }
            }

            // Only the first TransInfos entry of each segment feeds the tips. When neither segment
            // has transMark "1", tripBean stays null and the tips view stays hidden.
            if ("1".equals(flightsBean1.getSegments().get(0).getTransMark()) && "1".equals(flightsBean1.getSegments().get(1).getTransMark())) {

                DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean.TransInfosBeanX info1 = flightsBean1.getSegments().get(0).getTransInfos().get(0);
                DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean.TransInfosBeanX info2 = flightsBean1.getSegments().get(1).getTransInfos().get(0);
                // Both directions transfer: outbound city and time first, return city and time
                // second, mode "3".
                tripBean = new TransitTipsBean(info1.getTransCity(), info1.getTransTime(), info2.getTransCity(), info2.getTransTime(), "3");
            } else if ("1".equals(flightsBean1.getSegments().get(0).getTransMark()) && !"1".equals(flightsBean1.getSegments().get(1).getTransMark())) {
                DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean.TransInfosBeanX info = flightsBean1.getSegments().get(0).getTransInfos().get(0);
                tripBean = new TransitTipsBean(info.getTransCity(),info.getTransTime() , "1");
            } else if (!"1".equals(flightsBean1.getSegments().get(0).getTransMark()) && "1".equals(flightsBean1.getSegments().get(1).getTransMark())) {
                // Only the return transfers: mode "2", with the same city and time also stored
                // through the return setters below.
                DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean.TransInfosBeanX info = flightsBean1.getSegments().get(1).getTransInfos().get(0);
                tripBean = new TransitTipsBean(info.getTransCity(), info.getTransTime(), "2");
                tripBean.setReturnTransitStation(info.getTransCity());
                tripBean.setReturnTransitTime(info.getTransTime());
            }

        } else {
            // One-way branch: the direction labels are hidden because there is only one card.
            segType = "S";
            routeChooseGoText.setVisibility(View.GONE);
            routeChooseGoText2.setVisibility(View.GONE);
            // One-way transfer. Unlike the round trip, cabins are taken by position: cabin 0 fills
            // the first-leg row and cabin 1 the post-transfer row. No flight-number match is done,
            // so this assumes the cabin list holds one entry per leg in flight order.
            if ("1".equals(flightsBean2.getFirstSegment().getTransMark())) {//单程含中转
                twoLayout1.setVisibility(View.VISIBLE);
                twoLayout1t.setVisibility(View.VISIBLE);
                mIsGoTran = true;
                twoLayout2.setVisibility(View.GONE);
                twoLayout2t.setVisibility(View.GONE);
                oneWayLayout.setVisibility(View.GONE);
                serviceLevel.setText(flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(0).getServiceLevel() + "舱" + flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(0).getSeatCode() + "舱");
                refundInfo1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRulesDialog("退改签规则", flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(0).getRefundInfo());
                    }
                });
                serviceLevelt.setText(flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(1).getServiceLevel() + "舱" + flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(1).getSeatCode() + "舱");
                refundInfo1t.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRulesDialog("退改签规则", flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(1).getRefundInfo());
                    }
                });
                // Mode "0" tips built from the first transit entry of the single segment.
                tripBean= new TransitTipsBean(flightsBean2.getFirstSegment().getTransInfos().get(0).getTransCity(), flightsBean2.getFirstSegment().getTransInfos().get(0).getTransTime(), "0");
            } else {//单程直飞
                // One-way direct: only oneWayLayout stays visible, filled from cabin 0 of the
                // first price.
                twoLayout1.setVisibility(View.GONE);
                twoLayout1t.setVisibility(View.GONE);
                twoLayout2.setVisibility(View.GONE);
                twoLayout2t.setVisibility(View.GONE);
                oneWayLayout.setVisibility(View.VISIBLE);
                oneServiceLevel.setText(flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(0).getServiceLevel() + "舱" + flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(0).getSeatCode() + "舱");

                oneRefundInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showRulesDialog("退改签规则", flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(0).getRefundInfo());

                    }
                });
            }
            // Unlike the round trip, the terminals here come from the first flight VO rather than
            // the segment.
            DEPCITY = flightsBean2.getFirstSegment().getFlightVOs().get(0).getDepTerminal();
            ARRCITY = flightsBean2.getFirstSegment().getFlightVOs().get(0).getArrTerminal();
            // Title is "单程 " plus the segment's departure and arrival cities, followed by the
            // single route card.
            mTxtvTitle.setText("单程 " + flightsBean2.getFirstSegment().getDepCity()
                    + "-" + flightsBean2.getFirstSegment().getArrCity());

            //子布局添加
            addRoutesView(flightsBean2);

            // Same seat-count and saving display as the round trip, read from the first price of
            // the first flight.
            String leftTicketNum = flightsBean2.getFlights().get(0).getPrices().get(0).getLeftTicketNum();
            if ("A".equals(leftTicketNum)) {
                this.leftTicketNum.setText("");
            } else {
                this.leftTicketNum.setText("剩" + leftTicketNum + "张");
            }
            gpPrice.setText(flightsBean2.getFlights().get(0).getPrices().get(0).getGpPrice());

            youhui.setText("已减" + Double.toString(
                    Double.parseDouble(flightsBean2.getFlights().get(0).getPrices().get(0).getFdPrice())
                            - Double.parseDouble(flightsBean2.getFlights().get(0).getPrices().get(0).getGpPrice())
            ));
            // Same confirm-then-submit flow as the round trip, but with the first price of the
            // first flight.
            submit_lalyout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    priceKey = flightsBean2.getFlights().get(0).getPrices().get(0).getPriceKey();

                    if ("".equals(message)) {
                        submitPriceData();
                    } else {

                        new android.app.AlertDialog.Builder(mContext).setTitle("提示").setMessage(message)
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        submitPriceData();
                                    }
                                }).create().show();
                    }
                }
            });
        }
        // Runs for both branches after the cards are built, so tripBean reflects the transfer
        // marks read above.
        if(tripBean!=null){
            ll_transitTipsView.setVisibility(View.VISIBLE);
            line_grey.setVisibility(View.GONE);
            TransitTipsView.bindView(mContext, ll_transitTipsView, tripBean);
        }else{
            line_grey.setVisibility(View.VISIBLE);
        }
        // The luggage notice is rendered from HTML so that its 【行李提示】 label is colored red.
        luggageTip.setText(HtmlUtil.fromHtml("<font color=\'#ff3300\'>【行李提示】</font>" +
                "国际客票无法展示行李规定，购票前请先联系所承运的航空公司，" +
                "确认是否有免费行李额，避免影响出行。"));
        //适配器
        mList = new ArrayList<>();
        // The adapter starts with the empty list. The transfer flags are passed here because they
        // are computed in the branches above; the list fills only after retrieveFlightData
        // succeeds.
        mAdapter = new AirTicketsReservationAdapter(this, mList);
        mAdapter.setmIsGoTran(mIsGoTran);
        mAdapter.setmIsBackTran(mIsBackTran);
        mAdapter.setPositionOnclick(this);
        mlv_airtickets.setAdapter(mAdapter);
    }

    /**
     * Rules open in ShowRulesActivity, with title and text passed as extras, instead of an in-page
     * dialog.
     */
    private void showRulesDialog(String title, String msg){
        startActivity(new Intent(this, ShowRulesActivity.class)
                .putExtra("title", title)
                .putExtra("message", msg));
    }


    //往返程添加子布局

    private void addRoutesView(DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean segmentsBeanX, int i) {
        // Only transMark "0" builds the direct card. Any other value, including null, builds the
        // transfer card, which reads flight VO index 1 and transit entry 0.
        if ("0".equals(segmentsBeanX.getTransMark())) {
            bingTwoWay(segmentsBeanX, i);
        } else {
            bingTwoWayTrans(segmentsBeanX, i);
        }
    }
    //往返有中转，中转于子页面


    private void bingTwoWayTrans(DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean segmentsBeanX, int i) {

        // Builds a two-leg card: leg one from flight VO 0, leg two from flight VO 1, and the
        // stopover from transit entry 0. It appends a warning to message when the legs change city
        // or terminal. i selects the outbound (0) or return label.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewTransitFlightRoutesBinding viewBinding = ViewTransitFlightRoutesBinding.inflate(LayoutInflater.from(this));
        viewBinding.getRoot().setLayoutParams(params);
        viewBinding.depCity.setText(AppUtil.replaceCity(segmentsBeanX.getDepCity()));               // 出发城市
        viewBinding.desCity.setText(AppUtil.replaceCity(segmentsBeanX.getArrCity()));               // 终点城市
        // First-leg airports are the city through AppUtil.replaceCity joined directly to the
        // terminal; the second-leg lines below put a space between them.
        viewBinding.endNue.setText(AppUtil.replaceCity(segmentsBeanX.getFlightVOs().get(0).getArrCity()) + segmentsBeanX.getFlightVOs().get(0).getArrTerminal());         // 到达始发机场
        viewBinding.startNue.setText(AppUtil.replaceCity(segmentsBeanX.getFlightVOs().get(0).getDepCity()) + segmentsBeanX.getFlightVOs().get(0).getDepTerminal());       // 出发始发机场

        viewBinding.startTime.setText(segmentsBeanX.getFlightVOs().get(0).getDepTime());                                       // 出发时间
        viewBinding.endtime.setText(segmentsBeanX.getFlightVOs().get(0).getArrTime());                                           // 到达时间
        viewBinding.airlineName.setText(segmentsBeanX.getFlightVOs().get(0).getAirlineName() + " " + segmentsBeanX.getFlightVOs().get(0).getFlightNumber());   // 航班号

        try {
            // substring(5) drops the year and dash of a yyyy-MM-dd value, leaving MM-dd, and the
            // weekday of the parsed date is appended. If the departure date fails, the arrival
            // date in the same try block is not set either.
            viewBinding.startDate.setText(segmentsBeanX.getFlightVOs().get(0).getDepDate().substring(5, segmentsBeanX.getFlightVOs().get(0).getDepDate().length())
                    + " " + DateUtil.getWeek2(DateUtil.stringToDate(segmentsBeanX.getFlightVOs().get(0).getDepDate(), "yyyy-MM-dd")));      // 出发日期
            viewBinding.endDate.setText(segmentsBeanX.getFlightVOs().get(0).getArrDate().substring(5, segmentsBeanX.getFlightVOs().get(0).getArrDate().length())
                    + " " + DateUtil.getWeek2(DateUtil.stringToDate(segmentsBeanX.getFlightVOs().get(0).getArrDate(), "yyyy-MM-dd")));        // 到达日期
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fly time of "125" shows "飞行125分钟"; null clears the text.
        String flyTime = segmentsBeanX.getFlightVOs().get(0).getFlyTime();                                                 // 飞行时间

        if(flyTime == null){
            viewBinding.flyTime.setText("");
        }else {
            viewBinding.flyTime.setText("飞行" + flyTime + "分钟");
        }

        // Fly time of the second leg, shown the same way.
        String flyTime2 = segmentsBeanX.getFlightVOs().get(1).getFlyTime();                                                 // 飞行时间

        if(flyTime2 == null){
            viewBinding.flyTime2.setText("");
        }else {
            viewBinding.flyTime2.setText("飞行" + flyTime2 + "分钟");
        }


        viewBinding.tvDinner.setText(TicketUtil.getFood(segmentsBeanX.getFlightVOs().get(0).getMeal(), false));            // 第一段机上餐食
        viewBinding.craf.setText(segmentsBeanX.getFlightVOs().get(0).getCraf());                                           // 第一段机型


        // Transfer cards are always labeled "中转"; the direct/stop logic applies only to direct
        // cards.
        viewBinding.istTransit.setText("中转");

        viewBinding.secondStartNue.setText(AppUtil.replaceCity(segmentsBeanX.getFlightVOs().get(1).getDepCity()) + " " + segmentsBeanX.getFlightVOs().get(1).getDepTerminal());//第二段的始发站
        viewBinding.secondEndNue.setText(AppUtil.replaceCity(segmentsBeanX.getFlightVOs().get(1).getArrCity()) + " " + segmentsBeanX.getFlightVOs().get(1).getArrTerminal());

        viewBinding.secondStartTime.setText(segmentsBeanX.getFlightVOs().get(1).getDepTime());  // 出发时间
        viewBinding.secondEndtime.setText(segmentsBeanX.getFlightVOs().get(1).getArrTime());// 到达时间
        viewBinding.secondAirlineName.setText(segmentsBeanX.getFlightVOs().get(1).getAirlineName() + " " + segmentsBeanX.getFlightVOs().get(1).getFlightNumber());   // 航班号
        try {
            viewBinding.secondStartDate.setText(segmentsBeanX.getFlightVOs().get(1).getDepDate().substring(5, segmentsBeanX.getFlightVOs().get(1).getDepDate().length())
                    + " " + DateUtil.getWeek2(DateUtil.stringToDate(segmentsBeanX.getFlightVOs().get(1).getDepDate(), "yyyy-MM-dd")));      // 出发日期
            viewBinding.secondeEndDate.setText(segmentsBeanX.getFlightVOs().get(1).getArrDate().substring(5, segmentsBeanX.getFlightVOs().get(1).getArrDate().length())
                    + " " + DateUtil.getWeek2(DateUtil.stringToDate(segmentsBeanX.getFlightVOs().get(1).getArrDate(), "yyyy-MM-dd")));        // 到达日期

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Both icons are set only when the first airline code is non-null. Any failure in the icon
        // lookup is printed, and the card keeps its default images.
        String firstAirlineCode = segmentsBeanX.getFlightVOs().get(0).getAirlineCode();
        String secondAirlineCode = segmentsBeanX.getFlightVOs().get(1).getAirlineCode();
        try {
            if (firstAirlineCode != null) {
                int airTicketIcon = AppUtil.getFlightIcon(firstAirlineCode);
                int secondTicketIcon = AppUtil.getFlightIcon(secondAirlineCode);
                viewBinding.airLineImg.setImageResource(airTicketIcon);
                viewBinding.secondAirLineImg.setImageResource(secondTicketIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewBinding.tvSecondDinner.setText(TicketUtil.getFood(segmentsBeanX.getFlightVOs().get(1).getMeal(), false));            // 第二段机上餐食
        viewBinding.secondCraf.setText(segmentsBeanX.getFlightVOs().get(1).getCraf());

        // Stopover time and city come only from the first transit entry.
        viewBinding.transitTime.setText("停留" + segmentsBeanX.getTransInfos().get(0).getTransTime());
        viewBinding.transitPlace.setText(segmentsBeanX.getTransInfos().get(0).getTransCity());

        // A warning is added when the first leg's arrival city or terminal differs from the second
        // leg's departure. For example, an arrival at T2 and a departure from T3 in the same city
        // still adds one. On a round trip both cards can add text, so message can hold two
        // sentences.
        String firstArrCity = segmentsBeanX.getFlightVOs().get(0).getArrCity();
        String firstArrTerminal = segmentsBeanX.getFlightVOs().get(0).getArrTerminal();
        String secondDepCity = segmentsBeanX.getFlightVOs().get(1).getDepCity();
        String secondDepTerminal = segmentsBeanX.getFlightVOs().get(1).getDepTerminal();

        // i is 0 for outbound (warning prefix 【去程】, label flight_go); any other value is treated
        // as return.
        if (i == 0) {
            if (!firstArrCity.equals(secondDepCity) ||
                    !firstArrTerminal.equals(secondDepTerminal)) {
                //中转至航站楼不同，提示用户换乘信息（换乘工具、时间都合理安排吗）
                message += "【去程】您需要从“" + firstArrCity + firstArrTerminal + "”换乘至“" + secondDepCity + secondDepTerminal + "”，请合理安排换乘工具和时间!";
            }
            viewBinding.routeText.setText(R.string.flight_go);
        } else {
            if (!firstArrCity.equals(secondDepCity) ||
                    !firstArrTerminal.equals(secondDepTerminal)) {
                //中转至航站楼不同，提示用户换乘信息（换乘工具、时间都合理安排吗）
                message += "【返程】您需要从“" + firstArrCity + firstArrTerminal + "”换乘至“" + secondDepCity + secondDepTerminal + "”，请合理安排换乘工具和时间!";
            }
            viewBinding.routeText.setText(R.string.flight_back);
        }
        // Cards are appended in call order, so outbound appears above return.
        ll_routes_view.addView(viewBinding.getRoot());
    }

    //往返无中转 ，无中转子页面。
    private void bingTwoWay(DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean segmentsBeanX, int i) {
        // Builds a one-leg card for a round-trip direction. Airports, times and dates come from
        // the segment itself, while the airline, fly time, meal and aircraft type come from flight
        // VO 0.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewFlightRoutesBinding viewBinding = ViewFlightRoutesBinding.inflate(LayoutInflater.from(this));
        viewBinding.getRoot().setLayoutParams(params);
        viewBinding.depCity.setText(AppUtil.replaceCity(segmentsBeanX.getDepCity()));//出发城市
        viewBinding.desCity.setText(AppUtil.replaceCity(segmentsBeanX.getArrCity()));//终点城市
        viewBinding.endNue.setText(AppUtil.replaceCity(segmentsBeanX.getArrCity()) + segmentsBeanX.getArrTerminal());//到达机场
        viewBinding.startNue.setText(AppUtil.replaceCity(segmentsBeanX.getDepCity()) + segmentsBeanX.getDepTerminal());//出发机场

        viewBinding.startTime.setText(segmentsBeanX.getDepTime());                  // 出发时间
        viewBinding.endtime.setText(segmentsBeanX.getArrTime());                    //到达时间

        viewBinding.airlineName.setText(segmentsBeanX.getFlightVOs().get(0).getAirlineName() +
                " " + segmentsBeanX.getFlightVOs().get(0).getFlightNumber());//航班号以及航班名称

        String flyTime = segmentsBeanX.getFlightVOs().get(0).getFlyTime();                                                 // 飞行时间

        if(flyTime == null){
            viewBinding.flyTime.setText("");
        }else {
            viewBinding.flyTime.setText("飞行" + flyTime + "分钟");
        }


        // Same MM-dd plus weekday format as the transfer card; only ParseException is caught here.
        try {
            viewBinding.startDate.setText(segmentsBeanX.getDepDate().substring(5, segmentsBeanX.getDepDate().length()) + " " + DateUtil.getWeek2(DateUtil.stringToDate(segmentsBeanX.getDepDate(), "yyyy-MM-dd")));
            viewBinding.endDate.setText(segmentsBeanX.getArrDate().substring(5, segmentsBeanX.getArrDate().length()) + " " + DateUtil.getWeek2(DateUtil.stringToDate(segmentsBeanX.getArrDate(), "yyyy-MM-dd")));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The icon is set only for a non-null airline code, and lookup failures are printed.
        String airlineCode = segmentsBeanX.getFlightVOs().get(0).getAirlineCode();

        try{
            if(airlineCode!=null){
                int airTicketIcon = AppUtil.getFlightIcon(airlineCode);
                viewBinding.airLineImg.setImageResource(airTicketIcon);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        viewBinding.tvDinner.setText(TicketUtil.getFood(segmentsBeanX.getFlightVOs().get(0).getMeal(), false));
        viewBinding.craf.setText(segmentsBeanX.getFlightVOs().get(0).getCraf());//机型

        // A null, "null" or "0" fly time, or a stop count of "0", is shown as "直飞". Otherwise the
        // flight stops on the way: "经停", as the flight lists show it.
        if (segmentsBeanX.getFlightVOs().get(0).getFlyTime() == null||segmentsBeanX.getFlightVOs().get(0).getFlyTime().equals("null")||segmentsBeanX.getFlightVOs().get(0).getFlyTime().equals("0")) {
            viewBinding.istTransit.setText("直飞");
        } else {
            if (segmentsBeanX.getFlightVOs().get(0).getStopNum().equals("0")) {
                viewBinding.istTransit.setText("直飞");
            } else {
                viewBinding.istTransit.setText("经停");
            }
        }
        // 0 labels the card as outbound; any other value labels it as return.
        if (i == 0) {
            viewBinding.routeText.setText(R.string.flight_go);
        } else {
            viewBinding.routeText.setText(R.string.flight_back);
        }
        ll_routes_view.addView(viewBinding.getRoot());
    }

    /**
     * Same choice as the round-trip overload: "0" builds the direct card and anything else the
     * transfer card.
     */
    private void addRoutesView(DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean firstSegmentsBean) {
        if ("0".equals(firstSegmentsBean.getFirstSegment().getTransMark())) {
            bingOneWay(firstSegmentsBean);
        } else {
            bingOneWayTrans(firstSegmentsBean);//单程中转
        }
    }

    //单程中转
    private void bingOneWayTrans(DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean firstSegmentsBean) {
        // One-way version of the two-leg card. It reads the first segment's flight VOs 0 and 1,
        // always uses the flight_go label, and its warning has no direction prefix.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewTransitFlightRoutesBinding viewBinding = ViewTransitFlightRoutesBinding.inflate(LayoutInflater.from(this));
        viewBinding.getRoot().setLayoutParams(params);
        viewBinding.depCity.setText(AppUtil.replaceCity(firstSegmentsBean.getFirstSegment().getDepCity()));               // 出发城市
        viewBinding.desCity.setText(AppUtil.replaceCity(firstSegmentsBean.getFirstSegment().getArrCity()));               // 终点城市
        viewBinding.endNue.setText(AppUtil.replaceCity(firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getArrCity()) + firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getArrTerminal());         // 到达始发机场
        viewBinding.startNue.setText(AppUtil.replaceCity(firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getDepCity()) + firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getDepTerminal());       // 出发始发机场
        viewBinding.startTime.setText(firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getDepTime());                                       // 出发时间
        viewBinding.endtime.setText(firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getArrTime());                                           // 到达时间
        viewBinding.airlineName.setText(firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getAirlineName() + " " + firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getFlightNumber());   // 航班号

        // Both dates are formatted as MM-dd plus weekday; a failure on the departure date skips
        // the arrival date as well.
        try {

            String startDate = firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getDepDate();//出发日期

            viewBinding.startDate.setText(startDate.substring(5, startDate.length())
                    + " " + DateUtil.getWeek2(DateUtil.stringToDate(startDate, "yyyy-MM-dd")));      // 出发日期


            String endDate = firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getArrDate();//到达日期

            viewBinding.endDate.setText(endDate.substring(5, endDate.length()) + " " + DateUtil.getWeek2(DateUtil.stringToDate(endDate, "yyyy-MM-dd")));        // 到达日期
        } catch (Exception e) {
            e.printStackTrace();
        }
        String flyTime = firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getFlyTime();                                                 // 飞行时间

        if(flyTime == null){
            viewBinding.flyTime.setText("");
        }else {
            viewBinding.flyTime.setText("飞行" + flyTime + "分钟");
        }

        String flyTime2 = firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getFlyTime();                                                 // 飞行时间

        if(flyTime2 == null){
            viewBinding.flyTime2.setText("");
        }else {
            viewBinding.flyTime2.setText("飞行" + flyTime2 + "分钟");
        }

        viewBinding.tvDinner.setText(TicketUtil.getFood(firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getMeal(), false));            // 第一段机上餐食
        viewBinding.craf.setText(firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getCraf());                                           // 第一段机型

        // The second-leg fields mirror the first leg but read flight VO index 1.
        viewBinding.istTransit.setText("中转");

        viewBinding.secondStartNue.setText(AppUtil.replaceCity(firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getDepCity()) + " " + firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getDepTerminal());//第二段的始发站
        viewBinding.secondEndNue.setText(AppUtil.replaceCity(firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getArrCity()) + " " + firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getArrTerminal());

        viewBinding.secondStartTime.setText(firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getDepTime());  // 出发时间
        viewBinding.secondEndtime.setText(firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getArrTime());// 到达时间
        viewBinding.secondAirlineName.setText(firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getAirlineName() + " " + firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getFlightNumber());   // 航班号
        try {
            // Second-leg dates use the same MM-dd plus weekday format; only ParseException is
            // caught here, so other exceptions propagate to onCreate.
            viewBinding.secondStartDate.setText(firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getDepDate().substring(5, firstSegmentsBean.getFirstSegment().getDepDate().length())
                    + " " + DateUtil.getWeek2(DateUtil.stringToDate(firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getDepDate(), "yyyy-MM-dd")));      // 出发日期
            viewBinding.secondeEndDate.setText(firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getArrDate().substring(5, firstSegmentsBean.getFirstSegment().getArrDate().length())
                    + " " + DateUtil.getWeek2(DateUtil.stringToDate(firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getArrDate(), "yyyy-MM-dd")));        // 到达日期

        } catch (ParseException e) {
            e.printStackTrace();
        }


        String airlineCode = firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getAirlineCode();
        String secondAirlineCode = firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getAirlineCode();

        // Both icons depend on the first airline code being non-null, as in the round-trip
        // transfer card.
        try{
            if(airlineCode!=null){
                int airTicketIcon = AppUtil.getFlightIcon(airlineCode);
                int secondTicketIcon = AppUtil.getFlightIcon(secondAirlineCode);
                viewBinding.airLineImg.setImageResource(airTicketIcon);
                viewBinding.secondAirLineImg.setImageResource(secondTicketIcon);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        viewBinding.tvSecondDinner.setText(TicketUtil.getFood(firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getMeal(), false));            // 第二段机上餐食
        viewBinding.secondCraf.setText(firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getCraf());
        // "停留" is followed by the transfer time of transit entry 0, and the place shows its city.
        viewBinding.transitTime.setText("停留" + firstSegmentsBean.getFirstSegment().getTransInfos().get(0).getTransTime());
        viewBinding.transitPlace.setText(firstSegmentsBean.getFirstSegment().getTransInfos().get(0).getTransCity());
        viewBinding.routeText.setText(R.string.flight_go);

        // Compares the first leg's arrival with the second leg's departure. A change of either
        // city or terminal appends one warning, which the submit button then shows for
        // confirmation.
        String firstArrCity = firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getArrCity();
        String firstArrTerminal = firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getArrTerminal();
        String secondDepCity = firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getDepCity();
        String secondDepTerminal = firstSegmentsBean.getFirstSegment().getFlightVOs().get(1).getDepTerminal();

        if (!firstArrCity.equals(secondDepCity) ||
                !firstArrTerminal.equals(secondDepTerminal)) {
            //中转至航站楼不同，提示用户换乘信息（换乘工具、时间都合理安排吗）
            message += "您需要从“" + firstArrCity + firstArrTerminal + "”换乘至“" + secondDepCity + secondDepTerminal + "”，请合理安排换乘工具和时间!";
        }

        ll_routes_view.addView(viewBinding.getRoot());


    }

    //单程直飞
    private void bingOneWay(DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean firstSegmentsBean) {
        // One-way direct card. Airports, times and dates come from the first segment, and airline,
        // fly time, meal, aircraft type and icon from its flight VO 0.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewFlightRoutesBinding viewBinding = ViewFlightRoutesBinding.inflate(LayoutInflater.from(this));
        viewBinding.getRoot().setLayoutParams(params);
        viewBinding.depCity.setText(AppUtil.replaceCity(firstSegmentsBean.getFirstSegment().getDepCity()));//出发城市
        viewBinding.desCity.setText(AppUtil.replaceCity(firstSegmentsBean.getFirstSegment().getArrCity()));//终点城市
        viewBinding.endNue.setText(AppUtil.replaceCity(firstSegmentsBean.getFirstSegment().getArrCity()) + firstSegmentsBean.getFirstSegment().getArrTerminal());//到达机场
        viewBinding.startNue.setText(AppUtil.replaceCity(firstSegmentsBean.getFirstSegment().getDepCity()) + firstSegmentsBean.getFirstSegment().getDepTerminal());//出发机场

        viewBinding.startTime.setText(firstSegmentsBean.getFirstSegment().getDepTime());                  // 出发时间
        viewBinding.endtime.setText(firstSegmentsBean.getFirstSegment().getArrTime());                    //到达时间

        String flyTime = firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getFlyTime();                                                 // 飞行时间

        if(flyTime == null){
            viewBinding.flyTime.setText("");
        }else {
            viewBinding.flyTime.setText("飞行" + flyTime + "分钟");
        }


        viewBinding.airlineName.setText(firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getAirlineName() + " " + firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getFlightNumber());//航班号以及航班名称

        try {
            viewBinding.startDate.setText(firstSegmentsBean.getFirstSegment().getDepDate().substring(5, firstSegmentsBean.getFirstSegment().getDepDate().length())
                    + " " + DateUtil.getWeek2(DateUtil.stringToDate(firstSegmentsBean.getFirstSegment().getDepDate(), "yyyy-MM-dd")));
            viewBinding.endDate.setText(firstSegmentsBean.getFirstSegment().getArrDate().substring(5, firstSegmentsBean.getFirstSegment().getArrDate().length())
                    + " " + DateUtil.getWeek2(DateUtil.stringToDate(firstSegmentsBean.getFirstSegment().getArrDate(), "yyyy-MM-dd")));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        viewBinding.tvDinner.setText(TicketUtil.getFood(firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getMeal(), false));
        viewBinding.craf.setText(firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getCraf());//机型

        // Only a null or "null" fly time counts as direct here; "0" falls through to the
        // stop-count check, which shows "直飞" only when the stop count is "0".
        if (firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getFlyTime() == null||
                firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getFlyTime().equals("null")) {
            viewBinding.istTransit.setText("直飞");
        } else {
            if (firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getStopNum().equals("0")) {
                viewBinding.istTransit.setText("直飞");
            } else {
                viewBinding.istTransit.setText("经停");
            }
        }
        viewBinding.routeText.setText(R.string.flight_go);

        String airlineCode = firstSegmentsBean.getFirstSegment().getFlightVOs().get(0).getAirlineCode();

        try{
            if(airlineCode!=null){
                int airTicketIcon = AppUtil.getFlightIcon(airlineCode);
                viewBinding.airLineImg.setImageResource(airTicketIcon);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Only one card is added for a one-way trip.
        ll_routes_view.addView(viewBinding.getRoot());
    }

    //加载更多舱位
    private void retrieveFlightData() {
        // Loads extra cabins. It posts the JSON of request with the stored device and access
        // tokens, which default to "" when absent. Each timeout is 1000000 ms, about 16.7 minutes.
        // A success without an error message replaces the adapter's list; an error only logs, and
        // an error message only shows a toast.
        String baseUrl = GlobalConstants.SEARCHMORECABIN();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        String json = new Gson().toJson(request);
        Log.e("航班查询参数", json);
        // The loading dialog and the request share the URL as their tag.
        showCancelLoading(baseUrl);
        PostStringBuilder builder = OkHttpUtils
                .postString()
                .url(baseUrl)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .tag(baseUrl);
        builder.build()
                .connTimeOut(1000000L)
                .readTimeOut(1000000L)
                .writeTimeOut(1000000L)
                .execute(new BeanCallBack<PostionResopnse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the list keeps whatever it showed before, and only
                        // the loading dialog is closed.
                        Log.e("OkHttpUtils", e.getMessage());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(PostionResopnse response, int id) {
                        dismissLoadingDialog();

                        // A non-null error message means the call failed; it is shown as a long
                        // toast, and the list and the more button stay unchanged.
                        if (response.getErrorMessage() != null) {     // 不成功
                            ToastUtil.show(ChoosePositionsActivity.this, response.getErrorMessage().toString(), Toast.LENGTH_LONG);
                        } else {
                            // A null flight VO leaves the screen as it was. Otherwise the more
                            // button and the ticket info block are hidden, so the cabins cannot be
                            // requested again from this view.
                            if (response.getIFlightsVO() != null) {
                                ll_show_more.setVisibility(View.GONE);
                                rl_tickts_info.setVisibility(View.GONE);
                                mAdapter.setSegType(segType);
                                // The field is replaced by the response list and handed to the
                                // adapter, so later changes to mList are seen by the adapter.
                                mList = response.getIFlightsVO().getPrices();
                                mAdapter.setmList(mList);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                });
    }

    //    获取控件ID
    private void initView() {

        // Must run before initData, which writes to the title, the route container, the tips and
        // the submit layout found here.
        mIvBack = findViewById(R.id.im_title_back);
        mIvHome = findViewById(R.id.im_title_myHome);
        mTxtvTitle = findViewById(R.id.txtv_supplier_title);
        mlv_airtickets = findViewById(R.id.lv_airtickets_reserve);
        submit_lalyout = findViewById(R.id.submit_lalyout);
        rl_tickts_info = findViewById(R.id.rl_tickts_info);
        txtv_more = findViewById(R.id.txtv_more);
        ll_show_more = findViewById(R.id.ll_show_more);
        ll_routes_view = findViewById(R.id.ll_routes_view);
        ll_transitTipsView = findViewById(R.id.ll_transitTipsView);
        line_grey = findViewById(R.id.line_grey);
        luggageTip = findViewById(R.id.luggageTip);
        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        txtv_more.setOnClickListener(this);
        ll_show_more.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both "more" controls show the list and start the same request. Only txtv_more also
        // records the more-cabin analytics event.
        switch (v.getId()) {
            case R.id.im_title_back:            // 返回
                finish();
                break;
            // Opens MainActivity without finishing this screen.
            case R.id.im_title_myHome:          //跳转到主页
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_show_more:
                mlv_airtickets.setVisibility(View.VISIBLE);

                retrieveFlightData();

                break;
            case R.id.txtv_more:
                mlv_airtickets.setVisibility(View.VISIBLE);

                retrieveFlightData();

                SensorsUtils.setMoreCabinEvent();

                break;
            default:
                break;
        }
    }

    // 点击实现跳转订单填写页面

    @Override
    public void onPositionClick(PostionResopnse.IFlightsVOBean.PricesBean pricesBean) {
        // Adapter callback for an extra cabin. It submits at once and skips the transfer confirm
        // dialog that the bottom button shows.
        priceKey = pricesBean.getPriceKey();
        submitPriceData();
    }



    // 提交选定的舱位价格
    private void submitPriceData() {
        // Posts the chosen price. The first segment key is rebuilt exactly as in onCreate,
        // together with flightsKey and the current priceKey. On success it opens
        // TicketOrderActivity; otherwise it shows an alert or a toast. The local request shadows
        // the more-cabins request field.
        String baseUrl = GlobalConstants.SELECTFLIGHT();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        PriceRequest request = new PriceRequest();
        request.setFlightsKey(flightsKey);
        // Same "~"-joined key as in onCreate, so both requests name the same flight.
        request.setFirstSegmentKey(firstSegmentKey + "~" + conditionStr + "~" + getFlightCode());
        request.setPriceKey(priceKey);
        String json = new Gson().toJson(request);
        Log.e("选定航班", json);
        // The loading dialog is shown before posting and closed in both callbacks.
        showCancelLoading(baseUrl);
        PostStringBuilder builder = OkHttpUtils
                .postString()
                .url(baseUrl)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .tag(baseUrl);
        builder.build()
                .connTimeOut(1000000L)
                .readTimeOut(1000000L)
                .writeTimeOut(1000000L)
                .execute(new BeanCallBack<PriceResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {         // 请求错误时信息
                        // The failure alert is shown on the application's current activity, cast
                        // to AppCompatActivity, rather than on this instance.
                        DialogUtil.alert((AppCompatActivity) MyApplication.getInstance().getCurrentActivity(),
                                new AlertModel(e.getMessage()));
                        Log.e("OkHttpUtils", e.getMessage());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(PriceResponse response, int id) {     // 正确时信息
                        dismissLoadingDialog();
                        // A null error message means success; the whole response is passed to the
                        // order screen as the "data" extra.
                        if (response.getErrorMessage() == null) {
                            Intent intent = new Intent(ChoosePositionsActivity.this, TicketOrderActivity.class);
                            intent.putExtra("data", response);
                            intent.putExtra("conditionStr", conditionStr);
                            intent.putExtra("title", mTxtvTitle.getText().toString());
                            // "S" maps to "DC" and any other value, here "R", to "WF".
                            intent.putExtra("segType", TextUtils.equals(segType,"S") ? "DC": "WF");
                            startActivity(intent);
                        } else {
                            // The server's error message is shown as a long toast, and this screen
                            // stays open.
                            ToastUtil.show(ChoosePositionsActivity.this, response.getErrorMessage().toString(), Toast.LENGTH_LONG);
                        }
                    }
                });
    }
}
