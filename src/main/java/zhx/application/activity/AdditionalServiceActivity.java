/*
 * Shows the additional-services screen: a titled page whose back icon closes it and whose upgrade
 * row opens UpgradesActivity. Its view fields are bound to layout ids by annotation, and initView
 * only wires listeners, sets the title and hides the home icon.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;

import zhx.application.R;
import zhx.application.layout.TitleBar;

/**
 * 附加服务
 */
public class AdditionalServiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Fields stay non-private so the generated binding class can assign them directly.
     */
    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.txtv_supplier_title)
    TextView txtvSupplierTitle;
    @BindView(R.id.rl_title)
    TitleBar rlTitle;
    @BindView(R.id.tr_upgrade)
    TableRow trUpgrade;//会员升级
    @BindView(R.id.ll_additional_service)
    LinearLayout llAdditionalService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView(){
        imTitleBack.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);
        trUpgrade.setOnClickListener(this);
        txtvSupplierTitle.setText("附加服务");
        // The home icon is hidden, and onClick has no case for it.
        imTitleMyHome.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_additional_service;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back://返回键
                finish();
                break;
            case R.id.tr_upgrade://会员升级
                startActivity(new Intent(mContext, UpgradesActivity.class));
                break;
        }
    }
}
