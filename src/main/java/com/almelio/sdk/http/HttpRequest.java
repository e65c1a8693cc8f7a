package com.almelio.sdk.http;

import org.apache.http.HttpEntity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Blocking HTTP POST of an entity (for example a multipart upload). Call it off the main thread.
 */
public class HttpRequest {

    /**
     * @param headers extra request headers, or null
     * @return the response, or null when the server could not be reached or did not answer 2xx
     */
    public static Response execute(String url, Map<String, String> headers, HttpEntity entity) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
            OutputStream out = connection.getOutputStream();
            entity.writeTo(out);
            out.close();
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            return new Response(connection.getInputStream());
        } catch (IOException e) {
            return null;
        }
    }

    public static class Response {
        private final InputStream content;

        Response(InputStream content) {
            this.content = content;
        }

        public InputStream getContent() {
            return content;
        }
    }
}
