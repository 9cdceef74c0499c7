package zhx.application.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zhx.application.providers.ProviderScreens.names;
import static zhx.application.providers.ProviderScreens.open;
import static zhx.application.providers.ProviderScreens.rows;
import static zhx.application.providers.ProviderScreens.settle;
import static zhx.application.providers.ProviderScreens.text;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.AirlineServer;
import zhx.application.R;
import zhx.application.activity.MyEvalueteActivity;
import zhx.application.activity.ServiceProviderEvaluateActivity;
import zhx.application.activity.ServiceProvidersListActivity;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.ServiceLoginDialog;
import zhx.application.view.StarRatingView;

/**
 * The rules the provider jobs rest on: the list's sort, filters and empty result; the rating's
 * checks (a score first, the tags of the score's kind, ten ratings per provider and user, an
 * unknown provider); the rank against yesterday; the star filter of one's ratings; the quick login
 * before rating and its code check.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderRulesTest {

    private AirlineServer server;

    @Before
    public void startServer() {
        // Each test starts its own server, which also registers the device token and clears the
        // quick-login flag, phone and origin on the singleton.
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
    public void listSortsFiltersAndShowsNoData() {
        ServiceProvidersListActivity list = open(ServiceProvidersListActivity.class);
        // The list's request answers behind a loading dialog; settle waits for that dialog to
        // close before any row is read.
        settle();
        // The first tap on the rating sort gives this order; the second tap below moves the
        // provider that ends this order to the top.
        list.findViewById(R.id.sort_evaluate_layout).performClick();
        settle();
        assertEquals(Arrays.asList("申城差旅服务", "京华商旅服务中心", "东京华人旅行社", "羊城航空旅行社",
                "首都机场票务代办点", "蓉城机票服务中心", "曼谷中华旅游服务"), names(list, R.id.list_province));
        list.findViewById(R.id.sort_evaluate_layout).performClick();
        settle();
        assertEquals("曼谷中华旅游服务", names(list, R.id.list_province).get(0));

        list.findViewById(R.id.filter_layout).performClick();
        // The filter opens as a popup window, so its content view is taken from the application's
        // shadow, not from the activity's views.
        View filter = shadowOf(list.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.checkbox_agent).performClick();
        filter.findViewById(R.id.checkbox_in).performClick();
        // Two boxes ticked, then the complete button applies them.
        filter.findViewById(R.id.txtv_complete).performClick();
        settle();
        assertEquals(Arrays.asList("首都机场票务代办点"), names(list, R.id.list_province));

        ((EditText) list.findViewById(R.id.et_search_product)).setText("申城");
        list.findViewById(R.id.tv_search).performClick();
        settle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.INVISIBLE, list.findViewById(R.id.ll_all_data).getVisibility());
    }

    @Test
    public void ratingChecks() {
        SharedPrefUtils.putString("username", "13800138000");
        ServiceProviderEvaluateActivity evaluate = rate("GP009");
        evaluate.findViewById(R.id.over_button).performClick();
        // Submitting before any score is refused with a toast.
        assertEquals("请选择评分后提交", ShadowToast.getTextOfLatestToast());

        // 5 points: the tags of a poor rating.
        StarRatingView stars = evaluate.findViewById(R.id.mRatingBar);
        GridView tags = evaluate.findViewById(R.id.gridview_tag);
        // The score is set again on each pass until the grid's adapter holds the five tags for it;
        // await idles the main thread between passes so the server's answer can land.
        ProviderScreens.await(() -> {
            stars.setRate(5);
            return tags.getAdapter().getCount() == 5;
        });
        assertEquals("比较一般，需要改进", text(evaluate, R.id.level_text));
        assertEquals("出票慢", text(rows(tags).get(0), R.id.tag_item_text));

        // Ten ratings of one provider per user, the eleventh is refused.
        for (int i = 0; i < 11; i++) {
            // Eleven submissions at 3 points each; only the toast shown last is checked, and that
            // is the refusal of the eleventh.
            ServiceProviderEvaluateActivity again = rate("GP009");
            ((StarRatingView) again.findViewById(R.id.mRatingBar)).setRate(3);
            again.findViewById(R.id.over_button).performClick();
            settle();
        }
        assertEquals("每个服务商最多评价10次", ShadowToast.getTextOfLatestToast());

        // GP999 is a code the server has no provider for; the details request fails and the screen
        // reports it in a toast.
        rate("GP999");
        assertEquals("查询服务商详情失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rankComparesWithYesterday() {
        SharedPrefUtils.putString("username", "13800138000");
        ServiceProviderEvaluateActivity evaluate = rate("GP002");
        // Before this user rates, GP002's rank reads as unchanged from yesterday.
        assertEquals("与前一天持平", text(evaluate, R.id.rank_text));
        assertEquals("高于33%", text(evaluate, R.id.compare_text));
        ((StarRatingView) evaluate.findViewById(R.id.mRatingBar)).setRate(10);
        evaluate.findViewById(R.id.over_button).performClick();
        settle();

        // (8 + 6 + 10) / 3 = 8.0 passes 羊城航空旅行社's 7.7.
        ServiceProviderEvaluateActivity after = rate("GP002");
        assertEquals("8.0分", text(after, R.id.point_text));
        assertEquals("较前一天上升1名", text(after, R.id.rank_text));
        assertEquals("高于50%", text(after, R.id.compare_text));
    }

    @Test
    public void myRatingsByStars() {
        SharedPrefUtils.putString("username", "13800138000");
        MyEvalueteActivity mine = open(MyEvalueteActivity.class);
        settle();
        // Five stars first: this user has no such rating, so the count reads 0 and the empty view
        // shows.
        mine.findViewById(R.id.checke_star5).performClick();
        settle();
        assertEquals("共0条评价", text(mine, R.id.evaluate_count_text));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_no_data).getVisibility());
        // The 8-point rating has four stars.
        mine.findViewById(R.id.checke_star4).performClick();
        settle();
        assertEquals("共1条评价", text(mine, R.id.evaluate_count_text));
        // The rows the adapter makes agree with the count text.
        assertEquals(1, rows((ListView) mine.findViewById(R.id.evaluate_list)).size());
    }

    @Test
    public void ratingWithoutLoginAsksForTheQuickLogin() {
        ServiceProvidersListActivity list = open(ServiceProvidersListActivity.class);
        settle();
        // The first row's provider is GP001; with no user name stored, its rate button shows the
        // login dialog instead of the rating screen and records GP001 on the singleton.
        View first = rows((ListView) list.findViewById(R.id.list_province)).get(0);
        first.findViewById(R.id.evaluate_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ServiceLoginDialog && dialog.isShowing());
        assertEquals("GP001", ServiceLoginResponse.getInstance().getGpCode());

        ((EditText) dialog.findViewById(R.id.phone_edit)).setText("13700137000");
        dialog.findViewById(R.id.bt_send).performClick();
        // The server keeps the codes it sends in its outbox table, keyed by phone; await idles
        // until the send request has put one there.
        ProviderScreens.await(() -> server.state.table("outbox").get("13700137000") != null);
        String code = (String) server.state.table("outbox").get("13700137000");
        ((EditText) dialog.findViewById(R.id.code_edit)).setText(code.equals("000000") ? "111111" : "000000");
        dialog.findViewById(R.id.fast_login_button).performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code starts no screen and leaves the login flag false.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(ServiceLoginResponse.getInstance().isFastLogin());

        ((EditText) dialog.findViewById(R.id.code_edit)).setText(code);
        dialog.findViewById(R.id.fast_login_button).performClick();
        settle();
        assertTrue(ServiceLoginResponse.getInstance().isFastLogin());
        assertEquals(ServiceProviderEvaluateActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the rating screen of that provider as the list does, and waits for its details. */
    private static ServiceProviderEvaluateActivity rate(String gpCode) {
        // The bare intent that open builds carries nothing, so the provider code and origin are
        // set on the shared singleton for the screen to read.
        ServiceLoginResponse.getInstance().setGpCode(gpCode);
        ServiceLoginResponse.getInstance().setFrom(1);
        ServiceProviderEvaluateActivity evaluate = open(ServiceProviderEvaluateActivity.class);
        // settle waits out the details request, so callers read either the filled screen or the
        // failure toast.
        settle();
        return evaluate;
    }
}
