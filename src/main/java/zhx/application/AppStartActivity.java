/*
 * Shows the splash layout, waits SPLASH_MILLIS on the main thread, then opens the main screen if
 * the stored "not first" flag is set, or the privacy policy screen otherwise.
 */
package zhx.application;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import zhx.application.activity.MainActivity;
import zhx.application.activity.PrivacyPolicyActivity;
import zhx.application.databinding.ActivityAppStartBinding;
import zhx.application.util.SharedPrefUtil;

/**
 * 启动页：闪屏之后，首次启动进入隐私政策，否则进入主页
 */
public class AppStartActivity extends AppCompatActivity {

    private static final long SPLASH_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityAppStartBinding.inflate(getLayoutInflater()).getRoot());
        // The delay runs on the main looper, so goOn runs on the UI thread. SPLASH_MILLIS of 1500
        // means the next screen starts 1.5 s after onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(this::goOn, SPLASH_MILLIS);
    }

    private void goOn() {
        // 同意隐私政策之后才算不是首次启动
        Class<?> next = SharedPrefUtil.getNotFirst(this, false) ? MainActivity.class : PrivacyPolicyActivity.class;
        startActivity(new Intent(this, next));
        // Finishing means back from the next screen does not return to the splash.
        finish();
    }
}
