package zhx.application.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zhx.application.account.AccountScreens.*;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AirlineServer;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.EditPasswordNewActivity;
import zhx.application.activity.RegisterEmailAuthActivity;
import zhx.application.util.SharedPrefUtils;

/**
 * The checks the account jobs rest on: empty and malformed fields stop a request with their
 * message, and the server's refusals are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    private AirlineServer server;

    @Before
    public void start() {
        server = startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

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
        assertEquals("用户名不能为空，请确认重输", text(login("", "Abc12345", true), R.id.tv_erroy));
        assertEquals("密码不能为空，请确认重输", text(login("13800138000", "", true), R.id.tv_erroy));
        login("13800138000", "Abc12345", false);
        assertEquals("请阅读并同意隐私政策", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.sessions.isEmpty());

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
        SharedPrefUtils.removeString(RuntimeEnvironment.getApplication(), "AccessToken");
        login("13800138000", "Abc12345", true);
        await(() -> SharedPrefUtils.getString("AccessToken", null) != null);
        assertEquals(1, server.state.sessions.size());
        assertTrue(!server.state.sessions.containsKey(first));
    }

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
        assertEquals("新密码格式有误", text(editPassword("Abc12345", "abcdef", "abcdef"), R.id.tv_editpaw_error));
        assertEquals("两次输入密码不一致，请重新输入", text(editPassword("Abc12345", "Xyz98765", "Xyz98766"), R.id.tv_editpaw_error));
        assertEquals("新旧密码不能相同，请重新输入", text(editPassword("Abc12345", "Abc12345", "Abc12345"), R.id.tv_editpaw_error));
        EditPasswordNewActivity wrongOld = editPassword("Abc00000", "Xyz98765", "Xyz98765");
        await(() -> !text(wrongOld, R.id.tv_editpaw_error).isEmpty());
        assertEquals("修改失败，原密码错误", text(wrongOld, R.id.tv_editpaw_error));
        assertEquals("Abc12345", server.state.users.get("U10001").get("password").getAsString());
    }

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
        assertTrue(!screen.findViewById(R.id.bt_emall_verify).isEnabled());
        type(screen, R.id.et_email_auth_code, "123456");
        tap(screen, R.id.bt_emall_verify);
        assertEquals("请点击获取验证码！", text(screen, R.id.tv_send_email_code_err));

        // A code asked for an identity step the server does not know is refused.
        tap(screen, R.id.bt_email_send);
        await(() -> text(screen, R.id.tv_send_email_code_err).equals("注册信息已失效，请重新注册"));
    }
}
