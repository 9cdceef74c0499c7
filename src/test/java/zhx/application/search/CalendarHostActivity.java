package zhx.application.search;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import zhx.application.R;

/**
 * A plain screen of the app's theme for the tests to open the calendar dialogs over, as the home
 * screen's search form opens them.
 */
public class CalendarHostActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the window and the dialogs opened over it have the app's
        // theme.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
