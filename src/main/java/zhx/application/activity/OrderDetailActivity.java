/*
 * Shows an order detail screen with a title bar, a countdown notice whose time portion is shown in
 * red, and a flight segment list. The list is filled by OrderRouteAdapter from a locally built
 * list. initView must run before initData, because initData sets the adapter on the list view that
 * initView looks up. Back closes the screen, and home opens MainActivity.
 */
package zhx.application.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.adapter.OrderRouteAdapter;
import zhx.application.bean.OrderRoutes;
import zhx.application.view.NoScrollListView;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private ImageView mIvHome;
    private TextView mTxtvTitle;

    private OrderRouteAdapter mAdapter;
    private List<OrderRoutes>  mList;

    /**
     * NoScrollListView is the list type used for the flight segments. Its adapter is set in
     * initData.
     */
    private NoScrollListView lv_segment_flight;
    private TextView txtv_order_count,txtv_order_cancel,txtv_pay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView(){

        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mTxtvTitle = (TextView) findViewById(R.id.txtv_supplier_title);
        mTxtvTitle.setText("订单详情");

        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);

        txtv_order_count = (TextView) findViewById(R.id.txtv_order_count);
        txtv_order_cancel = (TextView) findViewById(R.id.txtv_order_cancel);
        txtv_pay = (TextView) findViewById(R.id.txtv_pay);

        txtv_order_cancel.setOnClickListener(this);
        txtv_pay.setOnClickListener(this);

        lv_segment_flight = (NoScrollListView) findViewById(R.id.lv_segment_flight);

        // The span covers indices 5 to 10. "剩余时间:" occupies indices 0 to 4, so exactly the six
        // characters "26分53秒" turn red. Changing the prefix text shifts which characters are
        // coloured.
        SpannableString ss = new SpannableString("剩余时间:26分53秒，为避免订单支付失败，请尽快支付");
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        ss.setSpan(fcs, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtv_order_count.setText(ss);

    }

    private void initData(){
        mList = new ArrayList<>();
        // Fills the list with two default-constructed OrderRoutes, so the adapter receives two
        // items.
        for (int i = 0; i < 2; i++) {
            OrderRoutes orderRoutes = new OrderRoutes();
            mList.add(orderRoutes);
        }

        mAdapter = new OrderRouteAdapter(this,mList);
        lv_segment_flight.setAdapter(mAdapter);

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.im_title_back: {
                finish();
                break;
            }
            // Unlike back, this branch does not call finish(), so this screen stays on the back
            // stack beneath MainActivity.
            case R.id.im_title_myHome: {
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            }
        }
    }
}
