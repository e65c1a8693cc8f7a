// Stand-in for the old Weibo share SDK, which no registry serves: an access token read from the
// sign-in result ("access_token", and "expires_in" in seconds).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {

    private final String token;
    /** Expiry as a wall-clock time in milliseconds; 0 when unknown. */
    private final long expiresTime;

    private Oauth2AccessToken(String token, long expiresTime) {
        this.token = token;
        this.expiresTime = expiresTime;
    }

    /** The token in a sign-in result, or null when there is no result. */
    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        long expiresTime = 0;
        String expiresIn = bundle.getString("expires_in");
        if (expiresIn != null) {
            try {
                expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn.trim()) * 1000L;
            } catch (NumberFormatException e) {
                expiresTime = 0;
            }
        }
        return new Oauth2AccessToken(bundle.getString("access_token"), expiresTime);
    }

    /** A token is present and its expiry lies in the future. */
    public boolean isSessionValid() {
        return token != null && token.length() > 0 && expiresTime > System.currentTimeMillis();
    }

    public String getToken() {
        return token;
    }
}
