/*
 * Field that lets the user pick one entry of DataUtil.getFfpList from a wheel in a popup. It shows
 * the entry's name and keeps its code in ffpCode.
 */
package zhx.application.layout;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.bean.appupdate.FfpInfo;
import zhx.application.util.DataUtil;
import zhx.application.util.ScreenUtil;
import zhx.application.view.EasyPickerView;

public class FfpTypeLayout extends TextLayout {

    private View showView;
    private PopupWindow mPopupWindow;

    /**
     * Set either by the popup's complete button or by setFfpCode; null until one of them runs.
     */
    private String ffpCode;

    public FfpTypeLayout(Context context) {
        this(context, null);
    }

    public FfpTypeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FfpTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            showPopUp();
        });
    }


    /**
     * The popup and its views are built on the first click only and reused afterwards. The list is
     * read from DataUtil at that moment, so later changes to it are not shown.
     */
    private void showPopUp() {
        if (showView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            showView = inflater.inflate(R.layout.pop_selected_travelffp, null);
            // Full screen width with the app's popup height, focusable and outside-touchable so it
            // takes focus and closes on taps outside it.
            mPopupWindow = new PopupWindow(showView, ScreenUtil.getScreenWidth(getActivity(getContext())), ScreenUtil.getPopupHeight(getActivity(getContext())));
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

            TextView cancel = showView.findViewById(R.id.txtv_cancel);
            TextView complete = showView.findViewById(R.id.txtv_complete);
            EasyPickerView pickerView = showView.findViewById(R.id.picker_view);
            ArrayList<FfpInfo> arrayListFfpInfo = DataUtil.getFfpList();
            ArrayList<String> arrayList = new ArrayList<>();

            for (int i = 0; i < arrayListFfpInfo.size(); i++) {
                arrayList.add(arrayListFfpInfo.get(i).getName());
            }

            pickerView.setDataList(arrayList);
            cancel.setOnClickListener(view -> {
                mPopupWindow.dismiss();
            });
            complete.setOnClickListener(view -> {
                mPopupWindow.dismiss();
                // The picker index points into arrayListFfpInfo, because the display list was
                // filled from it in the same order.
                int index = pickerView.getCurIndex();
                setTextText(arrayListFfpInfo.get(index).getName());
                ffpCode = arrayListFfpInfo.get(index).getCode();
            });
        }
        // Anchored at the top of the window this view belongs to, with no offset.
        mPopupWindow.showAtLocation(FfpTypeLayout.this, Gravity.TOP, 0, 0);
    }


    /**
     * The displayed name comes from DataUtil.getFfpName, whether or not the popup has been built
     * yet.
     */
    public void setFfpCode(String ffpCode) {
        this.ffpCode = ffpCode;
        setTextText(DataUtil.getFfpName(ffpCode));
    }

    public String getFfpCode() {
        return ffpCode;
    }
}
