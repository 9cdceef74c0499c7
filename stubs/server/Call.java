package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the airline server stand-in: one request as the handlers see it (method, headers,
 * query and form parameters, JSON body), with the checks of the app's headers: DeviceToken from
 * DEVICETOKEN, AccessToken from a login.
 */
public class Call {
    public final AirlineServer server;
    public final String method;
    public final String path;
    public final String body;
    private final HttpExchange exchange;
    private final Map<String, String> params = new LinkedHashMap<>();

    Call(AirlineServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        this.body = read(exchange.getRequestBody());
        parse(exchange.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body);
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The raw query string of the request's address, or "" when it has none. */
    public String query() {
        String query = exchange.getRequestURI().getRawQuery();
        return query == null ? "" : query;
    }

    /** A query parameter, or a form field of a form-encoded body. */
    public String param(String name) {
        return params.get(name);
    }

    /** The body as a JSON object; an empty body gives an empty object. */
    public JsonObject json() throws ApiError {
        if (body.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(body);
            if (!element.isJsonObject()) {
                throw ApiError.bad("400", "请求格式错误");
            }
            return element.getAsJsonObject();
        } catch (RuntimeException e) {
            throw ApiError.bad("400", "请求格式错误");
        }
    }

    /** A string field of the JSON body, or null. */
    public String field(String name) throws ApiError {
        JsonElement value = json().get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The device that registered through DEVICETOKEN; refuses an unknown DeviceToken header. */
    public JsonObject device() throws ApiError {
        String token = header("DeviceToken");
        JsonObject device = token == null ? null : server.state.devices.get(token);
        if (device == null) {
            throw new ApiError(403, "3", "非法访问");
        }
        return device;
    }

    /**
     * The logged-in user of the AccessToken header (after the DeviceToken check). No or an unknown
     * token answers code "1", a timed-out session code "2": the screens then ask for a new login.
     */
    public JsonObject user() throws ApiError {
        device();
        String token = header("AccessToken");
        ServerState.Session session = token == null ? null : server.state.sessions.get(token);
        if (session == null) {
            throw new ApiError(401, ApiError.NOT_LOGGED_IN, "请先登录");
        }
        if (session.expiresAt < System.currentTimeMillis()) {
            server.state.sessions.remove(token);
            throw new ApiError(401, ApiError.LOGIN_EXPIRED, "登录已过期，请重新登录");
        }
        JsonObject user = server.state.users.get(session.userId);
        if (user == null) {
            throw new ApiError(401, ApiError.NOT_LOGGED_IN, "请先登录");
        }
        return user;
    }

    private void parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
