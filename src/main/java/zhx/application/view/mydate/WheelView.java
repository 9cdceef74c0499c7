/*
 * A NumberPicker that shows a list of strings; its value is the index of the selected item.
 */
package zhx.application.view.mydate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 日期选择框里的一个滚轮：上下滚动选一项文字（年、月或日）。
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 换一组选项，选中第 index 项（超出范围时取最近的一项） */
    public void setItems(List<String> items, int index) {
        // Clearing the text array first lets the range change while the picker never holds an
        // array shorter than the new range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(items.size() - 1, 0));
        setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        // Set after the range, because NumberPicker recomputes wrapping whenever its min or max
        // changes.
        setWrapSelectorWheel(false);
        setCurrentItem(index);
    }

    public void setCurrentItem(int index) {
        // Clamps the index to the list, e.g. index 40 on a 31-item list selects index 30.
        setValue(Math.max(getMinValue(), Math.min(getMaxValue(), index)));
    }

    public int getCurrentItem() {
        return getValue();
    }
}
