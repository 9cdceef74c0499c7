/*
 * Bundles eleven device and app attributes into one request body; the single constructor sets
 * every field, and the class has no getters or setters.
 */
package zhx.application.bean.devicetoken;

/**
 * The device's description sent to DEVICETOKEN to register it (MainActivity).
 */
public class AppInfoRequest {
    private String deviceType;
    private String deviceModel;
    private String osVersion;
    private String appVersion;
    private String deviceId;
    private String channel;
    private int screenWidth;
    private int screenHeight;
    private String pushClientId;
    private String pushType;
    private String language;

    /**
     * Arguments are positional and mostly strings, so swapping two neighbours such as deviceType
     * and deviceModel still compiles and sends wrong values.
     */
    public AppInfoRequest(String deviceType, String deviceModel, String osVersion, String appVersion, String deviceId,
                          String channel, int screenWidth, int screenHeight, String pushClientId, String pushType,
                          String language) {
        this.deviceType = deviceType;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.channel = channel;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.pushClientId = pushClientId;
        this.pushType = pushType;
        this.language = language;
    }
}
