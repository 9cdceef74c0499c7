package zhx.application.base;

/**
 * 自定义异常
 */
public class BaseException extends Exception {

    /**
     * Code
     */
    private String code;

    /**
     * 其他信息
     */
    private String extras;

    /**
     * 构造方法
     *
     * @param code    code
     * @param message info
     */
    public BaseException(String code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * 构造方法
     *
     * @param code    code
     * @param message info
     * @param extras  其他信息
     */
    public BaseException(String code, String message, String extras) {
        // Extras is optional and stays null with the two-argument constructor.
        super(message);
        this.code = code;
        this.extras = extras;
    }

    /**
     * code
     *
     * @return code
     */
    public String getCode() {
        // The code is whatever string the creator passed and may be null.
        return code;
    }

    /**
     * 其他信息
     *
     * @return 其他信息
     */
    public String getExtras() {
        return extras;
    }


}
