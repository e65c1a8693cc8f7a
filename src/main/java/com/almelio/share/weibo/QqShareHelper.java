package com.almelio.share.weibo;

import android.content.Context;

/**
 * Hands a link, its text and an image URL to the QQ client through the platform's share Intent
 * (built by {@link WechatShareHelper#startShare}).
 */
public class QqShareHelper {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final Context context;

    public QqShareHelper(Context context) {
        this.context = context;
    }

    public void share(String link, String text, String imageUrl) {
        WechatShareHelper.startShare(context, null, QQ_PACKAGE, link, text, imageUrl);
    }
}
