/*
 * Follows one user through turning the pattern lock on and meeting it at the next start, against
 * an AirlineServer on which loggedIn has logged in USER. Each screen is built with Robolectric
 * from the intent the previous screen recorded, so the path runs from the Mine tab through
 * SafeSetActivity and SafePwdSetActivity to the set dialog. A fresh home tab, built once the
 * pattern is stored, plays the next start of the app. Each step reads the state the one before it
 * left in shared preferences.
 */
package zhx.application.activity.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zhx.application.activity.safe.LockScreens.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.AirlineServer;
import zhx.application.R;
import zhx.application.activity.HomeNewActivity;
import zhx.application.activity.MineCenterNewActivity;

/**
 * The app lock job: a logged-in user turns the pattern lock on from the Mine tab's safety settings
 * (login password again, the pattern drawn twice); when the app starts again, the home screen asks
 * for the pattern before it can be used.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    private AirlineServer server;

    @Before
    public void start() {
        server = loggedIn();
    }

    @After
    public void stop() {
        settle();
        server.stop();
    }

    @Test
    public void patternSetOnTheMineTabIsAskedForWhenTheAppStartsAgain() {
        Activity mine = tab(MineCenterNewActivity.class);
        // Tapping the safety row only records an intent; the settings screen is built from that
        // intent.
        tap(mine.findViewById(R.id.ll_safe_layout));
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(SafeSetActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SafeSetActivity> safeController = Robolectric.buildActivity(SafeSetActivity.class, intent).setup();
        SafeSetActivity safe = safeController.get();
        // no fingerprint sensor here: its row is hidden
        assertEquals(View.GONE, safe.findViewById(R.id.button_finger_print).getVisibility());
        assertEquals("手势密码", text(safe.findViewById(R.id.button_gesture), R.id.tv_title));
        // Switching the gesture row on starts the password screen rather than opening a dialog
        // directly.
        tapSwitch(safe.findViewById(R.id.button_gesture).findViewById(R.id.switch_button));

        intent = shadowOf(safe).getNextStartedActivity();
        SafePwdSetActivity pwd = Robolectric.buildActivity(SafePwdSetActivity.class, intent).setup().get();
        ((EditText) pwd.findViewById(R.id.et_password)).setText("Abc12345");
        tap(pwd.findViewById(R.id.btn_next));
        // The set dialog appears only after the server has accepted the password, so the test
        // polls for it.
        await(() -> dialog(pwd, "DialogGestureSetFragment") != null);
        View grid = dialog(pwd, "DialogGestureSetFragment").getDialog().findViewById(R.id.gesture_view);
        draw(grid, 1, 2, 3, 6, 9);
        // 600 ms of posted work lets the dialog move from the first drawing to asking for it
        // again.
        later(600);
        assertEquals("请再次绘制解锁图案", text(grid.getRootView(), R.id.tv_gesture_title));
        draw(grid, 1, 2, 3, 6, 9);
        later(600);
        assertEquals("1,2,3,6,9", pattern());
        // After the second matching drawing, the pattern is stored and the password screen
        // finishes.
        assertTrue(pwd.isFinishing());
        // Pausing and resuming makes the settings screen show the stored lock again: the switch
        // checked and the change row visible.
        safeController.pause().resume();
        assertTrue(((CompoundButton) safe.findViewById(R.id.button_gesture).findViewById(R.id.switch_button)).isChecked());
        assertEquals(View.VISIBLE, safe.findViewById(R.id.tv_update_gpwd).getVisibility());

        // the app starts again: the home tab asks for the pattern
        HomeNewActivity home = tab(HomeNewActivity.class);
        DialogFragment check = dialog(home, "DialogLockCheckFragment");
        assertTrue(check.getDialog().isShowing());
        draw(check.getDialog().findViewById(R.id.gesture_view), 1, 2, 3, 6, 9);
        // Half a second of posted work lets the check remove itself after the right drawing.
        later(500);
        assertFalse(check.isAdded());
    }
}
