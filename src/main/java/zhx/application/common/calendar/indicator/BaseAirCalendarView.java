/*
 * Draws one month of a calendar as a grid of seven columns, with the row count worked out for each
 * month. Subclasses fill each cell through onDrawText and the protected draw helpers. Every cell
 * size and gap comes from the bound helper, so bindHelper must run before setMonthWithDate,
 * onMeasure or any drawing. setMonthWithDate loads the month's items and sizes the view, and
 * onDraw walks those items row by row. Touch handling records the tap point, and getIndex maps it
 * to the tapped item for the click listener the view registers on itself. A margin of
 * top_bottom_offset pads the grid above and below.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.calendar.CalendarModel;

public abstract class BaseAirCalendarView<T extends BaseHelpr> extends View implements View.OnClickListener {

    /**
     * 文字画笔
     */
    protected Paint mTextPaint;
    /**
     * Cell counts placed before (preDiff) and after (mNextDiff) the month's own days; added to the
     * day count, they give the number of grid rows.
     */
    public int mNextDiff, preDiff;
    protected int year;
    protected int month;
    /**
     * One model per grid cell in row-major order, so the cell at row r and column c is index r * 7
     * + c; onDraw and getIndex both rely on this layout.
     */
    public List<CalendarModel> mItems;
    protected int holidayColor;

    protected int selectBackColor;
    protected Paint mWeekEndTagPaint;
    protected Paint mHolidayPaint;
    private int monthDayCount;
    /**
     * Set true on ACTION_DOWN and cleared once the finger drifts more than 50 px vertically.
     */
    private boolean isClick;
    /**
     * Last touch point; after ACTION_UP, mY is measured from the top of the grid rather than the
     * top of the view.
     */
    float mX;
    float mY;
    protected T helper;

    /**
     * item上下偏移量
     */
    private int top_bottom_offset;
    private int width;
    /**
     * Stays 0 until setMonthWithDate runs; while it is 0, onDraw draws nothing and onMeasure keeps
     * the parent's height spec.
     */
    private int lineNum = 0;
    private MyExploreByTouchHelper mAccessHelper;

    public BaseAirCalendarView(Context context) {
        super(context);
        initParams(context);
    }

    public BaseAirCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context);
    }

    public BaseAirCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams(context);
    }

    /**
     * describe : 创建画笔
     */
    public void initParams(Context context) {
        // Runs from every constructor, so the paints, margin, colours and listeners exist before
        // any month is set.
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStrokeWidth(DisplayUtil.dip2px(getContext(), 1));
        // 文字的大小
        mTextPaint.setTextSize(zhx.application.util.DisplayUtil.sp2px(16));

        top_bottom_offset = DisplayUtil.dip2px(getContext(), 10);

        mWeekEndTagPaint = new Paint();
        mWeekEndTagPaint.setColor(Color.BLACK);
        mWeekEndTagPaint.setAntiAlias(true);
        mWeekEndTagPaint.setStyle(Paint.Style.FILL);
        mWeekEndTagPaint.setTextSize(zhx.application.util.DisplayUtil.sp2px(9));

        mHolidayPaint = new Paint();
        mHolidayPaint.setColor(Color.BLACK);
        mHolidayPaint.setStrokeWidth(DisplayUtil.dip2px(getContext(),1));
        mHolidayPaint.setStyle(Paint.Style.FILL);
        mHolidayPaint.setAntiAlias(true);
        mHolidayPaint.setTextSize(zhx.application.util.DisplayUtil.sp2px(14));
        selectBackColor = ContextCompat.getColor(context, R.color.calendar_select_color);
        holidayColor = ContextCompat.getColor(context, R.color.color_week_red);
        // The view listens to its own clicks, so the click that super.onTouchEvent produces on
        // ACTION_UP arrives after mX and mY are updated.
        setOnClickListener(this);
        mAccessHelper = new MyExploreByTouchHelper(this);
        ViewCompat.setAccessibilityDelegate(this, mAccessHelper);
    }

    public void bindHelper(T helper) {
        this.helper = helper;
        // Hands the same helper to the accessibility helper, so both use one shared instance.
        mAccessHelper.bindHelper(helper);
    }

    @Override
    protected boolean dispatchHoverEvent(MotionEvent event) {
        // Hover events go to the accessibility helper first; if it consumes one, normal hover
        // handling is skipped.
        if (mAccessHelper.dispatchHoverEvent(event)) {
            return true;
        }
        return super.dispatchHoverEvent(event);
    }

    public T getHelper() {
        return helper;
    }

    public void setMonthWithDate(int year, int month) {
        this.year = year;
        this.month = month;
        mNextDiff = CalendarUtils.getMonthEndDiff(year, month);
        preDiff = CalendarUtils.getMonthViewStartDiff(year, month);
        monthDayCount = CalendarUtils.getMonthDaysCount(year, month);
        // Integer division by 7: for example, if leading cells, days and trailing cells add up to
        // 35, the grid has 5 rows.
        lineNum = (preDiff + monthDayCount + mNextDiff) / 7;
        // Reads today's date from the helper, so a helper must already be bound or this call
        // fails.
        mItems = CalendarUtils.initCalendarForMonthView(year, month, helper.getmCurrentDate());
        invalidate();
        setContentDescription(this.year + "年" + this.month + "月");
        ViewGroup.LayoutParams lp = getLayoutParams();
        // The layout params are null until the view has a parent; in that case the height comes
        // only from onMeasure. Both use row height (itemHeight + offset) times rows, plus the two
        // margins.
        if (lp != null) {
            lp.height = getLineNum() * getHelper().getItemReadlHeight() +  top_bottom_offset*2;
            setLayoutParams(lp);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lineNum == 0) {
            return;
        }
        for (int i = 0, index = 0; i < lineNum; i++) {
            for (int j = 0; j < 7; j++, index++) {
                CalendarModel item = mItems.get(index);
                // Drawing ends for the whole grid once the index passes the item count minus the
                // trailing cells.
                if (index > mItems.size() - mNextDiff) {
                    return;
                }
                // Cells that belong to the neighbouring months stay blank.
                if (!item.isCurrentMonth()) {
                    continue;
                }
                onDrawText(canvas, item, i, j, index);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = heightMeasureSpec;
        if (lineNum != 0) {
            // Forces an exact height. For example, with item height 208, offset 5, 5 rows and a 30
            // px margin: 213 * 5 + 60 = 1125 px.
            heightSpec = MeasureSpec.makeMeasureSpec((helper.getItemHeight() + helper.getOffset()) * lineNum +
                    top_bottom_offset * 2, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    abstract protected void onDrawText(Canvas canvas, CalendarModel item, int i, int j, int index);

    /**
     * 获取触摸位置对应的日期数据
     */
    protected CalendarModel getIndex() {
        // The cast binds before the division, so the x is truncated and then divided. For example,
        // x 300 with a cell width of 148 + 5 gives column 1. A y slightly above the grid still
        // truncates to row 0.
        int column = (int) mX / (helper.getItemWidth() + helper.getOffset());
        int row = (int) mY / (helper.getItemHeight() + helper.getOffset());
        // Taps in the right margin past the seventh cell map to the last column. Rows are not
        // clamped, so a position outside mItems returns null.
        if(column>=7){
            column=6;
        }
        int pos = row * 7 + column;
        if (pos >= 0 && pos < mItems.size()) {
            return mItems.get(pos);
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Multi-finger gestures are ignored, so no click fires.
        if (event.getPointerCount() > 1) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isClick) {
                    // Only vertical drift counts, with a 50 px threshold.
                    isClick = Math.abs(event.getY() - mY) <= 50;
                }
                break;
            case MotionEvent.ACTION_UP:
                mX = event.getX();
                // Removes the top margin so getIndex can divide by row height from the grid's
                // first row.
                mY = event.getY() - top_bottom_offset;
                break;
        }
        // The base View turns a completed tap into a performClick, which reaches onClick after the
        // coordinates are set.
        return super.onTouchEvent(event);
    }

    /**
     * 绘制普通日期
     *
     * @param canvas
     * @param paint
     * @param dayColor
     * @param day
     * @param row
     * @param column
     */
    public void drawDayText(Canvas canvas, Paint paint, int dayColor, String day, int row, int column) {
        paint.setColor(dayColor);
        Rect rect = helper.getFontRect(paint, day);
        // Centres the text horizontally in the cell. For example, column 2, cell width 148, offset
        // 5 and text width 40 give x = 153 * 2 + 54 = 360. The baseline sits half of the cell's
        // spare height above the cell bottom, then moves down by the top margin.
        canvas.drawText(day, helper.getItemRealWidth() * column + (helper.getItemWidth() - rect.width()) / 2,
                (row + 1) * helper.getItemReadlHeight() - helper.getOffset() - ((helper.getItemHeight() -rect.height())/2)
                        + top_bottom_offset, paint);
    }

    public int getDayTextHeight(String day) {
        Rect rect = helper.getFontRect(mTextPaint, day);
        return rect.height();
    }

    /**
     * 绘制选中的背景
     *
     * @param canvas
     * @param dayColor
     * @param row
     * @param column
     */
    public void drawSelectBackGround(Canvas canvas, Paint paint, int dayColor, int row, int column) {
        paint.setColor(dayColor);
        // A rounded rectangle with radius 10, inset by padding on every side of the cell, so the
        // background stays inside the cell.
        canvas.drawRoundRect(new RectF(helper.getItemRealWidth() * column + helper.getPadding(),
                helper.getItemReadlHeight() * row + helper.getPadding() + top_bottom_offset,
                helper.getItemRealWidth() * (column + 1) - helper.getPadding(),
                (row + 1) * helper.getItemReadlHeight() - helper.getOffset() - helper.getPadding() + top_bottom_offset), 10,
                10, paint);
    }

    /**
     * 绘制区间背景
     *
     * @param canvas
     * @param paint
     * @param dayColor
     * @param row
     * @param column
     */
    public void drawRangeBackGround(Canvas canvas, Paint paint, int dayColor, int row, int column) {
        paint.setColor(dayColor);
        // Unlike the selection background, this rectangle reaches padding pixels past both side
        // edges of the cell. With padding 7 and offset 5, neighbouring range cells overlap across
        // the gap and form one band.
        canvas.drawRect(new Rect(helper.getItemRealWidth() * column - helper.getPadding(),
                helper.getItemReadlHeight() * row + helper.getPadding() + top_bottom_offset,
                helper.getItemRealWidth() * (column + 1)  + helper.getPadding(),
                (row + 1) * helper.getItemReadlHeight() - helper.getOffset() - helper.getPadding() + top_bottom_offset), paint);
    }

    /**
     * 绘制价格
     *
     * @param canvas
     * @param paint
     * @param price
     * @param dayColor
     * @param row
     * @param column
     * @param preDayTextHeight
     */
    protected void drawPrice(Canvas canvas, Paint paint, String price, int dayColor, int row, int column, int preDayTextHeight) {
        paint.setColor(dayColor);
        Rect rect = helper.getFontRect(paint, price);
        // The price baseline sits a quarter of the space left under the day text above the padded
        // cell bottom, lowered by half the price height, the top margin and 5 px.
        int y=(row + 1) * helper.getItemReadlHeight() - helper.getOffset() - helper.getPadding() - (( helper.getItemHeight()-preDayTextHeight)/4)
                + rect.height() / 2 + top_bottom_offset+5;
        canvas.drawText(price, helper.getItemRealWidth() * column + ((helper.getItemWidth() - rect.width()) / 2),
                y, paint);

    }

    /**
     * 绘制主文本下方的点
     *
     * @param canvas
     * @param paint
     * @param row
     * @param column
     */
    protected void drawGreenPoint(Canvas canvas, Paint paint, int row, int column) {
        // The bitmap's top edge is placed at the padded cell bottom, and the bitmap is centred
        // horizontally within the item width.
        int y=(row + 1) * helper.getItemReadlHeight() - helper.getOffset() - helper.getPadding() ;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_green_circle_small);
        canvas.drawBitmap(bitmap,helper.getItemRealWidth() * column +((helper.getItemWidth() - bitmap.getWidth())/2),y,paint);
    }

    /**
     * 绘制go和back
     *
     * @param canvas
     * @param paint
     * @param price
     * @param dayColor
     * @param row
     * @param column
     */
    protected void drawRangeBackString(Canvas canvas, Paint paint, String price, int dayColor, int row, int column) {
        paint.setColor(dayColor);
        Rect rect = helper.getFontRect(paint, price);
        // Measured from the row top without the top margin: a quarter of the row height plus the
        // text height.
        int y=row * helper.getItemReadlHeight()+(helper.getItemReadlHeight()/4)+rect.height();
        canvas.drawText(price, helper.getItemRealWidth() * column + ((helper.getItemWidth() - rect.width()) / 2),
                y, paint);

    }

    /**
     * 绘制右上角小标记
     *
     * @param canvas
     * @param paint
     * @param price
     * @param dayColor
     * @param row
     * @param column
     */
    protected void drawRightTopTag(Canvas canvas, Paint paint, String price, int dayColor, int row, int column) {
        Rect myRect = helper.getFontRect(paint, price);
        paint.setColor(dayColor);
        // Right-aligns the tag 10 px inside the padded right edge, and places its baseline one
        // text height plus 5 px below the padded top.
        canvas.drawText(price,
                helper.getItemRealWidth() * (column + 1) - helper.getPadding() - myRect.width() - 10,
                row * helper.getItemReadlHeight() + helper.getPadding() + myRect.height() + top_bottom_offset + 5, paint);
    }

    public int getLineNum() {
        return lineNum;
    }
}
