/*
 * Handles Umetrip push messages. When a message arrives, the receiver logs it and posts an
 * EventBus event. When a notification is tapped, queryHttp fetches the message list with the
 * device token header, lets MessageDataManager store it, then calls showMsgDetail. showMsgDetail
 * parses the extra params as JSON, reads the nested "pm" string and branches on the message title.
 * Two fixed titles open MessageDetailActivity with an H5 URL; any other title opens
 * FlightDetailActivityMine with the flight number and date. Each branch marks the stored
 * ImeTripMessage with the same msg id as read.
 */
package zhx.application.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umetrip.android.msky.push.UMPushMessage;
import com.umetrip.android.msky.push.UMPushMessageReceiver;
import com.zhy.http.okhttp.OkHttpUtils;

import java.sql.SQLException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.activity.MessageDetailActivity;
import zhx.application.bean.ImeTripMessage;
import zhx.application.bean.MessageHttpBean;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.umesdk.FlightDetailActivityMine;
import zhx.application.util.MessageDataManager;
import zhx.application.util.SharedPrefUtils;

/**
 * umen航班push监控
 */
public class TravelSkyPushReceiver extends UMPushMessageReceiver {
	/**
	 * Bundle keys handed to FlightDetailActivityMine in the flight branch of showMsgDetail.
	 */
	public static final String APP_ID = "app_id";
	public static final String APP_KEY = "app_key";
	public static final String THIRD_USER_ID = "third_user_id";

	public static final String F_NUM = "flight_num";
	public static final String F_DATE = "flight_date";
	public static final String AIRPORT_CODE = "airport_code";
	public static final String DEP_CODE = "dep_code";
	public static final String DES_CODE = "des_code";
	public static final String L_ZH = "l_zh";

	@Override
	protected void onMessageReceived(Context context, UMPushMessage message) {
		// Arrival only logs and posts MESSAGEEVENT with this receiver as payload; nothing is
		// fetched until the notification is tapped.
		Log.d("TravelSkyPushReceiver", "\u6d88\u606f\u5230\u8fbe: " + message.getExtraParams().toString());
		//发送一个事件，消息更新了.
		EventBus.getDefault().post(new EventCenter<>(GlobalConstants.MESSAGEEVENT.intValue(), this));
	}

	@Override
	protected void onNotificationClicked(Context context, UMPushMessage message) {
		Log.d("TravelSkyPushReceiver", "\u6d88\u606f\u70b9\u51fb: " + message.getExtraParams().toString());
		queryHttp(context, message);
	}

	/**
	 * 有消息更新时去获取最新消息
	 */
	public void queryHttp(final Context context, final UMPushMessage umPushMessage) {
		String deviceToken = SharedPrefUtils.getString(context, "DeviceToken", "");
		String url = GlobalConstants.QUERYMSGLIST();

		OkHttpUtils.get().url(url).addHeader("DeviceToken", deviceToken).build().execute(new BeanCallBack<MessageHttpBean>() {
			@Override
			public void onError(Call call, Exception e, int id) {
				// On failure the exception is discarded and showMsgDetail never runs, so the tap
				// opens nothing.
				e.getMessage();
			}

			@Override
			public void onResponse(MessageHttpBean response, int id) {
				MessageDataManager.createMessageHttpBean(context, response);
				showMsgDetail(context, umPushMessage);
			}
		});
	}

	/**
	 * 展示UMEN消息推送的详细信息
	 */
	private void showMsgDetail(Context context, UMPushMessage message) {
		// If the extra params fail to parse, jobj stays null, and the getString call in each
		// branch then throws a NullPointerException that the branch catches, so nothing opens.
		JSONObject jobj = null;
		try {
			jobj = new JSONObject(message.getExtraParams().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (message.getTitle().equals("\u5ba2\u7968\u670d\u52a1")) {
			try {
				String pm = jobj.getString("pm");
				// Every backslash is removed so that an escaped object inside pm parses:
				// {\"orderNo\":\"12\"} becomes {"orderNo":"12"}.
				pm = pm.replaceAll("\\\\", "");
				JSONObject pmJsonObject = new JSONObject(pm);
				String orderNo = pmJsonObject.getString("orderNo");
				// A missing stored message makes setIsRead throw a NullPointerException, which is
				// caught before the intent starts, so the page does not open.
				ImeTripMessage imeTripMessage = ImeTripMessageDao.getInstance(context).queryByMsgId(message.getMsgId());
				imeTripMessage.setIsRead(1);
				ImeTripMessageDao.getInstance(context).getImeTripMessageDao().update(imeTripMessage);

				StringBuilder sb = new StringBuilder();
				String deviceToken = SharedPrefUtils.getString(context, "DeviceToken", "");
				String accessToken = SharedPrefUtils.getString(context, "AccessToken", "");
				// For example, tokens abc and xyz with order 12 give
				// deviceToken=abc&accessToken=xyz&serviceType=orderDetail&arg0=12.
				sb.append("deviceToken=" + deviceToken + "&accessToken=" + accessToken + "&serviceType=orderDetail&arg0=" + orderNo);
				String h5Url = GlobalConstants.H5_Login() + "?" + sb.toString();
				Intent intent = new Intent(context, MessageDetailActivity.class);
				// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
				// receiver context, not from an activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("url", h5Url);
				context.startActivity(intent);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		} else if (message.getTitle().equals("\u670d\u52a1\u516c\u544a")) {
			try {
				String pm = jobj.getString("pm");
				pm = pm.replaceAll("\\\\", "");
				JSONObject pmJsonObject = new JSONObject(pm);
				String announcementId = pmJsonObject.getString("announcementId");//公告id
				ImeTripMessage imeTripMessage = ImeTripMessageDao.getInstance(context).queryByMsgId(message.getMsgId());
				imeTripMessage.setIsRead(1);
				ImeTripMessageDao.getInstance(context).getImeTripMessageDao().update(imeTripMessage);

				StringBuilder sb = new StringBuilder();
				SharedPrefUtils.getString(context, "DeviceToken", "");
				sb.append("announcementId=" + announcementId);
				// For example, announcementId 7 yields the help-center detail URL followed by
				// ?announcementId=7.
				String h5Url = GlobalConstants.HELP_CENTER_DETAIL() + "?" + sb.toString();
				Intent intent = new Intent(context, MessageDetailActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("url", h5Url);
				context.startActivity(intent);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		} else {
			try {
				String pm = jobj.getString("pm");
				pm = pm.replaceAll("\\\\", "");
				JSONObject pmJsonObject = new JSONObject(pm);
				String flightNumber = pmJsonObject.getString("flightNo");
				String flightDate = pmJsonObject.getString("flightDate");
				// These values are read but not used; a missing key still throws JSONException and
				// aborts the branch before anything opens.
				pmJsonObject.getString("deptCode");
				pmJsonObject.getString("destCode");

				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				intent.setClass(context, FlightDetailActivityMine.class);
				String deviceToken = SharedPrefUtils.getString(context, "DeviceToken", "");
				bundle.putString(APP_ID, "YOUR_UME_APP_ID");
				bundle.putString(APP_KEY, "YOUR_UME_APP_KEY");
				bundle.putString(THIRD_USER_ID, deviceToken);
				bundle.putString(F_DATE, flightDate);
				bundle.putString(F_NUM, flightNumber);
				bundle.putInt(L_ZH, 0);
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Here the screen opens before the read mark, so a failed message lookup still
				// shows the flight page but leaves the message unread.
				context.startActivity(intent);

				//点击之后变为已读状态
				ImeTripMessage imeTripMessage = ImeTripMessageDao.getInstance(context).queryByMsgId(message.getMsgId());
				imeTripMessage.setIsRead(1);
				ImeTripMessageDao.getInstance(context).getImeTripMessageDao().update(imeTripMessage);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
	}
}
