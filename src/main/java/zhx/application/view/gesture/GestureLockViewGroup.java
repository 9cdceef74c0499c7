package zhx.application.view.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;

/**
 * The pattern grid of the app lock: nine GestureLockView points, numbered 1 to 9 row by row. A
 * drawing is the points the finger passes, joined with commas ("1,2,5,8"). When the finger
 * lifts, the drawing is checked against the answer (setAnswer; an answer of one empty string
 * takes any drawing as right, for a new first drawing): fewer than four points is
 * onFourCountError and costs no try; otherwise onGestureBoolean with the tries left, and
 * onUnmatchedExceedBoundary once five wrong drawings have used them all. A new answer gives the
 * tries back.
 */
public class GestureLockViewGroup extends ViewGroup {
    private static final int COUNT = 3;
    private static final int MIN_POINTS = 4;
    private static final int MAX_TRY_TIMES = 5;

    private final GestureLockView[] mPoints = new GestureLockView[COUNT * COUNT];
    private final List<Integer> mChoose = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mColorRight;
    private final int mColorWrong;
    private String[] mAnswer = new String[]{""};
    private int mTryTimes = MAX_TRY_TIMES;
    private boolean mFinished;
    private boolean mRight = true;
    private float mLastX, mLastY;
    private OnGestureLockViewListener mListener;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mColorRight = ContextCompat.getColor(context, R.color.color_blue_gesture);
        mColorWrong = ContextCompat.getColor(context, R.color.color_red_gesture);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < mPoints.length; i++) {
            mPoints[i] = new GestureLockView(context);
            addView(mPoints[i]);
        }
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A height spec without a limit takes the width, so the grid is square.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width : MeasureSpec.getSize(heightMeasureSpec);
        int side = Math.min(width, height);
        // If one side is 0 the other is used, so the grid is not measured to nothing.
        if (side == 0) {
            side = Math.max(width, height);
        }
        // Each point takes 3/5 of its cell. For example, side 900 gives cells of 300 and points of
        // 180. Dividing by COUNT first truncates before scaling.
        int pointSide = side / COUNT * 3 / 5;
        int spec = MeasureSpec.makeMeasureSpec(pointSide, MeasureSpec.EXACTLY);
        for (GestureLockView point : mPoints) {
            point.measure(spec, spec);
        }
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = Math.min(r - l, b - t) / COUNT;
        for (int i = 0; i < mPoints.length; i++) {
            GestureLockView point = mPoints[i];
            // Each point is centred in its cell: column i % 3, row i / 3.
            int left = (i % COUNT) * cell + (cell - point.getMeasuredWidth()) / 2;
            int top = (i / COUNT) * cell + (cell - point.getMeasuredHeight()) / 2;
            point.layout(left, top, left + point.getMeasuredWidth(), top + point.getMeasuredHeight());
        }
        // The line width is a thirtieth of a cell, but at least 2px. For example, a cell of 300
        // gives 10.
        mPaint.setStrokeWidth(Math.max(2, cell / 30f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A finished drawing stays on screen showing its result until the next touch
                // starts a new drawing.
                if (mFinished) {
                    reset();
                }
                choose(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mFinished) {
                    choose(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A lift with no point touched neither counts as a drawing nor costs a try.
                if (!mFinished && !mChoose.isEmpty()) {
                    finish();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        // Returning true claims the whole gesture, so MOVE and UP events keep arriving here.
        return true;
    }

    private void choose(float x, float y) {
        for (int i = 0; i < mPoints.length; i++) {
            GestureLockView point = mPoints[i];
            float cx = (point.getLeft() + point.getRight()) / 2f;
            float cy = (point.getTop() + point.getBottom()) / 2f;
            float radius = point.getWidth() / 2f;
            // Each point can be taken once per drawing. Numbers are 1-based, so index 0 becomes
            // point 1.
            if (!mChoose.contains(i + 1) && (x - cx) * (x - cx) + (y - cy) * (y - cy) <= radius * radius) {
                mChoose.add(i + 1);
                point.setMode(GestureLockView.Mode.STATUS_FINGER_ON);
            }
        }
    }

    /** The finger is lifted: check the drawing and tell the listener. */
    private void finish() {
        mFinished = true;
        StringBuilder sb = new StringBuilder();
        for (int number : mChoose) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(number);
        }
        String gesture = sb.toString();
        // A drawing that is too short is shown as wrong but does not touch mTryTimes.
        if (mChoose.size() < MIN_POINTS) {
            showResult(false);
            if (mListener != null) {
                mListener.onFourCountError();
            }
            return;
        }
        // The answer is joined with commas, so {"1","2","5","8"} matches the drawing "1,2,5,8".
        boolean isRight = isNewAnswer() || gesture.equals(TextUtils.join(",", mAnswer));
        if (!isRight) {
            // The count goes down before the listener is called, so the listener gets the tries
            // left after this miss.
            mTryTimes--;
        }
        showResult(isRight);
        if (mListener != null) {
            mListener.onGestureBoolean(isRight, mTryTimes, gesture);
            // This fires on every wrong drawing while no tries are left, not only the fifth one.
            if (!isRight && mTryTimes <= 0) {
                mListener.onUnmatchedExceedBoundary();
            }
        }
    }

    private boolean isNewAnswer() {
        // No answer, an empty array, or one empty string all mean any drawing of four or more
        // points is right.
        return mAnswer == null || mAnswer.length == 0 || (mAnswer.length == 1 && mAnswer[0].isEmpty());
    }

    private void showResult(boolean isRight) {
        mRight = isRight;
        for (int number : mChoose) {
            GestureLockView point = mPoints[number - 1];
            point.setGestureStatusRight(isRight);
            point.setMode(GestureLockView.Mode.STATUS_FINGER_UP);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the joining lines lie on top of the points.
        super.dispatchDraw(canvas);
        if (mChoose.isEmpty()) {
            return;
        }
        mPaint.setColor(mRight ? mColorRight : mColorWrong);
        float lastX = 0, lastY = 0;
        for (int i = 0; i < mChoose.size(); i++) {
            GestureLockView point = mPoints[mChoose.get(i) - 1];
            float cx = (point.getLeft() + point.getRight()) / 2f;
            float cy = (point.getTop() + point.getBottom()) / 2f;
            if (i > 0) {
                canvas.drawLine(lastX, lastY, cx, cy, mPaint);
            }
            lastX = cx;
            lastY = cy;
        }
        // While the finger is still down, a line also runs from the last point to the finger.
        if (!mFinished) {
            canvas.drawLine(lastX, lastY, mLastX, mLastY, mPaint);
        }
    }

    /** The drawing that is right from now on (its points as strings), and a new set of tries. */
    public void setAnswer(String[] answer) {
        mAnswer = answer;
        // Only the tries are reset here; a drawing already on screen stays until reset() or the
        // next touch.
        mTryTimes = MAX_TRY_TIMES;
    }

    /** Clears the drawing: every point untouched again, ready for the next one. */
    public void reset() {
        mChoose.clear();
        mFinished = false;
        mRight = true;
        for (GestureLockView point : mPoints) {
            point.setGestureStatusRight(true);
            point.setMode(GestureLockView.Mode.STATUS_NO_FINGER);
        }
        invalidate();
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        mListener = listener;
    }

    public interface OnGestureLockViewListener {
        /** Fewer than four points were joined. */
        void onFourCountError();

        /** The last of the tries was wrong. */
        void onUnmatchedExceedBoundary();

        /** A drawing of four or more points: whether it was right, the tries left, the drawing. */
        void onGestureBoolean(boolean isRight, int count, String gestureString);
    }
}
