/*
 * Base for screens whose root is built in code. onCreate sets the RelativeLayout made by
 * getRootView, makes the status bar transparent with light-mode icons, then hands the intent
 * extras to onBindView. getRootView stacks a shared title bar on top, the subclass's ViewBinding
 * in the middle and an optional bottom view from getBottomView at the bottom. attachBaseContext
 * pins the font scale at 1.0 so the system text size setting does not change layouts. The title
 * bar helpers use titleBarBinding, which exists only after getRootView has run.
 */
package zhx.application.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.activity.MainActivity;
import zhx.application.databinding.LayoutTitleBarBinding;
import zhx.application.util.BarUtil;

/**
 * BaseActivity
 *
 * @param <VB> ViewBinding
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * 根布局
     */
    protected RelativeLayout rootView;
    /**
     * 主视图绑定
     */
    protected VB binding;
    /**
     * 标题栏
     */
    protected LayoutTitleBarBinding titleBarBinding;
    /**
     * 底部栏(可选)
     */
    protected View bottomView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onBindView runs last, after setContentView has filled binding and titleBarBinding, so
        // subclasses can use both there.
        super.onCreate(savedInstanceState);

        //显示视图
        setContentView(getRootView());
        //透明状态栏
        BarUtil.transparentStatusBar(getBaseActivity());
        //状态栏亮色模式
        BarUtil.setStatusBarLightMode(getBaseActivity(), true);
        //绑定主视图
        onBindView(getIntent().getExtras());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        //字体大小不随系统变化
        Resources resources = newBase.getResources();
        // Only rewrites the configuration when the scale differs from 1.0, changing the Resources
        // of newBase before the activity attaches to it.
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            DisplayMetrics metrics = resources.getDisplayMetrics();
            resources.updateConfiguration(configuration, metrics);
        }
        super.attachBaseContext(newBase);
    }


    protected RelativeLayout getRootView() {
        rootView = new RelativeLayout(this);
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        // Inflated with rootView as parent so it gets fitting layout params, but not attached; it
        // is added after the content.
        titleBarBinding = LayoutTitleBarBinding.inflate(getLayoutInflater(), rootView, false);
        binding = getViewBinding(getLayoutInflater(), rootView);

        // lp holds the content's params and collects ABOVE the bottom view and BELOW the title
        // bar, so the content fills the space between them.
        bottomView = getBottomView(rootView);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (bottomView != null) {
            // RelativeLayout rules refer to views by id, so a bottom view without one gets
            // R.id.bottom_layout.
            if (bottomView.getId() == View.NO_ID) {
                bottomView.setId(R.id.bottom_layout);
            }

            lp.addRule(RelativeLayout.ABOVE, bottomView.getId());

            RelativeLayout.LayoutParams lpBottom;
            // Keeps existing RelativeLayout params, converts other params while keeping their
            // width and height, or defaults to full width and wrap height.
            if (bottomView.getLayoutParams() != null) {
                if (bottomView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    lpBottom = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
                } else {
                    lpBottom = new RelativeLayout.LayoutParams(bottomView.getLayoutParams());
                }
            } else {
                lpBottom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            }
            lpBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, bottomView.getId());
            rootView.addView(bottomView, lpBottom);
        }

        // Content is added before the title bar, so the title bar is drawn on top wherever they
        // overlap.
        rootView.addView(binding.getRoot());

        if (titleBarBinding != null) {
            // The fixed id is what the BELOW rule on the content refers to.
            titleBarBinding.getRoot().setId(R.id.title_bar);
            //主视图位于标题栏下方
            lp.addRule(RelativeLayout.BELOW, titleBarBinding.getRoot().getId());
            rootView.addView(titleBarBinding.getRoot());
        }

        // Params are applied last, once both rules are in lp.
        binding.getRoot().setLayoutParams(lp);
        return rootView;
    }

    /**
     * 底部栏
     *
     * @param rootView 根布局
     */
    protected View getBottomView(ViewGroup rootView) {
        // Subclasses return a view to pin at the bottom; null lets the content reach the bottom of
        // the screen.
        return null;
    }

    /**
     * 绑定主视图
     */
    protected abstract VB getViewBinding(LayoutInflater inflater, RelativeLayout rootView);

    /**
     * 绑定主视图
     *
     * @param savedInstanceState Intent参数
     */
    protected abstract void onBindView(Bundle savedInstanceState);

    /**
     * 设置标题栏文字
     *
     * @param title 标题栏文字
     */
    protected void setTitleBarTitle(String title) {
        // Valid only after onCreate has built the title bar.
        titleBarBinding.tvTitle.setText(title);
    }

    /**
     * 设置标题栏右边返回首页
     */
    protected void setTitleBarRightHome() {
        // Starts MainActivity and finishes only this screen.
        setTitleBarRight("首页", v -> {
            startActivity(new Intent(getBaseActivity(), MainActivity.class));
            finish();
        });
    }

    /**
     * 设置标题栏右边
     *
     * @param title   标题
     * @param onClick 点击
     */
    protected void setTitleBarRight(String title, View.OnClickListener onClick) {
        // Sets the text, shows the right label and replaces any earlier click listener.
        titleBarBinding.tvRight.setText(title);
        titleBarBinding.tvRight.setVisibility(View.VISIBLE);
        titleBarBinding.tvRight.setOnClickListener(onClick);
    }

    protected BaseActivity getBaseActivity() {
        return this;
    }
}
