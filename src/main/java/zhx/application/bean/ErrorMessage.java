package zhx.application.bean;

/**
 * 服务端错误信息：出错时的应答体 {"code": "...", "message": "..."}，由 BeanCallBack 放进异常的 message。
 */
public class ErrorMessage {
    private String code;
    private String message;

    /**
     * The server's error code, kept as a string beside the readable message.
     */
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
