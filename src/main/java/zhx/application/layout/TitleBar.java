package zhx.application.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import zhx.application.R;

/**
 * The old screens' title bar. Layouts place it and put their title text inside; the bar itself
 * adds the back button (im_title_back, left) and the home button (im_title_myHome, right), which
 * the screens look up by id and wire themselves.
 */
public class TitleBar extends RelativeLayout {

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));

        ImageView back = new ImageView(context);
        // Fixed ids, so screens find the buttons with findViewById; two bars in one layout would
        // share them.
        back.setId(R.id.im_title_back);
        back.setImageResource(R.drawable.base_title_back);
        back.setPadding(dp(14), dp(14), dp(14), dp(14));
        // A 48 dp touch target; 14 dp of padding on each side leaves 20 dp for the image.
        LayoutParams backParams = new LayoutParams(dp(48), dp(48));
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(back, backParams);

        ImageView home = new ImageView(context);
        home.setId(R.id.im_title_myHome);
        home.setImageResource(R.drawable.base_title_home);
        home.setPadding(dp(14), dp(14), dp(14), dp(14));
        LayoutParams homeParams = new LayoutParams(dp(48), dp(48));
        homeParams.addRule(ALIGN_PARENT_RIGHT);
        homeParams.addRule(CENTER_VERTICAL);
        addView(home, homeParams);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
