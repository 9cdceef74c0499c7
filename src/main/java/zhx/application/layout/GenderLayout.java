/*
 * Two-state field that toggles between MAN and WO_MEN on each click, showing an image-prefixed
 * label and a matching end icon.
 */
package zhx.application.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import zhx.application.R;
import zhx.application.util.SpanUtils;

public class GenderLayout extends TextLayout {

    public static final int WO_MEN = 0;
    public static final int MAN = 1;

    private int gender = MAN;

    public GenderLayout(Context context) {
        this(context, null);
    }

    public GenderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gender XML attribute picks the starting value, MAN when absent. In edit mode
        // setGender is skipped, so the layout preview shows no label.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GenderLayout);
        if (!isInEditMode()) {
            setGender(typedArray.getInt(R.styleable.GenderLayout_gender, MAN));
        }
        typedArray.recycle();
        setOnClickListener(v -> {
            setGender(getGender() == MAN ? WO_MEN : MAN);
        });
    }

    public int getGender() {
        return gender;
    }

    /**
     * Any value other than MAN is shown with the WO_MEN label and icon, while the raw value is
     * still stored.
     */
    public void setGender(int gender) {
        this.gender = gender;
        if (gender == MAN) {
            setTextText(SpanUtils.getBuilder("image").setResourceId(R.drawable.passenger_man).append("  先生").create());
            setEndIcon(ContextCompat.getDrawable(getContext(), R.drawable.passenger_man_checked));
        } else {
            setTextText(SpanUtils.getBuilder("image").setResourceId(R.drawable.passenger_women).append("  女士").create());
            setEndIcon(ContextCompat.getDrawable(getContext(), R.drawable.passenger_women_checked));
        }
    }
}
