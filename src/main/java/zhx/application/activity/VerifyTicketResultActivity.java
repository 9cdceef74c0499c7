/*
 * Shows the result of a ticket check from the VerifyTicketResultModel that start puts in the
 * Intent. onCreate reads the model back, and initView fills the text rows from its
 * PassengerTicketVO. initView then adds one view per flight segment. The share row opens
 * ShareTicketActivity with a new VerifyTicketRequest built from the passenger name and ticket
 * number.
 */
package zhx.application.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.adapter.SegmentFlightAdapter;
import zhx.application.bean.verifyticket.PassengerTicketVO;
import zhx.application.bean.verifyticket.SegmentPrintVO;
import zhx.application.bean.verifyticket.VerifyTicketRequest;
import zhx.application.bean.verifyticket.VerifyTicketResultModel;

/**
 * 机票查验结果: the verified ticket (its state, segments and price) after a check by name and number
 * or a scanned verification sheet; "分享" opens ShareTicketActivity to send the sheet by e-mail.
 */
public class VerifyTicketResultActivity extends BaseActivity implements View.OnClickListener {

    private VerifyTicketResultModel result;

    /**
     * The model goes in as an extra under "result". onCreate reads it back with
     * getSerializableExtra and a cast.
     */
    public static void start(Context context, VerifyTicketResultModel result) {
        Intent intent = new Intent(context, VerifyTicketResultActivity.class);
        intent.putExtra("result", result);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_ticket_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads result straight away, so the whole screen depends on this extra.
        result = (VerifyTicketResultModel) getIntent().getSerializableExtra("result");
        initView();
    }

    private void initView() {
        PassengerTicketVO ticket = result.getPassengerTicketVO();
        TextView tv_verify_ticket_result = (TextView) findViewById(R.id.tv_verify_ticket_result);
        TextView tv_share = (TextView) findViewById(R.id.tv_share);
        // Each value is joined to its label by string concatenation, so a null field shows as the
        // text "null" after the label.
        tv_verify_ticket_result.setText("查验通过：" + ticket.getPassengerName());
        ((TextView) findViewById(R.id.tv_ele_ticket_status)).setText("客票状态：" + ticket.getEleTicketStatus());
        ((TextView) findViewById(R.id.tv_ticket_no)).setText("票号：" + ticket.getEleTktNo());
        ((TextView) findViewById(R.id.tv_seat_level)).setText("舱位：" + ticket.getSeatLevel());
        ((TextView) findViewById(R.id.tv_ticket_price)).setText("票价：¥" + ticket.getTicketPrice());
        ((TextView) findViewById(R.id.tv_cn_price)).setText("民航发展基金：¥" + ticket.getCnPrice());
        ((TextView) findViewById(R.id.tv_yq_price)).setText("燃油附加费：¥" + ticket.getYqPrice());
        ((TextView) findViewById(R.id.tv_other_price)).setText("其他税费：¥" + ticket.getOtherPrice());
        ((TextView) findViewById(R.id.tv_insurance_price)).setText("保险费：¥" + ticket.getInsurancePrice());
        ((TextView) findViewById(R.id.tv_total_price)).setText("合计：¥" + ticket.getTotalPrice());
        tv_share.setText("发送查验单到邮箱");
        tv_share.setOnClickListener(this);

        // One row per segment, made by SegmentFlightAdapter (refunded segments marked).
        LinearLayout ll_success = (LinearLayout) findViewById(R.id.ll_success);
        ll_success.setOrientation(LinearLayout.VERTICAL);
        // A null segment list becomes an empty one, so the adapter reports zero rows and no
        // segment views are added.
        ArrayList<SegmentPrintVO> segments = result.getSegmentPrintVOs() == null ? new ArrayList<SegmentPrintVO>() : result.getSegmentPrintVOs();
        SegmentFlightAdapter adapter = new SegmentFlightAdapter(this, segments, ticket);
        // The adapter is used only to build views. Each row is made with no view to reuse and
        // added to a plain LinearLayout, so all segment rows exist at once and none are recycled.
        for (int i = 0; i < adapter.getCount(); i++) {
            ll_success.addView(adapter.getView(i, null, ll_success));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share:
                PassengerTicketVO ticket = result.getPassengerTicketVO();
                Intent intent = new Intent(this, ShareTicketActivity.class);
                // Only the name and ticket number go into the request; the third argument is null
                // here.
                intent.putExtra("verifyTicketRequest", new VerifyTicketRequest(ticket.getPassengerName(), ticket.getEleTktNo(), null));
                startActivity(intent);
                break;
        }
    }
}
