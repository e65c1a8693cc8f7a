// Stand-in for the obfuscated entry point of the OkHttpUtils library (an obfuscated build that no
// registry serves): builds a GET request, hands it to OkHttp and calls back on the main thread.
package com.lzy.okhttputils;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.a.b;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class a_2 {

    // One client for every request; OkHttp's default ProxySelector honours the JVM proxy settings.
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private a_2() {
    }

    /** Starts a GET request for url. */
    public static GetBuilder a(String url) {
        return new GetBuilder(url);
    }

    public static final class GetBuilder {
        private final String url;
        private final List<String[]> params = new ArrayList<>();

        private GetBuilder(String url) {
            this.url = url;
        }

        /** Adds a query parameter. */
        public GetBuilder a(String key, String value) {
            params.add(new String[]{key, value});
            return this;
        }

        /** Sends the request; the callback hears the outcome on the main thread. */
        public void a(final b callback) {
            HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
            if (parsed == null) {
                deliverFailure(callback, null, null, new IllegalArgumentException("Missing or unparsable URL"));
                return;
            }
            HttpUrl.Builder urlBuilder = parsed.newBuilder();
            for (String[] param : params) {
                urlBuilder.addQueryParameter(param[0], param[1]);
            }
            Request request = new Request.Builder().url(urlBuilder.build()).get().build();
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliverFailure(callback, call, null, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // string() reads the whole body and closes it.
                    try {
                        ResponseBody body = response.body();
                        String text = body == null ? "" : body.string();
                        if (response.isSuccessful()) {
                            deliverSuccess(callback, text, call, response);
                        } else {
                            deliverFailure(callback, call, response, new IOException("HTTP " + response.code()));
                        }
                    } catch (IOException e) {
                        deliverFailure(callback, call, response, e);
                    }
                }
            });
        }
    }

    private static void deliverSuccess(final b callback, final String body, final Call call, final Response response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(body, call, response);
            }
        });
    }

    private static void deliverFailure(final b callback, final Call call, final Response response, final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(call, response, e);
            }
        });
    }
}
