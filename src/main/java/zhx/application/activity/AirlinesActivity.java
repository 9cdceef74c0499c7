/*
 * Fetches the supported airlines with one POST whose body is the JSON map {"conType": extra}, and
 * fills the list adapter with them. A tap on a row returns that airline to the caller. A failed
 * request leaves the list as the adapter was created and shows a toast.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.AirlinesAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.flight.AirLineResponseNew;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.JsonUtil;
import zhx.application.util.ToastUtil;

/**
 * 选择航空公司: the airlines of the search form's airline choice, with "all airlines" first. The
 * extra "conType" ("d" domestic, "i" international) says which airlines the server lists. A tap
 * returns "airlineCode" ("" for all) and "airlineName".
 */
public class AirlinesActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private AirlinesAdapter mAirlinesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = (TextView) findViewById(R.id.tv_supplier_title);
        title.setText("选择航空公司");
        ListView listView = (ListView) findViewById(R.id.lv_airlines);
        // The adapter starts with no airlines; addAirlines fills it when the response arrives.
        mAirlinesAdapter = new AirlinesAdapter(this, null);
        listView.setAdapter(mAirlinesAdapter);
        listView.setOnItemClickListener(this);
        requestAirlines();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_airlines;
    }

    private void requestAirlines() {
        Map<String, String> request = new HashMap<>();
        // If the caller passes no "conType" extra, the map holds null for the key.
        request.put("conType", getIntent().getStringExtra("conType"));
        showNewLoading();
        RequestUtils.requestPost(GlobalConstants.URL_AIRLINE_SUPPORT(), JsonUtil.serialize(request), new BeanCallBack<AirLineResponseNew>() {
            @Override
            public void onResponse(AirLineResponseNew response, int id) {
                dismissLoadingDialog();
                List<AirLineResponseNew.AirlinesBean> airlines = new ArrayList<>();
                if (response != null && response.getAirlines() != null) {
                    // A null response or airline list still reaches addAirlines, as an empty list.
                    airlines.addAll(response.getAirlines());
                }
                mAirlinesAdapter.addAirlines(airlines);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                ErrorMessage errorMessage = null;
                try {
                    // The error text is parsed as an ErrorMessage JSON body; a parse failure
                    // leaves errorMessage null, and the generic network toast is shown.
                    errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                } catch (Exception ignored) {
                }
                if (errorMessage != null && errorMessage.getMessage() != null) {
                    ToastUtil.showLong(AirlinesActivity.this, errorMessage.getMessage());
                } else {
                    ToastUtil.showLong(AirlinesActivity.this, "网络连接失败");
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem maps the tapped position to the adapter's own item, so any leading "all
        // airlines" row the adapter adds is resolved there.
        AirLineResponseNew.AirlinesBean airline = (AirLineResponseNew.AirlinesBean) mAirlinesAdapter.getItem(position);
        Intent data = new Intent();
        data.putExtra("airlineCode", airline.getAirlineCode());
        data.putExtra("airlineName", airline.getAirlineName());
        // RESULT_OK with the code and name is the only result set; backing out returns no data.
        setResult(RESULT_OK, data);
        finish();
    }
}
