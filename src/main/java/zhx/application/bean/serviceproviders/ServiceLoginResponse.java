/*
 * Process-wide holder for login state (phone, fast-login flag, gpCode, an isAllData flag and an
 * int from value) shared by every caller of getInstance. A value set through one caller is what
 * the next reader sees until it is overwritten.
 */
package zhx.application.bean.serviceproviders;

public class ServiceLoginResponse {
    private String phone;
    private boolean isFastLogin;// 是否为快捷登陆，默认为false

    private String gpCode;

    private boolean isAllData;

    private int from;

    private static ServiceLoginResponse instance;

    public static ServiceLoginResponse getInstance(){
        if (null == instance){
            synchronized (ServiceLoginResponse.class){
                // The second null check runs while holding the class lock, so two threads that
                // both saw null outside the lock do not each create an instance.
                if (null == instance){
                    instance = new ServiceLoginResponse();
                }
            }
        }
        return  instance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isFastLogin() {
        return isFastLogin;
    }

    public void setFastLogin(boolean fastLogin) {
        isFastLogin = fastLogin;
    }

    public void setGpCode(String gpCode) {
        this.gpCode = gpCode;
    }

    public String getGpCode() {
        return gpCode;
    }

    public boolean isAllData() {
        return isAllData;
    }

    public void setAllData(boolean allData) {
        isAllData = allData;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getFrom() {
        return from;
    }
}
