/*
 * Shows a one-button information dialog, but only when the model's isPop flag is true; otherwise
 * it does nothing. The immersion bar is initialised for the dialog before it is shown. The confirm
 * button dismisses the dialog and destroys that bar. Because the dialog is neither cancellable nor
 * dismissed on outside touch, that button is the only way to close it.
 */
package zhx.application.util;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;

import zhx.application.bean.PopDialogModel;
import zhx.application.view.CustomDialog;

/**
 * 弹窗
 */
public class PopDialogUtil {

    public static void showInfoDialog(AppCompatActivity context, PopDialogModel model){
        if (model.isPop()) {
            CustomDialog dialog = new CustomDialog(context, 0, 8, 3);
            ImmersionBar mImmersionBar;
            mImmersionBar = ImmersionBar.with(context, dialog);
            mImmersionBar.init();
            dialog.setTitle(model.getTitle());
            dialog.setMessage(model.getContent());
            dialog.setLeftOnclickListener("确定", () -> {
                dialog.dismiss();
                // Pairs with the init call above, so the bar set up for this dialog is torn down
                // when it closes.
                ImmersionBar.with(context, dialog).destroy();
            });
            dialog.setCanceledOnTouchOutside(false);//设置点击不消失
            dialog.setCancelable(false); //设置是否可以通过点击Back键取消
            dialog.show();
        }
    }
}
