/*
 * Shows fare rules for one cabin class or for a list of them, read from the launching intent. For
 * each class, initViewInfo inflates a card into ll_content and fills refund and change-fee tables,
 * an endorsement section, a route and cabin header, baggage allowances and the carrier remark,
 * hiding parts that have no data. The static starters choose between this screen and RuleActivity.
 * This activity opens only when refunds or reissues exist (for a list, those of its first
 * element), and both targets receive the data under the same extra key.
 */
package zhx.application.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.bean.flightsearch.BaggageBean;
import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.RefundsBean;
import zhx.application.bean.flightsearch.ReissuesBean;
import zhx.application.util.HtmlUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.MapUtils;
import zhx.application.util.TextUtils;

public class ProductRulesActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra for a single ClassInfoBean. It is checked first in onCreate, so if both extras are
     * present the list is ignored.
     */
    public static final String KEY_FLIGHT_INFO = "flightInfo";
    /**
     * Extra for an ArrayList of ClassInfoBean, rendered as one card per element in list order.
     */
    public static final String KEY_FLIGHT_INFOS = "flightInfos";

    private TextView mTxtvTitle;
    private ImageView mIvBack;
    private ImageView mIvHome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_rules;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mIvBack = findViewById(R.id.im_title_back);
        mIvHome = findViewById(R.id.im_title_myHome);
        mTxtvTitle = findViewById(R.id.txtv_rules_title);

        mTxtvTitle.setText(R.string.string_product_rule);
        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);

        Intent intent = getIntent();
        ClassInfoBean flightInfo = (ClassInfoBean) intent.getSerializableExtra(KEY_FLIGHT_INFO);
        ArrayList<ClassInfoBean> flightInfos = (ArrayList) intent.getSerializableExtra(KEY_FLIGHT_INFOS);

        LinearLayout llContent = findViewById(R.id.ll_content);

        // With neither extra present, ll_content stays empty and only the title bar is shown.
        if (flightInfo != null) {
            initViewInfo(llContent, flightInfo);
        } else if (flightInfos != null) {
            for (ClassInfoBean classInfoBean : flightInfos) {
                initViewInfo(llContent, classInfoBean);
            }
        }
    }

    private void initViewInfo(LinearLayout llContent, ClassInfoBean classInfoBean) {
        // Inflated with attachToRoot false so the layout params come from llContent, then added
        // explicitly. Each call appends one more card below the earlier ones.
        View view = getLayoutInflater().inflate(R.layout.item_product_rules, llContent, false);
        llContent.addView(view);

        List<RefundsBean> refundsList = classInfoBean.getRefunds();
        List<ReissuesBean> reissuesList = classInfoBean.getReissues();
        BaggageBean classBaggage = classInfoBean.getBaggage();
        String classRemark = classInfoBean.getCabinRemark();
        String transfer = classInfoBean.getEndorsement();

        LinearLayout llRuleInfo = view.findViewById(R.id.ll_rule_info);
        LinearLayout llPackageIntro = view.findViewById(R.id.ll_package_intro);
        ConstraintLayout layoutPackageAmount = view.findViewById(R.id.layout_package_amount);
        ConstraintLayout layoutPackageRemark = view.findViewById(R.id.layout_package_remark);
        LinearLayout llAircompanyRemark = view.findViewById(R.id.ll_aircompany_remark);

        // 退票规则
        if (ListUtils.listHaveData(refundsList)) {
            View refundView = LayoutInflater.from(this).inflate(R.layout.include_rule_refund, llRuleInfo, false);
            TextView tvRuleType = refundView.findViewById(R.id.tv_refund_title);
            LinearLayout llDetailInfo = refundView.findViewById(R.id.ll_detail_info);
            tvRuleType.setText("退票手续费");

            // One row per refund entry: applyrefund "Y" shows the fixed charge, and any other
            // value shows the not-refundable text. A charge containing a digit is wrapped as a
            // per-person price, e.g. "100" becomes ￥100/人, while a charge with no digit is shown
            // as given.
            for (RefundsBean refundsBean : refundsList) {
                String refundState = refundsBean.getApplyrefund();
                String fee = "";
                if (TextUtils.equals(refundState, "Y")) {
                    String feeStr = refundsBean.getRefundfixedcharge();
                    if (TextUtils.hasDigit(feeStr)) {
                        fee = "￥" + feeStr + "/人";
                    } else {
                        fee = feeStr;
                    }
                } else {
                    fee = "不可退票";
                }

                // The row is inflated against llDetailInfo for its layout params, then added; its
                // left text is the date block the fee applies to.
                View timePriceView = LayoutInflater.from(this).inflate(R.layout.include_refund_time_price, llDetailInfo, false);
                TextView tvFirst = timePriceView.findViewById(R.id.tv_refund_first_time);
                TextView tvFirstPrice = timePriceView.findViewById(R.id.tv_refund_first_price);

                tvFirst.setText(refundsBean.getRefundflightdateblock());
                tvFirstPrice.setText(fee);

                llDetailInfo.addView(timePriceView);
            }

            llRuleInfo.addView(refundView);
        }

        // 改签规则
        if (ListUtils.listHaveData(reissuesList)) {
            View refundView = LayoutInflater.from(this).inflate(R.layout.include_rule_refund, llRuleInfo, false);
            TextView tvRuleType = refundView.findViewById(R.id.tv_refund_title);
            LinearLayout llDetailInfo = refundView.findViewById(R.id.ll_detail_info);
            tvRuleType.setText("变更手续费");

            // Same rule as the refund rows, but using the reissue fields and the not-changeable
            // text.
            for (ReissuesBean reissuesBean : reissuesList) {
                String reissuesstate = reissuesBean.getApplyreissue();
                String fee = "";
                if (TextUtils.equals(reissuesstate, "Y")) {
                    String feeStr = reissuesBean.getReissuefixedcharge();
                    if (TextUtils.hasDigit(feeStr)) {
                        fee = "￥" + feeStr + "/人";
                    } else {
                        fee = feeStr;
                    }
                } else {
                    fee = "不可变更";
                }

                View timePriceView = LayoutInflater.from(this).inflate(R.layout.include_refund_time_price, llDetailInfo, false);
                TextView tvFirst = timePriceView.findViewById(R.id.tv_refund_first_time);
                TextView tvFirstPrice = timePriceView.findViewById(R.id.tv_refund_first_price);

                tvFirst.setText(reissuesBean.getReissueflightdateblock());
                tvFirstPrice.setText(fee);

                llDetailInfo.addView(timePriceView);
            }

            llRuleInfo.addView(refundView);
        }

        // 签转
        View endViewRule = LayoutInflater.from(this).inflate(R.layout.include_rule_refund, llRuleInfo, false);
        TextView ruleTitle = endViewRule.findViewById(R.id.tv_refund_title);
        LinearLayout llChangeInfo = endViewRule.findViewById(R.id.ll_detail_info);
        ruleTitle.setText("签转条件");

        View changeTextView = LayoutInflater.from(this).inflate(R.layout.include_change_text, llChangeInfo, false);
        TextView tvTransfer = changeTextView.findViewById(R.id.tv_change_text);
        tvTransfer.setText(transfer);

        llChangeInfo.addView(changeTextView);
        llRuleInfo.addView(endViewRule);

        TextView tvTripInfo = view.findViewById(R.id.tv_trip_info);
        TextView tvUpluggage = view.findViewById(R.id.tv_extra_one);
        TextView tvBagges = view.findViewById(R.id.tv_extra_two);
        TextView tvPackageRemark = view.findViewById(R.id.tv_extra_remark_info);
        TextView tvcompayRemark = view.findViewById(R.id.tv_aircom_remark);

        String depZhName = classInfoBean.getDepPortZhName();
        String arrZhName = classInfoBean.getArrPortZhName();
        // A null port name is concatenated as the text "null" on its side of the dash.
        String strAirPortOut = depZhName + "-" +arrZhName;

        // The string resource is a format taking the route, the cabin label and the cabin name in
        // that order. The result is parsed as HTML, so any markup in it is rendered.
        tvTripInfo.setText(HtmlUtil.fromHtml(String.format(getString(R.string.string_flight_cabin), strAirPortOut, classInfoBean.getLabel(), classInfoBean.getName())));

        String packageRemark = "";
        String bagges = "";
        String upluggage = "";
        // 舱位设置的行李额
        if (classBaggage != null) {
            bagges = classBaggage.getShipment();
            upluggage = classBaggage.getHand();
            packageRemark = classBaggage.getBaggageRemark();
            tvUpluggage.setText(upluggage);
            tvBagges.setText(bagges);
            tvPackageRemark.setText(packageRemark);
        }

        // 不需要就隐藏掉
        // 隐藏托运
        if (!TextUtils.isEmpty(bagges) && (!TextUtils.isEmpty(upluggage) || !TextUtils.isEmpty(packageRemark))) {
            if (!TextUtils.isEmpty(bagges) && !TextUtils.isEmpty(upluggage)) {
                if (TextUtils.isEmpty(packageRemark)) {
                    layoutPackageRemark.setVisibility(View.GONE);
                }
            } else {
                layoutPackageAmount.setVisibility(View.GONE);
            }
        } else {
            llPackageIntro.setVisibility(View.GONE);
        }
        // 航司说明
        tvcompayRemark.setText(MapUtils.getObject(classRemark));
        if (TextUtils.isEmpty(classRemark)) {
            llAircompanyRemark.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                // Opens MainActivity on top without finishing this screen.
                startActivity(new Intent(this, MainActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the screen from the bean's own refund and reissue lists. If either has entries, this
     * activity shows them; otherwise RuleActivity receives the bean under the same key.
     */
    public static void startProductRules(Context context, ClassInfoBean classInfoBean) {
        List<RefundsBean> refundsList = classInfoBean.getRefunds();
        List<ReissuesBean> reissuesList = classInfoBean.getReissues();

        if (ListUtils.listHaveData(refundsList) || ListUtils.listHaveData(reissuesList)) {
            Intent startIntent = new Intent(context, ProductRulesActivity.class);
            startIntent.putExtra(KEY_FLIGHT_INFO, classInfoBean);
            context.startActivity(startIntent);
        } else {
            Intent startIntent = new Intent();
            startIntent.setClass(context, RuleActivity.class);
            startIntent.putExtra(KEY_FLIGHT_INFO, classInfoBean);
            context.startActivity(startIntent);
        }
    }

    /**
     * Only the first element is examined, so the list must be non-empty or get(0) throws. Later
     * elements do not affect which screen opens.
     */
    public static void startProductRules(Context context, ArrayList<ClassInfoBean> classInfoBeans) {
        List<RefundsBean> refundsList = classInfoBeans.get(0).getRefunds();
        List<ReissuesBean> reissuesList= classInfoBeans.get(0).getReissues();

        if (ListUtils.listHaveData(refundsList) || ListUtils.listHaveData(reissuesList)) {
            Intent startIntent = new Intent(context, ProductRulesActivity.class);
            startIntent.putExtra(KEY_FLIGHT_INFOS, classInfoBeans);
            context.startActivity(startIntent);
        } else {
            Intent startIntent = new Intent();
            startIntent.setClass(context, RuleActivity.class);
            startIntent.putExtra(KEY_FLIGHT_INFOS, classInfoBeans);
            context.startActivity(startIntent);
        }
    }

}
