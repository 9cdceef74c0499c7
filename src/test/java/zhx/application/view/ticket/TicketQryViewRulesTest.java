/*
 * These tests drive the home tab's TicketQryView in Robolectric against SearchTestServer, which is
 * started fresh before each test and stopped after it. A test logs in through the server first,
 * except the one checking the login gate, then opens the tab through HomeTab. City choices do not
 * go through CityActivity: answerCity catches the picker's start and hands back a result by hand.
 * A refused search is seen as a null from tab.search() plus a toast; an accepted one is seen
 * through the intent it starts and the codes it keeps in SharedPrefUtils.
 */
package zhx.application.view.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.CityActivity;
import zhx.application.activity.FlightListActivity;
import zhx.application.activity.FlightsTowardReservationAcitivity;
import zhx.application.search.HomeTab;
import zhx.application.search.SearchTestServer;
import zhx.application.util.SharedPrefUtils;

/**
 * The rules of the home tab's search form: a login before any picker (the picker opens after it),
 * not the same city at both ends, no route with neither end in China, an international route going
 * to the reservation list, Nanyuan (closed at the cut-over) offered as Daxing, a kept return date
 * before the departure refused; a history entry filling the form again, the history's clear row
 * and a history refused by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketQryViewRulesTest {
    private SearchTestServer server;

    @Before
    public void setUp() {
        server = SearchTestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps a city field; the city picker answers with this city. */
    private static void answerCity(HomeTab tab, int field, String name, String code, String country) {
        tab.tap(field);
        // Only valid once the user is logged in; otherwise the next started-for-result activity is
        // the login screen, not the picker.
        ShadowActivity.IntentForResult picker = shadowOf(tab.main).getNextStartedActivityForResult();
        shadowOf(tab.main).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("cityName", name).putExtra("cityCode", code).putExtra("cityCon", country));
    }

    /**
     * Robolectric does not lay the list out on its own, so the row is scrolled to and the list
     * measured and laid out at a phone-sized 1080 by 1920; without this the view holder for the
     * position is null.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickersAskForALoginFirst() {
        HomeTab tab = HomeTab.open();
        tab.tap(R.id.tv_destination);
        ShadowActivity.IntentForResult login = shadowOf(tab.main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login carries the picker's own request code, so the form can open the destination
        // picker once the login result comes back.
        assertEquals(TicketQryView.REQUEST_ARR_SITE, login.requestCode);
        assertEquals(99, login.intent.getIntExtra("targetActivity", 0));

        // The login must exist on the server before the result is delivered, because the form then
        // goes on as a logged-in user.
        server.login();
        shadowOf(tab.main).receiveResult(login.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult picker = shadowOf(tab.main).getNextStartedActivityForResult();
        assertEquals(CityActivity.class.getName(), picker.intent.getComponent().getClassName());
        // "0" is the city_type sent for the destination field.
        assertEquals("0", picker.intent.getStringExtra("city_type"));
    }

    @Test
    public void sameCityTwiceIsRefused() {
        server.login();
        HomeTab tab = HomeTab.open();
        // Only the departure is answered; the refusal relies on the form starting with this same
        // city as its destination.
        answerCity(tab, R.id.tv_departure_site, "上海虹桥", "SHA", "China");
        assertNull(tab.search());
        assertEquals(tab.home.getString(R.string.selected_city_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void routeWithNeitherEndInChinaIsNotSupported() {
        server.login();
        HomeTab tab = HomeTab.open();
        answerCity(tab, R.id.tv_departure_site, "东京", "NRT", "Japan");
        answerCity(tab, R.id.tv_destination, "伦敦", "LHR", "United Kingdom");
        assertNull(tab.search());
        // The message here is a literal, not a string resource, so it is compared as text.
        assertEquals("暂不支持", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void internationalRouteOpensTheReservationList() {
        server.login();
        HomeTab tab = HomeTab.open();
        // The departure is left as the form opens it, so one foreign end is enough to make the
        // route international.
        answerCity(tab, R.id.tv_destination, "东京", "NRT", "Japan");
        Intent list = tab.search();
        assertEquals(FlightsTowardReservationAcitivity.class.getName(), list.getComponent().getClassName());
        // The reservation list is opened with queryType "S".
        assertEquals("S", list.getStringExtra("queryType"));
        assertEquals("NRT", SharedPrefUtils.getString("destinationCode", ""));
    }

    @Test
    public void nanyuanIsOfferedAsDaxingAfterTheCutOver() {
        server.login();
        HomeTab tab = HomeTab.open();
        answerCity(tab, R.id.tv_departure_site, "北京南苑", "NAY", "China");
        // The search is held back by the notice, so no list is started yet.
        assertNull(tab.search());
        // (the home screen's own notice or loading dialog may come later)
        Dialog notice = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.title_text) != null
                && "温馨提示".equals(((TextView) d.findViewById(R.id.title_text)).getText().toString())).findFirst().get();
        // Confirming the notice is what swaps NAY for PKX and starts the ordinary flight list.
        notice.findViewById(R.id.dialog_ok).performClick();
        Intent list = HomeTab.nextStarted();
        assertEquals(FlightListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("PKX", list.getStringExtra("depCityCode"));
        assertEquals("北京大兴", list.getStringExtra("departureSite"));
        assertEquals("PKX", SharedPrefUtils.getString("departureSiteCode", ""));
    }

    @Test
    public void keptReturnDateBeforeTheDepartureIsRefused() {
        server.login();
        // Both dates are kept before the tab opens, so the form reads a return two days before the
        // departure.
        SharedPrefUtils.putString("departureDate", LocalDate.now().plusDays(6).toString());
        SharedPrefUtils.putString("returnDate", LocalDate.now().plusDays(4).toString());
        HomeTab tab = HomeTab.open();
        // The return date only counts on a round trip, so the trip type is switched first.
        tab.tap(R.id.btn_go_and_back);
        assertNull(tab.search());
        assertEquals(tab.home.getString(R.string.selected_date_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyIsClearedByItsLastRowAndHiddenWhenRefused() {
        server.login();
        HomeTab tab = HomeTab.open();
        // each change pre-searches; a complete one (both cities, a day) is kept as history
        answerCity(tab, R.id.tv_departure_site, "北京首都", "PEK", "China");
        answerCity(tab, R.id.tv_destination, "成都", "CTU", "China");
        tab.pickDay(LocalDate.now().plusDays(3).toString());
        TicketQryView form = tab.home.findViewById(R.id.layout_ticket_qry);
        form.qryHistoryTicket();
        RecyclerView history = tab.home.findViewById(R.id.recycleview_history);
        // The last row is the clear row, so more than one item means at least one history entry
        // has arrived.
        SearchTestServer.await(() -> history.getAdapter().getItemCount() > 1);
        assertEquals(View.VISIBLE, history.getVisibility());
        // the newest entry fills the form again, after the form was changed
        answerCity(tab, R.id.tv_destination, "深圳", "SZX", "China");
        // Row 0 is the newest entry, the Beijing to Chengdu search, which replaces the Shenzhen
        // destination just picked.
        row(history, 0).performClick();
        assertEquals("成都", tab.text(R.id.tv_destination));
        assertEquals("CTU", SharedPrefUtils.getString("destinationCode", ""));

        // Tapping the clear row empties the history on the server, and the list then hides.
        row(history, history.getAdapter().getItemCount() - 1).performClick();
        SearchTestServer.await(() -> history.getVisibility() == View.GONE);

        // An expired login: the server refuses the history and the form hides it.
        SharedPrefUtils.putString("AccessToken", "0123456789abcdef0123456789abcdef");
        // The list is made visible again by hand so that waiting for GONE proves the refused
        // answer hid it.
        history.setVisibility(View.VISIBLE);
        form.qryHistoryTicket();
        SearchTestServer.await(() -> history.getVisibility() == View.GONE);
    }
}
