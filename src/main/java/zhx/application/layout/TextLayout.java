package zhx.application.layout;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;

/**
 * One row of a form: a label, the text, and an optional icon at the end. Typed fields (name, ID
 * number, phone) edit the text in place; picker fields (ID type, date, gender, nation, bank...) set
 * a click listener, which makes the text read-only and opens their picker instead.
 */
public class TextLayout extends LinearLayout {

    /**
     * Told of every change of the field's text, typed or set.
     */
    public interface OnTextChangeListener {
        void onTextChange(TextLayout layout, String text);
    }

    private final TextView titleView;
    private final EditText textView;
    private final ImageView endIcon;
    private final CharSequence title;
    private boolean required;
    private OnTextChangeListener onTextChangeListener;
    /**
     * Forms watching this field through setButtonEnabled.
     */
    private final List<Runnable> stateWatchers = new ArrayList<>();

    public TextLayout(Context context) {
        this(context, null);
    }

    public TextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        setPadding(dp(15), 0, dp(15), 0);

        // With null attrs (a row built in code), every attribute reads its default: no title, no
        // hint, not required.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextLayout);
        title = a.getText(R.styleable.TextLayout_tl_title);
        CharSequence hint = a.getText(R.styleable.TextLayout_tl_hint);
        required = a.getBoolean(R.styleable.TextLayout_tl_required, false);
        // The TypedArray goes back to the pool and must not be read after this.
        a.recycle();

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setMinWidth(dp(90));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        textView = new EditText(context);
        // No background, so the EditText draws no underline of its own inside the row.
        textView.setBackground(null);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setHint(hint);
        textView.setHintTextColor(ContextCompat.getColor(context, R.color.base_text_hint));
        // Width 0 with weight 1: the text takes whatever space the label and the icon leave.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        endIcon = new ImageView(context);
        endIcon.setVisibility(GONE);
        addView(endIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Sets the label, with "*" when required, before any watcher can run.
        refreshTitle();
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new text clears the error mark that a failed check put on the label.
                titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.base_text_title));
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(TextLayout.this, s.toString());
                }
                // Re-checks every button that this field is watched for.
                notifyStateWatchers();
            }
        });
    }

    /**
     * A picker field: the text can no longer be typed into, and a tap anywhere on the row, the text
     * included, goes to the listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        // Not focusable, so no keyboard opens; the EditText would also take the tap for itself,
        // which is why it gets the listener too.
        textView.setFocusable(false);
        textView.setFocusableInTouchMode(false);
        textView.setCursorVisible(false);
        textView.setOnClickListener(l);
    }

    public void setTextText(CharSequence text) {
        textView.setText(text);
    }

    public String getTextText() {
        return textView.getText().toString();
    }

    public String getTextString() {
        return textView.getText().toString();
    }

    public boolean hasText() {
        // Spaces alone count as no text.
        return getTextString().trim().length() > 0;
    }

    public void setTextHint(String hint) {
        textView.setHint(hint);
    }

    /**
     * Only these characters can be typed.
     */
    public void setTextInputDigits(String digits) {
        // setKeyListener also sets the input type, so call this before setTextInputType.
        textView.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    /**
     * The keyboard to offer (an InputType value); the allowed characters set before stay.
     */
    public void setTextInputType(int type) {
        textView.setRawInputType(type);
    }

    public void setTextUpperCase(boolean upperCase) {
        // Replaces every filter on the text, so a length limit set elsewhere is dropped. AllCaps
        // changes the typed text itself, unlike a display-only transformation.
        textView.setFilters(upperCase ? new InputFilter[]{new InputFilter.AllCaps()} : new InputFilter[0]);
    }

    public void setEndIcon(Drawable drawable) {
        endIcon.setImageDrawable(drawable);
        endIcon.setVisibility(drawable != null ? VISIBLE : GONE);
    }

    /**
     * A required field is marked with "*" before its label and must have text before the button
     * given to setButtonEnabled is enabled.
     */
    public void setRequired(boolean required) {
        this.required = required;
        refreshTitle();
        // Becoming required or optional changes whether the watched button may be enabled.
        notifyStateWatchers();
    }

    /**
     * Marks the label red after a failed check; the next change of the text restores it.
     */
    public void setErrorTitleColor() {
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    /**
     * The AppCompatActivity that the field's context is, or wraps.
     */
    protected AppCompatActivity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            // Walks down the wrappers; gives null when the chain ends in a context that is not a
            // wrapper without passing an activity.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Keeps the button enabled exactly while every required field among these has text, checking
     * again whenever one of them changes its text or whether it is required.
     */
    public static void setButtonEnabled(View button, TextLayout... layouts) {
        Runnable check = () -> {
            boolean enabled = true;
            for (TextLayout layout : layouts) {
                // Optional fields never block the button, whatever their text.
                if (layout.required && !layout.hasText()) {
                    enabled = false;
                    break;
                }
            }
            button.setEnabled(enabled);
        };
        for (TextLayout layout : layouts) {
            // Each call adds one more watcher to every field; none is ever removed.
            layout.stateWatchers.add(check);
        }
        // Run once now so the button starts in the right state; with no fields it is enabled.
        check.run();
    }

    private void notifyStateWatchers() {
        for (Runnable watcher : stateWatchers) {
            watcher.run();
        }
    }

    private void refreshTitle() {
        CharSequence label = title != null ? title : "";
        // A required field titled "姓名" shows "*姓名".
        titleView.setText(required ? "*" + label : label);
        // This also clears a red error mark.
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.base_text_title));
    }

    private int dp(int value) {
        // 48 dp at density 2.0 gives 96 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
