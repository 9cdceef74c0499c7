package zhx.application.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands large objects (a whole search result) from one screen to the next by key, instead of
 * through the Intent. A key holds the last value set; an unknown key gives null.
 */
public class DataHolder {

    private static final DataHolder INSTANCE = new DataHolder();

    /**
     * Nothing removes an entry; a value stays for the life of the process until its key is set
     * again (null releases it).
     */
    private final Map<String, Object> data = new HashMap<>();

    private DataHolder() {
    }

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Both methods lock the instance, so a read on any thread sees the last write.
     */
    public synchronized void setData(String key, Object value) {
        data.put(key, value);
    }

    public synchronized Object getData(String key) {
        return data.get(key);
    }
}
