/*
 * Shows the version screen: a transparent title bar with a home icon over a background image, the
 * version as "Ver " plus the version name, and a contact row that opens ContactUsActivity. While
 * binding, it also posts an EventCenter carrying this activity under GlobalConstants.MESSAGEEVENT
 * and passes the content layout to HelperUtil.addView.
 */
package zhx.application.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import org.greenrobot.eventbus.EventBus;

import zhx.application.R;
import zhx.application.common.utils.HelperUtil;
import zhx.application.databinding.ActivityAboutUsBinding;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.GlobalConstants;
import zhx.application.util.AppUtil;

/**
 * 版本信息
 */
public class AboutUsActivity extends zhx.application.base.BaseActivity<ActivityAboutUsBinding> {

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setTitleBarTitle("版本信息");
        titleBarBinding.getRoot().setBackgroundColor(Color.TRANSPARENT);
        rootView.setBackgroundResource(R.drawable.vision_info_bg);
        setTitleBarRightHome();//首页图标
        binding.tvVersionn.setText("Ver " + AppUtil.getVersionName());

        EventBus.getDefault().post(new EventCenter<AboutUsActivity>(GlobalConstants.MESSAGEEVENT, this));
        HelperUtil.addView(binding.llContent);
        findViewById(R.id.ll_contact_us).setOnClickListener(v -> startActivity(new Intent(this, ContactUsActivity.class)));
    }

    @Override
    protected ActivityAboutUsBinding getViewBinding(LayoutInflater inflater, RelativeLayout parentView) {
        // Inflated with attachToRoot false, so parentView only supplies layout parameters.
        return ActivityAboutUsBinding.inflate(inflater, parentView, false);
    }
}
