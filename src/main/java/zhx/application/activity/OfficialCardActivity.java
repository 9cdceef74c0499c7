/*
 * A screen with a card-number field and a check-and-pay button under a title bar. onCreate looks
 * up the views by id and sets this activity as their click listener. Back finishes the screen,
 * Home opens MainActivity, and a pay-button tap matches no case in onClick.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import zhx.application.R;

/**
 * 正式价格卡
 */

public class OfficialCardActivity extends BaseActivity implements View.OnClickListener {
    private EditText tv_card_num;
    private Button btn_checkc_pay;

    private ImageView mIvBack;
    private ImageView mIvHome;
    private TextView mTxtvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_officical_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mTxtvTitle = (TextView) findViewById(R.id.txtv_supplier_title);
        tv_card_num = (EditText) findViewById(R.id.tv_card_num);
        btn_checkc_pay = (Button) findViewById(R.id.btn_checkc_pay);

        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        btn_checkc_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // Unlike the Home button on the evaluation screen, this case does not call finish,
                // so this activity stays on the back stack under MainActivity.
                break;
        }
    }

    /**
     * This method has no body, so the call from onCreate does nothing.
     */
    private void initData() {

    }
}
