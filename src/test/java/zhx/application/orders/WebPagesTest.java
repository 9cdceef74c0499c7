/*
 * Checks the app's web screens under Robolectric with the PostingWebView shadow, which records
 * what each WebView posts or loads instead of rendering it. Tests reach a screen by tapping the
 * home or Mine tab, take the posted URL and form from the shadow, send that same form to
 * SearchTestServer through the app's OkHttp client, and assert on the HTML it returns. Link
 * routing is driven by calling the screen's own WebViewClient callbacks with chosen URLs, then
 * reading the next started intent, the latest dialog or whether the activity is finishing. A
 * server is started and stopped around each test, and the message DAO singleton is cleared
 * afterwards.
 */
package zhx.application.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import zhx.application.LoginActivity;
import zhx.application.PayActivity;
import zhx.application.R;
import zhx.application.activity.AdditionalServiceActivity;
import zhx.application.activity.IndexPicsLinkActivity;
import zhx.application.activity.MainActivity;
import zhx.application.activity.OrderQueryActivity;
import zhx.application.activity.PolicyInformationActivity;
import zhx.application.activity.ReserveActivity;
import zhx.application.activity.UpgradesActivity;
import zhx.application.activity.WebViewActivity;
import zhx.application.adapter.AdvertImagePagerAdapter;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.bean.appupdate.IndexPics;
import zhx.application.booking.PostingWebView;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.GlobalConstants;
import zhx.application.search.SearchTestServer;
import zhx.application.util.SharedPrefUtils;

/**
 * Job 9, the web pages of orders, upgrades, insurance and reimbursement: each screen posts the
 * user's token form to H5_Login with its service type (a WebView under Robolectric loads nothing, so
 * the test posts that form to the server stand-in, as the WebView would, and reads the page); then
 * the screens' link routing, their re-login on an ended session, the pay bridge, the policy and
 * banner pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostingWebView.class)
public class WebPagesTest {
    /**
     * Captures each double-quoted href value; for href="a?x=1&amp;y=2" group 1 is a?x=1&amp;y=2,
     * which link() then unescapes to a?x=1&y=2.
     */
    private static final Pattern HREF = Pattern.compile("href=\"([^\"]+)\"");
    /**
     * Created in start and stopped in stop, so orders, upgrades and login state start fresh for
     * each test.
     */
    private SearchTestServer server;

    @Before
    public void start() {
        server = SearchTestServer.start();
    }

    @After
    public void stop() {
        server.stop();
        // The home screen stores the server's messages through this singleton, which would keep
        // this test's database for the next test's application.
        ReflectionHelpers.setStaticField(ImeTripMessageDao.class, "single", null);
    }

    private static Intent nextStarted() {
        // Consumes one intent from Robolectric's queue of started activities, returning null when
        // none is waiting.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the target class first makes a wrong route fail here with both class names, not
        // later inside the built activity; a null intent fails with NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view of the screen and answers the screen it opens. */
    private static Intent tap(Activity screen, int id) {
        // Searches the activity's decor view, so any id in its window can be tapped.
        return tap(screen.getWindow().getDecorView(), id);
    }

    private static Intent tap(View screen, int id) {
        screen.findViewById(id).performClick();
        // The next started intent is read only after SearchTestServer.settle returns; it is null
        // when the tap started nothing.
        SearchTestServer.settle();
        return nextStarted();
    }

    /** The main screen's current tab (its views are the tab activity's own window). */
    private static View tab(MainActivity main) {
        // Views of the current tab belong to the tab activity's window, so they are found through
        // getCurrentView rather than on MainActivity.
        return ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentView();
    }

    /** What the screen's WebView posted, sent to the server as the WebView would: the page answered. */
    private static String postedPage(PostingWebView web, String serviceType) {
        // The shadow keeps the posted body as bytes; it is rebuilt into the form string here.
        String form = new String(web.postedData);
        assertEquals(GlobalConstants.H5_Login(), web.postedUrl);
        // The form must be exactly deviceToken, accessToken, serviceType, in that order, with
        // tokens read from shared preferences; a service type may carry more parameters, so
        // "ORDERLIST&orderType=ALL" gives ...&serviceType=ORDERLIST&orderType=ALL.
        assertEquals("deviceToken=" + SharedPrefUtils.getString("DeviceToken", "") + "&accessToken="
                + SharedPrefUtils.getString("AccessToken", "") + "&serviceType=" + serviceType, form);
        // Sends the identical form to the same URL, so the returned page is the one the screen
        // would display.
        return fetch(web.postedUrl, form);
    }

    /** GET (form null) or POST of a form to the server stand-in. */
    private static String fetch(String url, String form) {
        // URLs taken from HTML may hold &amp;, which is turned back into & so every query
        // parameter reaches the server.
        Request.Builder request = new Request.Builder().url(url.replace("&amp;", "&"));
        // A null form means a GET; otherwise the form is sent as an
        // application/x-www-form-urlencoded POST.
        if (form != null) {
            request.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form));
        }
        // try-with-resources closes the response, which releases its connection once the body is
        // read.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (Exception e) {
            // Any network or I/O failure is turned into an AssertionError, so the test fails with
            // the cause instead of needing a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Where the WebView lands after posting its form to H5_Login (the login sends it on to the page),
     * told to the screen as the WebView would: that page has finished.
     */
    private static String landOn(WebView webView, PostingWebView web) {
        Request request = new Request.Builder().url(web.postedUrl)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), web.postedData)).build();
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            // response.request() is the last request after OkHttp followed redirects, so this is
            // the URL the login sent the page on to.
            String url = response.request().url().toString();
            // Passing that URL to onPageFinished lets the screen react exactly as it would to a
            // real load; the tests then check that the WebView is visible.
            web.getWebViewClient().onPageFinished(webView, url);
            return url;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String link(String page, String containing) {
        Matcher m = HREF.matcher(page);
        // The first href in page order that contains the text wins; with no match the test fails
        // and prints the whole page.
        while (m.find()) {
            if (m.group(1).contains(containing)) {
                return m.group(1).replace("&amp;", "&");
            }
        }
        throw new AssertionError("no link with " + containing + " in " + page);
    }

    @Test
    public void myOrdersListsTheUsersOrdersAndOpensOne() {
        server.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OrderQueryActivity orders = open(OrderQueryActivity.class, tap(main, R.id.ll_my_order));
        WebView webView = orders.findViewById(R.id.wv_order_query);
        PostingWebView web = Shadow.extract(webView);
        // The order list must name the user's orders with their states and must leave out one
        // other order number.
        String list = postedPage(web, "ORDERLIST&orderType=ALL");
        assertTrue(list, list.contains("订单号 GP20261101001 已出票") && list.contains("GP20261015002 已出行")
                && list.contains("GP20261103004 待支付") && !list.contains("GP20261102003"));
        // After the login form is posted, the page lands somewhere other than the login page
        // itself.
        assertFalse(landOn(webView, web).contains(GlobalConstants.H5_Login()));
        assertEquals(View.VISIBLE, webView.getVisibility());

        String detail = link(list, "GP20261101001");
        // A link from the server's own pages is loaded in place, so it becomes the WebView's last
        // loaded URL.
        web.getWebViewClient().shouldOverrideUrlLoading(webView, detail);
        assertEquals(detail, web.getLastLoadedUrl());
        String page = fetch(detail, null);
        assertTrue(page, page.contains("订单详情") && page.contains("张伟") && page.contains("王芳") && page.contains("CA1501"));
    }

    @Test
    public void mineTabUpgradeOffersDearerCabinsAndTakesTheRequest() {
        server.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the Mine tab makes it the current tab, so tab(main) then finds the upgrade
        // entry.
        tap(main, R.id.tab_mine);
        UpgradesActivity upgrades = open(UpgradesActivity.class, tap(tab(main), R.id.mine_upset));
        WebView webView = upgrades.findViewById(R.id.wv_upgrades);
        PostingWebView web = Shadow.extract(webView);
        String offers = postedPage(web, "upgrade");
        // The offer names the flight and cabin, the dearer cabin with its fare difference, and
        // leaves out another flight.
        assertTrue(offers, offers.contains("CA1501 Y舱") && offers.contains("升公务舱(C) 补差价 ¥1240")
                && !offers.contains("CA1405"));
        assertFalse(landOn(webView, web).contains(GlobalConstants.H5_Login()));
        assertEquals(View.VISIBLE, webView.getVisibility());

        String upgrade = link(offers, "cabin=C");
        web.getWebViewClient().shouldOverrideUrlLoading(webView, upgrade);
        assertEquals(upgrade, web.getLastLoadedUrl());
        // The first GET of the upgrade link files the request; the second GET gets the
        // already-requested answer, so the server keeps the state between calls.
        assertTrue(fetch(upgrade, null).contains("升舱申请已提交：CA1501 升至C舱，需补差价 ¥1240"));
        assertTrue(fetch(upgrade, null).contains("该航段已申请升舱"));
        // Posting the screen's form again now shows the request as in progress.
        assertTrue(postedPage(web, "upgrade").contains("升舱申请处理中"));
    }

    @Test
    public void homeInsuranceAndReimbursementPagesShowTheUsersPoliciesAndItineraries() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a login the insurance entry opens LoginActivity instead of the web page.
        assertEquals(LoginActivity.class.getName(), tap(tab(home), R.id.insurance_iag).getComponent().getClassName());

        server.login();
        // The home screen is rebuilt after logging in, so its entries see the new login.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebViewActivity insurance = open(WebViewActivity.class, tap(tab(home), R.id.insurance_iag));
        assertEquals("保险专区", ((TextView) findText(insurance, "保险专区")).getText().toString());
        String policies = postedPage(Shadow.extract(findWebView(insurance)), "INSURANCE");
        assertTrue(policies, policies.contains("航空意外险 ¥30") && policies.contains("订单号 GP20261101001 张伟 已生效")
                && !policies.contains("王芳"));

        WebViewActivity voucher = open(WebViewActivity.class, tap(tab(home), R.id.voucher_iag));
        String receipts = postedPage(Shadow.extract(findWebView(voucher)), "REIMBURSEMENT");
        assertTrue(receipts, receipts.contains("行程单 GP20261101001 王芳") && receipts.contains("GP20261015002 张伟")
                && !receipts.contains("GP20261103004"));
        // Counts occurrences by splitting: a page holding the name once splits into two pieces, so
        // length minus 1 is 1; this holds only while the name is not the page's last text, since
        // split drops trailing empty strings.
        assertEquals(1, receipts.split("王芳").length - 1);
    }

    /** The Mine tab's order rows: to pay, in progress, still to fly; and the server's type check. */
    @Test
    public void orderRowsFilterByState() {
        server.login();
        MainActivity mine = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(mine, R.id.tab_mine);
        // Each row holds the orderType sent, a text the page must contain and one it must not; for
        // DW the page must show the empty-list text and no order number at all.
        String[][] rows = {{"S", "GP20261103004", "GP20261101001"}, {"ER", "GP20261101001", "GP20261015002"}, {"DW", "暂无订单", "GP2026"}};
        // Index i pairs these entries with rows[i]: to-pay goes with S, no-fly with ER, processing
        // with DW.
        int[] ids = {R.id.order_to_pay_layout, R.id.order_no_fly_layout, R.id.order_processing_layout};
        for (int i = 0; i < ids.length; i++) {
            OrderQueryActivity orders = open(OrderQueryActivity.class, tap(tab(mine), ids[i]));
            String page = postedPage(Shadow.extract(orders.findViewById(R.id.wv_order_query)), "ORDERLIST&orderType=" + rows[i][0]);
            assertTrue(page, page.contains(rows[i][1]) && !page.contains(rows[i][2]));
        }
        // Built by hand from server.deviceToken to call the login endpoint directly, without a
        // screen.
        String form = "deviceToken=" + server.deviceToken + "&accessToken=" + SharedPrefUtils.getString("AccessToken", "");
        // An orderType the server does not know is answered with its type error.
        assertTrue(fetch(GlobalConstants.H5_Login(), form + "&serviceType=ORDERLIST&orderType=X").contains("订单类型错误"));
        // A wrong access token is answered with the re-login page rather than any orders.
        assertTrue(fetch(GlobalConstants.H5_Login(), "deviceToken=" + server.deviceToken + "&accessToken=x&serviceType=ORDERLIST")
                .contains("请重新登录"));
    }

    /**
     * The order page's routing: a phone link dials, an insurance pay link asks the server for the
     * bank's request and hands it to the pay screen (unpaid), the pay screen's "orders" event reopens
     * all orders, the flight home page leaves, and landing on the login page again asks for a login.
     */
    @Test
    public void orderPageRoutesLinksPaymentAndAnEndedSession() {
        server.login();
        // Puts an unpaid insured order into the server's orders table so the list, the detail page
        // and the pay link can find it.
        JsonObject order = bookedOrderWithInsurance();
        OrderQueryActivity orders = open(OrderQueryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderQueryActivity.class).putExtra("searchType", "ALL"));
        WebView webView = orders.findViewById(R.id.wv_order_query);
        PostingWebView web = Shadow.extract(webView);

        web.getWebViewClient().shouldOverrideUrlLoading(webView, "tel:400-000-0000");
        // A tel: link is not loaded; it becomes an ACTION_DIAL intent holding the same URI.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-000-0000"), dial.getData());

        String page = fetch(link(postedPage(web, "ORDERLIST&orderType=ALL"), order.get("orderNo").getAsString()), null);
        // this screen adds the bridge "control" only
        assertFalse(page, page.contains("Android."));
        // The insurance return page, fetched with this order's number, holds no Android. bridge
        // calls either.
        assertFalse(fetch(GlobalConstants.INSURANCE_APP_RETURN(), "payOrderNo=" + order.get("orderNo").getAsString()).contains("Android."));
        // Following the insurance pay link makes the screen ask the server for the payment
        // request, so the pay screen starts asynchronously and the test waits for it.
        web.getWebViewClient().shouldOverrideUrlLoading(webView, link(page, "insurance/cmbChinaSdk"));
        Intent[] pay = new Intent[1];
        SearchTestServer.await(() -> (pay[0] = nextStarted()) != null);
        assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
        assertEquals("CMBCHINA", pay[0].getStringExtra("payType"));
        // The payment request passed to the pay screen carries this order's number.
        assertTrue(pay[0].getStringExtra("reqData").contains(order.get("orderNo").getAsString()));

        Map<String, Object> data = new HashMap<>();
        data.put("go_intent", "orderintent");
        // An EventCenter with code 100 and go_intent "orderintent" finishes this screen and starts
        // a new one listing all orders.
        EventBus.getDefault().post(new EventCenter<>(100, data));
        assertTrue(orders.isFinishing());
        assertEquals("ALL", nextStarted().getStringExtra("searchType"));

        orders = open(OrderQueryActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderQueryActivity.class)
                .putExtra("searchType", "ALL"));
        webView = orders.findViewById(R.id.wv_order_query);
        web = Shadow.extract(webView);
        // After the page finishes at the login URL, a page starting at the login URL brings up the
        // re-login dialog.
        web.getWebViewClient().onPageFinished(webView, GlobalConstants.H5_Login());
        web.getWebViewClient().onPageStarted(webView, GlobalConstants.H5_Login(), null);
        Dialog relogin = ShadowDialog.getLatestDialog();
        relogin.findViewById(R.id.dialog_relogin_ok).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Confirming clears the access token and opens the login with targetActivity 2, and the
        // order screen finishes.
        assertEquals(2, login.getIntExtra("targetActivity", 0));
        assertEquals("", SharedPrefUtils.getString("AccessToken", ""));
        assertTrue(orders.isFinishing());

        UpgradesActivity upgrades = Robolectric.buildActivity(UpgradesActivity.class).setup().get();
        WebView upgradeView = upgrades.findViewById(R.id.wv_upgrades);
        PostingWebView upgradeWeb = Shadow.extract(upgradeView);
        // Finishing at the flight-manage page sends the upgrades screen back to MainActivity and
        // finishes it.
        upgradeWeb.getWebViewClient().onPageFinished(upgradeView, GlobalConstants.H5_FLIGHTMANAGE_INIT());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(upgrades.isFinishing());
    }

    /**
     * The booking web screen (no screen opens it) and the additional-services menu: the shopping
     * form posted, server pages in place and other hosts in the browser, the home icon only on the
     * booking pages, a new login asked for with target 0; the menu's one row opens the upgrades.
     */
    @Test
    public void reservePageRoutesAndAdditionalServicesOpenUpgrades() {
        server.login();
        ReserveActivity reserve = Robolectric.buildActivity(ReserveActivity.class).setup().get();
        WebView webView = reserve.findViewById(R.id.wv_reserve);
        PostingWebView web = Shadow.extract(webView);
        assertEquals(GlobalConstants.H5_Login(), web.postedUrl);
        // The booking screen posts its token form on creation, with serviceType shopping last.
        assertTrue(new String(web.postedData).endsWith("&serviceType=shopping"));
        // A server page is loaded in the same WebView.
        web.getWebViewClient().shouldOverrideUrlLoading(webView, GlobalConstants.H5_QUERY_Flight());
        assertEquals(GlobalConstants.H5_QUERY_Flight(), web.getLastLoadedUrl());
        web.getWebViewClient().onPageFinished(webView, GlobalConstants.H5_QUERY_Flight());
        // The home icon shows once a booking page has finished.
        assertEquals(View.VISIBLE, reserve.findViewById(R.id.im_title_myHome).getVisibility());
        // A link to another host is not loaded in place; it goes out as an ACTION_VIEW intent.
        web.getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.example.com/notice");
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/notice", browser.getDataString());
        web.getWebViewClient().onPageStarted(webView, GlobalConstants.H5_Login(), null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_relogin_ok).performClick();
        // The default of -1 tells a missing extra apart from the target 0 this screen asks for.
        assertEquals(0, nextStarted().getIntExtra("targetActivity", -1));

        AdditionalServiceActivity menu = Robolectric.buildActivity(AdditionalServiceActivity.class).setup().get();
        // The menu's upgrade row opens the upgrades screen.
        assertEquals(UpgradesActivity.class.getName(), tap(menu, R.id.tr_upgrade).getComponent().getClassName());
    }

    /** An unpaid order with insurance, as BookingArea keeps one the user booked with the app. */
    private JsonObject bookedOrderWithInsurance() {
        // Unpaid, with an insurance id, a pay code and a premium, so its detail page offers an
        // insurance pay link.
        JsonObject order = new Gson().fromJson("{\"orderNo\":\"GP20990101900001\",\"userId\":\"U10001\",\"status\":\"待支付\","
                + "\"paid\":false,\"createTime\":\"2099-01-01 10:00:00.000\",\"ticketTimeLimit\":\"2099-01-01 10:30:00\","
                + "\"segments\":[{\"flightNo\":\"CA1501\",\"depDate\":\"2099-01-05\",\"cabin\":\"Y\"}],"
                + "\"passengers\":[{\"name\":\"张伟\"}],\"insurance\":{\"id\":\"INS01\"},\"insurancePayCode\":\"abcd1234\","
                + "\"premium\":30,\"totalPrice\":1320}", JsonObject.class);
        // Stored under its own order number, the key the server's lookups use.
        server.server.state.table("orders").put(order.get("orderNo").getAsString(), order);
        return order;
    }

    @Test
    public void policyPrivacyAndBannerPagesLoadTheirLinks() {
        PolicyInformationActivity policy = Robolectric.buildActivity(PolicyInformationActivity.class).setup().get();
        WebView policyView = policy.findViewById(R.id.wv_policy_info);
        PostingWebView policyWeb = Shadow.extract(policyView);
        // The policy screen loads POLICY_INFO by GET on creation.
        assertEquals(GlobalConstants.POLICY_INFO(), policyWeb.getLastLoadedUrl());
        assertTrue(fetch(GlobalConstants.POLICY_INFO(), null).contains("政策信息"));
        policyWeb.getWebViewClient().onPageFinished(policyView, GlobalConstants.POLICY_INFO());
        // Finishing at POLICY_INFO keeps the home icon hidden; finishing at the same URL with a
        // query makes it visible.
        assertFalse(policy.findViewById(R.id.im_title_myHome).getVisibility() == View.VISIBLE);
        policyWeb.getWebViewClient().onPageFinished(policyView, GlobalConstants.POLICY_INFO() + "?id=2");
        assertEquals(View.VISIBLE, policy.findViewById(R.id.im_title_myHome).getVisibility());

        WebViewActivity privacy = Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebViewActivity.class).putExtra("url", GlobalConstants.ZCXX()).putExtra("title", "隐私政策")).setup().get();
        PostingWebView privacyWeb = Shadow.extract(findWebView(privacy));
        assertEquals(GlobalConstants.ZCXX(), privacyWeb.getLastLoadedUrl());
        // Given a url extra, WebViewActivity only loads it, so nothing is posted.
        assertNull(privacyWeb.postedUrl);

        // Two banners: the first has a link and a section title, the second only an image.
        List<IndexPics> pics = new Gson().fromJson(
                "[{\"url\":\"assets://banner_hint.png\",\"linkUrl\":\"" + GlobalConstants.POLICY_INFO() + "\",\"linkSection\":\"出行政策\"},"
                        + "{\"url\":\"assets://banner_hint.png\"}]",
                new TypeToken<ArrayList<IndexPics>>() { }.getType());
        ImageLoader loader = ImageLoader.getInstance();
        // The adapter displays its images through this loader, so the loader must be initialised
        // before getView.
        loader.init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        AdvertImagePagerAdapter adapter = new AdvertImagePagerAdapter(privacy, pics, loader, new DisplayImageOptions.Builder().build());
        FrameLayout parent = new FrameLayout(privacy);
        adapter.getView(1, null, parent).findViewById(R.id.imageview).performClick();
        // The banner without a linkUrl starts nothing when tapped.
        assertNull(nextStarted());
        adapter.getView(0, null, parent).findViewById(R.id.imageview).performClick();
        // The linked banner opens IndexPicsLinkActivity, which loads its link and shows its
        // linkSection as title.
        IndexPicsLinkActivity link = open(IndexPicsLinkActivity.class, nextStarted());
        PostingWebView linkWeb = Shadow.extract(link.findViewById(R.id.wv_index_pics_link));
        assertEquals(GlobalConstants.POLICY_INFO(), linkWeb.getLastLoadedUrl());
        assertEquals("出行政策", ((TextView) link.findViewById(R.id.tv_index_pics_title)).getText().toString());
    }

    private static WebView findWebView(Activity activity) {
        // Returns the first WebView in depth-first order within the activity's window.
        return (WebView) find(activity.getWindow().getDecorView(), v -> v instanceof WebView);
    }

    private static View findText(Activity activity, String text) {
        // contentEquals compares the string with the TextView's CharSequence, whatever its
        // concrete type.
        return find(activity.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static View find(View v, java.util.function.Predicate<View> wanted) {
        // Pre-order search: the view itself is tested before its children, and children are
        // searched in index order, so the first match found wins.
        if (wanted.test(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached for a non-matching leaf, or for a group none of whose descendants match.
        return null;
    }
}
