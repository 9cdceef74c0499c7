/*
 * Robolectric tests that drive the real account screens against an AirlineServer, started fresh
 * before each test and stopped after it. The helpers come from AccountScreens: type, tap and text
 * work on views, open and nextStarted follow started activities, later moves the clock, and await
 * waits for an asynchronous reply. Local checks (empty fields, formats, consent, mismatches) are
 * asserted at once after the tap. Refusals that come from the server need await before the
 * assertion. After each refusal the test reads server.state (sessions, users, codes sent) to prove
 * nothing changed.
 */
package zhx.application.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zhx.application.account.AccountScreens.*;

import android.content.Intent;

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
import org.robolectric.shadows.ShadowToast;

import server.AirlineServer;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.BindingEmailActivity;
import zhx.application.activity.BindingPhoneActivity;
import zhx.application.activity.ContactMessageActivity;
import zhx.application.activity.DeleteAccountActivity;
import zhx.application.activity.EditPasswordNewActivity;
import zhx.application.activity.MainActivity;
import zhx.application.activity.MineCenterActivity;
import zhx.application.activity.OldPassWordInputActivity;
import zhx.application.activity.RegisterActivity;
import zhx.application.activity.SelectBankActivity;
import zhx.application.activity.SelectCertTypeActivity;
import zhx.application.activity.RegisterEmailAuthActivity;
import zhx.application.activity.UpgradesActivity;
import zhx.application.util.SharedPrefUtils;

/**
 * The checks the account jobs rest on: empty and malformed fields stop a request with their
 * message, and the server's refusals are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /**
     * Replaced by start() for each test, so users, sessions and sent codes never carry over
     * between tests.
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

    /**
     * Builds a new LoginActivity on every call, so each attempt starts from an empty error line.
     * With agree false the checkbox is never tapped and the consent check fails before any request
     * is sent.
     */
    private LoginActivity login(String account, String password, boolean agree) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_email, account);
        type(login, R.id.et_password, password);
        if (agree) {
            tap(login, R.id.agree_checkbox);
        }
        tap(login, R.id.btn_login);
        return login;
    }

    @Test
    public void loginNeedsAccountPasswordAndConsentAndTheRightPassword() {
        // The three local failures are read straight after the tap. The empty session map proves
        // none of them reached the server.
        assertEquals("用户名不能为空，请确认重输", text(login("", "Abc12345", true), R.id.tv_erroy));
        assertEquals("密码不能为空，请确认重输", text(login("13800138000", "", true), R.id.tv_erroy));
        login("13800138000", "Abc12345", false);
        assertEquals("请阅读并同意隐私政策", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.sessions.isEmpty());

        // The wrong password does reach the server, so its message is awaited, and the test
        // confirms no AccessToken was stored.
        LoginActivity wrong = login("13800138000", "Abc00000", true);
        await(() -> !text(wrong, R.id.tv_erroy).isEmpty());
        assertEquals("用户名或密码错误", text(wrong, R.id.tv_erroy));
        assertNull(SharedPrefUtils.getString("AccessToken", null));
    }

    @Test
    public void loginWithAnEMailAccountWorksAndASecondLoginOnTheDeviceEndsTheFirst() {
        login("lina@mail.example", "Lina2026a", true);
        await(() -> SharedPrefUtils.getString("AccessToken", null) != null);
        String first = SharedPrefUtils.getString("AccessToken", null);
        // The first token is removed so the next await waits for the second login's token instead
        // of passing at once on the old one. One session left, and the first token not among them,
        // shows that the later login ended the earlier one.
        SharedPrefUtils.removeString(RuntimeEnvironment.getApplication(), "AccessToken");
        login("13800138000", "Abc12345", true);
        await(() -> SharedPrefUtils.getString("AccessToken", null) != null);
        assertEquals(1, server.state.sessions.size());
        assertTrue(!server.state.sessions.containsKey(first));
    }

    /**
     * Every call opens a new password screen for the same account and submits the three fields.
     */
    private EditPasswordNewActivity editPassword(String old, String new1, String new2) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPasswordNewActivity.class);
        intent.putExtra("userName", "13800138000");
        EditPasswordNewActivity screen = Robolectric.buildActivity(EditPasswordNewActivity.class, intent).setup().get();
        type(screen, R.id.et_password_old, old);
        type(screen, R.id.et_password_new, new1);
        type(screen, R.id.et_password_newtwo, new2);
        tap(screen, R.id.bt_editpaw_submit);
        return screen;
    }

    @Test
    public void passwordChangeChecksTheNewPasswordAndTheOldOne() {
        // These three messages come from local checks (format, match, new equal to old) and appear
        // without waiting. Only the wrong-old-password case goes to the server. Afterwards user
        // U10001's stored password must still be the original.
        assertEquals("新密码格式有误", text(editPassword("Abc12345", "abcdef", "abcdef"), R.id.tv_editpaw_error));
        assertEquals("两次输入密码不一致，请重新输入", text(editPassword("Abc12345", "Xyz98765", "Xyz98766"), R.id.tv_editpaw_error));
        assertEquals("新旧密码不能相同，请重新输入", text(editPassword("Abc12345", "Abc12345", "Abc12345"), R.id.tv_editpaw_error));
        EditPasswordNewActivity wrongOld = editPassword("Abc00000", "Xyz98765", "Xyz98765");
        await(() -> !text(wrongOld, R.id.tv_editpaw_error).isEmpty());
        assertEquals("修改失败，原密码错误", text(wrongOld, R.id.tv_editpaw_error));
        assertEquals("Abc12345", server.state.users.get("U10001").get("password").getAsString());
    }

    /**
     * The IdentityToken is one the server does not hold, so a code request from this screen ends
     * in the expired-registration message.
     */
    private RegisterEmailAuthActivity registerEmailStep() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterEmailAuthActivity.class);
        intent.putExtra("IdentityToken", "no-such-identity");
        return Robolectric.buildActivity(RegisterEmailAuthActivity.class, intent).setup().get();
    }

    @Test
    public void registerEmailStepChecksTheAddressTheCodeAndThePasswords() {
        RegisterEmailAuthActivity screen = registerEmailStep();
        tap(screen, R.id.bt_email_send);
        assertEquals("请输入邮箱地址", text(screen, R.id.tv_send_email_code_err));
        type(screen, R.id.et_send_email_name, "wang.mail.example");
        tap(screen, R.id.bt_email_send);
        assertEquals("邮箱地址输入错误，请重新输入", text(screen, R.id.tv_send_email_code_err));

        // Register stays off until the code has its 6 characters and both passwords are there.
        type(screen, R.id.et_send_email_name, "wang@mail.example");
        type(screen, R.id.et_email_auth_code, "12345");
        type(screen, R.id.et_register_email_password1, "Wang2026x");
        type(screen, R.id.et_register_email_password2, "Wang2026y");
        // With a 5-character code the verify button is disabled even though both passwords are
        // filled. At 6 characters it can be tapped, but it reports that no code was requested,
        // because sending has not succeeded yet.
        assertTrue(!screen.findViewById(R.id.bt_emall_verify).isEnabled());
        type(screen, R.id.et_email_auth_code, "123456");
        tap(screen, R.id.bt_emall_verify);
        assertEquals("请点击获取验证码！", text(screen, R.id.tv_send_email_code_err));

        // A code asked for an identity step the server does not know is refused.
        tap(screen, R.id.bt_email_send);
        await(() -> text(screen, R.id.tv_send_email_code_err).equals("注册信息已失效，请重新注册"));
    }

    /**
     * Logged out, a Mine tab row that needs an account opens the login screen with its target, and
     * after logging in that screen opens (ReLoginTest: an ended login met on the tab).
     */
    @Test
    public void mineTabRowsNeedALoginFirst() {
        ActivityController<MainActivity> main = openMineTab();
        tap(mine(main), R.id.mine_linkman);
        LoginActivity login = open(LoginActivity.class);
        // Code 3 is what the contacts row hands to the login screen. The 2000 ms move passes
        // LoginActivity's 1500 ms delay so the target has been started.
        assertEquals(3, login.getIntent().getIntExtra("targetActivity", -1));
        logInOnTheForm(login);
        later(2000);
        assertEquals(ContactMessageActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    /** 升舱 leads to the upgrades screen after the login, not to an order list. */
    @Test
    public void upgradesRowOpensTheUpgradesAfterTheLogin() {
        tap(mine(openMineTab()), R.id.mine_upset);
        LoginActivity login = open(LoginActivity.class);
        logInOnTheForm(login);
        later(2000);
        // The upgrades row's code maps to UpgradesActivity in LoginActivity.targetIntent(), not to
        // one of the order-list codes.
        assertEquals(UpgradesActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    /** The password asked before a change of phone: required, well-formed, and the right one. */
    @Test
    public void oldPasswordCheckRefusesEmptyMalformedAndWrongPasswords() {
        tap(accountScreen(server, "U10001", "13800138000"), R.id.ly_phone_config);
        OldPassWordInputActivity check = open(OldPassWordInputActivity.class);
        // Empty and malformed passwords are refused locally, and only the third, well-formed but
        // wrong password goes to the server. Nothing is started afterwards, so the phone change
        // does not go on.
        tap(check, R.id.bt_next);
        assertEquals("密码不能为空，请确认重输", text(check, R.id.tv_editpaw_error));
        type(check, R.id.password, "abc");
        tap(check, R.id.bt_next);
        assertEquals("密码格式不正确", text(check, R.id.tv_editpaw_error));
        type(check, R.id.password, "Abc00000");
        tap(check, R.id.bt_next);
        await(() -> "密码错误，请重新输入".equals(text(check, R.id.tv_editpaw_error)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** A phone to bind: required, well-formed, not another account's, and proved by its code. */
    @Test
    public void bindingAPhoneChecksTheNumberOtherAccountsAndTheCode() {
        MineCenterActivity account = accountScreen(server, "U10001", "13800138000");
        tap(account, R.id.ly_phone_config);
        OldPassWordInputActivity check = open(OldPassWordInputActivity.class);
        type(check, R.id.password, "Abc12345");
        tap(check, R.id.bt_next);
        // The correct password leads on to BindingPhoneActivity, which the next checks use: an
        // empty number, a 10-digit number, then a number another account holds.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BindingPhoneActivity bind = open(BindingPhoneActivity.class);
        tap(bind, R.id.bt_phone_send);
        assertEquals("请输入手机号", text(bind, R.id.tv_send_phone_code_err));
        type(bind, R.id.et_send_phone_name, "1380013800");
        tap(bind, R.id.bt_phone_send);
        assertEquals("手机号输入错误，请重新输入", text(bind, R.id.tv_send_phone_code_err));
        type(bind, R.id.et_send_phone_name, "13900139000");
        tap(bind, R.id.bt_phone_send);
        await(() -> "该手机号已被其他账号使用".equals(text(bind, R.id.tv_send_phone_code_err)));

        type(bind, R.id.et_send_phone_name, "13600136000");
        later(61_000);
        tap(bind, R.id.bt_phone_send);
        await(() -> codeSentTo(server, "13600136000") != null);
        tapInDialog(R.id.dialog_success_ok);
        String code = codeSentTo(server, "13600136000");
        // Types a code that cannot match the one sent: "000000" unless the server sent exactly
        // that, then "111111". The account's mobile must stay unchanged afterwards.
        type(bind, R.id.et_phone_auth_code, code.equals("000000") ? "111111" : "000000");
        tap(bind, R.id.bt_phone_verify);
        // Changing a phone, any refusal shows the one error dialog.
        await(() -> dialogContent() != null && dialogContent().findViewById(R.id.rl_dialog_error) != null);
        assertEquals("13800138000", server.state.users.get("U10001").get("mobile").getAsString());
    }

    /** Closing the account takes the code sent for it; a wrong one leaves the account. */
    @Test
    public void closingTheAccountNeedsTheCodeSentForIt() {
        tap(accountScreen(server, "U10001", "13800138000"), R.id.ly_account_cancel);
        OldPassWordInputActivity check = open(OldPassWordInputActivity.class);
        // A wrong password is refused before the right one opens DeleteAccountActivity. The code
        // sent to the account's phone is then answered with a deliberately different one, as in
        // the phone test, and the user must still exist.
        type(check, R.id.password, "Abc00000");
        tap(check, R.id.bt_next);
        await(() -> "密码错误，请重新输入".equals(text(check, R.id.tv_editpaw_error)));
        type(check, R.id.password, "Abc12345");
        tap(check, R.id.bt_next);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        DeleteAccountActivity close = open(DeleteAccountActivity.class);
        tap(close, R.id.bt_email_send);
        await(() -> codeSentTo(server, "13800138000") != null);
        String code = codeSentTo(server, "13800138000");
        type(close, R.id.et_email_auth_code, code.equals("000000") ? "111111" : "000000");
        tap(close, R.id.bt_email_verify);
        await(() -> "验证码错误或已过期".equals(text(close, R.id.tv_send_email_code_err)));
        assertTrue(server.state.users.containsKey("U10001"));
    }

    /**
     * Registering: names in Chinese (or English) letters, a certificate type, a grown-up's
     * certificate number, and a certificate not registered yet (the server's refusal).
     */
    @Test
    public void registerChecksTheNamesTheCertificateAndItsOwner() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A digit in the surname fails the name check first. With the surname fixed, the next
        // failure is the missing certificate type, so the checks run in that order.
        type(register, R.id.et_register_name, "王1");
        type(register, R.id.et_register_name2, "小明");
        type(register, R.id.et_register_id, "110101201501011234");
        tap(register, R.id.tv_register_bank);
        pick(register, SelectBankActivity.class, picker -> picker.findViewById(R.id.tv_ban_jiansheyinhang).performClick());
        tap(register, R.id.agree_checkbox);
        tap(register, R.id.btn_register);
        assertEquals("请输入2-18位中文姓名", text(register, R.id.tv_register_error));
        type(register, R.id.et_register_name, "王");
        tap(register, R.id.btn_register);
        assertEquals("请先选择证件类型", text(register, R.id.tv_register_error));

        tap(register, R.id.tv_register_select_cert_type);
        pick(register, SelectCertTypeActivity.class, picker -> {
            RecyclerView list = picker.findViewById(R.id.recycler_view);
            // The list is measured and laid out by hand because Robolectric has not attached its
            // rows yet; getChildAt(0) needs at least one row to exist.
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            list.getChildAt(0).performClick();
        });
        tap(register, R.id.btn_register);
        // An ID number with a 2015 birth date fails the age check once a certificate type is set.
        // The next number passes the local checks, opens the captcha fragment, and is refused by
        // the server as already registered.
        assertEquals("用户未满18岁，请重新输入", text(register, R.id.tv_register_error));

        // Zhang Wei's certificate: the server refuses it once the captcha is passed.
        type(register, R.id.et_register_id, "110101199001011234");
        tap(register, R.id.btn_register);
        DialogFragment captcha = (DialogFragment) register.getSupportFragmentManager().findFragmentByTag("DialogDXFragment");
        tap(captcha.requireView(), R.id.dxCaptcha);
        await(() -> "该证件已注册".equals(text(register, R.id.tv_register_error)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** An e-mail address to bind: required, well-formed, and not another account's. */
    @Test
    public void bindingAnEmailChecksTheAddressAndOtherAccounts() {
        // The account's e-mail is emptied first, so the e-mail row leads to BindingEmailActivity.
        server.state.users.get("U10002").addProperty("email", "");
        tap(accountScreen(server, "U10002", "13900139000"), R.id.ly_email_config);
        BindingEmailActivity bind = open(BindingEmailActivity.class);
        tap(bind, R.id.bt_email_send);
        assertEquals("请输入邮箱地址", text(bind, R.id.tv_send_email_code_err));
        type(bind, R.id.et_send_email_name, "li.na@mail");
        tap(bind, R.id.bt_email_send);
        assertEquals("邮箱地址输入错误，请重新输入", text(bind, R.id.tv_send_email_code_err));
        type(bind, R.id.et_send_email_name, "zhangwei@mail.example");
        tap(bind, R.id.bt_email_send);
        await(() -> "该邮箱已被其他账号使用".equals(text(bind, R.id.tv_send_email_code_err)));
        // The address held by another account is refused by the server, and the assertion shows no
        // code was sent to it.
        assertNull(codeSentTo(server, "zhangwei@mail.example"));
    }

    /** An account logged in by its e-mail address gets the code that closes it by e-mail. */
    @Test
    public void anAccountLoggedInByEMailGetsItsClosingCodeByEMail() {
        tap(accountScreen(server, "U10002", "lina@mail.example"), R.id.ly_account_cancel);
        OldPassWordInputActivity check = open(OldPassWordInputActivity.class);
        type(check, R.id.password, "Lina2026a");
        tap(check, R.id.bt_next);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        DeleteAccountActivity close = open(DeleteAccountActivity.class);
        // The close screen fills its address field with the e-mail login name, and the code goes
        // there and not to the account's phone.
        assertEquals("lina@mail.example", text(close, R.id.et_send_email_name));
        tap(close, R.id.bt_email_send);
        await(() -> codeSentTo(server, "lina@mail.example") != null);
        assertNull(codeSentTo(server, "13900139000"));
    }
}
