/*
 * Shows a rules page whose title and HTML body both come from intent extras, with back and home
 * buttons in the title bar.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zhx.application.R;
import zhx.application.util.HtmlUtil;

public class ShowRulesActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTxtvTitle;
    private ImageView mIvBack;
    private ImageView mIvHome;
    private TextView txtv_rules;
    private TextView txtv_rules_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_rules;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIvBack = (ImageView) this.findViewById(R.id.im_title_back);
        mIvHome = (ImageView) this.findViewById(R.id.im_title_myHome);
        // mTxtvTitle and txtv_rules_title resolve the same id, so the same view receives the
        // "title" extra twice.
        mTxtvTitle = (TextView) this.findViewById(R.id.txtv_rules_title);
        mTxtvTitle.setText(getIntent().getStringExtra("title"));
        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        txtv_rules_title = (TextView) findViewById(R.id.txtv_rules_title);
        txtv_rules_title.setText(getIntent().getStringExtra("title"));
        txtv_rules = (TextView) findViewById(R.id.txtv_rules);

        String message = getIntent().getStringExtra("message");
        // The "message" extra is rendered as HTML through HtmlUtil, so markup in it appears
        // formatted.
        txtv_rules.setText(HtmlUtil.fromHtml(message));

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                this.finish();
                break;
            // Opens the home screen without calling finish, so this page stays on the back stack.
            case R.id.im_title_myHome:
                //回首页
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }
}
