/*
 * Bridges OkHttpUtils callbacks to the app's BaseCall contract. parseNetworkResponse turns a
 * response into T or throws a BaseException, onResponse hands T to onSuccess, and onError routes
 * failures through onFailure. The LoadingType chosen at construction decides whether a
 * LoadingDialog is shown between onBefore and onAfter. Session error codes trigger reLogin, which
 * uses show() to put up a dialog whose button clears cookies and stored credentials and moves to
 * LoginActivity.
 */
package zhx.application.http;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.base.BaseCall;
import zhx.application.base.BaseException;
import zhx.application.util.JsonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.LoadingDialog;

public abstract class HttpCallback<T> extends Callback<T> implements BaseCall<T> {

    private final ErrorType errorType;
    private final LoadingType loadingType;

    protected Dialog dialog;
    private LoadingDialog loadingDialog;
    /**
     * Owner of dialogs and of the relogin navigation. The no-argument constructor leaves it null
     * and pairs it with LoadingType.NONE, so onBefore never builds a LoadingDialog from a null
     * activity.
     */
    private final Activity activity;

    public HttpCallback() {
        this(null, LoadingType.NONE, ErrorType.NONE);
    }

    public HttpCallback(Activity activity) {
        this(activity, LoadingType.NORMAL, ErrorType.TOAST);
    }

    public HttpCallback(Activity activity, LoadingType loadingType) {
        this(activity, loadingType, ErrorType.TOAST);
    }

    public HttpCallback(Activity activity, LoadingType loadingType, ErrorType errorType) {
        this.activity = activity;
        this.loadingType = loadingType;
        this.errorType = errorType;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // The null check stops a repeated onBefore on the same callback from stacking a second
        // dialog; with any type other than NORMAL nothing is shown.
        if (loadingDialog == null && loadingType == LoadingType.NORMAL) {
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.show();
        }
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        // The reference is kept after dismiss, so this instance does not create a new dialog on a
        // later onBefore.
        if (loadingDialog != null && loadingType == LoadingType.NORMAL) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onResponse(T response, int id) {
        onSuccess(response);
    }

    @Override
    public void onFailure(BaseException e) {
        // Default handling shows the message as a long toast; subclasses override it to react to
        // failures themselves.
        ToastUtil.showLong(activity, e.getMessage());
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Any exception thrown inside, including one from an overriding onFailure or from reLogin,
        // lands in the catch and is reported once more as a generic network failure.
        try {
            if (e instanceof BaseException) {
                BaseException exception = (BaseException) e;
                onFailure(exception);
                // Codes "1" and "2", or the fixed message text, mean the session must be renewed;
                // onFailure runs first, so its toast appears before the relogin dialog.
                if (exception.getCode().equals("1") || exception.getCode().equals("2") || (e.getMessage() != null && e.getMessage().equals("非法访问"))) {
                    reLogin();
                }
            } else {
                // Transport errors and any other non-BaseException get an empty code and a fixed
                // message, so they never trigger reLogin.
                onFailure(new BaseException("", "网络连接失败"));
            }
        } catch (Exception exception) {
            onFailure(new BaseException("", "网络连接失败"));
        }

    }

    @Override
    public boolean validateReponse(Response response, int id) {
        // Accepting every response sends non-2xx replies on to parseNetworkResponse, where their
        // JSON body becomes a BaseException, instead of letting the library fail them first.
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws Exception {
        if (response.isSuccessful()) {
            // The type argument is read from the concrete class's generic superclass, so it is
            // found only when that class directly extends HttpCallback<X>, as new
            // HttpCallback<User>(activity) {} does. With X = String the raw body text is returned;
            // for any other X the body is deserialized into X.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (type == String.class) {
                    return (T) response.body().string();
                } else {
                    String body = response.body() != null ? response.body().string() : "";
                    return JsonUtil.deserialize(body, type);
                }
            } else {
                // A subclass that extends HttpCallback without a type argument receives the okhttp
                // Response itself, cast to T.
                return (T) response;
            }
        } else {
            //处理失败请求
            String body = response.body() != null ? response.body().string() : "";
            JsonObject jsonObject = JsonUtil.deserialize(body, JsonObject.class);
            String code = jsonObject.get("code").getAsString();
            String message = jsonObject.get("message").getAsString();
            throw new BaseException(code, message, body);
        }


    }

    /**
     * Needs a non-null activity. The OK button dismisses the dialog, clears WebView cookies, opens
     * LoginActivity, removes the stored username, AccessToken and limit_key, and then finishes the
     * current activity.
     */
    protected void reLogin() {
        RelativeLayout layout = show(R.layout.dialog_relogin);
        Button button = layout.findViewById(R.id.dialog_relogin_ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                clearCookies();
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                SharedPrefUtils.removeString(activity, "username");
                SharedPrefUtils.removeString(activity, "AccessToken");
                SharedPrefUtils.removeString(activity, "limit_key");
                activity.finish();
            }
        });
    }

    /**
     * Inflates with no parent and puts the view on the dialog window only after show(), so it
     * replaces the dialog's own content. The dialog is kept in the field so the caller's listeners
     * can dismiss it.
     */
    protected RelativeLayout show(int layout) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        RelativeLayout abRelativeLayout = (RelativeLayout) layoutInflater.inflate(layout, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(abRelativeLayout);
        }
        return abRelativeLayout;
    }

    public void clearCookies() {
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // Before Lollipop, the synchronous removers and CookieSyncManager persist the change. From
        // Lollipop on, the asynchronous removers are called without callbacks and flush writes the
        // store.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cm.removeSessionCookie();
            cm.removeAllCookie();
        } else {
            cm.removeSessionCookies(null);
            cm.removeAllCookies(null);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(activity);
            CookieSyncManager.getInstance().sync();
        } else {
            cm.flush();
        }
    }
}
