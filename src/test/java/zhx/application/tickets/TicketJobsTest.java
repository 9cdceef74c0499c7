package zhx.application.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zhx.application.tickets.TicketScreens.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.umetrip.umesdk.checkin.activity.CheckLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.AirlineServer;
import zhx.application.R;
import zhx.application.activity.FlightDynamicsActivity;
import zhx.application.activity.ShareTicketActivity;
import zhx.application.activity.TicketCheckInActivity;
import zhx.application.activity.VerifyTicketActivity;
import zhx.application.activity.VerifyTicketResultActivity;
import zhx.application.bean.verifyticket.VerifyTicketRequest;
import zhx.application.umesdk.FlightDetailActivityMine;
import zhx.application.umesdk.FlightListActivity;
import zhx.application.zxing.activity.CaptureActivity;

/**
 * The ticket jobs, one each, through the app's screens against the server stand-in: verify a
 * ticket, scan a verification sheet's QR code, send the sheet by e-mail, the check-in list, and
 * flight status by flight number.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketJobsTest {

    private AirlineServer server;

    @Before
    public void start() {
        server = startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Name and number, the captcha, then the result screen with the ticket, its state, segments and price. */
    @Test
    public void verifyTicket() {
        VerifyTicketActivity screen = Robolectric.buildActivity(VerifyTicketActivity.class).setup().get();
        type(screen, R.id.et_passenger_name, "张伟");
        type(screen, R.id.et_check_no, TICKET);
        // Checking first shows the captcha dialog. Tapping its captcha view lets the query go on.
        tap(screen, R.id.bt_check);
        DialogFragment captcha = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DialogDXFragment");
        tap(captcha.getView(), R.id.dxCaptcha);

        Intent next = awaitStarted(screen, VerifyTicketResultActivity.class);
        VerifyTicketResultActivity result = Robolectric.buildActivity(VerifyTicketResultActivity.class, next).setup().get();
        assertEquals("查验通过：张伟", text(result, R.id.tv_verify_ticket_result));
        assertEquals("票号：999-2611010011", text(result, R.id.tv_ticket_no));
        assertEquals("客票状态：客票有效", text(result, R.id.tv_ele_ticket_status));
        // Y 1240 + B 1050, fund 2 x 50, fuel 2 x 20, insurance 2 x 30
        assertEquals("合计：¥2490", text(result, R.id.tv_total_price));
        // The first child of the success list is the first segment.
        View firstSegment = ((android.view.ViewGroup) result.findViewById(R.id.ll_success)).getChildAt(0);
        assertEquals("CA1501", text(firstSegment, R.id.tv_flight_no));
        assertEquals("北京", text(firstSegment, R.id.tv_takeoff_city_name));
    }

    /** A QR code from the album: its URL is asked, and the result screen shows the sheet. */
    @Test
    public void scanSheet() throws Exception {
        // The phone is on silent: no beep (Robolectric's media player can't open the raw sound's descriptor on Java 17).
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // The QR code carries the shared mail's text from its first "http" to the end.
        String mail = shareSheetTo("scan@mail.example");
        File picture = qrPicture(mail.substring(mail.indexOf("http")));

        CaptureActivity screen = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        tap(screen, R.id.btn_mapsPic);
        // The album is opened for a result, and the picture comes back as a file Uri.
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent next = awaitStarted(screen, VerifyTicketResultActivity.class);
        VerifyTicketResultActivity result = Robolectric.buildActivity(VerifyTicketResultActivity.class, next).setup().get();
        assertEquals("票号：999-2611010011", text(result, R.id.tv_ticket_no));
    }

    /** From the result screen's "share": the address, the confirm dialog, the sheet in the mailbox. */
    @Test
    public void shareSheet() {
        assertTrue(shareSheetTo("zhangwei@mail.example").contains("CA1501"));
    }

    /** The logged-in user's segments still to fly, unrefunded; "去值机" opens the check-in on the ticket. */
    @Test
    public void checkInList() {
        logIn(server, "U10001");
        TicketCheckInActivity screen = Robolectric.buildActivity(TicketCheckInActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lv_checkin_list);
        await(() -> list.getAdapter().getCount() > 0);
        // 张伟 and 王芳 on CA1501, 张伟 on MU5102 (王芳 refunded it; CA1405 has flown)
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no_data).getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("张伟", text(row, R.id.passengerName));
        assertEquals(LocalDate.now().plusDays(3).toString(), text(row, R.id.depDate));

        // The row's check-in button starts the check-in on that ticket.
        tap(row, R.id.goTick);
        Intent checkIn = shadowOf(screen).getNextStartedActivity();
        assertEquals(CheckLoginActivity.class.getName(), checkIn.getComponent().getClassName());
        assertEquals(TICKET, checkIn.getStringExtra("cert_no"));
        assertEquals("CA1501", checkIn.getStringExtra("flight_no"));
    }

    /** Flight number (any case) and today's date: the detail screen shows the flight's status from the server. */
    @Test
    public void flightStatus() {
        FlightDynamicsActivity screen = Robolectric.buildActivity(FlightDynamicsActivity.class).setup().get();
        tap(screen, R.id.fl_no);
        // Spaces and lower case on purpose: " ca1501 " must arrive trimmed and upper-cased as
        // "CA1501".
        type(screen, R.id.no_edit, " ca1501 ");
        tap(screen, R.id.no_search);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("CA1501", next.getStringExtra("flight_num"));
        assertEquals(LocalDate.now().toString(), next.getStringExtra("flight_date"));

        FlightDetailActivityMine detail = Robolectric.buildActivity(FlightDetailActivityMine.class, next).setup().get();
        WebView web = findWebView(detail.getWindow().getDecorView());
        // Robolectric's WebView loads no page, so page-finished is called by hand to start the
        // data request.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // The answer reaches the page as a loadUrl of "javascript:render(...)".
        await(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:render("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("\"pflycode\":\"CA1501\""));
    }

    /** By cities: a row of the list opens the detail, which asks the server for that flight on the list's date. */
    @Test
    public void flightStatusByCities() throws Exception {
        FlightDynamicsActivity screen = Robolectric.buildActivity(FlightDynamicsActivity.class).setup().get();
        tap(screen, R.id.fl_loc);
        tap(screen, R.id.loc_search);
        FlightListActivity list = Robolectric.buildActivity(FlightListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        WebView listWeb = findWebView(list.getWindow().getDecorView());
        shadowOf(listWeb).getWebViewClient().onPageFinished(listWeb, shadowOf(listWeb).getLastLoadedUrl());
        await(() -> shadowOf(listWeb).getLastLoadedUrl().startsWith("javascript:render("));
        // An optional backslash before each quote, so both pflycode":"MU5102" and the escaped
        // pflycode\":\"MU5102\" match. Group 1 is the flight number.
        Matcher row = Pattern.compile("pflycode\\\\?\":\\\\?\"(\\w+)").matcher(shadowOf(listWeb).getLastLoadedUrl());
        assertTrue(row.find());

        // the row's tap, as the page's jsInterface hands it on: go(flight number, from, to)
        String tapRow = "{\"obj\":\"jsInterface\",\"func\":\"go\",\"args\":[\"" + row.group(1) + "\",\"PEK\",\"SHA\"]}";
        // The page's bridge call comes in as a prompt whose message is this JSON.
        shadowOf(listWeb).getWebChromeClient().onJsPrompt(listWeb, "", tapRow, "", promptResult());
        Intent next = shadowOf(list).getNextStartedActivity();
        FlightDetailActivityMine detail = Robolectric.buildActivity(FlightDetailActivityMine.class, next).setup().get();
        WebView web = findWebView(detail.getWindow().getDecorView());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        await(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:render("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("\"pflycode\":\"" + row.group(1) + "\""));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("\"pflydate\":\"" + LocalDate.now() + "\""));
    }

    /** By cities, leaving the result page with its back arrow before its answer is shown: nothing happens after. */
    @Test
    public void flightStatusByCitiesLeftBeforeTheAnswer() throws Exception {
        FlightDynamicsActivity screen = Robolectric.buildActivity(FlightDynamicsActivity.class).setup().get();
        tap(screen, R.id.fl_loc);
        tap(screen, R.id.loc_search);
        ActivityController<FlightListActivity> list = Robolectric.buildActivity(FlightListActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        WebView listWeb = findWebView(list.get().getWindow().getDecorView());
        shadowOf(listWeb).getWebViewClient().onPageFinished(listWeb, shadowOf(listWeb).getLastLoadedUrl());
        long end = System.currentTimeMillis() + 10_000;
        // Waits, without running anything, until the answer has been posted to the main looper, up
        // to ten seconds. The answer stays queued.
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10);   // the answer comes, still to be shown on the main thread
        }
        list.get().findViewById(R.id.back).performClick();
        // The back arrow finishes the page while the answer is still queued.
        assertTrue(list.get().isFinishing());
        // Pause, stop and destroy run with the answer unhandled. The test passes if nothing
        // throws.
        list.pause().stop().destroy();   // the answer is handled once the page is gone
    }

    /** A prompt's result as the WebView hands it to the page's client (its answer goes nowhere). */
    private static JsPromptResult promptResult() throws Exception {
        // The receiver type is not in the SDK, so it is loaded by name. The proxy answers every
        // call with null.
        Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object none = Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[] {receiver}, (proxy, method, args) -> null);
        // The constructor that takes the receiver is reached by reflection for the same reason.
        return (JsPromptResult) JsPromptResult.class.getConstructor(receiver).newInstance(none);
    }

    /** The sheet of TICKET sent to the address through the screen; gives the mail. */
    private String shareSheetTo(String address) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareTicketActivity.class);
        // The ticket is given by name and number; the third field is left null.
        intent.putExtra("verifyTicketRequest", new VerifyTicketRequest("张伟", "999-2611010011", null));
        ShareTicketActivity screen = Robolectric.buildActivity(ShareTicketActivity.class, intent).setup().get();
        type(screen, R.id.et_input_email, address);
        // The share button is enabled once an address is typed.
        assertTrue(screen.findViewById(R.id.btn_share).isEnabled());
        tap(screen, R.id.btn_share);
        assertEquals("确定发送到邮箱：" + address, text(dialogContent(), R.id.dialog_msg));
        tap(dialogContent(), R.id.btn_dialog_confirm);
        // A sent mail hides the address field and shows the result text.
        await(() -> screen.findViewById(R.id.ll_et_email).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_share_result).getVisibility());
        return mailTo(server, address);
    }

    /**
     * The first WebView found depth first, or null if there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
