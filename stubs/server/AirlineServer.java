package server;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's airline server (the host behind HELPER_TEST_URL, which GlobalConstants
 * builds every URL on). A small working server on the JDK's com.sun.net.httpserver, on 127.0.0.1
 * and a free port, answering from {@code stubs/server/data.json} and from an in-memory state that
 * earlier requests filled.
 *
 * Each area of the app adds its endpoints in a class of its own that implements {@link Area} and
 * is listed in {@link Areas}. Errors are answered with an HTTP error status and the body the app
 * parses as bean.ErrorMessage: {"code": ..., "message": ...}.
 */
public class AirlineServer {

    /** The app's preferences file and key that HelperUtil.getSeverUrl() reads. */
    public static final String PREFS = "zhx";
    public static final String URL_KEY = "HELPER_TEST_URL";

    public interface Handler {
        /** Returns the answer: a String is sent as it is, a {@link Redirect} as 303 to its location, anything else as JSON. */
        Object handle(Call call) throws ApiError;
    }

    /** An answer that sends the client on to another address (303 See Other, which a browser follows with GET). */
    public static final class Redirect {
        public final String location;

        public Redirect(String location) {
            this.location = location;
        }
    }

    public final ServerData data;
    public final ServerState state = new ServerState();
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer http;

    public AirlineServer(ServerData data) {
        this.data = data;
        state.seed(data);
        for (Area area : Areas.all()) {
            area.register(this);
        }
    }

    /**
     * The one call that starts the server and points the app at it: starts it on 127.0.0.1 on a
     * free port and stores its address as the app's HELPER_TEST_URL setting.
     */
    public static AirlineServer startForApp(Context context) {
        AirlineServer server = new AirlineServer(ServerData.load());
        server.start();
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putString(URL_KEY, server.url()).commit();
        return server;
    }

    /**
     * Serves on its own, outside the app, for a look with curl: prints the address and runs until
     * stopped. The app itself is pointed at the server by {@link #startForApp}.
     */
    public static void main(String[] args) {
        AirlineServer server = new AirlineServer(ServerData.load());
        server.start();
        System.out.println("Airline server stand-in on " + server.url());
    }

    /** Registers a handler for a method ("GET", "POST", "PUT", "DELETE" or "*") and a path. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    public void start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        String type = "application/json; charset=utf-8";
        try {
            Call call = new Call(this, exchange);
            String path = exchange.getRequestURI().getPath();
            Handler handler = routes.get(exchange.getRequestMethod() + " " + path);
            if (handler == null) {
                handler = routes.get("* " + path);
            }
            if (handler == null) {
                throw new ApiError(404, "404", "没有这个接口: " + path);
            }
            Object answer = handler.handle(call);
            if (answer instanceof Redirect) {
                exchange.getResponseHeaders().set("Location", ((Redirect) answer).location);
                exchange.sendResponseHeaders(303, -1);
                exchange.close();
                return;
            }
            if (answer instanceof String) {
                body = (String) answer;
                if (body.startsWith("<")) {
                    type = "text/html; charset=utf-8";
                }
            } else {
                body = gson.toJson(answer);
            }
        } catch (ApiError e) {
            status = e.status;
            body = gson.toJson(e.body());
        } catch (RuntimeException e) {
            status = 500;
            body = gson.toJson(new ApiError(500, "500", "服务器内部错误: " + e).body());
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
