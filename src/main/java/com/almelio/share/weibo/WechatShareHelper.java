package com.almelio.share.weibo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Hands a link, its text and an image URL to the WeChat client through the platform's share Intent:
 * to a chat, or to Moments when timeline is true.
 */
public class WechatShareHelper {

    private static final String TAG = "ShareHelper";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_CHAT_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WECHAT_TIMELINE_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    private final Context context;
    private final boolean timeline;

    public WechatShareHelper(Context context, boolean timeline) {
        this.context = context;
        this.timeline = timeline;
    }

    public void share(String link, String text, String imageUrl) {
        startShare(context, new ComponentName(WECHAT_PACKAGE, timeline ? WECHAT_TIMELINE_UI : WECHAT_CHAT_UI),
                WECHAT_PACKAGE, link, text, imageUrl);
    }

    /**
     * Sends the share Intent (text/plain; EXTRA_TEXT is the text and the link, EXTRA_SUBJECT the text,
     * "image_url" the image) to the given package, or to one of its activities when component is not
     * null. Used by both share helpers. A missing client is only logged.
     */
    static void startShare(Context context, ComponentName component, String packageName,
                           String link, String text, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (component != null) {
            intent.setComponent(component);
        } else {
            intent.setPackage(packageName);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text == null ? link : text + " " + link);
        intent.putExtra(Intent.EXTRA_SUBJECT, text);
        intent.putExtra("image_url", imageUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No client for " + packageName, e);
        }
    }
}
