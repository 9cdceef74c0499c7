/*
 * Stand-in for com.zhy.http.okhttp.callback.Callback of the okhttputils library (not served by any
 * registry here): the callback of RequestCall.execute. validateReponse (spelt as the app spells it) and
 * parseNetworkResponse run on the okhttp thread and see the whole okhttp3 Response; the other methods
 * run on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Main thread, before the request goes out. */
    public void onBefore(Request request, int id) {
    }

    /** Main thread, after onResponse or onError. */
    public void onAfter(int id) {
    }

    /** Okhttp thread: whether the response counts as a success; by default a 2xx code. */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    /** Okhttp thread: turns a valid response into the result; an exception goes to onError. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** Main thread: the request failed, or the response was not valid (then e's message is the body). */
    public abstract void onError(Call call, Exception e, int id);

    /** Main thread: the parsed result. */
    public abstract void onResponse(T response, int id);
}
