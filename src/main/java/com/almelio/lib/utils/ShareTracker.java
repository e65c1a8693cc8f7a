/*
 * Reads the stored access token, which is null when none is saved, and enqueues
 * ApiService.shareArticle with it. Both callbacks are empty, so neither success nor failure
 * reaches the caller.
 */
package com.almelio.lib.utils;

import android.content.Context;

import com.almelio.lib.api.ApiService;
import com.almelio.sdk.request.BaseResult;
import com.almelio.sdk.request.RequestCallback;

/**
 * Counts an article's shares on the server, by channel.
 */
public class ShareTracker {

    public static void trackShare(Context context, String articleId, String platform) {
        String token = PrefsManager.getInstance().getString("access_token_key", null);
        ApiService.shareArticle(token, articleId, platform).enqueue(new RequestCallback<BaseResult>() {
            @Override
            public void onRequestSuccess(BaseResult result) {
            }

            @Override
            public void onRequestFailure(BaseResult result) {
            }
        });
    }
}
