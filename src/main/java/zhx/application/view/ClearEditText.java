/*
 * Keeps the right compound drawable in step with focus and text. init picks the mark and
 * updateClearIcon adds or removes it after every text change and focus change. onTouchEvent treats
 * a lifted touch at or right of the mark's left edge as a clear, but only while the mark is
 * showing.
 */
package zhx.application.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input with a clear mark at its right end: the mark shows while the field has focus and text,
 * and tapping it empties the field. Other drawables of the field stay as they are.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable; one set in the layout becomes the mark, so it too is
        // hidden until the field has focus and text.
        Drawable right = getCompoundDrawables()[2];
        mClearDrawable = right != null ? right : new ClearDrawable(getResources().getDisplayMetrics().density);
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // Does nothing until init has chosen the mark.
        if (mClearDrawable == null) return;
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The tap area runs the full height of the field, from the mark's left edge to the
            // right edge. For example, width 300, right padding 10 and a 54-wide mark give 236, so
            // any x of 236 or more clears.
            int iconLeft = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            if (event.getX() >= iconLeft) {
                setText("");
                // The lift is consumed here and never reaches the EditText's own touch handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
