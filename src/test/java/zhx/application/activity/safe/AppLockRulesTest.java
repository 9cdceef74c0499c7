/*
 * Drives the app-lock screens against an AirlineServer on which loggedIn has registered this
 * device and logged in USER, using the LockScreens helpers to build activities, tap, draw and
 * advance the main looper. Each test first writes shared preferences, such as passwordType, a
 * saved pattern under USER + "lock_answer_number" or the fingerprint flag, and only then opens the
 * screen it checks. It then reads the outcome back from toasts, dialog texts and the stored
 * pattern. The start and stop methods bracket every test, and stop lets running HTTP calls finish
 * before the server goes down.
 */
package zhx.application.activity.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zhx.application.activity.safe.LockScreens.*;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.AirlineServer;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.HomeNewActivity;
import zhx.application.base.AlertDialog;
import zhx.application.manager.UserManager;
import zhx.application.util.SharedPrefUtils;

/**
 * The rules the app lock rests on: what a drawing must be, the login password check, the tries
 * of the lock check and what follows when they run out, skipping it, a fingerprint lock on a
 * device without a sensor, turning the pattern off and changing it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockRulesTest {
    /**
     * Fragment tag of the pattern-setting dialog; it is looked up on both the password screen and
     * the safety settings screen.
     */
    private static final String SET = "DialogGestureSetFragment";
    /**
     * A new server for each test; its state holds the sessions the login-password check is
     * answered from.
     */
    private AirlineServer server;

    @Before
    public void start() {
        server = loggedIn();
    }

    @After
    public void stop() {
        // settle has to come before server.stop, so that the server goes down only once OkHttp has
        // no call running.
        settle();
        server.stop();
    }

    @Test
    public void aNewPatternNeedsFourPointsAndTheSameDrawingTwice() {
        SafeSetActivity safe = tab(SafeSetActivity.class);
        // passwordType is written before the switch is tapped, so the tap reads this value.
        SharedPrefUtils.putInt("passwordType", 1);
        tapSwitch(safe.findViewById(R.id.button_gesture).findViewById(R.id.switch_button));
        SafePwdSetActivity pwd = Robolectric.buildActivity(SafePwdSetActivity.class, shadowOf(safe).getNextStartedActivity()).setup().get();
        typePassword(pwd, "Abc12345");
        View grid = dialog(pwd, SET).getDialog().findViewById(R.id.gesture_view);
        // A three-point drawing is refused with the length message. It does not count as the first
        // drawing, so the next valid drawing starts the pair.
        draw(grid, 1, 2, 3);
        assertEquals("至少连接4个点，请重新绘制", text(grid.getRootView(), R.id.tv_gesture_title));
        // Advances the looper clock by 600 ms, so that whatever the dialog posts after a drawing
        // runs before the next drawing is made.
        later(600);
        draw(grid, 1, 2, 3, 6);
        later(600);
        // The second drawing ends in 5 where the first ended in 6, so the pair does not match.
        draw(grid, 1, 2, 3, 5);
        assertEquals("与上次绘制不一致，请重新绘制", text(grid.getRootView(), R.id.tv_gesture_title));
        later(600);
        // A mismatch saves nothing. The next two drawings show that setting starts over: 7,5,3,6
        // becomes the first drawing again and then its confirmation.
        assertEquals("", pattern());
        draw(grid, 7, 5, 3, 6);
        later(600);
        draw(grid, 7, 5, 3, 6);
        later(600);
        // The pattern is stored as the grid numbers of its points, joined by commas in drawing
        // order.
        assertEquals("7,5,3,6", pattern());
    }

    @Test
    public void theLoginPasswordIsCheckedByTheServer() {
        SharedPrefUtils.putInt("passwordType", 1);
        SafePwdSetActivity pwd = tab(SafePwdSetActivity.class);
        // With the field still empty, the screen rejects the tap with a toast.
        tap(pwd.findViewById(R.id.btn_next));
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        // typePassword returns only once a new toast, the screen finishing or the set dialog shows
        // that the server has answered.
        typePassword(pwd, "Abc99999");
        assertEquals("登录密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the set dialog unopened.
        assertNull(dialog(pwd, SET));

        // With its sessions cleared, the server no longer knows the stored AccessToken. The right
        // password is then answered as not logged in, which starts LoginActivity and finishes this
        // screen.
        server.state.sessions.clear();
        typePassword(pwd, "Abc12345");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(pwd).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pwd.isFinishing());
    }

    @Test
    public void fiveWrongPatternsOnTheLockCheckEndTheLogin() {
        // A saved pattern under the user's key is what makes the home tab open the lock check when
        // it starts.
        SharedPrefUtils.putString(USER + "lock_answer_number", "1,2,3,6,9");
        HomeNewActivity home = tab(HomeNewActivity.class);
        DialogFragment check = dialog(home, "DialogLockCheckFragment");
        // The check cannot be cancelled, so neither back nor a touch outside it gets past the
        // lock.
        assertFalse(check.isCancelable());
        View grid = check.getDialog().findViewById(R.id.gesture_view);
        draw(grid, 1, 2, 3, 6);
        // One wrong four-point drawing uses one of five tries.
        assertEquals("密码错误，还可以再输入4次", text(grid.getRootView(), R.id.tv_gesture_message));
        later(600);
        draw(grid, 1, 2);
        // The short drawing gets the length message and uses no try. Trace: one wrong drawing so
        // far, then the loop's four make five, and the fifth ends the login.
        assertEquals("至少连接4个点，请重新绘制", text(grid.getRootView(), R.id.tv_gesture_message));
        for (int i = 0; i < 4; i++) {
            later(600);
            draw(grid, 9, 8, 7, 4);
        }
        // The alert helper idles the looper and then returns the AlertDialog fragment that the
        // fifth failure adds.
        AlertDialog alert = alert(home);
        assertEquals("手势密码已失效，请重新登录", text(alert.getView(), R.id.tv_content));
        // Confirming the alert clears the saved pattern and starts LoginActivity.
        tap(alert.getView().findViewById(R.id.tv_confirm));
        assertEquals("", pattern());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skippingTheLockCheckLogsOutAndDropsTheLock() {
        SharedPrefUtils.putString(USER + "lock_answer_number", "1,2,3,6,9");
        HomeNewActivity home = tab(HomeNewActivity.class);
        DialogFragment check = dialog(home, "DialogLockCheckFragment");
        // Skipping removes the check, logs the user out and clears the saved pattern, all three of
        // which are asserted below.
        tap(check.getDialog().findViewById(R.id.tv_skip));
        assertFalse(check.isAdded());
        assertFalse(UserManager.isLogin());
        assertEquals("", SharedPrefUtils.getString(USER + "lock_answer_number", ""));
    }

    @Test
    public void aFingerprintLockWithoutASensorStaysInForce() {
        // The fingerprint flag's key puts its prefix before the user name, unlike the pattern key.
        SharedPrefUtils.putBoolean("lock_finger_print" + USER, true);
        HomeNewActivity home = tab(HomeNewActivity.class);
        DialogFragment check = dialog(home, "DialogLockCheckFragment");
        // Running 400 ms of posted work lets the check try to start fingerprint reading. Without a
        // sensor it gets only a toast, and the dialog and the login both stay.
        later(400);
        assertEquals("启动指纹失败", ShadowToast.getTextOfLatestToast());
        assertTrue(check.getDialog().isShowing());
        assertTrue(UserManager.isLogin());
    }

    @Test
    public void turningThePatternOffAsksForIt() {
        SharedPrefUtils.putString(USER + "lock_answer_number", "1,2,3,6,9");
        SafeSetActivity safe = tab(SafeSetActivity.class);
        CompoundButton sw = safe.findViewById(R.id.button_gesture).findViewById(R.id.switch_button);
        // With a pattern saved, the gesture switch starts out checked.
        assertTrue(sw.isChecked());
        tapSwitch(sw);
        // Switching off opens the set dialog, which asks for the old pattern before anything is
        // cleared.
        View grid = dialog(safe, SET).getDialog().findViewById(R.id.gesture_view);
        assertEquals("请绘制原解锁图案", text(grid.getRootView(), R.id.tv_gesture_title));
        draw(grid, 1, 2, 3, 6);
        // A wrong old pattern uses one try, and the message counts the tries that are left.
        assertEquals("密码错误，请绘制原解锁图案（还可以再输入4次）", text(grid.getRootView(), R.id.tv_gesture_title));
        // The right old pattern turns the lock off: the stored pattern goes, the switch unchecks
        // and the change row is hidden.
        draw(grid, 1, 2, 3, 6, 9);
        later(600);
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", pattern());
        assertFalse(sw.isChecked());
        assertEquals(View.GONE, safe.findViewById(R.id.tv_update_gpwd).getVisibility());
    }

    @Test
    public void aPatternIsChangedAfterTheOldOneOrTheLoginPassword() {
        SharedPrefUtils.putString(USER + "lock_answer_number", "1,2,3,6,9");
        ActivityController<SafeSetActivity> controller = Robolectric.buildActivity(SafeSetActivity.class).setup();
        SafeSetActivity safe = controller.get();
        tap(safe.findViewById(R.id.tv_update_gpwd));
        View grid = dialog(safe, "DialogGestureUpdateFragment").getDialog().findViewById(R.id.gesture_view);
        // The old pattern unlocks the change, and the dialog moves on to two drawings of the new
        // pattern.
        draw(grid, 1, 2, 3, 6, 9);
        later(600);
        assertEquals("请绘制新的解锁图案", text(grid.getRootView(), R.id.tv_gesture_title));
        draw(grid, 1, 4, 7, 8);
        later(600);
        draw(grid, 1, 4, 7, 8);
        later(600);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1,4,7,8", pattern());

        // forgotten: the login password instead of the old pattern
        tap(safe.findViewById(R.id.tv_update_gpwd));
        DialogFragment update = dialog(safe, "DialogGestureUpdateFragment");
        // This link takes the login password instead of the old pattern and starts
        // SafePwdSetActivity for it.
        tap(update.getDialog().findViewById(R.id.tv_valid_login));
        SafePwdSetActivity pwd = Robolectric.buildActivity(SafePwdSetActivity.class, shadowOf(safe).getNextStartedActivity()).setup().get();
        typePassword(pwd, "Abc12345");
        assertTrue(pwd.isFinishing());
        // Pausing and resuming the settings screen plays its return once the password screen
        // finishes. The same update dialog then shows the new-pattern step, as asserted.
        controller.pause().resume();
        later(600);
        // The grid is looked up again from the same dialog fragment before drawing on it.
        grid = update.getDialog().findViewById(R.id.gesture_view);
        assertEquals("请绘制新的解锁图案", text(grid.getRootView(), R.id.tv_gesture_title));
        draw(grid, 3, 5, 7, 8);
        later(600);
        draw(grid, 3, 5, 7, 8);
        later(600);
        assertEquals("3,5,7,8", pattern());
    }

    @Test
    public void turningToTheLoginPasswordMidwayKeepsThePatternBeingChanged() {
        // Old pattern, a first new drawing, then the login password: the old pattern stays until the new one is drawn again.
        SharedPrefUtils.putString(USER + "lock_answer_number", "1,2,3,6,9");
        ActivityController<SafeSetActivity> controller = Robolectric.buildActivity(SafeSetActivity.class).setup();
        SafeSetActivity safe = controller.get();
        tap(safe.findViewById(R.id.tv_update_gpwd));
        DialogFragment update = dialog(safe, "DialogGestureUpdateFragment");
        View grid = update.getDialog().findViewById(R.id.gesture_view);
        draw(grid, 1, 2, 3, 6, 9);
        later(600);
        draw(grid, 1, 4, 7, 8);
        later(600);
        // The login password is asked for after the old pattern and one new drawing.
        tap(update.getDialog().findViewById(R.id.tv_valid_login));
        SafePwdSetActivity pwd = Robolectric.buildActivity(SafePwdSetActivity.class, shadowOf(safe).getNextStartedActivity()).setup().get();
        typePassword(pwd, "Abc12345");
        controller.pause().resume();
        later(600);
        // Until the new pattern is confirmed, the stored pattern is still the old one.
        assertEquals("1,2,3,6,9", pattern());
        // A single further drawing completes the change. This shows that the first new drawing,
        // made before the password step, was kept as the first of the pair.
        draw(grid, 1, 4, 7, 8);
        later(600);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1,4,7,8", pattern());
    }

    private static void typePassword(SafePwdSetActivity pwd, String password) {
        // The toast count is taken before the submit, so only a toast shown afterwards ends the
        // wait.
        int toasts = ShadowToast.shownToastCount();
        ((EditText) pwd.findViewById(R.id.et_password)).setText(password);
        tap(pwd.findViewById(R.id.btn_next));
        await(() -> ShadowToast.shownToastCount() > toasts || pwd.isFinishing() || dialog(pwd, SET) != null);
    }

    private static AlertDialog alert(AppCompatActivity activity) {
        // Idles first, so that pending fragment transactions have run before the fragments are
        // searched.
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlertDialog) {
                return (AlertDialog) f;
            }
        }
        throw new AssertionError("no alert");
    }
}
