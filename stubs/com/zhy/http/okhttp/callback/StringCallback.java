/*
 * Stand-in for com.zhy.http.okhttp.callback.StringCallback of the okhttputils library (not served by
 * any registry here): a Callback whose result is the response body as a string.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
