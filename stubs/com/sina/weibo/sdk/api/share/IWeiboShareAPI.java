// Stand-in for the old Weibo share SDK, which no registry serves: the share entry point the app
// talks to.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public interface IWeiboShareAPI {

    boolean registerApp();

    /** Whether the Weibo client is installed. */
    boolean isWeiboAppSupportAPI();

    /** Hands the request to the Weibo client; false when it could not be started. */
    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);

    /**
     * Hands the request to the web share page, signing in first (listener.onComplete gets the new
     * token) when token is null or empty; false when the page could not be opened.
     */
    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                        String token, WeiboAuthListener listener);
}
