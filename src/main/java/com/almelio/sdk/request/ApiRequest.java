/*
 * Subclasses implement open: they connect, usually through connect, and send the request built
 * from getUrl and getParams. enqueue runs open on a shared pool and maps the HTTP status and the
 * Gson parse either to a parsed result or to a synthetic failure result. It then posts the
 * callback to the main looper.
 */
package com.almelio.sdk.request;

import android.os.Handler;
import android.os.Looper;

import com.almelio.sdk.util.StreamUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An API call: the URL, its parameters and the class its JSON answer is parsed into. enqueue runs
 * it off the main thread and calls back on the main thread.
 */
public abstract class ApiRequest<T extends BaseResult> {

    /**
     * Unbounded cached pool: each concurrent request gets a thread, and idle threads are reused.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private final Class<T> resultClass;
    private String url;
    /**
     * The form-encoded parameters in call order, like n=a&k=3; repeated names are kept.
     */
    private final StringBuilder params = new StringBuilder();

    protected ApiRequest(Class<T> resultClass, String url) {
        this.resultClass = resultClass;
        this.url = url;
    }

    protected ApiRequest(Class<T> resultClass, String baseUrl, String path) {
        // A slash is inserted only when baseUrl lacks a trailing one: "a" with "b" and "a/" with
        // "b" both give "a/b".
        this(resultClass, baseUrl.endsWith("/") ? baseUrl + path : baseUrl + "/" + path);
    }

    /**
     * Adds a parameter; a null value is left out.
     */
    public ApiRequest<T> addParam(String name, Object value) {
        if (value != null) {
            try {
                // Example: addParam("n", "a b") then addParam("k", 3) yields n=a+b&k=3, since
                // URLEncoder uses form encoding and turns spaces into '+'.
                params.append(params.length() == 0 ? "" : "&").append(URLEncoder.encode(name, "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Java requires UTF-8 support, so this is not expected to be reached.
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    /**
     * Adds the parameter once for each value.
     */
    public ApiRequest<T> addParam(String name, String[] values) {
        if (values != null) {
            for (String value : values) {
                // Resolves to the Object overload, so null elements are skipped as well.
                addParam(name, value);
            }
        }
        return this;
    }

    public ApiRequest<T> appendPath(String segment) {
        // No separator is added: a url of "x/user" plus "42" becomes "x/user42".
        url = url + segment;
        return this;
    }

    protected String getUrl() {
        return url;
    }

    protected String getParams() {
        return params.toString();
    }

    /**
     * Opens the connection and sends what the method needs; the response is read by enqueue.
     */
    protected abstract HttpURLConnection open() throws IOException;

    protected HttpURLConnection connect(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Fifteen seconds each to connect and to wait for data.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        return connection;
    }

    public void enqueue(final RequestCallback<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T result;
                boolean success = false;
                try {
                    HttpURLConnection connection = open();
                    int status = connection.getResponseCode();
                    // Any non-2xx status, such as 404, becomes a failure whose code is that
                    // status; the body is not read.
                    if (status / 100 != 2) {
                        result = failure(status, "服务器错误(" + status + ")");
                    } else {
                        result = GSON.fromJson(StreamUtils.readString(connection.getInputStream()), resultClass);
                        // Gson returns null for an empty body, and this is reported as the parse
                        // failure with code -2.
                        success = result != null;
                        if (!success) {
                            result = failure(-2, "数据解析失败");
                        }
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    result = failure(-1, "网络连接失败");
                } catch (RuntimeException e) {
                    // Gson's syntax errors are RuntimeExceptions, so malformed JSON ends here with
                    // code -2, as does a RuntimeException from open.
                    result = failure(-2, "数据解析失败");
                }
                final T answer = result;
                final boolean ok = success;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // ok is true only for a 2xx answer that parsed to non-null. Every other
                        // path delivers a synthetic result to onRequestFailure, with code -1 for
                        // network failures, -2 for parse failures or the HTTP status.
                        if (ok) {
                            callback.onRequestSuccess(answer);
                        } else {
                            callback.onRequestFailure(answer);
                        }
                    }
                });
            }
        });
    }

    /**
     * Built reflectively, so T needs an accessible no-argument constructor. Otherwise the
     * IllegalStateException escapes the worker and no callback is posted.
     */
    private T failure(int code, String message) {
        try {
            T result = resultClass.newInstance();
            result.setCode(code);
            result.setMessage(message);
            return result;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
