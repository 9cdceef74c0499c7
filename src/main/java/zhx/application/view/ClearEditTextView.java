package zhx.application.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A picked value that can be taken back (the return date of a search): while it holds text a clear
 * mark shows at its right end, and tapping the mark empties it, so its hint shows again. A tap
 * elsewhere is an ordinary click (to pick a value).
 */
public class ClearEditTextView extends AppCompatTextView {

    private Drawable mClearDrawable;

    public ClearEditTextView(Context context) {
        super(context);
        init();
    }

    public ClearEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Always the built-in mark; a right drawable from the layout is replaced while text shows
        // and removed when the text is empty.
        mClearDrawable = new ClearDrawable(getResources().getDisplayMetrics().density);
        updateClearIcon(getText());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon(text);
    }

    private void updateClearIcon(CharSequence text) {
        // onTextChanged can run from the superclass constructor before init; that call is skipped
        // and init sets the state afterwards.
        if (mClearDrawable == null) return;
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], text != null && text.length() > 0 ? mClearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event inside the mark's strip is consumed, down and move too, so a tap on the mark
        // never reaches the click listener.
        if (getCompoundDrawables()[2] != null && event.getX() >= getWidth() - getPaddingRight() - mClearDrawable.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Clearing fires onTextChanged, which removes the mark.
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
