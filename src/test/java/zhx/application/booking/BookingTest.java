/*
 * Drives booking end to end under Robolectric against an AirlineServer that a logged-in device
 * talks to, with the tokens saved where the app reads them. Each screen is opened through open(),
 * which records its controller so tearDown can destroy it before the server stops. A hop to the
 * next screen is followed by taking the intent the shadow activity recorded and opening that
 * activity with it. Pickers return by handing their result intent to the caller with
 * receiveResult. Server answers arrive asynchronously, so await idles the main looper until the
 * expected state shows. WebView posts are read from PostingWebView and replayed to the server with
 * post().
 */
package zhx.application.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.AirlineServer;
import server.ServerState;
import zhx.application.PayActivity;
import zhx.application.R;
import zhx.application.activity.ChoosePositionsActivity;
import zhx.application.activity.FlightListActivity;
import zhx.application.activity.FlightPriceActivity;
import zhx.application.activity.FlightsTowardReservationAcitivity;
import zhx.application.activity.SelectAddressActivity;
import zhx.application.activity.SelectAmericaCityActivity;
import zhx.application.activity.SelectContactActivity;
import zhx.application.activity.SelectPassengerActivity;
import zhx.application.activity.SubmitOrderResultActivity;
import zhx.application.activity.TicketOrderActivity;
import zhx.application.adapter.FlightResultListAdapter;
import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.webviewjs.PayInterface;

/**
 * Booking, as a logged-in user does it with the server stand-in: an international fare chosen on the
 * cabin screen, the order form with a saved passenger and contact, the order submitted and its
 * order page posted; a domestic fare booked on the H5 form the app posts, paid through the page's
 * `control` bridge (the bank answers unpaid). Then the order form's checks and the submit's errors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostingWebView.class)
public class BookingTest {
    /**
     * A new server for every test, stopped in tearDown; its state tables (orders, pricedFares) are
     * read directly to check what a submit stored or to remove fares.
     */
    private AirlineServer server;
    /**
     * Registered in the server's device map before login; it and accessToken open every form the
     * H5 pages are posted with.
     */
    private String deviceToken;
    private String accessToken;
    /**
     * Twenty days from today in ISO form (LocalDate.toString), so searches always ask for a future
     * day; it is both saved in preferences and passed as depDate.
     */
    private final String go = LocalDate.now().plusDays(20).toString();
    /**
     * Every controller built by open(), in opening order, so tearDown can take each one through
     * pause, stop and destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = AirlineServer.startForApp(RuntimeEnvironment.getApplication());
        deviceToken = ServerState.token();
        // The device gets an empty record under its token, user U10001 logs in on it, and both
        // tokens go under the preference keys the app sends with its requests.
        server.state.devices.put(deviceToken, new JsonObject());
        accessToken = server.state.login("U10001", deviceToken);
        SharedPrefUtils.putString("DeviceToken", deviceToken);
        SharedPrefUtils.putString("AccessToken", accessToken);
        // what the search form saves before it opens the reservation list
        SharedPrefUtils.putString("departureSite", "北京首都");
        SharedPrefUtils.putString("departureSiteCode", "PEK");
        SharedPrefUtils.putString("departureDate", go);
        // The return date is a week after departure.
        SharedPrefUtils.putString("returnDate", LocalDate.now().plusDays(27).toString());
    }

    @After
    public void tearDown() {
        // Pausing, stopping and destroying each screen lets its teardown run while the server
        // still answers.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        server.stop();
    }

    // ---- the jobs ----

    @Test
    public void fareToOrderFormToSubmittedOrderPage() {
        // The order form, reached through the reservation list and the cabin screen for a Narita
        // one-way.
        TicketOrderActivity order = orderForm("NRT", "东京成田");
        assertEquals("¥3380", text(order, R.id.txtv_ticket_total_price));   // Q 2520 + taxes 860
        // The services panel fills in only after its own request answers, so its children are
        // counted after the wait.
        await(() -> order.findViewById(R.id.ll_airline_support).getVisibility() == View.VISIBLE);
        assertEquals(3, ((ViewGroup) order.findViewById(R.id.ll_airline_support)).getChildCount());   // CA's services

        addPassenger(order, "张伟");
        // Adding the one adult leaves the total unchanged: 3380 already is the one-passenger
        // price.
        assertEquals("¥3380", text(order, R.id.txtv_ticket_total_price));

        // the contact: picked from the saved ones
        type(order, R.id.et_input_select_contact, "");
        // The contact field was emptied just before, so the name checked below can only come from
        // the picker's result.
        ShadowActivity.IntentForResult pickContact = pick(order, R.id.iv_select_contact);
        SelectContactActivity contacts = open(SelectContactActivity.class, pickContact.intent);
        ListView list = contacts.findViewById(R.id.lv_contacts);
        // Clicks the first saved contact with a freshly inflated row; the picker sets its result
        // from that position.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Robolectric does not pass results between activities itself, so the picker's result
        // intent is delivered to the order form by hand.
        shadowOf(order).receiveResult(pickContact.intent, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
        assertEquals("王芳", text(order, R.id.et_input_select_contact));
        assertEquals("13700137000", text(order, R.id.et_input_select_phone));

        order.findViewById(R.id.chb_agreement).performClick();
        order.findViewById(R.id.txtv_order_submit).performClick();
        // The submit goes to the server asynchronously; awaitStarted waits until the result
        // screen's intent is recorded.
        Intent result = awaitStarted(order);
        assertEquals(SubmitOrderResultActivity.class.getName(), result.getComponent().getClassName());
        // The order number extra is the key under which the server stored the order.
        String orderNo = result.getStringExtra("GP_orderNum");
        JsonObject stored = (JsonObject) server.state.table("orders").get(orderNo);
        assertEquals("张伟", stored.getAsJsonArray("passengers").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("王芳", stored.getAsJsonObject("contact").get("name").getAsString());
        // The stored total matches the screen: 2520 fare plus 860 taxes.
        assertEquals(3380, stored.get("totalPrice").getAsInt());
        assertEquals("待支付", stored.get("status").getAsString());

        SubmitOrderResultActivity page = open(SubmitOrderResultActivity.class, result);
        assertEquals("单程 北京 - 东京", text(page, R.id.tv_submit_result_title));
        PostingWebView web = Shadow.extract(page.findViewById(R.id.wv_flight_price));
        // The order page posts rather than loads: the body is both tokens, serviceType orderFinish
        // and the order number as arg0, in exactly that order.
        assertEquals(GlobalConstants.H5_Login(), web.postedUrl);
        assertEquals("deviceToken=" + deviceToken + "&accessToken=" + accessToken + "&serviceType=orderFinish&arg0=" + orderNo,
                new String(web.postedData, StandardCharsets.UTF_8));
        // Replaying the post shows the page the WebView would get names this order.
        assertTrue(post(web.postedUrl, new String(web.postedData, StandardCharsets.UTF_8)).contains("订单号 " + orderNo));
    }

    @Test
    public void domesticFareIsBookedOnTheH5FormAndPaidThroughTheBridge() throws Exception {
        // the flight list's booking button on CA1501's first cabin
        SharedPrefUtils.putString("departureSite", "北京");
        SharedPrefUtils.putString("destination", "上海");
        // A one-way list from PEK to SHA on the departure date; trip_index 0 is the first leg.
        FlightListActivity list = open(FlightListActivity.class, new Intent(RuntimeEnvironment.getApplication(), FlightListActivity.class)
                .putExtra("isOneWay", true).putExtra("trip_index", 0).putExtra("depDate", go)
                .putExtra("depCityCode", "PEK").putExtra("arrCityCode", "SHA"));
        ExpandableListView flights = list.findViewById(R.id.flight_list);
        FlightResultListAdapter adapter = (FlightResultListAdapter) flights.getExpandableListAdapter();
        // The groups fill once the search answers; the loop then stops only on CA1501, so the
        // search must return that flight.
        await(() -> adapter.getGroupCount() > 0);
        int group = 0;
        while (!"CA1501".equals(adapter.getGroup(group).getSingleOrConnectFlightNo())) {
            group++;
        }
        ClassInfoBean cabin = adapter.getChild(group, 0);
        // getChildView inflates the row the list would show for that cabin, so its booking button
        // runs the same click handler.
        adapter.getChildView(group, 0, false, null, flights).findViewById(R.id.booking_button).performClick();
        Intent intent = awaitStarted(list);
        // For example, an adult price of 1000 means the form must end with totalPriceValue=1050.
        int perPerson = Integer.parseInt(cabin.getAdultprice()) + 50;   // with the airport tax

        FlightPriceActivity fare = open(FlightPriceActivity.class, intent);
        assertEquals("单程 北京 - 上海", text(fare, R.id.tv_flight_price_title));
        WebView webView = fare.findViewById(R.id.wv_flight_price);
        PostingWebView web = Shadow.extract(webView);
        assertEquals(GlobalConstants.H5_Login(), web.postedUrl);
        String form = new String(web.postedData, StandardCharsets.UTF_8);
        assertTrue(form.startsWith("deviceToken=" + deviceToken + "&accessToken=" + accessToken
                + "&serviceType=PASSENGER&insurance=yes&segmentSub="));
        // The per-person total closes the form, so endsWith pins both its value and its place.
        assertTrue(form.endsWith("&totalPriceValue=" + perPerson));
        // Captures the segmentSub value up to the next ampersand and URL-decodes it into the
        // segment JSON, then checks departure port, flight number and cabin name in it.
        String segs = URLDecoder.decode(form.replaceAll(".*segmentSub=([^&]*).*", "$1"), "UTF-8");
        assertTrue(segs, segs.contains("\"depport\":\"PEK\"") && segs.contains("\"flightNo\":\"CA1501\"")
                && segs.contains("\"cabin\":\"" + cabin.getName() + "\""));

        // what the WebView does with it: the H5 order form, ticked and sent, gives the order page
        String orderForm = post(web.postedUrl, form);
        // The H5 form lists saved passengers as checkboxes whose value is the passenger id; the
        // group captures the id of the named one.
        Matcher passenger = Pattern.compile("name=\"passenger\" value=\"(\\d+)\">张伟").matcher(orderForm);
        assertTrue(passenger.find());
        // Sends the commit as the page would: the original fields plus the ticked passenger's id
        // and a URL-encoded contact name and phone.
        String orderPage = post(server.url() + "/h5/order/commit", form + "&passenger=" + passenger.group(1)
                + "&contactName=" + Uri.encode("张伟") + "&contactPhone=13800138000");
        // The page's pay button calls control.payReq with a pay type and a JSON request whose
        // quotes are HTML-escaped as &quot; inside the attribute; they are turned back into quotes
        // before use.
        Matcher pay = Pattern.compile("control\\.payReq\\('CMBCHINA','([^']*)'\\)").matcher(orderPage);
        assertTrue(orderPage, pay.find());
        String payData = pay.group(1).replace("&quot;", "\"");
        // The amount is the per-person total with two decimals, e.g. 1050.00.
        assertTrue(payData.contains("\"amount\":\"" + perPerson + ".00\""));

        // the page's pay button calls the bridge: the bank's pay screen, which comes back unpaid
        PayInterface control = (PayInterface) web.getJavascriptInterface("control");
        control.payReq("CMBCHINA", payData);
        // payReq starts PayActivity with the request data passed through unchanged.
        Intent payIntent = shadowOf(fare).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals(payData, payIntent.getStringExtra("reqData"));
        open(PayActivity.class, payIntent);
        // Opening the pay screen and running the main looper lets it report back; the fare page
        // then loads the paySuccessBack javascript callback with the pay type.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:paySuccessBack(\"CMBCHINA\",\""));
        assertEquals("单程 北京 - 上海", text(fare, R.id.tv_flight_price_title));   // not "支付结果": unpaid

        // a link to another site that names this server in its query does not open in the fare page
        String away = "https://www.example.com/back?to=" + server.url() + "/h5/order";
        // Asks the WebViewClient as the WebView would for that navigation; the check is only that
        // the fare page did not load that URL.
        web.getWebViewClient().shouldOverrideUrlLoading(webView, away);
        assertFalse(away.equals(web.getLastLoadedUrl()));
        // Every stored order is still unpaid after all of this.
        for (Object o : server.state.table("orders").values()) {
            assertFalse(((JsonObject) o).get("paid").getAsBoolean());
        }
    }

    @Test
    public void insuranceAndTicketMailingAreChargedSentAndTheInsurancePaidThroughTheBridge() {
        // The same Narita order form, with one passenger before insurance is added.
        TicketOrderActivity order = orderForm("NRT", "东京成田");
        addPassenger(order, "张伟");
        // the first insurance product; the screen numbers its rows' click areas from 10
        ViewGroup insurances = order.findViewById(R.id.insurance_list);
        View product = null;
        for (int i = 0; i < insurances.getChildCount(); i++) {
            View row = insurances.getChildAt(i);
            // Rows without a product name are skipped; if two rows carried that name the last one
            // would be kept.
            if (row.findViewById(R.id.prodctName) != null && "航空意外险".equals(text(row, R.id.prodctName))) {
                product = row;
            }
        }
        product.findViewById(10).performClick();
        assertEquals("¥3410", text(order, R.id.txtv_ticket_total_price));   // 3380 + 30 premium for one leg
        // The description link starts a notice screen whose URL extra is the insurance page,
        // fetched to check the premium is listed per person and leg.
        order.findViewById(R.id.insurance_desc).performClick();
        Intent notice = shadowOf(order).getNextStartedActivity();
        assertEquals(GlobalConstants.INSURANCE_DESC(), notice.getStringExtra("noticeUrl"));
        assertTrue(get(notice.getStringExtra("noticeUrl")).contains("航空意外险 ¥30/人/航段"));

        order.findViewById(R.id.chb_certificate_mailing).performClick();
        // Ticking mailing and the free express option brings up the address row; the stored order
        // shows these as postType 1 and postPay 1.
        order.findViewById(R.id.rb_free_get_express).performClick();
        ShadowActivity.IntentForResult pickAddress = pick(order, R.id.rl_select_address);
        SelectAddressActivity addresses = open(SelectAddressActivity.class, pickAddress.intent);
        ListView list = addresses.findViewById(R.id.lv_linkman);
        // The saved addresses load from the server, so the adapter is awaited before its first row
        // is clicked with no view.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        shadowOf(order).receiveResult(pickAddress.intent, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("张伟 北京朝阳区示例路1号", text(order, R.id.txtv_select_post_address));

        order.findViewById(R.id.chb_agreement).performClick();
        order.findViewById(R.id.txtv_order_submit).performClick();
        Intent result = awaitStarted(order);
        String orderNo = result.getStringExtra("GP_orderNum");
        JsonObject stored = (JsonObject) server.state.table("orders").get(orderNo);
        // The stored total includes the premium: 3380 plus 30.
        assertEquals(3410, stored.get("totalPrice").getAsInt());
        assertEquals("INS01", stored.getAsJsonObject("insurance").get("id").getAsString());
        JsonObject post = stored.getAsJsonObject("postInfo");
        assertEquals("1", post.get("postType").getAsString());
        assertEquals("1", post.get("postPay").getAsString());
        assertEquals("北京朝阳区示例路1号", post.get("address").getAsString());
        assertEquals("100020", post.get("postCode").getAsString());

        // the order page's insurance link: the app asks for the bank's pay request and pays through the bridge
        SubmitOrderResultActivity page = open(SubmitOrderResultActivity.class, result);
        WebView webView = page.findViewById(R.id.wv_flight_price);
        PostingWebView web = Shadow.extract(webView);
        // The stored order carries the code of its insurance payment, which the order page links
        // to.
        String code = stored.get("insurancePayCode").getAsString();
        assertTrue(post(web.postedUrl, new String(web.postedData, StandardCharsets.UTF_8)).contains("cmbChinaSdk?code=" + code));
        // Giving that link to the page's WebViewClient makes the app fetch the pay request and
        // start PayActivity asynchronously, hence awaitStarted.
        web.getWebViewClient().shouldOverrideUrlLoading(webView, server.url() + "/h5/insurance/cmbChinaSdk?code=" + code);
        Intent pay = awaitStarted(page);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("CMBCHINA", pay.getStringExtra("payType"));
        assertTrue(pay.getStringExtra("reqData").contains("\"orderNo\":\"" + orderNo + "\""));
        // The request names the order and only the 30.00 premium, not the ticket total.
        assertTrue(pay.getStringExtra("reqData").contains("\"amount\":\"30.00\""));
    }

    // ---- the order form's checks, in screen order ----

    @Test
    public void orderFormRefusesToSubmitUntilItsFieldsAreFilled() {
        // Each submitExpecting click meets one rule, answered by a toast before any later rule
        // runs; filling that field moves on to the next.
        TicketOrderActivity order = orderForm("NRT", "东京成田");
        submitExpecting(order, "请先阅读理解后再提交订单");
        order.findViewById(R.id.chb_agreement).performClick();
        submitExpecting(order, "请选择乘机人");
        addPassenger(order, "张伟");
        // A single space counts as no contact, so blank names are refused like empty ones.
        type(order, R.id.et_input_select_contact, " ");
        submitExpecting(order, "请输入或选择联系人");
        type(order, R.id.et_input_select_contact, "王芳");
        type(order, R.id.et_input_select_phone, "");
        submitExpecting(order, "请输入或选择联系人联系方式");
        // None of the refused submits reached the server.
        assertTrue(server.state.table("orders").isEmpty());
    }

    @Test
    public void usRouteNeedsTheStateAndAUsAddress() {
        TicketOrderActivity order = orderForm("JFK", "纽约肯尼迪");
        // A US destination shows the block for state, city, street and postcode.
        assertEquals(View.VISIBLE, order.findViewById(R.id.live_america).getVisibility());
        order.findViewById(R.id.chb_agreement).performClick();
        addPassenger(order, "张伟");
        // With agreement and passenger done, the state is the first US rule.
        submitExpecting(order, "请选择州");

        ShadowActivity.IntentForResult pickState = pick(order, R.id.txtv_state);
        SelectAmericaCityActivity states = open(SelectAmericaCityActivity.class, pickState.intent);
        ListView list = states.findViewById(R.id.lv_select_state);
        // Position of the row labelled New York, found by inflating each row in turn.
        int newYork = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("New York".equals(text(row, R.id.tv_state_name))) {
                newYork = i;
            }
        }
        list.performItemClick(null, newYork, newYork);
        shadowOf(order).receiveResult(pickState.intent, Activity.RESULT_OK, shadowOf(states).getResultIntent());
        assertEquals("New York", text(order, R.id.txtv_state));

        submitExpecting(order, "请填写城市");
        type(order, R.id.et_city, "new york");
        submitExpecting(order, "请填写街道");
        type(order, R.id.et_street, "5th avenue 1");
        submitExpecting(order, "请填写邮编");
        // Three digits are refused by the postcode's format rule; five digits pass.
        type(order, R.id.et_postcode, "100");
        submitExpecting(order, "邮编输入有误，请重新输入");
        type(order, R.id.et_postcode, "10001");
        order.findViewById(R.id.txtv_order_submit).performClick();
        awaitStarted(order);
        JsonObject stored = (JsonObject) server.state.table("orders").values().iterator().next();
        // The only stored order: street, city, state code and postcode upper-cased and joined, so
        // "5th avenue 1", "new york", NY and 10001 become the string checked.
        assertEquals("5TH AVENUE 1, NEW YORK, NY 10001",
                stored.getAsJsonArray("passengers").get(0).getAsJsonObject().get("usaAddress").getAsString());
    }

    // ---- the submit's error paths ----

    @Test
    public void submitShowsTheServersRefusalAndStaysOnTheForm() {
        TicketOrderActivity order = orderForm("NRT", "东京成田");
        order.findViewById(R.id.chb_agreement).performClick();
        addPassenger(order, "张伟");

        type(order, R.id.et_input_select_phone, "1370013");   // not a mobile number: an error code
        order.findViewById(R.id.txtv_order_submit).performClick();
        // The server's refusal reaches the user as its message in a toast.
        await(() -> "联系人手机号码格式错误".equals(ShadowToast.getTextOfLatestToast()));

        type(order, R.id.et_input_select_phone, "13700137000");
        server.state.table("pricedFares").clear();            // the fare is gone: success false
        order.findViewById(R.id.txtv_order_submit).performClick();
        await(() -> "航班信息已失效，请重新查询".equals(ShadowToast.getTextOfLatestToast()));

        // Neither refusal started a screen, the submit button is enabled again, and nothing was
        // stored.
        assertNull(shadowOf(order).getNextStartedActivity());
        assertTrue(order.findViewById(R.id.txtv_order_submit).isEnabled());
        assertTrue(server.state.table("orders").isEmpty());
    }

    // ---- steps ----

    /** The reservation list to the destination, its first itinerary, its cheapest fare booked. */
    private TicketOrderActivity orderForm(String toCode, String toName) {
        // The reservation list reads its destination from these preferences, like the departure
        // saved in setUp.
        SharedPrefUtils.putString("destination", toName);
        SharedPrefUtils.putString("destinationCode", toCode);
        FlightsTowardReservationAcitivity list = open(FlightsTowardReservationAcitivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FlightsTowardReservationAcitivity.class).putExtra("queryType", "S"));
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Itineraries arrive from the server, so the adapter is awaited.
        await(() -> rv.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no row views until it is measured and laid out; a 1080 by 1920
        // pass makes the holder at position 0 exist so it can be clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The cabin screen opens with the intent the list recorded for the clicked itinerary.
        ChoosePositionsActivity cabins = open(ChoosePositionsActivity.class, shadowOf(list).getNextStartedActivity());
        cabins.findViewById(R.id.submit_lalyout).performClick();   // the itinerary's cheapest fare
        Intent next = awaitStarted(cabins);
        assertEquals(TicketOrderActivity.class.getName(), next.getComponent().getClassName());
        return open(TicketOrderActivity.class, next);
    }

    /** Picks the saved passenger of that name on the passenger screen and brings them back. */
    private void addPassenger(TicketOrderActivity order, String name) {
        ShadowActivity.IntentForResult pick = pick(order, R.id.txtv_select_passenger);
        SelectPassengerActivity passengers = open(SelectPassengerActivity.class, pick.intent);
        ListView list = passengers.findViewById(R.id.lv_passengers);
        // The adapter is set once the saved passengers load.
        await(() -> list.getAdapter() != null);
        // Every row with that name is ticked, so several passengers sharing it would all be added.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(text(row, R.id.tv_item_name))) {
                ((CheckBox) row.findViewById(R.id.cb_selected)).setChecked(true);
            }
        }
        passengers.findViewById(R.id.bt_passenger_sure).performClick();
        // The picker's result is handed back to the order form, as Robolectric does not do it.
        shadowOf(order).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(passengers).getResultIntent());
    }

    /** Taps a view that opens a picker for its result; answers the picker's intent. */
    private static ShadowActivity.IntentForResult pick(Activity from, int id) {
        from.findViewById(id).performClick();
        // A start for result is recorded in both queues; draining the plain one too keeps a later
        // awaitStarted from returning the picker's intent.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();   // the same start, as the plain list records it
        return started;
    }

    /**
     * For checks answered on the spot: the toast must be the latest right after the click, and no
     * screen may have started.
     */
    private static void submitExpecting(TicketOrderActivity order, String toast) {
        order.findViewById(R.id.txtv_order_submit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and visible, so views exist and the screen's first
        // requests have been sent.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static Intent awaitStarted(Activity from) {
        // Peeks first so the intent is taken only once it exists; getNextStartedActivity then
        // removes it, so each start is returned once.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Loads a page of the server stand-in as the WebView would. */
    private static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any I/O failure fails the test here rather than being thrown on.
            throw new AssertionError(e);
        }
    }

    /** Posts a form to the server stand-in as the WebView would, and answers the page. */
    private static String post(String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // A urlencoded POST with the body as UTF-8, the same form the WebView sends.
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            // A status of 400 or more is read from the error stream, so the page body still comes
            // back instead of an exception.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                in.transferTo(page);
            }
            return page.toString("UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Polls for up to 10 seconds: checks the condition first, then runs what is queued on the main
     * looper and sleeps 10 ms before checking again.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the server stand-in");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
