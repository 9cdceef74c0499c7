/*
 * Asks for the account password and, once the server accepts it, opens DialogGestureSetFragment so
 * the user can set a gesture pattern. Clicking btn_next reads et_password, shows a LoadingDialog
 * and posts the password as JSON to the check URL. The response decides between opening the
 * gesture setup and showing the server's msg. A LockCallBack given to newDialogFragment is passed
 * on to the gesture setup's success.
 */
package zhx.application.dialogfragment.safe.gesture;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdato.safekeyboard.NKeyBoardTextField;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

import zhx.application.R;
import zhx.application.common.interf.LockCallBack;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.fragment.basic.BaseDialogFragment;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.JsonUtil;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.LoadingDialog;

public class SafePwdSetFragment extends BaseDialogFragment {

    @BindView(R.id.et_password)
    NKeyBoardTextField et_password;

    /**
     * Replaced on every btn_next click that gets past the empty check. The request callbacks
     * dismiss whichever instance is current.
     */
    private Dialog dialog;
    private LockCallBack mLockCallBack;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_gesture_pwd_set;
    }

    @Override
    protected void initEventAndData() {
        ToolbarUtils.setToolBar(mActivity, this, getString(R.string.pl_pattern_lock));
    }

    @OnClick(R.id.btn_next)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                clickNext();
                break;
        }
    }

    private void clickNext() {
        String text = et_password.getNKeyboardText();
        // Empty input shows a toast and sends no request.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showShort(getString(R.string.stirng_p_pwd_input));
            return;
        }
        String url = GlobalConstants.URL_CHECK_PWD();
        dialog = new LoadingDialog(mActivity);
        dialog.show();

        // The body holds a single password entry, serialized by JsonUtil.
        Map<String, Object> map = new HashMap<>();
        map.put("password", text);
        RequestUtils.requestPost(url, JsonUtil.serialize(map), new BeanCallBack<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows the same wrong-password toast as a bad response.
                if (dialog != null) dialog.dismiss();
                ToastUtil.showShort("密码错误");
            }

            @Override
            public void onResponse(String object, int id) {
                try {
                    JSONObject json = new JSONObject(object);
                    String code = json.optString("code");
                    // code is compared as a string, and optString turns a numeric 0 into "0", so
                    // both forms pass. A missing code gives "" and falls to the msg branch.
                    if (TextUtils.equals(code, "0")) {
                        //进行跳转
                        DialogGestureSetFragment.newDialogFragment(mActivity, new LockCallBack() {
                            @Override
                            public void setSuccess() {
                                // Looks up mLockCallBack when the gesture setup succeeds, so a
                                // callback set after the request still counts.
                                if (mLockCallBack != null) mLockCallBack.setSuccess();
                            }
                        });
                    } else {
                        ToastUtil.showShort(json.optString("msg"));
                    }
                    // The loading dialog is dismissed after either branch. A parse failure in the
                    // catch block dismisses it too and shows the generic error.
                    if (dialog != null) dialog.dismiss();
                } catch (Exception e) {
                    if (dialog != null) dialog.dismiss();
                    ToastUtil.showShort("密码错误");
                }
            }
        });
    }

    public static void newDialogFragment(AppCompatActivity activity, LockCallBack callBack) {
        SafePwdSetFragment fragment = new SafePwdSetFragment();
        // A null callback leaves mLockCallBack unset, and then a successful gesture setup triggers
        // nothing here.
        if (callBack != null)
            fragment.setLockCallBack(callBack);
        fragment.show(activity.getSupportFragmentManager(), "SafePwdSetFragment");
    }

    public void setLockCallBack(LockCallBack lockCallBack) {
        mLockCallBack = lockCallBack;
    }
}
