/*
 * Shows a vertical column of index entries and reports which entry the finger is over. The entries
 * fill the height in equal slots. dispatchTouchEvent maps the touch's Y to a slot, highlights it,
 * passes it to the listener and shows it in the optional overlay. On lift or cancel it clears the
 * highlight and hides the overlay.
 */
package zhx.application.view.selectcity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import zhx.application.R;

/**
 * The letter index beside the city list: the history/common entry, "热门" and A to Z from top to
 * bottom. Touching or sliding over it names the letter under the finger to the listener and shows
 * it in the overlay until the finger lifts.
 */
public class SlideBar extends View {
    private String[] mLetters;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted entry; -1 when no finger is down.
     */
    private int mChoose = -1;
    private TextView mOverlay;
    private OnLetterChangedListener mListener;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default has 28 entries: the two heads followed by A to Z.
        mLetters = buildLetters(context.getString(R.string.city_silder_history_common), "热门");
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Puts the given heads first and then A to Z, so entry heads.length + i is the letter 'A' + i;
     * with no heads the array is just the 26 letters.
     */
    static String[] buildLetters(String... heads) {
        String[] letters = new String[heads.length + 26];
        System.arraycopy(heads, 0, letters, 0, heads.length);
        for (int i = 0; i < 26; i++) {
            letters[heads.length + i] = String.valueOf((char) ('A' + i));
        }
        return letters;
    }

    /**
     * Replaces the entries, e.g. with an index that has no heads, and redraws.
     */
    void setLetters(String[] letters) {
        mLetters = letters;
        invalidate();
    }

    public void setOverlay(TextView overlay) {
        mOverlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.length == 0) {
            return;
        }
        float itemHeight = (float) getHeight() / mLetters.length;
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#157FEC") : Color.parseColor("#666666"));
            // Each text baseline sits three quarters of the way down its slot.
            canvas.drawText(mLetters[i], getWidth() / 2f, itemHeight * i + itemHeight * 0.75f, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int height = getHeight();
        // Finds the slot under the finger: a 560px bar with 28 entries has 20px slots, so y = 45
        // gives 2, the letter A. A touch just above the top truncates toward zero into slot 0. A
        // touch below the bottom gives an index past the end, which is ignored.
        int index = height <= 0 ? -1 : (int) (event.getY() / height * mLetters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of slot notifies, so sliding within one entry calls the listener
                // once.
                if (index >= 0 && index < mLetters.length && index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onLetterChanged(mLetters[index]);
                    }
                    if (mOverlay != null) {
                        mOverlay.setText(mLetters[index]);
                        mOverlay.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                // Every action is consumed, so the bar keeps the whole gesture.
                return true;
        }
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
