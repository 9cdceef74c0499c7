/*
 * Robolectric tests that open the ticket screens, type and tap through them, and check the error
 * texts, label colours, dialogs, toasts and started intents they show. Each test gets a fresh
 * AirlineServer from start and gives it back in stop. Answers that come back from the server are
 * awaited; checks made on the device are asserted at once. Some tests stop the server part-way so
 * that the screen's next request fails.
 */
package zhx.application.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zhx.application.tickets.TicketScreens.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.AirlineServer;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.FlightDynamicsActivity;
import zhx.application.activity.ShareTicketActivity;
import zhx.application.activity.TicketCheckInActivity;
import zhx.application.activity.VerifyTicketActivity;
import zhx.application.bean.verifyticket.VerifyTicketRequest;
import zhx.application.util.SharedPrefUtils;
import zhx.application.zxing.activity.CaptureActivity;

/**
 * The rules the ticket jobs rest on: the checks of the verification form, the server's refusals
 * and how the screens show them, codes that are not verification sheets, the scanner without a
 * camera, the e-mail check, the check-in list's login and device checks, the flight-number check.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketRulesTest {

    /**
     * Set afresh before each test, so a stop inside one test does not carry over to the next.
     */
    private AirlineServer server;

    @Before
    public void start() {
        server = startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void verifyFormChecks() {
        // setup() runs the activity through creation and resume, so its views and listeners exist
        // before the first type call.
        VerifyTicketActivity screen = Robolectric.buildActivity(VerifyTicketActivity.class).setup().get();
        type(screen, R.id.et_passenger_name, "张伟");
        assertFalse(screen.findViewById(R.id.bt_check).isEnabled());
        type(screen, R.id.et_check_no, TICKET);
        assertTrue(screen.findViewById(R.id.bt_check).isEnabled());

        type(screen, R.id.et_passenger_name, "Zhang3");
        tap(screen, R.id.bt_check);
        assertEquals("旅客姓名格式错误", text(screen, R.id.tv_check_error));
        assertTrue(red(screen, R.id.tv_passenger_name));
        // No captcha fragment means the bad name was refused on the device, before any captcha or
        // request.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("DialogDXFragment"));
    }

    @Test
    public void verifyRefusals() {
        VerifyTicketActivity screen = Robolectric.buildActivity(VerifyTicketActivity.class).setup().get();
        verify(screen, "李娜", TICKET);
        // The verify helper empties the error text first, so waiting for any non-empty text waits
        // for this answer and not an older one.
        await(() -> !text(screen, R.id.tv_check_error).isEmpty());
        assertEquals("旅客姓名与查验单号不符", text(screen, R.id.tv_check_error));
        assertTrue(red(screen, R.id.tv_passenger_name) && red(screen, R.id.tv_check_no));

        // Twelve digits, one short of the thirteen the message asks for.
        verify(screen, "张伟", "999261101001");
        await(() -> text(screen, R.id.tv_check_error).equals("查验单号应为13位数字"));

        // With the server down the request cannot be answered, and the screen is expected to show
        // its timeout text.
        server.stop();
        verify(screen, "张伟", TICKET);
        await(() -> text(screen, R.id.tv_check_error).equals("请求超时，查询验证单失败"));
    }

    /** Not a sheet's code, or a sheet's path on another host: the scanner says so and stays open; a sheet's URL with a wrong sign: the server's refusal, and it closes. */
    @Test
    public void scanRefusals() throws Exception {
        // Both addresses below are refused by the scanner itself: the dialog opens at once, and
        // dismissing it leaves the scanner open.
        CaptureActivity screen = scanner();
        scan(screen, "https://www.example.com/anything");
        assertEquals("无效的二维码", text(dialogContent(), R.id.content_text));
        tap(dialogContent(), R.id.dialog_ok);
        assertFalse(screen.isFinishing());
        scan(screen, "https://www.example.com/ws/v1/gpeleticketscan?tktNo=" + TICKET + "&sign=0000");
        assertEquals("无效的二维码", text(dialogContent(), R.id.content_text));
        tap(dialogContent(), R.id.dialog_ok);
        assertFalse(screen.isFinishing());

        // The same path on the test server's host is sent to the server, so the dialog is awaited;
        // the server refuses the sign, and dismissing closes the scanner.
        scan(screen, server.url() + "/ws/v1/gpeleticketscan?tktNo=" + TICKET + "&sign=0000");
        await(() -> dialogContent() != null && dialogContent().findViewById(R.id.content_text) != null);
        assertEquals("无效的机票查验单", text(dialogContent(), R.id.content_text));
        tap(dialogContent(), R.id.dialog_ok);
        assertTrue(screen.isFinishing());
    }

    /** No camera here: the preview fails quietly, the torch button does nothing, the album still works. */
    @Test
    public void scannerWithoutCamera() {
        CaptureActivity screen = scanner();
        // surfaceCreated is called by hand to start the preview; with no camera it must not throw.
        screen.surfaceCreated(((SurfaceView) screen.findViewById(R.id.scanner_view)).getHolder());
        tap(screen, R.id.btn_flashPic);
        // No handler was built, since the camera never opened.
        assertNull(screen.getHandler());
        tap(screen, R.id.btn_mapsPic);
        // The album button still starts a content picker for the result.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void shareChecksAddressAndReportsFailure() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareTicketActivity.class);
        intent.putExtra("verifyTicketRequest", new VerifyTicketRequest("张伟", "999-2611010011", null));
        ShareTicketActivity screen = Robolectric.buildActivity(ShareTicketActivity.class, intent).setup().get();
        // A domain without a dot keeps the share button disabled.
        type(screen, R.id.et_input_email, "zhangwei@mail");
        assertFalse(screen.findViewById(R.id.btn_share).isEnabled());

        type(screen, R.id.et_input_email, "zhangwei@mail.example");
        // Stopped after a valid address has enabled the button, so the confirmed send fails; the
        // address field is then still shown.
        server.stop();
        tap(screen, R.id.btn_share);
        tap(dialogContent(), R.id.btn_dialog_confirm);
        await(() -> "发送失败！请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_et_email).getVisibility());
    }

    /** Not logged in: the server's code "1" makes the screen ask for a new login, which comes back to code 5. */
    @Test
    public void checkInNeedsLogin() {
        TicketCheckInActivity screen = Robolectric.buildActivity(TicketCheckInActivity.class).setup().get();
        // The dialog only appears once the server's answer has arrived, hence the wait for its OK
        // button.
        await(() -> dialogContent() != null && dialogContent().findViewById(R.id.dialog_relogin_ok) != null);
        tap(dialogContent(), R.id.dialog_relogin_ok);
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(5, login.getIntExtra("targetActivity", 0));
    }

    @Test
    public void checkInNeedsDeviceToken() {
        // Stored before the activity is built, because the screen reads the token while it starts.
        SharedPrefUtils.putString("DeviceToken", "short");
        Robolectric.buildActivity(TicketCheckInActivity.class).setup();
        assertEquals("获取设备信息失败，请重新启动应用。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flightNumberRequired() {
        FlightDynamicsActivity screen = Robolectric.buildActivity(FlightDynamicsActivity.class).setup().get();
        tap(screen, R.id.fl_no);
        // Blank input made only of spaces counts as no flight number: a toast appears and no
        // search screen is started.
        type(screen, R.id.no_edit, "  ");
        tap(screen, R.id.no_search);
        assertEquals("请输入准确的航班号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Needs input that passes the device-side checks; otherwise no captcha fragment exists and
     * captcha is null. Tapping dxCaptcha inside the dialog passes the captcha and lets the request
     * go.
     */
    private static void verify(VerifyTicketActivity screen, String name, String number) {
        type(screen, R.id.et_passenger_name, name);
        type(screen, R.id.et_check_no, number);
        ((TextView) screen.findViewById(R.id.tv_check_error)).setText("");
        tap(screen, R.id.bt_check);
        DialogFragment captcha = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DialogDXFragment");
        tap(captcha.getView(), R.id.dxCaptcha);
    }

    /**
     * True when the label's current text colour equals colorRed, which the screens use to mark a
     * faulty field.
     */
    private static boolean red(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getCurrentTextColor() == screen.getColor(R.color.colorRed);
    }

    private static CaptureActivity scanner() {
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        return Robolectric.buildActivity(CaptureActivity.class).setup().get();
    }

    /** Picks a picture of a QR code holding the text from the album. */
    private static void scan(CaptureActivity screen, String text) throws Exception {
        // The album button records a request for a result, which is read back so the picture can
        // be returned to it.
        tap(screen, R.id.btn_mapsPic);
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The QR picture's file URI is returned as the chosen image with RESULT_OK.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qrPicture(text))));
        // Runs the queued work, so decoding and its dialog are done before the caller checks them.
        idle();
    }
}
