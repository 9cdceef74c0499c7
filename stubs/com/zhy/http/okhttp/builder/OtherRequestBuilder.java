/*
 * Stand-in for com.zhy.http.okhttp.builder.OtherRequestBuilder of the okhttputils library (not served
 * by any registry here): a request with another method (DELETE for OkHttpUtils.delete()) and an
 * optional prebuilt body.
 */
package com.zhy.http.okhttp.builder;

import okhttp3.Request;
import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {

    private final String method;
    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected void completeRequest(Request.Builder builder) {
        builder.method(method, requestBody);
    }
}
