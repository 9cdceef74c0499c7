/*
 * Lazily builds and caches one instance per int key; get returns the stored value, or stores and
 * returns a fresh one from the factory.
 */
package zhx.application.common.calendar.indicator;

import androidx.collection.SparseArrayCompat;

public class Pool<T> {
    private New<T> mNewInstance;
    private SparseArrayCompat<T> mPool = new SparseArrayCompat<>();

    public interface New<T> {
        T get();
    }

    public Pool(New<T> aNew) {
        mNewInstance = aNew;
    }

    public T get(int key) {
        T result = mPool.get(key);
        if (result == null) {
            result = mNewInstance.get();
            mPool.put(key, result);
        }
        return result;
    }
}
