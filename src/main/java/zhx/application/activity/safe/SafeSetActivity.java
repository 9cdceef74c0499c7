package zhx.application.activity.safe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import zhx.application.R;
import zhx.application.activity.BaseActivity;
import zhx.application.databinding.ActivitySafeSetBinding;

/**
 * 安全设置 (from the Mine tab): the app lock's settings, the fingerprint switch (hidden when the
 * device has no usable fingerprint), the pattern switch and, once a pattern is set, its change
 * entry.
 */
public class SafeSetActivity extends BaseActivity {

    private ActivitySafeSetBinding binding;

    public static void startSafeSet(Activity activity) {
        activity.startActivity(new Intent(activity, SafeSetActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the view already under android.R.id.content rather than inflating the layout a
        // second time.
        binding = ActivitySafeSetBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.tvUpdateGpwd.setActivity(this);
        // The change entry is set up first and then handed to the pattern switch along with this
        // activity.
        binding.buttonGesture.setActivity(this, binding.tvUpdateGpwd);
        binding.buttonFingerPrint.setActivity(this);
    }

    /**
     * Back from setting a pattern (SafePwdSetActivity and its dialog): the switch and the change
     * entry follow what is stored now.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.buttonGesture.reflushButton();
    }
}
