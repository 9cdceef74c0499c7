/*
 * Shows three message categories with read or unread icons and opens MessageListActivity for the
 * chosen one. queryHttp fetches the message list with the stored device token and
 * MessageDataManager stores it. queryDatabase then reads the unread messages from
 * ImeTripMessageDao and sets each icon; on a network error it still reads the local database.
 * onCreate starts this only when a 32-character token is stored, and each later onResume repeats
 * it.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.bean.ImeTripMessage;
import zhx.application.bean.MessageHttpBean;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.MessageDataManager;
import zhx.application.util.SharedPrefUtils;

public class MessageCenter extends BaseActivity {
    @BindView(R.id.im_title_back)
    ImageView imTitleBack;

    @BindView(R.id.gonggao_img)
    ImageView gonggaoImg;
    @BindView(R.id.gonggao)
    RelativeLayout gonggao;
    @BindView(R.id.kepiao_img)
    ImageView kepiaoImg;
    @BindView(R.id.kepiao)
    RelativeLayout kepiao;
    @BindView(R.id.hangban_img)
    ImageView hangbanImg;
    @BindView(R.id.hangban)
    RelativeLayout hangban;
    @BindView(R.id.ll_editpassword)
    LinearLayout llEditpassword;

    /**
     * Stays false until the first onResume, which is skipped because onCreate has already queried;
     * every later resume, for example after returning from MessageListActivity, refreshes the
     * icons.
     */
    boolean resume = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void onResume() {
        if(resume) {
            queryHttp();
        }else{
            resume = true;
        }
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // A token of any other length, including the empty default, skips the query, and the icons
        // stay as the layout sets them until a later resume.
        if (deviceToken != null && deviceToken.length() == 32) {
            queryHttp();
        }
    }

    private void queryDatabase() {
        //0-航班问题 1-订票通知 2-系统公告
        //查出来有几条未读数据
        String hangbanNo = SharedPrefUtils.getString(this, "user_key", null);
        String kepiaoNo = SharedPrefUtils.getString(this, "username", null);
        ImeTripMessageDao dao = ImeTripMessageDao.getInstance(this);

        // Flight messages are matched against the stored user_key, booking messages against the
        // stored username, and announcements against a null key; any non-empty list switches that
        // row to its unread icon.
        List<ImeTripMessage> list1 = dao.queryImeTripMessageList("0","0",hangbanNo);
        List<ImeTripMessage> list2 = dao.queryImeTripMessageList("1","0",kepiaoNo);
        List<ImeTripMessage> list3 = dao.queryImeTripMessageList("2","0",null);
        if (list1.size()!=0){
            hangbanImg.setImageResource(R.mipmap.hanglv_unread);
        }else{
            hangbanImg.setImageResource(R.mipmap.hanglv_read);
        }
        if (list2.size()!=0){
            kepiaoImg.setImageResource(R.mipmap.kepiao_unread);
        }else{
            kepiaoImg.setImageResource(R.mipmap.kepiao_read);
        }
        if (list3.size()!=0){
            gonggaoImg.setImageResource(R.mipmap.gonggao_unread);
        }else{
            gonggaoImg.setImageResource(R.mipmap.gonggao_read);
        }
    }

    @OnClick({R.id.gonggao, R.id.kepiao, R.id.hangban, R.id.im_title_back})
    public void onClick(View view) {
        // The type extra reuses the category codes queried in queryDatabase, so each row opens the
        // list for the same category its icon counts.
        Intent intent = new Intent(this, MessageListActivity.class);
        switch (view.getId()) {
            case R.id.gonggao:
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.kepiao:
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.hangban:
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.im_title_back:
                finish();
                break;
        }
    }

    public void queryHttp() {
        try {
            String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
            String url = GlobalConstants.QUERYMSGLIST();
            OkHttpUtils.get().url(url).addHeader("DeviceToken", deviceToken).tag(url).build().execute(new BeanCallBack<MessageHttpBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.getMessage();
                    // Falling back to the database keeps the icons showing the locally stored
                    // state when the request fails.
                    queryDatabase();
                }

                @Override
                public void onResponse(MessageHttpBean messagehttpbean, int id) {
                    // The fetched messages are stored first so the following database read
                    // includes them.
                    MessageDataManager.createMessageHttpBean(MessageCenter.this, messagehttpbean);
                    queryDatabase();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
