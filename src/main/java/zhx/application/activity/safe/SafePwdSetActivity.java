/*
 * Checks the user's login password with the server before the pattern lock setting goes on.
 * clickNext sends the typed text as JSON to URL_CHECK_PWD while a loading dialog shows. A reply
 * with code "0" leads to passwordRight; any other reply, or an error, shows a toast. passwordRight
 * picks its step from the stored int "passwordType" rather than an Intent extra. A missing value
 * counts as 0 and takes the same path as 2.
 */
package zhx.application.activity.safe;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.databinding.ActivityGesturePwdSetBinding;
import zhx.application.dialogfragment.safe.gesture.DialogGestureSetFragment;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.JsonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.LoadingDialog;

/**
 * The login password again before the app lock changes: "passwordType" 1 (turning the pattern on,
 * from AirGestureButton) goes on to draw the new pattern; 2 (changing the pattern without the old
 * one, from DialogGestureUpdateFragment) comes back with "isPasswordRight" set.
 */
public class SafePwdSetActivity extends AppCompatActivity {

    private ActivityGesturePwdSetBinding binding;
    private Dialog dialog;

    /**
     * Starts the screen with no extras, so what follows a correct password depends only on the
     * stored passwordType.
     */
    public static void startSafePwdSet(AppCompatActivity activity) {
        activity.startActivity(new android.content.Intent(activity, SafePwdSetActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGesturePwdSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ToolbarUtils.setToolBar(this, getString(R.string.pl_pattern_lock));
        // Clears the whole entry at once; there is no single-character delete here.
        binding.ivDelete.setOnClickListener(v -> binding.etPassword.setText(""));
        binding.btnNext.setOnClickListener(v -> clickNext());
    }

    private void clickNext() {
        String text = binding.etPassword.getNKeyboardText();
        // An empty entry is stopped here with a toast, before any dialog or request.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showShort(getString(R.string.stirng_p_pwd_input));
            return;
        }
        // Both callbacks dismiss the dialog first, so it closes whatever the outcome.
        dialog = new LoadingDialog(this);
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("password", text);
        RequestUtils.requestPost(GlobalConstants.URL_CHECK_PWD(), JsonUtil.serialize(map), new BeanCallBack<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (dialog != null) dialog.dismiss();
                ErrorMessage error = null;
                try {
                    // e.getMessage() is read as the server's error JSON. If it does not parse,
                    // error stays null and the generic wrong-password toast shows.
                    error = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                } catch (Exception ignored) {
                }
                if (error == null || TextUtils.isEmpty(error.getMessage())) {
                    ToastUtil.showShort("密码错误");
                    return;
                }
                ToastUtil.showShort(error.getMessage());
                // "1" not logged in, "2" login expired: log in again
                if (TextUtils.equals(error.getCode(), "1") || TextUtils.equals(error.getCode(), "2")) {
                    LoginActivity.startLogin(SafePwdSetActivity.this);
                    finish();
                }
            }

            @Override
            public void onResponse(String object, int id) {
                if (dialog != null) dialog.dismiss();
                try {
                    // The success body is read as JSON with "code" and "msg". A body that does not
                    // parse counts as a wrong password.
                    JSONObject json = new JSONObject(object);
                    if (TextUtils.equals(json.optString("code"), "0")) {
                        passwordRight();
                    } else {
                        ToastUtil.showShort(json.optString("msg"));
                    }
                } catch (Exception e) {
                    ToastUtil.showShort("密码错误");
                }
            }
        });
    }

    private void passwordRight() {
        // Type 1 opens the pattern drawing dialog, and this screen finishes only when that dialog
        // calls back. Any other value, including 0 when none is stored, saves isPasswordRight as
        // true and closes at once.
        if (SharedPrefUtils.getInt("passwordType", 0) == 1) {
            DialogGestureSetFragment.newDialogFragment(this, this::finish);
        } else {
            SharedPrefUtils.putBoolean("isPasswordRight", true);
            finish();
        }
    }
}
