/*
 * Stand-in for com.zhy.http.okhttp.builder.PostFormBuilder of the okhttputils library (not served by
 * any registry here): a form POST. The app adds no form fields, so the form is empty.
 */
package com.zhy.http.okhttp.builder;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    protected void completeRequest(Request.Builder builder) {
        // Unlike the library's PostFormBuilder, this one takes no params or files, so the form is
        // always empty.
        builder.post(new FormBody.Builder().build());
    }
}
