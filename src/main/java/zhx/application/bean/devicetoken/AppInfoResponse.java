package zhx.application.bean.devicetoken;

/**
 * DEVICETOKEN's answer: the device's token, sent as header DeviceToken with every request, and
 * the device's key, kept as "user_key".
 */
public class AppInfoResponse {
    /**
     * Fields are public with no accessors, so callers read them directly.
     */
    public String deviceToken;
    public String ykKey;
}
