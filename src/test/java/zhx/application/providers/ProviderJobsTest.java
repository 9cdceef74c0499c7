/*
 * Drives the service-provider screens under Robolectric against an AirlineServer that each test
 * starts through ProviderScreens and stops after idling the main looper. ProviderScreens supplies
 * the steps: opening a screen, following a click to the screen it started, waiting for server
 * answers with settle and await, and reading a list's rows or names. The checks cover what the
 * screens show from the server's seeded providers and ratings and what they pass on in intents and
 * results. Pages a WebView asks for are fetched directly with the app's OkHttp client.
 */
package zhx.application.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zhx.application.providers.ProviderScreens.await;
import static zhx.application.providers.ProviderScreens.quickLogin;
import static zhx.application.providers.ProviderScreens.follow;
import static zhx.application.providers.ProviderScreens.names;
import static zhx.application.providers.ProviderScreens.open;
import static zhx.application.providers.ProviderScreens.rows;
import static zhx.application.providers.ProviderScreens.settle;
import static zhx.application.providers.ProviderScreens.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import server.AirlineServer;
import zhx.application.R;
import zhx.application.activity.HomeNewActivity;
import zhx.application.activity.MineCenterNewActivity;
import zhx.application.activity.MyEvalueteActivity;
import zhx.application.activity.OtherEvalueteActivity;
import zhx.application.activity.SearchServiceProviderActivity;
import zhx.application.activity.SelectProvinceActivity;
import zhx.application.activity.ServiceProviderDetailsActivity;
import zhx.application.activity.ServiceProviderEvaluateActivity;
import zhx.application.activity.ServiceProviderResultActivity;
import zhx.application.activity.ServiceProvidersListActivity;
import zhx.application.activity.SupplierActivity;
import zhx.application.bean.ServiceProviderResponse;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.StarRatingView;

/**
 * Job 15, service providers: the list and its search, a provider's details and rating, one's own
 * and others' ratings, the province picker, the old search, the supplier pages, and the home and
 * Mine tabs' ways to them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderJobsTest {

    /**
     * Started before and stopped after every test.
     */
    private AirlineServer server;

    @Before
    public void startServer() {
        server = ProviderScreens.startServer();
    }

    @After
    public void stopServer() {
        // Runs what the screens left queued, ButterKnife's re-enabling of clicks among it (a
        // flag shared by all tests).
        ProviderScreens.idle();
        server.stop();
    }

    @Test
    public void searchOpenDetailsAndRate() {
        // The whole list, in the order the server returns it.
        ServiceProvidersListActivity list = open(ServiceProvidersListActivity.class);
        settle();
        assertEquals(Arrays.asList("京华商旅服务中心", "首都机场票务代办点", "申城差旅服务", "羊城航空旅行社",
                "蓉城机票服务中心", "东京华人旅行社", "曼谷中华旅游服务"), names(list, R.id.list_province));

        ((EditText) list.findViewById(R.id.et_search_product)).setText("申城");
        // Searching by part of a name leaves only the matching provider.
        list.findViewById(R.id.tv_search).performClick();
        settle();
        List<View> rows = rows((ListView) list.findViewById(R.id.list_province));
        assertEquals(1, rows.size());
        // Scores are shown with one decimal and a unit suffix.
        assertEquals("9.5分", text(rows.get(0), R.id.point_text));
        rows.get(0).findViewById(R.id.service_info_layout).performClick();

        ServiceProviderDetailsActivity details = follow(list, ServiceProviderDetailsActivity.class);
        settle();
        assertEquals("申城差旅服务", text(details, R.id.tv_place_name));
        assertEquals("9.5分", text(details, R.id.point_text));
        assertEquals("021-00000004", text(details, R.id.phone_text));
        details.findViewById(R.id.evaluate_button).performClick();
        // Rating needs a login: the click leads through a quick login with that phone before the
        // rating screen is followed.
        quickLogin(server, "13700137000");

        ServiceProviderEvaluateActivity evaluate = follow(details, ServiceProviderEvaluateActivity.class);
        settle();
        assertEquals("申城差旅服务", text(evaluate, R.id.tv_place_name));
        StarRatingView stars = evaluate.findViewById(R.id.mRatingBar);
        GridView tags = evaluate.findViewById(R.id.gridview_tag);
        // The tag grid depends on the rate and fills after its request, so the rate is set again
        // on every poll until five tags show.
        await(() -> {
            stars.setRate(10);
            return tags.getAdapter().getCount() == 5;
        });
        assertEquals("非常满意，非常棒", text(evaluate, R.id.level_text));
        View fast = rows(tags).get(0);
        assertEquals("出票快", text(fast, R.id.tag_item_text));
        // The first tag is selected before the rating is sent.
        fast.findViewById(R.id.tag_item_text).performClick();
        evaluate.findViewById(R.id.over_button).performClick();
        settle();
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        // A successful rating closes the screen.
        assertTrue(evaluate.isFinishing());

        // Back on the details: (10 + 9 + 10) / 3.
        ServiceProviderDetailsActivity again = open(ServiceProviderDetailsActivity.class, details.getIntent());
        settle();
        assertEquals("9.7分", text(again, R.id.point_text));

        // The quick-login phone's own ratings.
        MyEvalueteActivity mine = open(MyEvalueteActivity.class);
        settle();
        assertEquals(Arrays.asList("申城差旅服务"), names(mine, R.id.evaluate_list));
    }

    @Test
    public void myRatingsLeadToTheProvidersOtherRatings() {
        // The saved username decides whose ratings the screen lists.
        SharedPrefUtils.putString("username", "13800138000");
        MyEvalueteActivity mine = open(MyEvalueteActivity.class);
        settle();
        assertEquals("共1条评价", text(mine, R.id.evaluate_count_text));
        View row = rows((ListView) mine.findViewById(R.id.evaluate_list)).get(0);
        assertEquals("羊城航空旅行社", text(row, R.id.tv_place_name));
        assertEquals("13800138000", text(row, R.id.user_name_text));
        assertEquals("已评价1次", text(row, R.id.eveluate_count_text));
        // Rating again opens the rating screen for that same provider.
        row.findViewById(R.id.eveluate_again_text).performClick();

        ServiceProviderEvaluateActivity evaluate = follow(mine, ServiceProviderEvaluateActivity.class);
        settle();
        assertEquals("羊城航空旅行社", text(evaluate, R.id.tv_place_name));
        evaluate.findViewById(R.id.other_evaluate_text).performClick();

        OtherEvalueteActivity others = follow(evaluate, OtherEvalueteActivity.class);
        settle();
        // The provider's average over its three ratings.
        assertEquals("7.7分", text(others, R.id.point_text));
        assertEquals("共3条评价", text(others, R.id.evaluate_count_text));
        List<View> rows = rows((ListView) others.findViewById(R.id.evaluate_list));
        assertEquals(3, rows.size());
        // Other users' phone numbers are masked to the first three and last four digits.
        assertEquals("138****8000", text(rows.get(0), R.id.user_name_text));
        // The rating's day is relative to today, so the check holds on any date.
        assertEquals(LocalDate.now().minusDays(8) + " 19:25", text(rows.get(0), R.id.time_text));
        assertEquals("135****0006", text(rows.get(1), R.id.user_name_text));
    }

    @Test
    public void pickedCityNarrowsTheList() {
        ServiceProvidersListActivity list = open(ServiceProvidersListActivity.class);
        settle();
        list.findViewById(R.id.tv_type_2).performClick();
        settle();
        // The second type tab lists 12 providers.
        assertEquals(12, names(list, R.id.list_province).size());
        list.findViewById(R.id.choose_city_text).performClick();
        // The city picker is started for a result.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();

        SelectProvinceActivity picker = open(SelectProvinceActivity.class, request.intent);
        settle();
        assertEquals(Arrays.asList("北京", "上海", "广东", "四川", "浙江"), names(picker, R.id.list_province));
        // The third province, whose city list starts with a catch-all entry followed by two
        // cities.
        shadowOf((ListView) picker.findViewById(R.id.list_province)).performItemClick(2);
        ListView cities = picker.findViewById(R.id.list_city);
        assertEquals(Arrays.asList("全部", "广州", "深圳"), names(picker, R.id.list_city));
        // Picking a city finishes the picker with RESULT_OK and the province and city as extras.
        shadowOf(cities).performItemClick(2);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("广东", picked.getStringExtra("province"));
        assertEquals("深圳", picked.getStringExtra("city"));

        // The pick is handed back to the list by hand; it then asks for that city's providers
        // only.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, picked);
        settle();
        assertEquals(Arrays.asList("鹏城商旅服务"), names(list, R.id.list_province));
    }

    @Test
    public void oldSearchHandsTheFirstPageToTheResultScreen() {
        SearchServiceProviderActivity search = open(SearchServiceProviderActivity.class);
        ((EditText) search.findViewById(R.id.et_provider)).setText("京华商旅");
        search.findViewById(R.id.bt_search).performClick();
        settle();
        // The old search fetches the first page itself and passes it on with the typed name as a
        // Serializable extra.
        Intent result = shadowOf(search).getNextStartedActivity();
        assertEquals(ServiceProviderResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("京华商旅", result.getStringExtra("name"));
        ServiceProviderResponse page = (ServiceProviderResponse) result.getSerializableExtra("serviceProviderResponse");
        assertEquals(1, page.getRows().size());
        assertEquals("GP001", page.getRows().get(0).getId());
        ServiceProviderResultActivity screen = open(ServiceProviderResultActivity.class, result);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_all_data).getVisibility());
        assertEquals(Arrays.asList("京华商旅服务中心"), names(screen, R.id.list_province));
        screen.findViewById(R.id.bt_agency).performClick(); // no agency of that name
        // The no-data view shows once the agency search answers.
        await(() -> screen.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void homeAndMineTabsLeadToTheProviderScreens() {
        HomeNewActivity home = open(HomeNewActivity.class);
        home.findViewById(R.id.tv_service_give).performClick();
        // Each home entry starts its screen at once, so the started intent is read without
        // waiting.
        assertEquals(ServiceProvidersListActivity.class.getName(), next(home));
        home.findViewById(R.id.tv_business_give).performClick();
        assertEquals(SupplierActivity.class.getName(), next(home));

        SharedPrefUtils.putString("username", "13800138000");
        MineCenterNewActivity mineTab = open(MineCenterNewActivity.class);
        mineTab.findViewById(R.id.mine_my_eval).performClick();
        assertEquals(MyEvalueteActivity.class.getName(), next(mineTab));
        ProviderScreens.idle(); // ButterKnife takes the next click once the main looper ran.
        mineTab.findViewById(R.id.mine_supplier).performClick();
        assertEquals(SupplierActivity.class.getName(), next(mineTab));
    }

    /**
     * Class name of the next started screen; a NullPointerException fails the test if none was
     * started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void supplierPagesLoad() throws Exception {
        SupplierActivity supplier = open(SupplierActivity.class);
        // The supplier screen loads its info URL straight away on open.
        String url = shadowOf((WebView) supplier.findViewById(R.id.wv_supplier)).getLastLoadedUrl();
        assertEquals(GlobalConstants.SUPPLIER_INFO(), url);
        // A WebView under Robolectric loads nothing: read the pages it asks for from the server.
        String list = get(url);
        // The list links each supplier by an id query.
        assertTrue(list, list.contains("中国国际航空") && list.contains("?id=S01"));
        assertTrue(get(url + "?id=S01").contains("95583"));
    }

    /**
     * Uses the app's OkHttp client; the status must be 200 before the body is read, and the
     * response is closed on leaving.
     */
    private static String get(String url) throws Exception {
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }
}
