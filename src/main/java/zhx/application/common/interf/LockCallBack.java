/*
 * Called once a gesture or fingerprint lock has been set.
 */
package zhx.application.common.interf;

/**
 * 手势/指纹锁设置成功的回调。
 */
public interface LockCallBack {
    void setSuccess();
}
