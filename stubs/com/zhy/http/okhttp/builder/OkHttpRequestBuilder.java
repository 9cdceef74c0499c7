/*
 * Stand-in for com.zhy.http.okhttp.builder.OkHttpRequestBuilder of the okhttputils library (not served
 * by any registry here): the common, self-typed part of the request builders (url, addHeader, tag, build).
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected Object tag;
    /** One value per header name: adding a name again replaces its value. */
    protected final Map<String, String> headers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T addHeader(String key, String val) {
        headers.put(key, val);
        return self();
    }

    public RequestCall build() {
        return new RequestCall(this);
    }

    /** Builds the okhttp3 request; called by RequestCall when the request is executed. */
    public Request buildRequest() {
        Request.Builder builder = new Request.Builder().url(requestUrl());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        completeRequest(builder);
        return builder.build();
    }

    protected String requestUrl() {
        return url;
    }

    /** Sets the method and the body of the request. */
    protected abstract void completeRequest(Request.Builder builder);
}
