/*
 * Draws the weekday header in a single onDraw pass. The seven labels are centred in equal columns
 * across the view's width, and Saturday and Sunday are coloured apart. The height comes from the
 * text size unless the parent fixes it.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import zhx.application.R;

/**
 * The weekday header over the month grids: Sunday to Saturday in seven equal columns, the weekend
 * days in the holiday colour, as the grids lay out their weeks.
 */
public class WeekView extends View {
    /**
     * Index 0 is Sunday, matching the grids' week start and CalendarModel's week value
     * (DAY_OF_WEEK minus 1).
     */
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mWeekendColor;

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The size is in sp, so the header follows the user's font scale.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mWeekendColor = ContextCompat.getColor(context, R.color.color_week_red);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact parent height wins; otherwise the height is 2.5 times the text size, for
        // example 100 px for 40 px text.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (mPaint.getTextSize() * 2.5f);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float columnWidth = getWidth() / 7f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // The ascent is negative and the descent positive, so subtracting their mean from the
        // view's middle centres the glyphs vertically.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < WEEKS.length; i++) {
            // Columns 0 and 6 are Sunday and Saturday.
            mPaint.setColor(i == 0 || i == 6 ? mWeekendColor : Color.BLACK);
            canvas.drawText(WEEKS[i], columnWidth * i + columnWidth / 2f, baseline, mPaint);
        }
    }
}
