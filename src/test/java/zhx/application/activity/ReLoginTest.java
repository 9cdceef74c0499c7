package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zhx.application.R;
import zhx.application.manager.UserManager;
import zhx.application.util.SharedPrefUtils;

/**
 * Re-login on an expired login (the screens call reLogin/reLogin2 when the server answers code 1
 * or 2): the prompt's button removes the stored login and opens the login screen with the target.
 */
@RunWith(RobolectricTestRunner.class)
public class ReLoginTest {

    /** A screen of the old kind; any layout does. */
    public static class Screen extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.dialog_relogin;
        }
    }

    @Test
    public void expiredLoginPromptClearsTheLoginAndOpensLoginWithTheTarget() {
        SharedPrefUtils.putString("username", "13800000000");
        SharedPrefUtils.putString("AccessToken", "0123456789abcdef0123456789abcdef");
        assertTrue(UserManager.isLogin());

        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.reLogin2(screen.mContext, 5);
        assertTrue(screen.dialog.isShowing());
        screen.dialog.findViewById(R.id.dialog_relogin_ok).performClick();

        assertFalse(screen.dialog.isShowing());
        assertFalse(UserManager.isLogin());
        assertNull(SharedPrefUtils.getString("AccessToken", null));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("zhx.application.LoginActivity", next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("targetActivity", -1));
        assertTrue(screen.isFinishing());
    }
}
