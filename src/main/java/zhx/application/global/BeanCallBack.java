package zhx.application.global;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * okhttputils callback that hands the answer over as T: the body read with Gson into the type the
 * anonymous subclass names (BeanCallBack<Foo>), or the body as it is for BeanCallBack<String>.
 * An answer with an error status reaches onError instead, with its body (the server's
 * ErrorMessage JSON) as the exception's message, which the callers parse.
 */
public abstract class BeanCallBack<T> extends Callback<T> {

    /**
     * Every answer goes to parseNetworkResponse, so an error status keeps its body.
     */
    @Override
    public boolean validateReponse(Response response, int id) {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be read only once, so it is kept here for both the error path and the
        // success path.
        String body = response.body() != null ? response.body().string() : "";
        if (!response.isSuccessful()) {
            throw new Exception(body);
        }
        // Only the direct superclass is looked at: new BeanCallBack<Foo>(){} gives Foo.
        Type type = getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            // No type argument to read (a raw subclass): the body is handed over as it is.
            return (T) body;
        }
        type = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (type == String.class || type == Object.class) {
            return (T) body;
        }
        // Gson gives null for an empty body.
        return new Gson().fromJson(body, type);
    }
}
