/*
 * Shows alert dialogs for an activity. Both alert overloads forward to AlertDialog.alert, but only
 * when the activity is non-null. showShareCode builds an AlertModel that names the carrier of a
 * shared flight code and sends it down the same path.
 */
package zhx.application.common.utils.dialog;

import androidx.appcompat.app.AppCompatActivity;

import zhx.application.base.AlertDialog;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.util.AppUtil;

    public class DialogUtil {
        public   static void alert(AppCompatActivity activity, AlertModel model, AlertDialog.OnConfirmListener onConfirmListener){
            // A null activity means no dialog is shown and no error is raised, so the listener is
            // never called.
            if(activity != null){
                AlertDialog.alert(activity,model,onConfirmListener);
            }
        }

        public   static void alert(AppCompatActivity activity, AlertModel model){
            if(activity != null){
                AlertDialog.alert(activity,model,null);
            }
        }

    /**
     * The first two characters of shareCode select the carrier name and icon; a shorter code gets
     * neither.
     */
    public static void showShareCode(AppCompatActivity activity,String shareCode) {
        // shareCode must be non-null because length() is called on it. For "AB1234" the code is
        // "AB" and the content becomes carrierName + " AB1234".
        String code = shareCode.length() >= 2 ? shareCode.substring(0, 2) : null;//区分航空公司的code码
        String carrierName = AppUtil.getFlightName(code);
        AlertModel alertModel = new AlertModel(carrierName + " " + shareCode);
        alertModel.setTitle("实际承运");
        alertModel.setConfirmString("我知道了");
        int flightIcon = AppUtil.getFlightIcon(code);
        alertModel.setContentDrawableId(flightIcon);
        alert(activity, alertModel);
    }
    }
