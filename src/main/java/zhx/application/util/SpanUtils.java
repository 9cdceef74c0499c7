package zhx.application.util;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import zhx.application.global.MyApplication;

/**
 * Builds styled text piece by piece: getBuilder(text) starts with a first piece, append adds the
 * next, and each set... call styles the piece appended last. setResourceId turns that piece into
 * the drawable (its text only holds the place); a resource id of 0 leaves the piece out.
 */
public class SpanUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        /**
         * Start of the piece appended last; every set... call styles from here to the current end.
         */
        private int mStart;

        private Builder(CharSequence text) {
            append(text);
        }

        public Builder append(CharSequence text) {
            mStart = mBuilder.length();
            // A null text appends nothing, so the last piece is empty and the set... calls that
            // follow do nothing.
            mBuilder.append(text == null ? "" : text);
            return this;
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        /** Text size relative to the rest, e.g. 0.8f for a smaller note. */
        public Builder setProportion(float proportion) {
            return span(new RelativeSizeSpan(proportion));
        }

        public Builder setBold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        /** Makes the piece tappable (the TextView needs a LinkMovementMethod for that). */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            return span(clickSpan);
        }

        public Builder setResourceId(int resId) {
            return setResourceId(resId, false);
        }

        /** The piece as the drawable resId, centred on the text line when center is true, else on its baseline. */
        public Builder setResourceId(int resId, boolean center) {
            if (resId == 0) {
                // Drops the placeholder text, so the next append starts at the shortened end.
                mBuilder.delete(mStart, mBuilder.length());
                return this;
            }
            Drawable drawable = ContextCompat.getDrawable(MyApplication.getInstance(), resId);
            // A missing drawable or an empty piece leaves any placeholder text as plain text.
            if (drawable == null || mStart == mBuilder.length()) {
                return this;
            }
            // An ImageSpan draws the drawable within its bounds, so they must be set; the
            // intrinsic size keeps it unscaled.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return span(new ImageSpan(drawable, center ? DynamicDrawableSpan.ALIGN_CENTER : DynamicDrawableSpan.ALIGN_BASELINE));
        }

        public SpannableStringBuilder create() {
            // The builder itself, not a copy: appending after create() changes text already handed
            // out.
            return mBuilder;
        }

        private Builder span(Object span) {
            // An empty piece gets no span, because setSpan rejects a zero-length
            // SPAN_EXCLUSIVE_EXCLUSIVE span.
            if (mStart < mBuilder.length()) {
                // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended after this
                // piece.
                mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }
    }
}
