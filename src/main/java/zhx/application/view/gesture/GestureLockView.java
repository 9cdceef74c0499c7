/*
 * Draws one node of a gesture lock pattern as an outer ring and a filled inner dot, inside the
 * largest square that fits the view. setMode picks which of three color schemes onDraw uses and
 * then redraws. setGestureStatusRight matters only in the finger-up mode, where false turns the
 * ring and dot to the error colors. The view is built only in code, since its sole constructor
 * takes just a Context.
 */
package zhx.application.view.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import zhx.application.R;

public class GestureLockView extends View {
    /**
     * The enum is package-private, so only classes in this package can call setMode.
     */
    enum Mode {
        STATUS_NO_FINGER, STATUS_FINGER_ON, STATUS_FINGER_UP,
    }

    private Paint mPaint;
    //手势轨迹 是否 正确
    private boolean isGestureStatusRight = true;
    // 画笔颜色
    private int mColorNoFingerInner;
    private int mColorNoFingerOutter;
    private int mColorNoFingerInnerError;
    private int mColorNoFingerOutterError;
    private int mColorFingerOnInner;
    private int mColorFingerOnOutter;
    // 当前模式
    private Mode mCurrentStatus = Mode.STATUS_NO_FINGER;
    // 画笔宽度
    private int mStrokeWidth = 2;
    // 宽
    private int mWidth;
    // 高
    private int mHeight;
    // 中心坐标
    private int mCenterX, mCenterY;
    // 外圆半径
    private int mRadius;
    // 内圆半径占外圆半径的比例
    private float mInnerCircleRadiusRate = 0.3f;
    public GestureLockView(Context context) {
        super(context);
        mColorNoFingerInner = ContextCompat.getColor(context,R.color.transparent);
        mColorNoFingerOutter = ContextCompat.getColor(context,R.color.color_blue_gesture);
        mColorNoFingerInnerError = ContextCompat.getColor(context,R.color.color_red_error);
        mColorNoFingerOutterError = ContextCompat.getColor(context,R.color.color_red_gesture);
        mColorFingerOnInner = ContextCompat.getColor(context,R.color.color_blue_gesture);
        mColorFingerOnOutter = ContextCompat.getColor(context,R.color.color_blue_gesture);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size is left to the superclass; only the drawing geometry below is made
        // square.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Example: specs of 200 × 300 px give a 200 px side, a center of (100, 100) and, after
        // subtracting half of the 2 px stroke, a radius of 99, so the inner dot's radius is 29.7.
        // Both center coordinates come from the side length, so in a non-square view the circle
        // sits at the top-left.
        mWidth = mWidth < mHeight ? mWidth : mHeight;
        mCenterX = mCenterY = mWidth / 2;
        // 最大内切园的半径
        mRadius = mWidth / 2;
        // Subtracting half the stroke width keeps the stroked ring inside the square instead of
        // clipping its outer half.
        mRadius = mWidth / 2 - mStrokeWidth / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every branch resets the style and color, and the stroke width for the ring, because the
        // single paint is shared and keeps whatever the previous draw set.
        switch (mCurrentStatus) {
            case STATUS_FINGER_ON: //正常情况下（有手指触碰，但还没抬起）
                // 绘制外圆
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mColorFingerOnOutter);
                mPaint.setStrokeWidth(2f);
                canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint);
                // 绘制内圆
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mColorFingerOnInner);
                canvas.drawCircle(mCenterX, mCenterY, mRadius * mInnerCircleRadiusRate, mPaint);
                break;
            case STATUS_FINGER_UP: //手指抬起时
                // 绘制外圆
                mPaint.setStyle(Paint.Style.STROKE);
                if(isGestureStatusRight){
                    mPaint.setColor(mColorFingerOnOutter);
                }else{
                    // Only this mode consults isGestureStatusRight, so the error colors never show
                    // while a finger is on the node or absent.
                    mPaint.setColor(mColorNoFingerOutterError);
                }
                mPaint.setStrokeWidth(2f);
                canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint);

                // 绘制内圆
                mPaint.setStyle(Paint.Style.FILL);
                if(isGestureStatusRight){
                    mPaint.setColor(mColorFingerOnInner);
                }else{
                    mPaint.setColor(mColorNoFingerInnerError);
                }
                canvas.drawCircle(mCenterX, mCenterY, mRadius * mInnerCircleRadiusRate, mPaint);
                break;
            case STATUS_NO_FINGER:
                // 绘制外圆
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(2f);
                mPaint.setColor(mColorNoFingerOutter);
                canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint);
                // 绘制内圆
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mColorNoFingerInner);
                canvas.drawCircle(mCenterX, mCenterY, mRadius * mInnerCircleRadiusRate, mPaint);
                break;
            default:
                break;
        }
    }
    public void setMode(Mode mode) {
        this.mCurrentStatus = mode;
        invalidate();
    }
    public void setGestureStatusRight(boolean gestureStatusRight) {
        // This setter does not call invalidate, so the new flag shows only on the next draw, such
        // as the one setMode triggers. Call it before setMode to see the change at once.
        isGestureStatusRight = gestureStatusRight;
    }
}
