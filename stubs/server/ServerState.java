package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the airline server stand-in: what earlier requests stored, in memory. Devices (by
 * DeviceToken), users (by user id, seeded from data.json), login sessions (by AccessToken), and a
 * named table per area for the rest (passengers, contacts, orders...).
 */
public class ServerState {
    /** How long a login session lasts. */
    public static final long SESSION_MILLIS = 2L * 60 * 60 * 1000;

    public static class Session {
        public final String userId;
        public final String deviceToken;
        public volatile long expiresAt;

        Session(String userId, String deviceToken, long expiresAt) {
            this.userId = userId;
            this.deviceToken = deviceToken;
            this.expiresAt = expiresAt;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** The key the app keeps per device (its "user_key"), by the device id it sends. */
    public final Map<String, String> deviceKeys = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> tables = new ConcurrentHashMap<>();

    void seed(ServerData data) {
        for (JsonElement user : data.array("users")) {
            JsonObject copy = user.getAsJsonObject().deepCopy();
            users.put(copy.get("userId").getAsString(), copy);
        }
    }

    /** A table of the area's own records, created on first use. */
    public Map<String, Object> table(String name) {
        return tables.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    }

    /** Opens a session for the user on that device and gives its new AccessToken. */
    public String login(String userId, String deviceToken) {
        String token = token();
        sessions.put(token, new Session(userId, deviceToken, System.currentTimeMillis() + SESSION_MILLIS));
        return token;
    }

    /** A new random 32-character hex token. */
    public static String token() {
        return hex(16);
    }

    public static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
