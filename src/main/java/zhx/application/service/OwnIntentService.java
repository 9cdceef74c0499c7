/*
 * Receives Getui push callbacks, and acts only on transmitted message data; every other callback
 * has an empty body. A message whose id starts with "GT" is deserialized from its payload into a
 * PushBean and tagged with that id. It is then passed to CommonRequestUtils.queryHttp, which
 * refreshes the message list and then shows the push dialog.
 */
package zhx.application.service;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import zhx.application.bean.PushBean;
import zhx.application.network.okhttp.CommonRequestUtils;
import zhx.application.util.JsonUtil;

/**
 * 个推IntentService方式服务
 */
public class OwnIntentService extends GTIntentService {

    public OwnIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int i) {
    }

    /**
     * 收到个推消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // Messages whose id lacks the "GT" prefix are dropped without any request.
        if (gtTransmitMessage != null && gtTransmitMessage.getMessageId().startsWith("GT")) {
            // The payload bytes are turned into a String with the platform default charset before
            // JSON parsing.
            PushBean pushBean = JsonUtil.deserialize(new String(gtTransmitMessage.getPayload()), PushBean.class);
            // The push id is copied onto the bean so the dialog shown later can carry it.
            pushBean.setMessageId(gtTransmitMessage.getMessageId());
            CommonRequestUtils.queryHttp(context, pushBean);
        }
    }

    /**
     * 接收cid
     */
    @Override
    public void onReceiveClientId(Context context, String s) {
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }

}
