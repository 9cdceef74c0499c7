/*
 * Shows one service provider's rating summary and lets the user submit their own score with tags.
 * onCreate starts two independent asynchronous requests: one fills the header, rank and radar
 * chart through resetView, and the other stores the good and bad tag lists. Each star change in
 * onRateChange records mScore and feeds the grid one of those two lists, chosen by whether the
 * score is above 7. The grid is given the same list objects, so confirmEvaluate reads the check
 * flags on those items when it builds the submission. After a successful submit, the screen either
 * just closes or opens the provider details screen first.
 */
package zhx.application.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import zhx.application.R;
import zhx.application.adapter.GridTagAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.serviceproviders.ConfirmEvaluateRequest;
import zhx.application.bean.serviceproviders.PhoneCodeResponse;
import zhx.application.bean.serviceproviders.ProviderTagResponse;
import zhx.application.bean.serviceproviders.ServiceEvaluateResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.RadarView;
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

/**
 * Description：服务商评价
 */
public class ServiceProviderEvaluateActivity extends BaseActivity implements View.OnClickListener, StarRatingView.OnRateChangeListener {
    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.tv_place_name)
    TextView tvPlaceName;
    @BindView(R.id.agent_text)
    TextView agentText;
    @BindView(R.id.selling_text)
    TextView sellingText;
    @BindView(R.id.location_text)
    TextView locationText;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.starBar)
    StarRatingView starBar;
    @BindView(R.id.point_text)
    TextView pointText;
    @BindView(R.id.compare_image)
    ImageView compareImage;
    @BindView(R.id.compare_text)
    TextView compareText;
    @BindView(R.id.rank_image)
    ImageView rankImage;
    @BindView(R.id.rank_text)
    TextView rankText;
    @BindView(R.id.other_evaluate_text)
    TextView otherEvaluateText;
    @BindView(R.id.mRatingBar)
    StarRatingView evaluateStarBar;
    @BindView(R.id.level_text)
    TextView levelText;
    @BindView(R.id.gridview_tag)
    WrapHeightGridView gridviewTag;
    @BindView(R.id.over_button)
    Button overButton;
    @BindView(R.id.clear_button)
    Button clearButton;
    @BindView(R.id.service_phone_text)
    TextView servicePhoneText;
    @BindView(R.id.radarView)
    RadarView radarView;
    /**
     * Provider code taken from the ServiceLoginResponse singleton; it is sent with every request
     * here and forwarded to the screens this one opens.
     */
    private String mGpCode;
    private GridTagAdapter mGridTagAdapter;
    /**
     * Filled only when the tag request answers, so it stays null until then; it is shown for
     * scores above 7 and, like mImperfectList, its items' check flags become the submitted tags.
     */
    private List<ProviderTagResponse.PerfectBean> mPerfectList;
    private List<ProviderTagResponse.PerfectBean> mImperfectList;
    /**
     * Last value reported by evaluateStarBar; 0 means no score is chosen, and confirmEvaluate
     * refuses to submit in that case.
     */
    private int mScore;//评分
    private boolean isAllData;
    /**
     * mName, mType and mGeneral are copied from the detail response only to pass on to the
     * other-evaluations screen; they are null until that response arrives.
     */
    private String mName;
    private String mType;
    private String mGeneral;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_evaluate;
    }

    /**
     * Listeners are attached before any request starts. The adapter begins with a null list, so
     * the tag grid stays empty until a score is picked. Both requests are asynchronous, so this
     * try only catches failures raised while building or queuing them, not errors in their
     * callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        mGpCode = ServiceLoginResponse.getInstance().getGpCode();
        isAllData = ServiceLoginResponse.getInstance().isAllData();
        mGridTagAdapter = new GridTagAdapter(this, null);
        gridviewTag.setAdapter(mGridTagAdapter);
        try {
            searchDetail();//查询服务商详情
            searchTag();//查询标签
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single click handler for every view registered in initView; the view id selects the action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                Intent intent = new Intent(ServiceProviderEvaluateActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.phone_text:
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. The number is whatever resetView last wrote into the view.
                Uri data = Uri.parse("tel:" + phoneText.getText().toString().trim());
                phoneIntent.setData(data);
                startActivity(phoneIntent);
                break;
            case R.id.service_phone_text:
                Intent servicePhoneIntent = new Intent(Intent.ACTION_DIAL);
                Uri serviceData = Uri.parse("tel:" + servicePhoneText.getText().toString().trim());
                servicePhoneIntent.setData(serviceData);
                startActivity(servicePhoneIntent);
                break;
            case R.id.clear_button:
                // Puts the score bar back to zero stars; mScore and the tag grid change only
                // through onRateChange.
                evaluateStarBar.setRate(0.0f);
                break;
            case R.id.other_evaluate_text://查看评论
                // Passes on the cached detail fields, which are still null if the detail response
                // has not come back yet.
                Intent otherIntent = new Intent(ServiceProviderEvaluateActivity.this, OtherEvalueteActivity.class);
                otherIntent.putExtra("gpCode", mGpCode);
                otherIntent.putExtra("isAllData", isAllData);
                otherIntent.putExtra("name", mName);
                otherIntent.putExtra("general", mGeneral);
                otherIntent.putExtra("type", mType);
                startActivity(otherIntent);
                break;
            case R.id.over_button://完成
                confirmEvaluate();//提交评价
                break;
            default:
                break;
        }
    }

    private void initView() {
        phoneText.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);
        imTitleBack.setOnClickListener(this);
        overButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        otherEvaluateText.setOnClickListener(this);
        servicePhoneText.setOnClickListener(this);
        evaluateStarBar.setOnRateChangeListener(this);
    }

    /**
     * 查询服务商详情(服务评价用)
     */
    public void searchDetail() {
        // Posts a JSON body holding gpCode and isAllData, with isAllData sent as the text "true"
        // or "false". The request is made only when the stored DeviceToken is exactly 32
        // characters long; otherwise nothing is sent and no loading dialog appears.
        String searchDetailUrl = GlobalConstants.SERVICE_PROVIDER_EVALUATION();
        String token = SharedPrefUtils.getString(this, "DeviceToken", "");
        if (token != null && token.length() == 32) {
            showCancelLoading(searchDetailUrl);
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("gpCode", mGpCode);
            paramMap.put("isAllData", String.valueOf(isAllData));//是否是全部数据
            JSONObject paramJson = new JSONObject(paramMap);
            OkHttpUtils.postString()
                    .url(searchDetailUrl)
                    .addHeader("DeviceToken", token)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(paramJson.toString())
                    .tag(searchDetailUrl)
                    .build()
                    .execute(new BeanCallBack<ServiceEvaluateResponse>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            try {
                                dismissLoadingDialog();
                                // The exception message is parsed as an ErrorMessage JSON object.
                                // Only one specific code produces a toast; every other error, and
                                // any message Gson cannot parse (caught by the empty catch), just
                                // closes the dialog.
                                String errorContent = e.getMessage();
                                ErrorMessage errorMessage = new Gson().fromJson(errorContent, ErrorMessage.class);
                                if (errorMessage != null && "500072".equalsIgnoreCase(errorMessage.getCode())) {
                                    ToastUtil.showShort(ServiceProviderEvaluateActivity.this, "查询服务商详情失败，请重试");
                                }
                                e.printStackTrace();
                            } catch (Exception e2) {
                            }
                        }

                        @Override
                        public void onResponse(ServiceEvaluateResponse response, int id) {
                            dismissLoadingDialog();
                            // A null response closes the dialog and leaves the screen unchanged.
                            if (response != null) {
                                resetView(response);
                            }
                        }
                    });
        }
    }

    private void resetView(ServiceEvaluateResponse response) {
        tvPlaceName.setText(response.getName());
        String general = response.getGeneral();
        if (!TextUtils.isEmpty(general)) {
            pointText.setText(mContext.getString(R.string.string_total_number, general));
            // The same general value drives both the score text and the read-only star bar; both
            // are left unchanged when general is empty.
            starBar.setRate(Float.valueOf(general));
        }
        //地址
        if (TextUtils.isEmpty(response.getAddress())) {
            // INVISIBLE keeps the address row's space in the layout, whereas the phone row below
            // uses GONE and collapses.
            locationText.setVisibility(View.INVISIBLE);
        } else {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(response.getAddress());
        }
        //电话
        if (TextUtils.isEmpty(response.getTicketSellerTel())) {
            phoneText.setVisibility(View.GONE);
        } else {
            phoneText.setVisibility(View.VISIBLE);
            phoneText.setText(response.getTicketSellerTel());
        }
        mName = response.getName();
        mType = response.getType();
        mGeneral = response.getGeneral();
        // Any type other than "0", including null, shows sellingText.
        if ("0".equals(response.getType())) {//:0:代售 1:自营
            agentText.setVisibility(View.VISIBLE);
            sellingText.setVisibility(View.GONE);
        } else {
            agentText.setVisibility(View.GONE);
            sellingText.setVisibility(View.VISIBLE);
        }
        //排名
        int rank = 0;
        // rank is the change in position, current minus previous. If either value is missing or
        // not numeric, the exception leaves rank at 0.
        try {
            int lastRank = Integer.valueOf(response.getLastRank());
            rank = Integer.valueOf(response.getRank()) - lastRank;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no previous rank the arrow is hidden and "--" is shown, whatever rank holds.
        if (TextUtils.isEmpty(response.getLastRank())) {
            rankImage.setVisibility(View.INVISIBLE);
            rankText.setText("--");//前一天没有排名
            rankText.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            rankImage.setVisibility(View.VISIBLE);
            // A larger position number than yesterday counts as dropping. For example, rank 5 with
            // lastRank 3 gives 2, shown with the down arrow and 2 in the text.
            if (rank > 0) {
                rankImage.setImageResource(R.drawable.ranking_down);
                rankText.setTextColor(getResources().getColor(R.color.color_41C400));
                rankText.setText(String.format(getString(R.string.ranking_down), rank));
            } else if (rank == 0) {
                rankImage.setImageResource(R.drawable.ranking_invariant);
                rankText.setText(getString(R.string.ranking_invariant));
                rankText.setTextColor(getResources().getColor(R.color.color_FFBD00));
            } else if (rank < 0) {
                rankImage.setImageResource(R.drawable.ranking_up);
                rankText.setText(String.format(getString(R.string.ranking_up), Math.abs(rank)));
                rankText.setTextColor(getResources().getColor(R.color.color_ff3300));
            }
        }
        // leadRate is placed as text between the two literals, with no formatting.
        compareText.setText("高于" + response.getLeadRate() + "%");//超过其他多少商家
        radarView.setDataList(response.getDetailEvaluation());
    }


    /**
     * 查询标签
     */
    public void searchTag() {
        // Sends a body of a single space and shows no loading dialog. Errors are ignored, so both
        // tag lists stay null if this request fails.
        String searchTagUrl = GlobalConstants.SERVICE_PROVIDER_TAG();
        String token = SharedPrefUtils.getString(this, "DeviceToken", "");
        if (token != null && token.length() == 32) {
            OkHttpUtils.postString()
                    .url(searchTagUrl)
                    .addHeader("DeviceToken", token)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(" ")
                    .tag(searchTagUrl)
                    .build()
                    .execute(new BeanCallBack<ProviderTagResponse>() {
                        @Override
                        public void onResponse(ProviderTagResponse response, int id) {
                            if (response != null) {
                                // These list objects are later handed to the grid adapter and read
                                // at submission, so the check flags are shared between the grid
                                // and the submit step.
                                mImperfectList = response.getImperfect();
                                mPerfectList = response.getPerfect();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
        }
    }

    /*
     确定评价
    */
    public void confirmEvaluate() {
        // Guard against submitting with no score, which happens before any star is chosen and
        // after the score is reset to 0.
        if (mScore == 0) {
            ToastUtil.showLong(ServiceProviderEvaluateActivity.this, "请选择评分后提交");
            return;
        }
        String confirmEvaluateUrl = GlobalConstants.SERVICE_ADD_MY_EVALUATION();
        String token = SharedPrefUtils.getString(this, "DeviceToken", "");
        // Like the other requests, nothing is sent unless the stored token is exactly 32
        // characters long.
        if (token != null && token.length() == 32) {
            ConfirmEvaluateRequest confirmRequest = new ConfirmEvaluateRequest();
            confirmRequest.setGpCode(mGpCode);
            confirmRequest.setScore(String.valueOf(mScore));
            String tags = "";
            try {
                // The tag side follows the same cutoff as onRateChange. For example, a score of 8
                // reads mPerfectList, while 7 reads mImperfectList.
                if (mScore > 7) {//评分大于7取标签为好评数组
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < mPerfectList.size(); i++) {
                        if (mPerfectList.get(i).isCheck()) {
                            // Joins the names of checked items with commas and no spaces. For
                            // example, checked items A and C give "A,C", and no checked items give
                            // "".
                            if (sb.length() != 0) {
                                sb.append(",").append(mPerfectList.get(i).getName());
                            } else {
                                sb.append(mPerfectList.get(i).getName());
                            }
                        }
                    }
                    tags = sb.toString();
                } else {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < mImperfectList.size(); i++) {
                        if (mImperfectList.get(i).isCheck()) {
                            if (sb.length() != 0) {
                                sb.append(",").append(mImperfectList.get(i).getName());
                            } else {
                                sb.append(mImperfectList.get(i).getName());
                            }
                        }
                    }
                    tags = sb.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            confirmRequest.setTags(tags);

            // A stored username marks a registered user, sent with userType "1". Otherwise the
            // phone number from the login singleton is sent with userType "0".
            String userName = SharedPrefUtils.getString(ServiceProviderEvaluateActivity.this, "username", null);
            if (!TextUtils.isEmpty(userName)) {
                confirmRequest.setUserName(userName);//注册用ID
                confirmRequest.setUserType("1");//注册
            } else {
                confirmRequest.setUserName(ServiceLoginResponse.getInstance().getPhone());//手机号
                confirmRequest.setUserType("0");//未注册
            }
            String jsonString = new Gson().toJson(confirmRequest);
            showCancelLoading(confirmEvaluateUrl);
            OkHttpUtils.postString()
                    .url(confirmEvaluateUrl)
                    .addHeader("DeviceToken", token)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(jsonString)
                    .tag(confirmEvaluateUrl)
                    .build()
                    .execute(new BeanCallBack<PhoneCodeResponse>() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                            ToastUtil.showLong(ServiceProviderEvaluateActivity.this, "评价失败！");
                        }

                        @Override
                        public void onResponse(PhoneCodeResponse response, int id) {
                            dismissLoadingDialog();
                            if (response != null) {
                                // Only a resultCode of "0" counts as success; any other code shows
                                // the server's resultMsg.
                                if ("0".equals(response.getResultCode())) {
                                    ToastUtil.showLong(ServiceProviderEvaluateActivity.this, "评价成功！");
                                    // When getFrom() is 1, the screen only closes. Otherwise it
                                    // opens the details screen with the same gpCode and isAllData,
                                    // then closes.
                                    if (ServiceLoginResponse.getInstance().getFrom() == 1) {
                                        ServiceProviderEvaluateActivity.this.finish();
                                    } else {
                                        Intent intent = new Intent(ServiceProviderEvaluateActivity.this, ServiceProviderDetailsActivity.class);
                                        intent.putExtra("gpCode", mGpCode);
                                        intent.putExtra("isAllData", isAllData);
                                        startActivity(intent);
                                        ServiceProviderEvaluateActivity.this.finish();
                                    }
                                } else {
                                    ToastUtil.showLong(ServiceProviderEvaluateActivity.this, response.getResultMsg());
                                }
                            } else {
                                ToastUtil.showLong(ServiceProviderEvaluateActivity.this, "评价失败！");
                            }
                        }
                    });
        }
    }


    @Override
    public void onRateChange(int rate) {
        mScore = rate;
        if (rate == 0) {
            levelText.setText("您对服务商的服务满意吗？");
        } else if (rate >= 1 && rate <= 2) {
            levelText.setText("不满意，服务差");
        } else if (rate >= 3 && rate <= 7) {
            levelText.setText("比较一般，需要改进");
        } else if (rate >= 8 && rate <= 9) {
            levelText.setText("比较满意，服务不错");
        } else if (rate == 10) {
            levelText.setText("非常满意，非常棒");
        }
        // A score of zero unchecks both lists and empties the grid; the return skips choosing a
        // list.
        if (rate == 0) {
            clearPerFectChecked();
            clearImperfectChecked();
            mGridTagAdapter.updateList(null);
            return;
        }
        // Moving to the other side of the 7 cutoff unchecks the list being left. For example,
        // going 8 → 5 → 9 clears the good-tag checks at 5, so they start unchecked again at 9.
        if (rate > 7) {//评分大于7取标签为好评数组
            clearImperfectChecked();
            mGridTagAdapter.updateList(mPerfectList);
        } else {
            clearPerFectChecked();
            mGridTagAdapter.updateList(mImperfectList);
        }
    }

    /**
     * If the list is still null, the loop throws and the catch turns this into a no-op;
     * clearImperfectChecked behaves the same way.
     */
    private void clearPerFectChecked() {
        try {
            for (int i = 0; i < mPerfectList.size(); i++) {
                mPerfectList.get(i).setCheck(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearImperfectChecked() {
        try {
            for (int i = 0; i < mImperfectList.size(); i++) {
                mImperfectList.get(i).setCheck(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
