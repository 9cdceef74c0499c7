/*
 * Shows a centered confirm/cancel alert built from an AlertModel. alert() puts the model into the
 * fragment arguments under "alertModel", attaches the listeners and shows the dialog. BaseDialog
 * then calls onBindDialogConfig for the width and dismissal flags, onInitView to look up the
 * views, and onBindView with those same arguments to fill in the title, content and buttons. Each
 * button runs its listener, if set, and then dismisses. After the first layout, the content scroll
 * view is capped at half the screen height, with 48dp more room when the title is hidden.
 */
package zhx.application.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import zhx.application.R;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.util.DisplayUtil;
import zhx.application.util.ScreenUtil;
import zhx.application.util.SpanUtils;

/**
 * 弹框框
 */
public class AlertDialog extends BaseDialog {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * Set in onBindView from the arguments and null until then.
     */
    private AlertModel alertModel;

    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;
    private NestedScrollView nestedScrollView;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    /**
     * 绑定弹窗配置
     *
     * @return 配置
     */
    @Override
    protected Config onBindDialogConfig() {
        // Both default to false, so a dialog with no arguments or no model can be closed neither
        // by back nor by tapping outside.
        boolean cancel = false;
        boolean touchSide = false;
        if (getArguments() != null) {
            // The model is read again here because BaseDialog asks for the config in
            // onCreateDialog, which runs before onBindView stores the field.
            AlertModel alertModel = getArguments().getParcelable("alertModel");
            if (alertModel != null) {
                cancel = alertModel.isCancel();
                touchSide = alertModel.isTouchSide();
            }
        }
        // Width is 85% of the screen width, so a 1080px screen gives 918px. The positional flags
        // give CENTER gravity, no full screen, no bottom sheet, no peek height and an opaque
        // background, then isCancel becomes touchBack and isTouchSide becomes touchOutside.
        return new Config((int) (ScreenUtil.getScreenWidth(getBaseActivity()) * 0.85),
                Config.WRAP_CONTENT,
                Gravity.CENTER,
                false,
                false,
                0,
                false,
                cancel,
                touchSide);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alert;
    }

    @Override
    public void onInitView() {
        tvTitle = getView().findViewById(R.id.tv_title);
        tvContent = getView().findViewById(R.id.tv_content);
        tvCancel = getView().findViewById(R.id.tv_cancel);
        tvConfirm = getView().findViewById(R.id.tv_confirm);
        nestedScrollView = getView().findViewById(R.id.nested_scroll_view);
    }

    /**
     * 绑定主视图
     *
     * @param savedInstanceState 弹窗参数
     */
    @Override
    protected void onBindView(Bundle savedInstanceState) {
        // savedInstanceState here is the arguments bundle passed by BaseDialog.onViewCreated. With
        // no arguments or no model there is nothing to show, so the dialog closes at once.
        if (savedInstanceState == null) {
            dismiss();
            return;
        }

        alertModel = savedInstanceState.getParcelable("alertModel");
        if (alertModel == null) {
            dismiss();
            return;
        }

        String title = alertModel.getTitle();
        String confirmString = alertModel.getConfirmString();
        String cancelString = alertModel.getCancelString();

        if (!TextUtils.isEmpty(title)) {
            // A non-zero drawable id makes SpanUtils build the title as that drawable, a space,
            // then the text.
            if (alertModel.getTitleDrawableId() != 0) {
                tvTitle.setText(SpanUtils.getBuilder("image")
                        .setResourceId(alertModel.getTitleDrawableId(), true)
                        .append(" ")
                        .append(title)
                        .create());
            } else {
                tvTitle.setText(title);
            }
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            // A hidden title also raises the scroll view height cap below.
            tvTitle.setVisibility(View.GONE);
        }

        // Heights are only known after layout, so the cap is applied in a global layout listener.
        nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so that the later setLayoutParams, which triggers another layout,
                // does not run this listener again.
                nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = nestedScrollView.getLayoutParams();
                int maxHeight;
                if (tvTitle.getVisibility() == View.GONE) {
                    // Without a title the content gets the 48dp the title would take. On a
                    // 2000px-high screen the cap is 1000px plus 48dp converted by DisplayUtil.
                    maxHeight = ScreenUtil.getScreenHeight(getBaseActivity()) / 2 + DisplayUtil.dp2px(48f);
                } else {
                    maxHeight = ScreenUtil.getScreenHeight(getBaseActivity()) / 2;
                }

                // Only shrinks: content shorter than the cap keeps its own height.
                if (nestedScrollView.getHeight() > maxHeight) {
                    layoutParams.height = maxHeight;
                }

                nestedScrollView.setLayoutParams(layoutParams);
            }
        });

        // Content gets the same image prefix as the title but is set even when empty.
        if (alertModel.getContentDrawableId() != 0) {
            tvContent.setText(SpanUtils.getBuilder("image")
                    .setResourceId(alertModel.getContentDrawableId(), true)
                    .append(" ")
                    .append(alertModel.getContent())
                    .create());
        } else {
            tvContent.setText(alertModel.getContent());
        }

        // Empty confirm text keeps the label from the layout, while empty cancel text hides the
        // cancel button entirely.
        if (!TextUtils.isEmpty(confirmString)) {
            tvConfirm.setText(confirmString);
        }
        if (!TextUtils.isEmpty(cancelString)) {
            tvCancel.setText(cancelString);
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }

        // The listener runs before dismiss, and a missing listener still closes the dialog.
        tvConfirm.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
            dismiss();
        });

        tvCancel.setOnClickListener(v -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
            dismiss();
        });
    }

    /**
     * Confirm-only form: with no cancel listener, the cancel button, when shown, just dismisses.
     */
    public static void alert(AppCompatActivity baseActivity, AlertModel alertModel, OnConfirmListener onConfirmListener) {
        alert(baseActivity, alertModel, onConfirmListener, null);
    }

    /**
     * alertModel must be non-null because isCancel is read directly. The listeners live only in
     * this fragment instance, not in the bundle, so a fragment recreated by the system has the
     * model but no listeners.
     */
    public static void alert(AppCompatActivity baseActivity, AlertModel alertModel, OnConfirmListener onConfirmListener, OnCancelListener onCancelListener) {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setCancelable(alertModel.isCancel());
        Bundle bundle = new Bundle();
        bundle.putParcelable("alertModel", alertModel);
        alertDialog.setArguments(bundle);
        alertDialog.setOnConfirmListener(onConfirmListener);
        alertDialog.setOnCancelListener(onCancelListener);
        alertDialog.show(baseActivity.getSupportFragmentManager(), "AlertDialog");
    }
}
