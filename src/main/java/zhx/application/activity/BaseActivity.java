package zhx.application.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.MessageHttpBean;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.MessageDataManager;
import zhx.application.util.SharedPrefUtils;

/**
 * Base of the screens that name their layout with getLayoutId(): it sets the layout as the
 * content view and binds it with ButterKnife (the screen's generated *_ViewBinding), then styles
 * the status bar. It gives the screens the dialogs they share: the loading dialog (kept in
 * {@link #dialog}, like every dialog shown here, so a screen can dismiss the latest one), message
 * dialogs from a layout, and the re-login prompt for an expired login.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mContext;
    /**
     * The dialog shown last by this class: a loading dialog or a show()/showithShutUp() dialog.
     */
    protected Dialog dialog;
    /**
     * A dialog that initAlertDialog prepares and the screen shows and hides itself.
     */
    protected AlertDialog mAlertDialog;

    private Dialog loadingDialog;
    private Unbinder unbinder;

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout and the ButterKnife binding are done here, so a subclass can use its views
        // right after super.onCreate.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would leak this window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The loading dialog may have been replaced in dialog by a later dialog, so it is checked
        // on its own.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ImmersionBar.with(this).destroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 状态栏；screens with a toolbar call this first and then fit the bar to their toolbar.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * Loading dialog without a way to cancel it; dismissLoadingDialog() closes it.
     */
    protected void showNewLoading() {
        showLoading(null);
    }

    /**
     * Loading dialog whose close button cancels the requests tagged with tag (and closes it).
     */
    protected void showCancelLoading(final String tag) {
        showLoading(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the requests are cancelled. A later
                // dismissLoadingDialog from a callback then does nothing.
                dismissLoadingDialog();
                // Only requests built with .tag(tag) are cancelled; requests with other tags keep
                // running.
                OkHttpUtils.getInstance().cancelTag(tag);
            }
        });
    }

    /**
     * Loading dialog whose close button runs the listener, which closes it (dialog.dismiss()).
     */
    protected void showCancelLoading(View.OnClickListener cancelListener) {
        showLoading(cancelListener);
    }

    private void showLoading(View.OnClickListener cancelListener) {
        // One loading dialog at a time: a new one replaces the one showing.
        dismissLoadingDialog();
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
        // Without a listener the close button is gone, and only code can close the dialog.
        View cancel = layout.findViewById(R.id.cancel_img);
        if (cancelListener != null) {
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(cancelListener);
        } else {
            cancel.setVisibility(View.GONE);
        }
        // false: neither back nor a tap outside closes a loading dialog.
        loadingDialog = showDialog(layout, false);
    }

    /**
     * Closes the loading dialog, if one is showing.
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Reset to null, so a second call does nothing.
            loadingDialog = null;
        }
    }

    /**
     * Prepares {@link #mAlertDialog} with the layout, not shown yet.
     */
    protected void initAlertDialog(int layoutId) {
        View view = LayoutInflater.from(this).inflate(layoutId, null);
        mAlertDialog = new AlertDialog.Builder(this).setView(view).create();
        // Not cancelable: back does not close it, and the screen must hide it itself.
        mAlertDialog.setCancelable(false);
    }

    /**
     * Shows the layout (its root is a RelativeLayout) as a dialog that back or a tap outside closes;
     * the screen wires its buttons on the returned view and closes it with dialog.dismiss().
     */
    protected RelativeLayout show(int layoutId) {
        // The layout's root must be a RelativeLayout, or the cast throws ClassCastException.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(layoutId, null);
        showDialog(layout, true);
        return layout;
    }

    /**
     * Shows the layout as a dialog that only its button (dialog_success_ok) ends: the listener
     * runs on that button and closes the dialog itself.
     */
    protected RelativeLayout showithShutUp(int layoutId, View.OnClickListener listener) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(layoutId, null);
        showDialog(layout, false);
        // The layout must contain dialog_success_ok. Since the dialog cannot be cancelled, the
        // listener is the only way out and must dismiss it.
        layout.findViewById(R.id.dialog_success_ok).setOnClickListener(listener);
        return layout;
    }

    private Dialog showDialog(View content, boolean cancelable) {
        // Each call replaces the reference in dialog; an earlier dialog that is still showing can
        // no longer be reached through it.
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // The window is set up when the dialog is first shown, so the content goes in after show().
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(content);
        }
        return dialog;
    }

    /**
     * 绑定消息服务: fetches the server's message list into the local message table; when unread
     * messages are then stored, tells the screens (EventCenter MESSAGEEVENT) so their unread marks
     * show. Needs the 32-character device token; a failed fetch leaves the table as it is.
     */
    protected void bindingMessageServer() {
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        if (deviceToken == null || deviceToken.length() != 32) {
            return;
        }
        String url = GlobalConstants.QUERYMSGLIST();
        OkHttpUtils.get().url(url).addHeader("DeviceToken", deviceToken).tag(url).build().execute(new BeanCallBack<MessageHttpBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(MessageHttpBean response, int id) {
                MessageDataManager.createMessageHttpBean(BaseActivity.this, response);
                // The event is posted only when at least one unread message is stored after the
                // update.
                if (!getMessageReads()) {
                    EventBus.getDefault().post(new EventCenter<>(GlobalConstants.MESSAGEEVENT, BaseActivity.this));
                }
            }
        });
    }

    /**
     * Whether every stored message is read, counted as the message centre counts them: flight
     * messages (type 0) of this device's user key, ticket messages (type 1) of the logged-in user,
     * and announcements (type 2).
     */
    protected boolean getMessageReads() {
        ImeTripMessageDao dao = ImeTripMessageDao.getInstance(this);
        return dao.queryImeTripMessageList("0", "0", SharedPrefUtils.getString(this, "user_key", null)).isEmpty()
                && dao.queryImeTripMessageList("1", "0", SharedPrefUtils.getString(this, "username", null)).isEmpty()
                && dao.queryImeTripMessageList("2", "0", null).isEmpty();
    }

    /**
     * The login has expired: a prompt whose button clears the stored login and opens the login
     * screen, closing this one.
     */
    protected void reLogin(final Context context) {
        reLogin(context, null);
    }

    /**
     * As reLogin, and the login screen is told where to go after logging in ("targetActivity").
     */
    protected void reLogin2(final Context context, final int targetActivity) {
        reLogin(context, targetActivity);
    }

    /**
     * As reLogin2, for the web-page screens, which show the prompt their own way.
     */
    protected void reLogin3(final Activity activity, final int flag) {
        reLogin(activity, flag);
    }

    private void reLogin(final Context context, final Integer targetActivity) {
        RelativeLayout layout = show(R.layout.dialog_relogin);
        // Only the button leaves the prompt.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Button button = layout.findViewById(R.id.dialog_relogin_ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialog is read at click time; it is this prompt unless another dialog was shown
                // meanwhile.
                dialog.dismiss();
                clearCookies();
                // context may be a different activity, but finish() below always closes this one.
                appOut(context);
                Intent intent = new Intent(context, LoginActivity.class);
                if (targetActivity != null) {
                    // Only reLogin2 and reLogin3 pass a target; plain reLogin leaves the login
                    // screen at its default of 0.
                    intent.putExtra("targetActivity", targetActivity.intValue());
                }
                context.startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 退出登录: removes the stored login (name, access token and the search limit key).
     */
    protected void appOut(Context context) {
        SharedPrefUtils.removeString(context, "username");
        SharedPrefUtils.removeString(context, "AccessToken");
        // "loginname" is kept, so the login screen still offers the account.
        SharedPrefUtils.removeString(context, "limit_key");
    }

    /**
     * Removes the web pages' cookies, so no login outlives the app's own.
     */
    public void clearCookies() {
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // Before API 21, cookies are removed with the older synchronous calls and synced through
        // CookieSyncManager. From API 21 the removals take null callbacks, and flush() writes the
        // change to storage.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cm.removeSessionCookie();
            cm.removeAllCookie();
            CookieSyncManager.createInstance(this);
            CookieSyncManager.getInstance().sync();
        } else {
            cm.removeSessionCookies(null);
            cm.removeAllCookies(null);
            cm.flush();
        }
    }

    /**
     * Hides the soft keyboard.
     */
    protected void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // With no focused view there is no window token, so the keyboard is left as it is.
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
