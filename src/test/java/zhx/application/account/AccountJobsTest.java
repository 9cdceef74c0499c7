package zhx.application.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zhx.application.account.AccountScreens.*;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.AccountArea;
import server.AirlineServer;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.AboutUsActivity;
import zhx.application.activity.AdditionalServiceActivity;
import zhx.application.activity.BindingEmailActivity;
import zhx.application.activity.BindingPhoneActivity;
import zhx.application.activity.ContactUsActivity;
import zhx.application.activity.DeleteAccountActivity;
import zhx.application.activity.EditPasswordActivity;
import zhx.application.activity.MineCenterActivity;
import zhx.application.activity.RegisterActivity;
import zhx.application.activity.SelectBankActivity;
import zhx.application.activity.SelectCertTypeActivity;
import zhx.application.activity.TicketCheckInActivity;
import zhx.application.activity.ToBindingPhoneActivity;
import zhx.application.activity.OldPassWordInputActivity;
import zhx.application.activity.MainActivity;
import zhx.application.util.AppUtil;
import zhx.application.activity.RegisterEmailAuthActivity;
import zhx.application.util.SharedPrefUtils;

/**
 * The account jobs, one each, through the app's screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A new server per test, stopped after it, so users, sessions and sent codes never carry over.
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

    /** Log in from the Mine tab: its login row opens the login screen; back on the tab, the phone shows. */
    @Test
    public void logIn() {
        ActivityController<MainActivity> main = openMineTab();
        // The label the tab shows while nobody is logged in.
        assertEquals("登录", text(mine(main), R.id.tv_phone_text));
        tap(mine(main), R.id.mine_person_info);
        LoginActivity login = open(LoginActivity.class);
        logInOnTheForm(login);
        assertEquals("13800138000", text(dialogContent(), R.id.tv_dialog_username));
        // The stored token must be a live session on the server, not just any string.
        assertTrue(server.state.sessions.containsKey(SharedPrefUtils.getString("AccessToken", "")));
        // The login screen finishes only after 2 s, so the clock must move before the check.
        later(2000);
        assertTrue(login.isFinishing());

        backTo(main);
        // The tab updates after the server answers, so the check waits rather than reading once.
        await(() -> text(mine(main), R.id.tv_phone_text).equals("13800138000"));
        assertEquals(View.VISIBLE, mine(main).findViewById(R.id.mine_exit).getVisibility());
    }

    /** Log out from the Mine tab: the confirmation's OK drops the login and opens the login screen. */
    @Test
    public void logOut() {
        ActivityController<MainActivity> main = openMineTab();
        // Logged in without the tab seeing it; returning to the tab is what makes it show the
        // login.
        loggedIn(server, "U10001", "13800138000");
        backTo(main);
        tap(mine(main), R.id.mine_exit);
        tapInDialog(R.id.dialog_ok);
        open(LoginActivity.class);
        // Both keys are removed, not blanked: the null default comes back.
        assertNull(SharedPrefUtils.getString("AccessToken", null));
        assertNull(SharedPrefUtils.getString("username", null));
        backTo(main);
        assertEquals("登录", text(mine(main), R.id.tv_phone_text));
        // INVISIBLE, not GONE, so the tab's layout does not shift.
        assertEquals(View.INVISIBLE, mine(main).findViewById(R.id.mine_exit).getVisibility());
    }

    /** About: the Mine tab's row shows the version page. */
    @Test
    public void about() {
        ActivityController<MainActivity> main = openMineTab();
        tap(mine(main), R.id.mine_about);
        AboutUsActivity about = open(AboutUsActivity.class);
        assertEquals("Ver " + AppUtil.getVersionName(), text(about, R.id.tv_versionn));
    }

    /** Contact us: the About us page's row shows the contact page. */
    @Test
    public void contactUs() {
        ActivityController<MainActivity> main = openMineTab();
        tap(mine(main), R.id.mine_about);
        tap(open(AboutUsActivity.class), R.id.ll_contact_us);
        open(ContactUsActivity.class);
    }

    /** Additional services: the Mine tab's row shows their menu. */
    @Test
    public void additionalService() {
        ActivityController<MainActivity> main = openMineTab();
        tap(mine(main), R.id.mine_additional_service);
        open(AdditionalServiceActivity.class);
    }

    /** Check-in: the Mine tab's row sends a logged-out user to log in, then on to the check-in list. */
    @Test
    public void checkIn() {
        ActivityController<MainActivity> main = openMineTab();
        tap(mine(main), R.id.mine_checkin);
        LoginActivity login = open(LoginActivity.class);
        logInOnTheForm(login);
        later(2000);
        open(TicketCheckInActivity.class);
    }

    /**
     * Register from the Mine tab's login screen: the person (certificate type and bank picked from
     * their lists) and the captcha, then the e-mail step: code to the address, password twice; the
     * new account logs in and, having no phone yet, is sent to bind one.
     */
    @Test
    public void register() {
        ActivityController<MainActivity> main = openMineTab();
        tap(mine(main), R.id.mine_person_info);
        tap(open(LoginActivity.class), R.id.btn_register);
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_register_name, "王");
        type(register, R.id.et_register_name2, "小明");
        tap(register, R.id.tv_register_select_cert_type);
        pick(register, SelectCertTypeActivity.class, picker -> {
            RecyclerView list = picker.findViewById(R.id.recycler_view);
            // A RecyclerView has no child rows until it is measured and laid out.
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            // Row 0 is the type asserted just below.
            list.getChildAt(0).performClick();
        });
        assertEquals("身份证", text(register, R.id.tv_register_select_cert_type));
        type(register, R.id.et_register_id, "110101199203031234");
        tap(register, R.id.tv_register_bank);
        pick(register, SelectBankActivity.class, picker -> picker.findViewById(R.id.tv_ban_gongshangyinhang).performClick());
        assertEquals("工商银行", text(register, R.id.tv_register_bank));
        tap(register, R.id.agree_checkbox);
        tap(register, R.id.btn_register);
        // The captcha dialog: passing it sends the person's data.
        DialogFragment captcha = (DialogFragment) register.getSupportFragmentManager().findFragmentByTag("DialogDXFragment");
        // Tapping the captcha view passes it here, which sends the person's data.
        tap(captcha.requireView(), R.id.dxCaptcha);
        // Wait until the send has finished and the next screen has been started.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        RegisterEmailAuthActivity screen = open(RegisterEmailAuthActivity.class);

        type(screen, R.id.et_send_email_name, "wangxm@mail.example");
        tap(screen, R.id.bt_email_send);
        // The code is read from the server's state, as a user would read it in their mail.
        await(() -> codeSentTo(server, "wangxm@mail.example") != null);
        tapInDialog(R.id.dialog_success_ok);
        type(screen, R.id.et_email_auth_code, codeSentTo(server, "wangxm@mail.example"));
        type(screen, R.id.et_register_email_password1, "Wang2026x");
        type(screen, R.id.et_register_email_password2, "Wang2026x");
        // The verify button is enabled only once the code and both passwords are filled in.
        assertTrue(screen.findViewById(R.id.bt_emall_verify).isEnabled());
        tap(screen, R.id.bt_emall_verify);
        await(() -> AccountArea.findUser(server.state, "wangxm@mail.example") != null);
        tapInDialog(R.id.dialog_success_ok);
        LoginActivity login = open(LoginActivity.class);
        assertEquals("wangxm@mail.example", text(login, R.id.et_email));
        type(login, R.id.et_password, "Wang2026x");
        tap(login, R.id.agree_checkbox);
        tap(login, R.id.btn_login);
        // An account without a phone gets only a temporary token.
        await(() -> !SharedPrefUtils.getString("tempaccesstoken", "").isEmpty());
        // AccessToken stays empty until a phone is bound.
        assertEquals("", SharedPrefUtils.getString("AccessToken", ""));
        ToBindingPhoneActivity bind = open(ToBindingPhoneActivity.class);
        type(bind, R.id.et_send_phone_name, "13500135000");
        tap(bind, R.id.bt_phone_send);
        await(() -> codeSentTo(server, "13500135000") != null);
        tapInDialog(R.id.dialog_success_ok);
        type(bind, R.id.et_phone_auth_code, codeSentTo(server, "13500135000"));
        tap(bind, R.id.bt_phone_verify);
        // Bound means the server's record carries the new number.
        await(() -> "13500135000".equals(AccountArea.findUser(server.state, "wangxm@mail.example").get("mobile").getAsString()));
        // Bound: the account is logged in for good.
        tapInDialog(R.id.dialog_success_ok);
        // The stored username becomes the e-mail address.
        assertEquals("wangxm@mail.example", SharedPrefUtils.getString("username", ""));
        assertTrue(server.state.sessions.containsKey(SharedPrefUtils.getString("AccessToken", "")));
    }

    /**
     * Change the phone: the account screen shows the bound phone and e-mail; the phone row asks for
     * the password, then the new number gets a code, and with it the number is bound.
     */
    @Test
    public void changePhone() {
        MineCenterActivity account = accountScreen(server, "U10001", "13800138000");
        assertEquals("13800138000", text(account, R.id.tv_phone_text));
        assertEquals("zhangwei@mail.example", text(account, R.id.tv_email_text));
        tap(account, R.id.ly_phone_config);
        OldPassWordInputActivity check = open(OldPassWordInputActivity.class);
        type(check, R.id.password, "Abc12345");
        tap(check, R.id.bt_next);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BindingPhoneActivity bind = open(BindingPhoneActivity.class);
        assertEquals("修改手机", text(bind, R.id.tv_title));
        type(bind, R.id.et_send_phone_name, "13600136000");
        tap(bind, R.id.bt_phone_send);
        await(() -> codeSentTo(server, "13600136000") != null);
        tapInDialog(R.id.dialog_success_ok);
        type(bind, R.id.et_phone_auth_code, codeSentTo(server, "13600136000"));
        tap(bind, R.id.bt_phone_verify);
        // The stored username follows the new number.
        await(() -> "13600136000".equals(SharedPrefUtils.getString("username", "")));
        assertEquals("13600136000", server.state.users.get("U10001").get("mobile").getAsString());
        tapInDialog(R.id.dialog_success_ok);
        open(MineCenterActivity.class);
    }

    /** Bind an e-mail address: the e-mail row of an account without one opens the bind screen. */
    @Test
    public void bindEmail() {
        // A blank address makes the account show as unbound.
        server.state.users.get("U10002").addProperty("email", "");
        MineCenterActivity account = accountScreen(server, "U10002", "13900139000");
        assertEquals("未绑定", text(account, R.id.tv_email_text));
        tap(account, R.id.ly_email_config);
        BindingEmailActivity bind = open(BindingEmailActivity.class);
        type(bind, R.id.et_send_email_name, "li.na@mail.example");
        tap(bind, R.id.bt_email_send);
        await(() -> codeSentTo(server, "li.na@mail.example") != null);
        tapInDialog(R.id.dialog_success_ok);
        type(bind, R.id.et_email_auth_code, codeSentTo(server, "li.na@mail.example"));
        tap(bind, R.id.bt_email_verify);
        await(() -> "li.na@mail.example".equals(server.state.users.get("U10002").get("email").getAsString()));
        tapInDialog(R.id.dialog_success_ok);
        open(MineCenterActivity.class);
    }

    /**
     * Change the password from the account screen: the new password works, the old one and the old
     * session no longer do, and the login screen follows.
     */
    @Test
    public void changePassword() {
        MineCenterActivity account = accountScreen(server, "U10001", "13800138000");
        String oldToken = SharedPrefUtils.getString("AccessToken", "");
        tap(account, R.id.ly_password_config);
        EditPasswordActivity screen = open(EditPasswordActivity.class);
        type(screen, R.id.et_password_old, "Abc12345");
        type(screen, R.id.et_password_new, "Xyz98765");
        type(screen, R.id.et_password_newtwo, "Xyz98765");
        tap(screen, R.id.bt_editpaw_submit);
        // The cleared username shows the password change logged the user out.
        await(() -> SharedPrefUtils.getString("username", null) == null);

        assertEquals("Xyz98765", server.state.users.get("U10001").get("password").getAsString());
        // The server revokes the old session, not just the app's copy.
        assertFalse(server.state.sessions.containsKey(oldToken));
        // The success dialog stays two seconds, then the login screen opens.
        assertNotNull(dialogContent().findViewById(R.id.ll_dialog));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        open(LoginActivity.class);
    }

    /**
     * Close the account: the account row asks for the password, then a code sent to the phone
     * closes it; the user is logged out and sent to the login screen.
     */
    @Test
    public void closeAccount() {
        MineCenterActivity account = accountScreen(server, "U10001", "13800138000");
        tap(account, R.id.ly_account_cancel);
        OldPassWordInputActivity check = open(OldPassWordInputActivity.class);
        type(check, R.id.password, "Abc12345");
        tap(check, R.id.bt_next);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        DeleteAccountActivity close = open(DeleteAccountActivity.class);
        // The bound phone is prefilled in this field; the code goes to it.
        assertEquals("13800138000", text(close, R.id.et_send_email_name));
        tap(close, R.id.bt_email_send);
        await(() -> codeSentTo(server, "13800138000") != null);
        type(close, R.id.et_email_auth_code, codeSentTo(server, "13800138000"));
        tap(close, R.id.bt_email_verify);
        await(() -> !server.state.users.containsKey("U10001"));
        tapInDialog(R.id.dialog_success_ok);
        // Two dialogs come in order: success first, then the one that sends the user to log in
        // again.
        tapInDialog(R.id.dialog_relogin_ok);
        open(LoginActivity.class);
        assertNull(SharedPrefUtils.getString("AccessToken", null));
        // No session is left on the server, not only the app's own.
        assertTrue(server.state.sessions.isEmpty());
    }
}
