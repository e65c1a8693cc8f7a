/*
 * Overrides open() so a GET request's parameters travel in the URL's query string instead of a
 * body.
 */
package com.almelio.sdk.request;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * A GET call: the parameters go in the query string.
 */
public class GetRequest<T extends BaseResult> extends ApiRequest<T> {

    public GetRequest(Class<T> resultClass, String url) {
        super(resultClass, url);
    }

    public GetRequest(Class<T> resultClass, String baseUrl, String path) {
        super(resultClass, baseUrl, path);
    }

    @Override
    protected HttpURLConnection open() throws IOException {
        String query = getParams();
        // With no parameters the URL is used unchanged, so no stray "?" is added.
        if (query.isEmpty()) {
            return connect(getUrl());
        }
        return connect(getUrl() + (getUrl().contains("?") ? "&" : "?") + query);
    }
}
