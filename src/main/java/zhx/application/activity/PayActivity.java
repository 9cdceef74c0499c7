/*
 * Screen that, after the base class's onCreate, looks up the title bar's back icon, home icon and
 * title text into fields, then calls initData.
 */
package zhx.application.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zhx.application.R;

public class PayActivity extends BaseActivity implements View.OnClickListener {

     private ImageView mIvBack,mIvHome;
     private TextView  mTxtvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }



    private void initView() {
        mIvBack=(ImageView)findViewById(R.id.im_title_back);
        mIvHome=(ImageView)findViewById(R.id.im_title_myHome);
        mTxtvTitle=(TextView)findViewById(R.id.txtv_supplier_title);
    }

    private void initData() {

    }



    @Override
    public void onClick(View v) {

    }
}
