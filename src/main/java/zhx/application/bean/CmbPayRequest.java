/*
 * Wraps a single code string, which its getter reads and its setter replaces.
 */
package zhx.application.bean;

/**
 * 招行保险支付请求：网页 insurance/cmbChinaSdk?code= 带来的 code。
 */
public class CmbPayRequest {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
