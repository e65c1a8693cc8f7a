// Stand-in for the old Weibo share SDK, which no registry serves. The client form hands a request
// to the Weibo client (package com.sina.weibo) as an ACTION_SEND Intent; the web form stands in for
// the sign-in service (no real sign-in: a new random token is issued at once) and opens a share
// page on a made-up host as an ACTION_VIEW Intent. Nothing is fetched.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.UUID;

public class WeiboShareSDK {

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new ShareApi(context.getApplicationContext() != null ? context.getApplicationContext() : context, appKey);
    }

    private static final class ShareApi implements IWeiboShareAPI {
        private static final String WEIBO_PACKAGE = "com.sina.weibo";
        private static final String WEB_SHARE_URL = "https://share.weibo.example/share";
        /** Lifetime of a token issued by the sign-in stand-in: 30 days. */
        private static final long TOKEN_LIFETIME_SECONDS = 30L * 24 * 60 * 60;

        private final Context context;
        private final String appKey;

        ShareApi(Context context, String appKey) {
            this.context = context;
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            // This only checks that an app key was given, unlike the Weibo SDK, whose registerApp
            // registers the app with the installed Weibo client.
            return appKey != null && appKey.length() > 0;
        }

        @Override
        public boolean isWeiboAppSupportAPI() {
            try {
                // This only checks that the Weibo package is installed, unlike the Weibo SDK,
                // which also checks that the installed client's version supports the share API.
                context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
            WeiboMultiMessage message = request.multiMessage;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(WEIBO_PACKAGE);
            intent.putExtra("transaction", request.transaction);
            String type = "text/plain";
            if (message != null) {
                if (message.textObject != null) {
                    intent.putExtra(Intent.EXTRA_TEXT, message.textObject.text);
                }
                WebpageObject webpage = message.mediaObject;
                if (webpage != null) {
                    intent.putExtra("title", webpage.title);
                    intent.putExtra("description", webpage.description);
                    intent.putExtra("link", webpage.actionUrl);
                    if (webpage.getThumbImage() != null) {
                        intent.putExtra("thumb", webpage.getThumbImage());
                    }
                }
                Bitmap image = message.imageObject == null ? null : message.imageObject.getImage();
                if (image != null) {
                    intent.putExtra("image", image);
                    type = "image/*";
                }
            }
            intent.setType(type);
            return start(activity, intent);
        }

        @Override
        public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                                   String token, WeiboAuthListener listener) {
            if (token == null || token.length() == 0) {
                token = UUID.randomUUID().toString().replace("-", "");
                if (listener != null) {
                    Bundle values = new Bundle();
                    values.putString("access_token", token);
                    values.putString("expires_in", String.valueOf(TOKEN_LIFETIME_SECONDS));
                    listener.onComplete(values);
                }
            }
            Uri.Builder uri = Uri.parse(WEB_SHARE_URL).buildUpon();
            String key = authInfo != null && authInfo.getAppKey() != null ? authInfo.getAppKey() : appKey;
            if (key != null) {
                uri.appendQueryParameter("appkey", key);
            }
            WeiboMultiMessage message = request.multiMessage;
            if (message != null) {
                WebpageObject webpage = message.mediaObject;
                String text = message.textObject != null ? message.textObject.text
                        : webpage != null ? webpage.description : null;
                if (text != null) {
                    uri.appendQueryParameter("text", text);
                }
                if (webpage != null && webpage.actionUrl != null) {
                    uri.appendQueryParameter("url", webpage.actionUrl);
                }
            }
            uri.appendQueryParameter("access_token", token);
            return start(activity, new Intent(Intent.ACTION_VIEW, uri.build()));
        }

        private boolean start(Activity activity, Intent intent) {
            try {
                activity.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }
    }
}
