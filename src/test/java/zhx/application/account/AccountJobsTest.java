package zhx.application.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static zhx.application.account.AccountScreens.*;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import server.AccountArea;
import server.AirlineServer;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.EditPasswordNewActivity;
import zhx.application.activity.RegisterEmailAuthActivity;
import zhx.application.bean.register.identity.IdentityInfoRequest;
import zhx.application.bean.register.identity.IdentityInfoResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.SharedPrefUtils;

/**
 * The account jobs, one each, through the app's screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private AirlineServer server;

    @Before
    public void start() {
        server = startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Log in from a screen that asked for it (code 5, the account screen), and go there. */
    @Test
    public void logIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("targetActivity", 5);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.et_email, "13800138000");
        type(login, R.id.et_password, "Abc12345");
        tap(login, R.id.agree_checkbox);
        tap(login, R.id.btn_login);
        await(() -> !SharedPrefUtils.getString("AccessToken", "").isEmpty());

        String token = SharedPrefUtils.getString("AccessToken", "");
        assertTrue(server.state.sessions.containsKey(token));
        assertEquals("13800138000", SharedPrefUtils.getString("username", ""));
        assertEquals("13800138000", text(dialogContent(), R.id.tv_dialog_username));
        later(2000);
        assertEquals("zhx.application.activity.MineCenterActivity", nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /**
     * Register: the identity step's request (as RegisterActivity sends it after the captcha), then
     * the e-mail step's screen: code to the address, password twice; the new account logs in and,
     * having no phone yet, is sent to bind one.
     */
    @Test
    public void register() {
        final String[] identityToken = {null};
        String json = new Gson().toJson(new IdentityInfoRequest("王", "小明", "110101199203031234", "sfz", "ICBC", null, "captcha-pass"));
        RequestUtils.requestPost(GlobalConstants.REGISTER_IDENTITY(), json, new BeanCallBack<IdentityInfoResponse>() {
            @Override
            public void onResponse(IdentityInfoResponse response, int id) {
                identityToken[0] = response.getIdentityToken();
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                identityToken[0] = "error " + e.getMessage();
            }
        });
        await(() -> identityToken[0] != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterEmailAuthActivity.class);
        intent.putExtra("IdentityToken", identityToken[0]);
        RegisterEmailAuthActivity screen = Robolectric.buildActivity(RegisterEmailAuthActivity.class, intent).setup().get();
        type(screen, R.id.et_send_email_name, "wangxm@mail.example");
        tap(screen, R.id.bt_email_send);
        await(() -> codeSentTo(server, "wangxm@mail.example") != null && dialogContent() != null);
        tap(dialogContent(), R.id.dialog_success_ok);
        type(screen, R.id.et_email_auth_code, codeSentTo(server, "wangxm@mail.example"));
        type(screen, R.id.et_register_email_password1, "Wang2026x");
        type(screen, R.id.et_register_email_password2, "Wang2026x");
        assertTrue(screen.findViewById(R.id.bt_emall_verify).isEnabled());
        tap(screen, R.id.bt_emall_verify);
        await(() -> AccountArea.findUser(server.state, "wangxm@mail.example") != null && dialogContent() != null);
        tap(dialogContent(), R.id.dialog_success_ok);
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("wangxm@mail.example", text(login, R.id.et_email));
        type(login, R.id.et_password, "Wang2026x");
        tap(login, R.id.agree_checkbox);
        tap(login, R.id.btn_login);
        await(() -> !SharedPrefUtils.getString("tempaccesstoken", "").isEmpty());
        Intent bind = nextStarted(login);
        assertEquals("zhx.application.activity.ToBindingPhoneActivity", bind.getComponent().getClassName());
        assertEquals(0, bind.getIntExtra("inputType", -1));
        assertEquals("", SharedPrefUtils.getString("AccessToken", ""));
    }

    /**
     * Change the password (the home screen's prompt opens the screen for the account): the new
     * password works, the old one and the old session no longer do, and the login screen follows.
     */
    @Test
    public void changePassword() {
        String oldToken = server.state.login("U10001", SharedPrefUtils.getString("DeviceToken", ""));
        SharedPrefUtils.putString("AccessToken", oldToken);
        SharedPrefUtils.putString("username", "13800138000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPasswordNewActivity.class);
        intent.putExtra("userName", "13800138000");
        EditPasswordNewActivity screen = Robolectric.buildActivity(EditPasswordNewActivity.class, intent).setup().get();
        type(screen, R.id.et_password_old, "Abc12345");
        type(screen, R.id.et_password_new, "Xyz98765");
        type(screen, R.id.et_password_newtwo, "Xyz98765");
        tap(screen, R.id.bt_editpaw_submit);
        await(() -> SharedPrefUtils.getString("username", null) == null);

        JsonObject user = server.state.users.get("U10001");
        assertEquals("Xyz98765", user.get("password").getAsString());
        assertFalse(server.state.sessions.containsKey(oldToken));
        // The success dialog stays two seconds, then the login screen opens.
        assertNotNull(dialogContent().findViewById(R.id.ll_dialog));
        await(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
