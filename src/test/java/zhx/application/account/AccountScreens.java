package zhx.application.account;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import server.AirlineServer;
import server.ServerState;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.MainActivity;
import zhx.application.activity.MineCenterActivity;
import zhx.application.activity.MineCenterNewActivity;
import zhx.application.util.SharedPrefUtils;

/**
 * What the account tests do as a user would: a server stand-in with this device registered, typing,
 * tapping, waiting for the server's answer, reading what the screen and its dialogs show.
 */
final class AccountScreens {
    private AccountScreens() {
    }

    /** Starts the server stand-in, points the app at it and registers this device (its DeviceToken). */
    static AirlineServer startServer() {
        AirlineServer server = AirlineServer.startForApp(RuntimeEnvironment.getApplication());
        String deviceToken = ServerState.token();
        // The device is known to the server before any request, and the same token is stored where
        // the app reads it.
        server.state.devices.put(deviceToken, new JsonObject());
        SharedPrefUtils.putString("DeviceToken", deviceToken);
        return server;
    }

    /**
     * The app as the launcher leaves it (consent given): the main screen, which registers this
     * device with the server; then the user taps the Mine tab.
     */
    static ActivityController<MainActivity> openMineTab() {
        // Granted up front so the main screen runs as if the user had already allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The tab is tapped only once the main screen's device registration has stored a
        // 32-character DeviceToken.
        await(() -> SharedPrefUtils.getString("DeviceToken", "").length() == 32);
        tap(main.get(), R.id.tab_mine);
        return main;
    }

    /** The Mine tab's screen, running inside the main screen. */
    static MineCenterNewActivity mine(ActivityController<MainActivity> main) {
        TabHost tabs = main.get().findViewById(android.R.id.tabhost);
        // The tab hosts its own activity, so it is reached through the context of a view inside
        // the current tab.
        return (MineCenterNewActivity) tabs.getCurrentView().findViewById(R.id.mine_person_info).getContext();
    }

    /** Back on the main screen once the screens opened over it have closed: it resumes, and its tab with it. */
    static void backTo(ActivityController<MainActivity> main) {
        // A pause and resume makes the tab screen read the login stored after it first showed.
        main.pause().resume();
        idle();
    }

    /** As a logged-in user: the login the login screen stores, made with the server. */
    static void loggedIn(AirlineServer server, String userId, String userName) {
        // The session is made directly on the server for the stored DeviceToken, so startServer()
        // must have run first.
        SharedPrefUtils.putString("AccessToken", server.state.login(userId, SharedPrefUtils.getString("DeviceToken", "")));
        SharedPrefUtils.putString("username", userName);
    }

    /** The account screen, as a logged-in user reaches it: Mine tab, then the personal info row. */
    static MineCenterActivity accountScreen(AirlineServer server, String userId, String userName) {
        ActivityController<MainActivity> main = openMineTab();
        loggedIn(server, userId, userName);
        backTo(main);
        tap(mine(main), R.id.mine_person_info);
        MineCenterActivity account = open(MineCenterActivity.class);
        // Returns only once the server's account details have filled the screen.
        await(() -> !text(account, R.id.tv_email_text).isEmpty());
        return account;
    }

    /** On the login screen: 13800138000's account and password, the consent ticked, 登录; until the welcome dialog shows. */
    static void logInOnTheForm(LoginActivity login) {
        type(login, R.id.et_email, "13800138000");
        type(login, R.id.et_password, "Abc12345");
        tap(login, R.id.agree_checkbox);
        tap(login, R.id.btn_login);
        await(() -> dialogContent() != null && dialogContent().findViewById(R.id.tv_dialog_username) != null);
    }

    /** Builds the screen the last tap started (it must be of that class), as the system would. */
    static <T extends Activity> T open(Class<T> type) {
        // getNextStartedActivity() removes the intent from the queue, so each started screen can
        // be opened only once. A missing intent fails as a class-name mismatch against null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * On a picker the last tap opened (for a result): the user chooses there, the picker closes and
     * the caller receives what was chosen.
     */
    static <T extends Activity> void pick(Activity caller, Class<T> type, Consumer<T> choice) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        T picker = Robolectric.buildActivity(type, intent).setup().get();
        choice.accept(picker);
        idle();
        // The picker's result is handed to the caller by hand, together with the request intent,
        // because the two activities are built separately.
        shadowOf(caller).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits until the condition holds, letting the main thread deliver the server's answers. */
    static void await(BooleanSupplier condition) {
        // The limit is 10 s of real time. The 10 ms sleep gives the server's threads time to
        // answer.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the server stand-in");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idle() {
        // Runs the tasks due now without moving the clock. later() moves the clock on, so delayed
        // tasks also run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The content of the dialog showing (the screens' show()/showithShutUp() dialogs), or null. */
    static View dialogContent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null also when the latest dialog was dismissed.
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    /** Waits for the dialog that holds this view (the answer's dialog, not the loading one) and taps it. */
    static void tapInDialog(int id) {
        // The loading dialog may be the latest at first, so this waits until a showing dialog
        // holds the wanted view.
        await(() -> dialogContent() != null && dialogContent().findViewById(id) != null);
        tap(dialogContent(), id);
    }

    static Intent nextStarted(Activity activity) {
        // Reads the starts made from this activity, not the application-wide queue that open()
        // reads.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The last code the server stand-in "sent" to that phone or e-mail address. */
    static String codeSentTo(AirlineServer server, String address) {
        // The "outbox" table maps an address to the last code sent there, and gives null when none
        // was sent.
        return (String) server.state.table("outbox").get(address);
    }
}
