/*
 * Date field that opens a ChangeBirthDialog seeded from its current text and bounded by a start
 * and end date, then writes the chosen date back as yyyy-MM-dd text.
 */
package zhx.application.layout;

import android.content.Context;
import android.util.AttributeSet;

import zhx.application.util.DateUtil;
import zhx.application.util.StringUtil;
import zhx.application.view.mydate.ChangeBirthDialog;

public class DateLayout extends TextLayout {

    private String startDate = "1900-01-01";
    private String endDate = "2099-12-31";
    /**
     * Chooses the bounds through setOptionType; BIRTH_DAY also changes the default used when the
     * text is empty and the dialog opens.
     */
    private int optionType = 0;

    public static final int NONE = 0;// StartDate = "1900-01-01"; EndDate = "2099-12-31"
    public static final int BIRTH_DAY = 1;// StartDate = "1900-01-01"; EndDate = DateUtil.getToday();
    public static final int VERIFY_DATE = 2;// StartDate = DateUtil.getToday(); EndDate = "2099-12-31"

    public DateLayout(Context context) {
        this(context, null);
    }

    public DateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            ChangeBirthDialog dialog = new ChangeBirthDialog(getContext());
            try {
                String textString = getTextString();
                // Text is expected as year-month-day. An empty birthday field starts at
                // 1980-01-01; any other text that does not split into three numbers falls to the
                // catch and opens on today.
                if (optionType == BIRTH_DAY && StringUtil.isEmpty(textString)) {
                    textString = "1980-01-01";
                }
                String[] date = textString.split("-");
                int year = Integer.parseInt(date[0]);
                int month = Integer.parseInt(date[1]);
                int day = Integer.parseInt(date[2]);
                dialog.setDate(year, month, day);
            } catch (Exception ignored) {
                dialog.setDate(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth(), DateUtil.getCurrentDay());
            }
            dialog.setStartDate(startDate);
            dialog.setEndDate(endDate);
            dialog.show();
            // Month and day are padded to two digits: year 1990, month "3", day "15" becomes
            // "1990-03-15".
            dialog.setBirthdayListener((year, month, day) ->
                    setTextText(year + "-" + (Integer.parseInt(month) < 10 ? "0" + month : month) + "-" + (Integer.parseInt(day) < 10 ? "0" + day : day)));
        });
    }

    /**
     * Today is read when this method is called, not when the dialog opens. An unknown type is
     * stored but leaves the bounds as they were.
     */
    public void setOptionType(int optionType) {
        this.optionType = optionType;
        if (optionType == NONE) {
            startDate = "1900-01-01";
            endDate = "2099-12-31";
        } else if (optionType == BIRTH_DAY) {
            startDate = "1900-01-01";
            endDate = DateUtil.getToday();
        } else if (optionType == VERIFY_DATE) {
            startDate = DateUtil.getToday();
            endDate = "2099-12-31";
        }
    }

    /**
     * Overrides the bounds directly; a later setOptionType with a known type replaces them again.
     */
    public void setStartEndDate(String start, String end) {
        startDate = start;
        endDate = end;
    }

    public String getDate() {
        return getTextString();
    }

    public void setDate(String date) {
        setTextText(date);
    }
}
