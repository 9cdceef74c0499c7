/*
 * Lets the user choose a US state from a list. initData parses AmericaJson.america_json into
 * AmericaBean objects and builds the adapter, and initView then attaches that adapter, so initData
 * must run first. Tapping a row returns that bean under SELECT_AMERICA_KEY with RESULT_OK and
 * closes the screen.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import zhx.application.R;
import zhx.application.adapter.SelectAmericaAdapter;
import zhx.application.bean.AmericaBean;
import zhx.application.util.AmericaJson;

/**
 * 选择美国州
 */
public class SelectAmericaCityActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack,mIvHome;
    private ListView lv_select_state;
    private List<AmericaBean> americaBeanList;//美国的所有的州
    private SelectAmericaAdapter mAdapter;
    public static final String SELECT_AMERICA_KEY = "america_state";//返回值的key

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_america_state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    private void initData() {
        Gson gson = new Gson();
        // The state list comes from AmericaJson.america_json rather than from a request, so it is
        // ready before the view is built.
        americaBeanList = gson.fromJson(AmericaJson.america_json, new TypeToken<List<AmericaBean>>() {
        }.getType());
        mAdapter = new SelectAmericaAdapter(this, americaBeanList);
    }

    /**
     * 初始化界面
     */
    private void initView() {

        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        lv_select_state = (ListView) findViewById(R.id.lv_select_state);

        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        lv_select_state.setAdapter(mAdapter);

        lv_select_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //传回数据
                Intent intent = new Intent();
                // The position indexes americaBeanList, the same list the adapter was built on, so
                // the returned bean matches the tapped row.
                intent.putExtra(SELECT_AMERICA_KEY, (Serializable) americaBeanList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            // Unlike the back button, the home button does not call finish(), so this screen stays
            // in the back stack below MainActivity.
            case R.id.im_title_myHome:
                //返回主界面
                Intent intent = new Intent();
                intent.setClass(this,MainActivity.class);
                startActivity(intent);
                break;
        }
    }
}
