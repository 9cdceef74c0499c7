/*
 * Starts a JDK HttpServer on loopback with fixed answers per path, then sends real requests
 * through OkHttpUtils with anonymous BeanCallBack subclasses. Each callback writes what reached it
 * into a Result and sets done, while await drains the main looper until then. The first test
 * covers a single object, a JSON array as a list and a String type argument that keeps the raw
 * body. The second sends a 401 and parses onError's exception message back into an ErrorMessage
 * with Gson, as the app's callers do.
 */
package zhx.application.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.Call;

import zhx.application.bean.ErrorMessage;

/**
 * BeanCallBack against real HTTP answers from a server on 127.0.0.1: a 2xx body becomes the bean
 * (or stays a String), an error status reaches onError with the ErrorMessage body as the message.
 */
@RunWith(RobolectricTestRunner.class)
public class BeanCallBackTest {

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build base, and a backlog of
        // 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/user", 200, "{\"code\":\"0\",\"message\":\"张三\"}");
        answer("/list", 200, "[{\"code\":\"0\",\"message\":\"a\"},{\"code\":\"1\",\"message\":\"b\"}]");
        answer("/text", 200, "{\"statusCode\":\"0\"}");
        answer("/expired", 401, "{\"code\":\"1\",\"message\":\"非法访问\"}");
        // Contexts are registered before start, so every path answers from the first request.
        server.start();
        // Every request URL is base plus one of the registered paths.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Registers a handler that always returns this status and body for the path.
     */
    private void answer(String path, int status, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The length is in bytes, not chars: "张三" is 2 chars but 6 UTF-8 bytes, and a char
            // count would cut the body short.
            exchange.sendResponseHeaders(status, bytes.length);
            // Closing the body stream ends the exchange; the headers must be sent before any byte
            // is written.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** What reached the callback, on the main thread. */
    private static class Result<T> {
        T response;
        Exception error;
        boolean done;
    }

    /**
     * Loops until the callback has run or 10 s pass, idling the main looper where the callbacks
     * are delivered, then fails if it never ran.
     */
    private <T> void await(Result<T> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("callback reached", true, result.done);
    }

    @Test
    public void okBodyBecomesTheNamedBeanOrStaysText() throws Exception {
        final Result<ErrorMessage> bean = new Result<>();
        OkHttpUtils.get().url(base + "/user").build().execute(new BeanCallBack<ErrorMessage>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                bean.error = e;
                bean.done = true;
            }

            @Override
            public void onResponse(ErrorMessage response, int id) {
                bean.response = response;
                bean.done = true;
            }
        });
        await(bean);
        assertNull(bean.error);
        assertEquals("0", bean.response.getCode());
        assertEquals("张三", bean.response.getMessage());

        // The type argument is a generic list, and the two-element JSON array is expected to
        // arrive as two beans in order.
        final Result<List<ErrorMessage>> list = new Result<>();
        OkHttpUtils.get().url(base + "/list").build().execute(new BeanCallBack<List<ErrorMessage>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                list.error = e;
                list.done = true;
            }

            @Override
            public void onResponse(List<ErrorMessage> response, int id) {
                list.response = response;
                list.done = true;
            }
        });
        await(list);
        assertEquals(2, list.response.size());
        assertEquals("b", list.response.get(1).getMessage());

        final Result<String> text = new Result<>();
        // A String type argument: the body comes back exactly as sent, unparsed.
        OkHttpUtils.postString().url(base + "/text").content("{}").build().execute(new BeanCallBack<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                text.error = e;
                text.done = true;
            }

            @Override
            public void onResponse(String response, int id) {
                text.response = response;
                text.done = true;
            }
        });
        await(text);
        assertEquals("{\"statusCode\":\"0\"}", text.response);
    }

    @Test
    public void errorStatusReachesOnErrorWithTheErrorMessageBody() throws Exception {
        final Result<ErrorMessage> result = new Result<>();
        OkHttpUtils.get().url(base + "/expired").build().execute(new BeanCallBack<ErrorMessage>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                result.error = e;
                result.done = true;
            }

            @Override
            public void onResponse(ErrorMessage response, int id) {
                result.response = response;
                result.done = true;
            }
        });
        await(result);
        // On an error status only onError runs, so no response is stored.
        assertNull(result.response);
        assertNotNull(result.error);
        // The callers' way of reading it.
        ErrorMessage errorMessage = new Gson().fromJson(result.error.getMessage(), ErrorMessage.class);
        assertEquals("1", errorMessage.getCode());
        assertEquals("非法访问", errorMessage.getMessage());
    }
}
