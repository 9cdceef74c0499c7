package zhx.application.view.selectcity;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The A to Z index beside the country list; it works as the city list's SlideBar, without the
 * history and hot entries.
 */
public class CountrySlideBar extends SlideBar {

    public CountrySlideBar(Context context) {
        this(context, null);
    }

    public CountrySlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountrySlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No heads are passed, so only A to Z remain. This replaces the letters the SlideBar
        // constructor set.
        setLetters(buildLetters());
    }
}
