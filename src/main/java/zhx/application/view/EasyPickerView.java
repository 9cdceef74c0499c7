/*
 * Shows a list of strings on a NumberPicker, whose values run from 0 to size - 1, so the picked
 * value is the index into that list.
 */
package zhx.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚动选择一项文字的选择器（常客卡计划等）：setDataList 给出选项，getCurIndex 是选中项的位置。
 */
public class EasyPickerView extends NumberPicker {

    public EasyPickerView(Context context) {
        super(context);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataList(List<String> dataList) {
        // Clearing the displayed values first lets the range shrink or grow without NumberPicker
        // rejecting a displayed array that fits only the old range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(dataList.size() - 1, 0));
        setDisplayedValues(dataList.isEmpty() ? null : dataList.toArray(new String[0]));
        setWrapSelectorWheel(false);
        setValue(0);
    }

    public int getCurIndex() {
        return getValue();
    }
}
