package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import zhx.application.R;

/**
 * Route query for a quick-login user (ServiceLoginDialog target 11): a notice and the booking
 * entry; tapping the booking image opens the international search form.
 */
public class IntlFlightSearchActivity extends BaseActivity {
    /**
     * Views of this screen. Only the booking image is given a listener.
     */
    ImageView normalBookingImage;
    LinearLayout noticeLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intl_flight_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        normalBookingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the international search form with fresh, empty fields. Nothing is passed
                // from this screen.
                startActivity(new Intent(IntlFlightSearchActivity.this, IntlFlightRecActivity.class));
            }
        });
    }
}
