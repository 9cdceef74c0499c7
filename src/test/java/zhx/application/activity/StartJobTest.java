package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import zhx.application.AppStartActivity;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.util.SharedPrefUtils;

/**
 * Jobs 1 and 2 from the launcher on: the splash, the first run's privacy consent, the main screen's
 * tabs with the home tab first, the device's registration and, from the next start on, the holiday
 * calendar and the home screen's notice; the home shortcuts, the tabs and the password-age check.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Screens screens;

    @Before
    public void startServer() {
        screens = new Screens();
        // With this permission and device id the app can read the phone's id. The last test takes
        // the permission away again.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
    }

    @After
    public void stopServer() {
        screens.stop();
    }

    @Test
    public void firstStartAsksConsentThenHomeRegistersTheDeviceAndItsShortcutsOpenTheirScreens() throws Exception {
        // On a first start the splash goes to the consent screen, not the main screen.
        Intent consent = afterSplash();
        assertEquals(PrivacyPolicyActivity.class.getName(), consent.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, consent).setup().get();
        policy.findViewById(R.id.tv_sure).performClick();

        // Agreeing starts the main screen, and it must open on the home tab.
        MainActivity main = start(shadowOf(policy).getNextStartedActivity(), MainActivity.class);
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        assertEquals(MainActivity.TAB_HOME, tabs.getCurrentTabTag());
        assertNotNull(tabs.getCurrentView().findViewById(R.id.layout_ticket_qry));
        // Without a device token yet, the main screen's first requests end with a toast asking for a restart.
        Screens.waitFor("device registered", () -> SharedPrefUtils.getString("DeviceToken", "").length() == 32
                && SharedPrefUtils.getString("user_key", "").length() == 16);

        // Once agreed, the next start goes straight to the main screen, which now gets the holidays and the notice.
        main = start(afterSplash(), MainActivity.class);
        // The holidays land in preferences and the notice shows as a dialog; both come only once a
        // device token exists.
        Screens.waitFor("holidays and notice", () -> SharedPrefUtils.getString("holidayInfo", "").contains("\"holiday\"")
                && ShadowDialog.getLatestDialog() != null);
        assertEquals("出行提示", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_text)).getText().toString());

        // A tab's screen is read from the main screen's local activity manager, not started by the
        // test.
        HomeNewActivity home = tab(main, MainActivity.TAB_HOME);
        home.findViewById(R.id.tv_ticket_qry).performClick();
        assertEquals(VerifyTicketActivity.class.getName(), nextStarted(main));
        home.findViewById(R.id.iv_home_read).performClick();
        assertEquals(MessageCenter.class.getName(), nextStarted(main));
        home.findViewById(R.id.tv_home).performClick();
        // tv_home leads to the login screen while nobody is logged in.
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        // "My orders" asks for a login first.
        main.findViewById(R.id.ll_my_order).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("targetActivity", 0));

        // Each tab button changes the current tab, and tabActivity looks up the screen under that
        // tab's tag.
        main.findViewById(R.id.tab_help).performClick();
        assertTrue(tabActivity(main) instanceof HelpCenterActivity);
        main.findViewById(R.id.tab_mine).performClick();
        assertTrue(tabActivity(main) instanceof MineCenterNewActivity);
        main.findViewById(R.id.tab_flight).performClick();
        assertTrue(tabActivity(main) instanceof FlightDynamicsActivity);
        main.findViewById(R.id.tab_home).performClick();
        assertTrue(tabActivity(main) instanceof HomeNewActivity);
    }

    @Test
    public void stalePasswordIsToBeChangedFromTheHomeScreen() throws Exception {
        screens.loggedIn("13800138000", "Abc12345");
        // The user name is stored as the login screen would. The password screen gets it back as
        // its userName extra.
        SharedPrefUtils.putString("username", "13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The notice dialog shows as well, so the dialog is found by its button rather than taken
        // as the latest one.
        Screens.waitFor("password-age dialog", () -> passwordDialog() != null);
        Dialog dialog = passwordDialog();
        dialog.findViewById(R.id.dialog_update_pwd).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditPasswordNewActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("13800138000", edit.getStringExtra("userName"));
    }

    @Test
    public void theHomeTabComesBackWhenThePhoneWithholdsItsId() {
        // The phone withholds its id; leaving the main screen and logging in elsewhere, the user comes back to a live home tab.
        shadowOf(app.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        HomeNewActivity home = tab(controller.get(), MainActivity.TAB_HOME);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_home).getVisibility());
        // The login happens elsewhere between pause and resume. The home tab must follow its
        // parent back to RESUMED and hide its login entry.
        controller.pause();
        SharedPrefUtils.putString("username", "13800138000");
        controller.resume();
        assertEquals(Lifecycle.State.RESUMED, home.getLifecycle().getCurrentState());
        assertEquals(View.GONE, home.findViewById(R.id.tv_home).getVisibility());
    }

    /** The password-age dialog among those shown (the notice shows too). */
    private static Dialog passwordDialog() {
        // Every dialog shown in this test is searched, in the order shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.dialog_update_pwd) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Starts the launcher activity and lets its splash run out; returns where it goes on. */
    private Intent afterSplash() {
        Activity splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // Advances the main looper's clock 1.5 s so the splash's delayed hand-off runs. If it
        // needs longer, nothing is started and the callers fail on null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return shadowOf(splash).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        // Checks the intent's target before building it, so a wrong hand-off fails here with both
        // class names.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tab's activity starts screens through the main screen, its parent. */
    private static String nextStarted(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T tab(MainActivity main, String tag) {
        // Read by reflection from the field mLocalActivityManager. getActivity gives null for a
        // tag whose screen was never started.
        android.app.LocalActivityManager tabs = ReflectionHelpers.getField(main, "mLocalActivityManager");
        return (T) tabs.getActivity(tag);
    }

    private static Activity tabActivity(MainActivity main) {
        return tab(main, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
    }
}
