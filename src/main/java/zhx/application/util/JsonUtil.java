package zhx.application.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * JSON through Gson: request bodies out, answers in.
 */
public class JsonUtil {

    /**
     * A Gson instance is thread-safe, so one is shared.
     */
    private static final Gson GSON = new Gson();

    public static String serialize(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T deserialize(String json, Class<T> clazz) {
        // Malformed JSON throws JsonSyntaxException; an empty string gives null.
        return GSON.fromJson(json, clazz);
    }

    public static <T> T deserialize(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /** A JSON object as a map (numbers come back as Double, nested objects as maps). */
    public static Map<String, Object> map(String json) {
        // The anonymous TypeToken subclass keeps the generic type that erasure would lose.
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /** A JSON array of strings as a list; null when the text is no such array. */
    public static List<String> getList(String json) {
        try {
            return GSON.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
