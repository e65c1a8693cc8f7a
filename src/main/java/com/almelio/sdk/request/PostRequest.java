/*
 * Overrides open() so a POST request writes its parameters as a UTF-8 form-encoded body before the
 * connection is returned.
 */
package com.almelio.sdk.request;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * A POST call: the parameters go form-encoded in the body.
 */
public class PostRequest<T extends BaseResult> extends ApiRequest<T> {

    public PostRequest(Class<T> resultClass, String baseUrl, String path) {
        super(resultClass, baseUrl, path);
    }

    @Override
    protected HttpURLConnection open() throws IOException {
        HttpURLConnection connection = connect(getUrl());
        connection.setRequestMethod("POST");
        // Output must be enabled before getOutputStream() is called, or HttpURLConnection refuses
        // to give a body stream.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        // The bytes are UTF-8, matching the charset declared in the Content-Type header above.
        out.write(getParams().getBytes("UTF-8"));
        // Closing the stream finishes the body before the connection is handed back.
        out.close();
        return connection;
    }
}
