// Stand-in for the old Weibo share SDK, which no registry serves: the app's sign-in settings. The
// sign-in stand-in issues its token at once, so of these only the app key is used (sent to the web
// share page); the redirect URL and scope are accepted and not needed.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    private final String appKey;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
