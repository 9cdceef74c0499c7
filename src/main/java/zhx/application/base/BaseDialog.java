/*
 * Base for fragment-hosted dialogs set up by a lazily built Config. onCreateDialog reads the
 * Config to pick a theme, a bottom-sheet or plain dialog, outside-touch behaviour and back-key
 * handling. onCreateView inflates getLayoutId, and onViewCreated applies the peek height, then
 * calls onInitView and onBindView with the fragment arguments. onResume sizes and places the
 * window. getConfig caches the first result of onBindDialogConfig for the fragment's life, dismiss
 * and dismissAllowingStateLoss swallow any exception, and an optional dismiss listener runs after
 * the normal dismissal.
 */
package zhx.application.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zhx.application.R;
import zhx.application.util.ScreenUtil;

/**
 * Dialog基类
 */
public abstract class BaseDialog extends BottomSheetDialogFragment {

    /**
     * 关闭监听
     */
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * 设置关闭监听
     * {@link DialogInterface.OnDismissListener}
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        // Holds one listener; a later call replaces the earlier one.
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs when the dialog closes by any path, so the extra listener also sees back and
        // outside-touch closes.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * 弹窗参数
     */
    public static class Config {
        /**
         * Aliases of the ViewGroup size constants, so callers can pass them instead of pixel
         * sizes.
         */
        public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
        public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;

        /**
         * 宽度
         */
        private int width;

        /**
         * 高度
         */
        private int height;

        /**
         * 布局位置 {@link Gravity}
         * 例：
         * 中间：Gravity.CENTER
         * 顶部：Gravity.TOP
         * 底部：Gravity.BOTTOM
         */
        private int gravity = Gravity.CENTER;

        /**
         * 是否全屏【全屏高度自动设置成MATCH_PARENT】
         */
        private boolean fullScreen = false;

        /**
         * 是否是底部弹窗(是，则gravity设置没用)
         */
        private boolean bottomSheet = false;

        /**
         * 底部弹窗的折叠高度
         */
        private int sheetPeekHeight = -1;

        /**
         * 背景透明
         */
        private boolean transBg = false;

        /**
         * 是否点击back关闭dialog
         */
        private boolean touchBack = false;

        /**
         * 是否点击外面关闭dialog
         */
        private boolean touchOutside = false;

        /**
         * Keeps every other field at its default: centered, not full screen, not a bottom sheet,
         * peek height -1, opaque, and back and outside touches both ignored.
         */
        public Config(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Parameters follow field order and are passed by position, so the three trailing booleans
         * must be given in this order.
         */
        public Config(int width, int height, int gravity, boolean fullScreen, boolean bottomSheet, int sheetPeekHeight, boolean transBg, boolean touchBack, boolean touchOutside) {
            this.width = width;
            this.height = height;
            this.gravity = gravity;
            this.fullScreen = fullScreen;
            this.bottomSheet = bottomSheet;
            this.sheetPeekHeight = sheetPeekHeight;
            this.transBg = transBg;
            this.touchBack = touchBack;
            this.touchOutside = touchOutside;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getGravity() {
            return gravity;
        }

        public boolean isFullScreen() {
            return fullScreen;
        }

        public boolean isBottomSheet() {
            return bottomSheet;
        }

        public int getSheetPeekHeight() {
            return sheetPeekHeight;
        }

        public boolean isTransBg() {
            return transBg;
        }

        public boolean isTouchBack() {
            return touchBack;
        }

        public boolean isTouchOutside() {
            return touchOutside;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before the dialog is built, since getTheme below reads it. Four
        // themes cover bottom sheet or not, each transparent or not.
        setStyle(STYLE_NO_TITLE,
                getConfig().isBottomSheet() ?
                        getConfig().isTransBg() ? R.style.Dialog_Trans_Bottom_Sheet : R.style.Dialog_Not_Trans_Bottom_Sheet :
                        getConfig().isTransBg() ? R.style.Dialog_Trans : R.style.Dialog_Not_Trans);
        Dialog dialog;
        if (getConfig().isBottomSheet()) {
            // Bottom-sheet mode uses the material sheet dialog, otherwise a plain AppCompat
            // dialog, both wrapped to set layout flags on show.
            dialog = new BottomSheetDialogWrap(requireContext(), getTheme());
        } else {
            dialog = new AppCompatDialogWrap(requireContext(), getTheme());
        }
        // The window background is cleared in every case, so only the layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(getConfig().isTouchOutside());
        // Returning true consumes the key: back is swallowed when touchBack is false and passed on
        // when it is true, and other keys are never consumed.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !getConfig().isTouchBack());
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the dialog hosts the view.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Peek height applies only when it is positive and the dialog is a bottom sheet; the
        // default -1 leaves the behaviour's own peek height.
        if (getConfig().getSheetPeekHeight() > 0 && getDialog() instanceof BottomSheetDialog) {
            ((BottomSheetDialog) getDialog()).getBehavior().setPeekHeight(getConfig().getSheetPeekHeight());
        }
        onInitView();
        // Views are looked up before binding, and onBindView receives the arguments bundle rather
        // than saved state.
        onBindView(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Size and gravity are set here because the dialog window exists by onResume.
        if (getDialog() != null && getDialog().getWindow() != null) {

            if (getConfig().isFullScreen()) {
                // Full screen uses the screen width and -1, which is MATCH_PARENT, for height,
                // ignoring the Config width and height.
                getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(getBaseActivity()), -1);
            } else {
                getDialog().getWindow().setLayout(getConfig().getWidth(), getConfig().getHeight());
            }

            if (getConfig().isBottomSheet()) {
                // Bottom sheets are always pinned to the bottom, overriding the Config gravity.
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
            } else {
                getDialog().getWindow().setGravity(getConfig().getGravity());
            }
        }
    }

    /**
     * 界面布局Id
     */
    @LayoutRes
    protected abstract int getLayoutId();


    /**
     * 初始化view
     */
    protected void onInitView() {
    }

    /**
     * 绑定Dialog配置
     */
    protected Config onBindDialogConfig() {
        return new Config(Config.WRAP_CONTENT, Config.WRAP_CONTENT);
    }

    /**
     * Cache so every call shares one Config; null until the first getConfig.
     */
    private Config config;

    /**
     * 获取配置文件
     */
    protected Config getConfig() {
        // First built in onCreateDialog, so onBindDialogConfig can rely only on what exists by
        // then, such as the arguments and the host activity.
        if (config == null) {
            config = onBindDialogConfig();
        }
        return config;
    }

    /**
     * 绑定界面
     *
     * @param savedInstanceState 保存的参数
     */
    protected abstract void onBindView(Bundle savedInstanceState);

    @Override
    public void dismiss() {
        try {
            // Any exception from the superclass is dropped, so dismiss can be called from click
            // handlers and early returns without guards.
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取BaseActivity
     *
     * @return BaseActivity
     */
    public AppCompatActivity getBaseActivity() {
        // The cast expects the host to be an AppCompatActivity; the result is null when the
        // fragment is detached.
        return (AppCompatActivity) getActivity();
    }

    /**
     * 界面是否正在显示
     *
     * @return 正在显示
     */
    public boolean isShowing() {
        // False before the dialog is created and after it is gone.
        return getDialog() != null && getDialog().isShowing();
    }


    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }

    /**
     * 显示前设置布局稳定且全屏布局
     */
    private static class BottomSheetDialogWrap extends BottomSheetDialog {

        public BottomSheetDialogWrap(@NonNull Context context, int theme) {
            super(context, theme);
        }

        @Override
        public void show() {
            if (getWindow() != null) {
                // Lets the content lay out under the status bar with stable insets, set before
                // super.show puts the window on screen.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            super.show();
        }
    }


    /**
     * 显示前设置布局稳定且全屏布局
     */
    private static class AppCompatDialogWrap extends AppCompatDialog {

        public AppCompatDialogWrap(@NonNull Context context, int theme) {
            super(context, theme);
        }

        @Override
        public void show() {
            if (getWindow() != null) {
                // Same flags as the bottom-sheet wrapper, so both dialog kinds lay out alike.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            super.show();
        }
    }
}
