/*
 * One-method callback that hands a single value to its caller.
 */
package zhx.application.global;

/**
 * 通用回调：把一个值交给调用方处理。
 */
public interface Callback<T> {
    void onCallback(T t);
}
