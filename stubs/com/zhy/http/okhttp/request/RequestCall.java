/*
 * Stand-in for com.zhy.http.okhttp.request.RequestCall of the okhttputils library (not served by any
 * registry here). execute(callback) sends the request asynchronously through okhttp3:
 * - onBefore(request, id) runs on the main thread before the request goes out;
 * - on the okhttp thread, validateReponse(response, id) then parseNetworkResponse(response, id);
 *   when validateReponse answers false, the error is an IOException whose message is the response
 *   body (the server's error JSON, which the callers parse from e.getMessage());
 * - onResponse(result, id) or onError(call, e, id), then onAfter(id), are posted to the main looper;
 * - a request cancelled through OkHttpUtils.cancelTag gets no result, only onAfter(id).
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    /**
     * Every callback here gets id 0, whatever id was set on the request builder; okhttputils
     * passes that builder's id instead.
     */
    private static final int ID = 0;

    private final OkHttpRequestBuilder<?> builder;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(OkHttpRequestBuilder<?> builder) {
        this.builder = builder;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    /**
     * A null callback throws here; okhttputils puts its default callback, which does nothing, in
     * its place.
     */
    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Request request;
        try {
            request = builder.buildRequest();
        } catch (final RuntimeException e) {
            // A url okhttp cannot take: reported like a failed request.
            utils.postToMain(() -> {
                callback.onError(null, e, ID);
                callback.onAfter(ID);
            });
            return;
        }
        utils.runOnMain(() -> callback.onBefore(request, ID));

        OkHttpClient client = utils.getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder clientBuilder = client.newBuilder();
            if (connTimeOut > 0) {
                clientBuilder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            }
            if (readTimeOut > 0) {
                clientBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            }
            if (writeTimeOut > 0) {
                clientBuilder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            }
            client = clientBuilder.build();
        }

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    utils.postToMain(() -> callback.onAfter(ID));
                } else {
                    deliverError(utils, callback, call, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        utils.postToMain(() -> callback.onAfter(ID));
                        return;
                    }
                    if (!callback.validateReponse(response, ID)) {
                        String body = response.body() != null ? response.body().string() : "";
                        deliverError(utils, callback, call, new IOException(
                                body.isEmpty() ? "request failed, response code " + response.code() : body));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, ID);
                    utils.postToMain(() -> {
                        callback.onResponse(result, ID);
                        callback.onAfter(ID);
                    });
                } catch (Exception e) {
                    deliverError(utils, callback, call, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private static void deliverError(OkHttpUtils utils, final Callback<?> callback, final Call call, final Exception e) {
        utils.postToMain(() -> {
            callback.onError(call, e, ID);
            callback.onAfter(ID);
        });
    }
}
