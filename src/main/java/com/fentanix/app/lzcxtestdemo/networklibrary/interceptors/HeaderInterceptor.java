/*
 * OkHttp interceptor that rewrites each outgoing request before passing it down the chain. The
 * token is read from shared preferences on every call, so a newly saved or cleared token applies
 * from the next request on.
 */
package com.fentanix.app.lzcxtestdemo.networklibrary.interceptors;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.fentanix.app.lzcxtestdemo.utils.SPCompat;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头拦截器：App接口带上token，标记了notapp的请求不带
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // The marker header only steers this interceptor and is stripped before sending.
        if (request.header("notapp") != null) {
            return chain.proceed(builder.removeHeader("notapp").build());
        }
        String token = SPUtils.getInstance().getString(SPCompat.TOKEN);
        // A null or empty token sends the request without a token header.
        if (!TextUtils.isEmpty(token)) {
            // header() replaces any token header already present rather than adding a second one.
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }
}
