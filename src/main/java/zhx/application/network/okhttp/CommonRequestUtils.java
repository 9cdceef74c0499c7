/*
 * Fetches the latest message list when a push arrives. It sends a GET to the message-list URL with
 * the stored device token as a header. On success it hands the parsed response to
 * MessageDataManager, then shows the push dialog over whichever activity MyApplication reports as
 * current. On failure it only shows the exception message as a short toast.
 */
package zhx.application.network.okhttp;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import zhx.application.bean.MessageHttpBean;
import zhx.application.bean.PushBean;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.global.MyApplication;
import zhx.application.util.DialogCommonUtils;
import zhx.application.util.MessageDataManager;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 公共请求工具类
 */
public class CommonRequestUtils {

    /**
     * 有消息更新时去获取最新消息
     */
    public static void queryHttp(final Context context, final PushBean pushBean) {
        // With no saved token, the header is still sent, with an empty value.
        String deviceToken = SharedPrefUtils.getString(context, "DeviceToken", "");
        String url = GlobalConstants.QUERYMSGLIST();
        OkHttpUtils.get().url(url).addHeader("DeviceToken", deviceToken).build().execute(new BeanCallBack<MessageHttpBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShort(context,e.getMessage());
            }

            @Override
            public void onResponse(MessageHttpBean response, int id) {
                // The response is stored first, and only then is the dialog shown.
                MessageDataManager.createMessageHttpBean(context, response);
                DialogCommonUtils.showPushDialog(MyApplication.getInstance().getCurrentActivity(), pushBean);
            }
        });
    }

}
