/*
 * Request callback: success gets possibly-null data, failure gets a non-null BaseException.
 */
package zhx.application.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 接口回调
 *
 * @param <T> 数据类型
 */
public interface BaseCall<T> {
    void onSuccess(@Nullable T data);

    void onFailure(@NonNull BaseException baseException);
}
