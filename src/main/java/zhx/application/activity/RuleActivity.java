/*
 * Shows a flight cabin's change and refund rules. onCreate reads one ClassInfoBean, or a list of
 * them, from the launching Intent. initViewInfo then inflates one row per bean into the content
 * layout. In the title bar, the back icon closes the screen, and the home icon opens MainActivity
 * and then closes this one.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.bean.flightsearch.ClassInfoBean;

/**
 * 机票签转规定
 */

public class RuleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //接收数据  ClassInfoBean
        Intent intent = getIntent();
        // Both extras are read with ProductRulesActivity's key constants, so a caller must put its
        // data under those same keys.
        ClassInfoBean flightInfo = (ClassInfoBean) intent.getSerializableExtra(ProductRulesActivity.KEY_FLIGHT_INFO);
        ArrayList<ClassInfoBean> flightInfos = (ArrayList<ClassInfoBean>) intent.getSerializableExtra(ProductRulesActivity.KEY_FLIGHT_INFOS);
        LinearLayout ll_content = (LinearLayout) findViewById(R.id.ll_content);
        // A single bean takes priority over the list. When both extras are absent, the content
        // layout stays empty.
        if (flightInfo != null) {
            initViewInfo(ll_content, flightInfo);
        } else if (flightInfos != null) {
            for (ClassInfoBean info : flightInfos) {
                initViewInfo(ll_content, info);
            }
        }
        imTitleBack.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);
    }

    /**
     * Each call inflates item_rule with attachToRoot false and then adds it by hand, so rows stack
     * in the order the beans arrive.
     */
    private void initViewInfo(LinearLayout parent, ClassInfoBean info) {
        View view = getLayoutInflater().inflate(R.layout.item_rule, parent, false);
        parent.addView(view);
        //为View赋值
        TextView class_text = ((TextView) view.findViewById(R.id.class_text));
        TextView change_text = ((TextView) view.findViewById(R.id.change_text));
        TextView refund_text = ((TextView) view.findViewById(R.id.refund_text));
        TextView change_label = ((TextView) view.findViewById(R.id.change_label));
        TextView refund_label = ((TextView) view.findViewById(R.id.refund_label));
        // The cabin line fills the flight_cabin format string with the bean's label and then its
        // name.
        class_text.setText(String.format(getString(R.string.flight_cabin), info.getLabel(), info.getName()));
        String refundad = info.getRefundad();
        String changead = info.getChangead();
        // With no refund text, only the change slot stays visible and its label becomes the
        // flight_rule_symbol string. If both texts are empty, this branch still runs and shows an
        // empty change text.
        if (TextUtils.isEmpty(refundad)) {
            //隐藏掉refund的位置
            refund_label.setVisibility(View.GONE);
            refund_text.setVisibility(View.GONE);
            change_label.setText(getString(R.string.flight_rule_symbol));
            change_text.setText(changead);
        } else if (TextUtils.isEmpty(changead)) {
            //隐藏掉change的位置
            refund_label.setVisibility(View.GONE);
            refund_text.setVisibility(View.GONE);
            // With only the change text empty, the refund text moves into the change slot, so the
            // visible slot holds whichever rule exists.
            change_label.setText(getString(R.string.flight_rule_symbol));
            change_text.setText(refundad);
        } else {
            //都显示
            change_text.setText(changead);
            refund_text.setText(refundad);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            // Home opens MainActivity and then finishes, so this screen does not stay beneath it.
            case R.id.im_title_myHome:
                Intent intent = new Intent();
                intent.setClass(this,MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
