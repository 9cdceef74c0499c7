/*
 * Lists the stored messages for the type passed in and opens a message on tap. Each onResume
 * queries the database again into mList, which the adapter shares, so returning from a message or
 * receiving new ones refreshes both the list and the empty notice. openMessage first saves the
 * read mark, then builds the intent for the message's type: flight details from the message's time
 * and id, or an order or announcement page in MessageDetailActivity.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.adapter.MessageListAdapter;
import zhx.application.bean.ImeTripMessage;
import zhx.application.databinding.ActivityMessageListBinding;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.global.GlobalConstants;
import zhx.application.service.TravelSkyPushReceiver;
import zhx.application.umesdk.FlightDetailActivityMine;
import zhx.application.util.SharedPrefUtils;

/**
 * The stored messages of one type (extra "type", as MessageCenter passes it: 0 flights, 1 tickets,
 * 2 notices), newest first, unread ones dark. A tap marks the message read and opens it: a ticket
 * message its order page, a notice its announcement, a flight message the flight's status.
 */
public class MessageListActivity extends BaseActivity {

    private ActivityMessageListBinding binding;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<ImeTripMessage> mList = new ArrayList<>();
    private MessageListAdapter mAdapter;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageListBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // A missing type defaults to 2, and a type outside the title array also takes title 2;
        // with a three-entry array, for example, type 5 shows the third title.
        type = getIntent().getIntExtra("type", 2);
        String[] titles = getResources().getStringArray(R.array.lockmsg_message_types);
        String title = titles[type >= 0 && type < titles.length ? type : 2];
        binding.title.setText(title);
        binding.tvNoMessage.setText(R.string.lockmsg_no_message);
        mAdapter = new MessageListAdapter(this, mList, type);
        binding.listview.setAdapter(mAdapter);
        binding.listview.setOnItemClickListener((parent, view, position, id) -> openMessage(mList.get(position)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryDatabase();
    }

    /** The user filter as MessageCenter counts them: the device's key, the username, or none. */
    private void queryDatabase() {
        String userName = null;
        if (type == 0) {
            userName = SharedPrefUtils.getString(this, "user_key", null);
        } else if (type == 1) {
            userName = SharedPrefUtils.getString(this, "username", null);
        }
        mList.clear();
        mList.addAll(ImeTripMessageDao.getInstance(this).queryImeTripMessageList(String.valueOf(type), null, userName));
        mAdapter.notifyDataSetChanged();
        // An empty result hides the list and shows the no-message text; a non-empty one does the
        // reverse.
        binding.tvNoMessage.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.listview.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void openMessage(ImeTripMessage message) {
        // Only an unread message (isRead 0) is written back. A failed update is logged and the
        // message still opens, already shown as read because the object was changed first.
        if (message.getIsRead() == 0) {
            message.setIsRead(1);
            try {
                ImeTripMessageDao.getInstance(this).getImeTripMessageDao().update(message);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            mAdapter.notifyDataSetChanged();
        }
        Intent intent;
        if (type == 0) {
            intent = new Intent(this, FlightDetailActivityMine.class);
            Bundle bundle = new Bundle();
            bundle.putString(TravelSkyPushReceiver.APP_ID, "YOUR_UME_APP_ID");
            bundle.putString(TravelSkyPushReceiver.APP_KEY, "YOUR_UME_APP_KEY");
            bundle.putString(TravelSkyPushReceiver.THIRD_USER_ID, SharedPrefUtils.getString(this, "DeviceToken", ""));
            // The flight date and number come from the message's business time and business id.
            bundle.putString(TravelSkyPushReceiver.F_DATE, message.getBusinessTime());
            bundle.putString(TravelSkyPushReceiver.F_NUM, message.getBusinessId());
            bundle.putInt(TravelSkyPushReceiver.L_ZH, 0);
            intent.putExtras(bundle);
        } else {
            String url;
            if (type == 1) {
                String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
                String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
                // The order page is opened through the login page with both stored tokens, each
                // read with an empty default, and with the message's business id as arg0.
                url = GlobalConstants.H5_Login() + "?deviceToken=" + deviceToken + "&accessToken=" + accessToken
                        + "&serviceType=orderDetail&arg0=" + message.getBusinessId();
            } else {
                // Any type other than 0 and 1 opens the announcement page for the message's
                // business id.
                url = GlobalConstants.HELP_CENTER_DETAIL() + "?announcementId=" + message.getBusinessId();
            }
            intent = new Intent(this, MessageDetailActivity.class);
            intent.putExtra("url", url);
        }
        startActivity(intent);
    }
}
