/*
 * Checks ShareDialogV2 for one article parsed with Gson, against the base class's api and login.
 * share opens the dialog, clicks a channel button and waits until the activity has started an
 * Intent; the dialog must be closed by then. assertSendsArticle checks the text, subject and image
 * extras common to the WeChat, Moments and QQ sends. assertTracked waits for the share-tracking
 * request carrying the channel's platform tag.
 */
package com.almelio.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.almelio.R;
import com.almelio.StandInTestCase;
import com.almelio.activity.RechargeActivity;
import com.almelio.lib.model.QuanZiArticlesResult;
import com.almelio.share.dialog.ShareDialogV2;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ShareDialogV2Test extends StandInTestCase {

    /**
     * Link the dialog is expected to get from the link request for article 42.
     */
    private static final String LINK = "http://m.app.example/article/42.xhtml";
    private static final String IMAGE = "http://img.service.example/images/cover42.jpg@bi3";

    private Activity activity;

    /** Opens the dialog for article 42, clicks the button and returns the Intent the share started. */
    private Intent share(int button) throws Exception {
        // One activity serves every share in a test, so a package installed on its manager stays
        // installed for later shares.
        if (activity == null) {
            activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        }
        ShareDialogV2 dialog = new ShareDialogV2(activity, new Gson().fromJson("{\"id\":\"42\",\"content\":\"周末开黑\","
                + "\"cover\":\"http://img.service.example/images/cover42.jpg\"}", QuanZiArticlesResult.Data.class));
        dialog.show();
        dialog.findViewById(button).performClick();
        // A one-slot array lets the anonymous Callable hand the Intent back out.
        final Intent[] started = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity consumes the Intent, so the slot is filled on the poll
                // that finds it.
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertFalse(dialog.isShowing());
        return started[0];
    }

    private void assertTracked(final String tag) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The expected record is the path, a space, then the parameters in name order,
                // each followed by &. token-vip comes from login and via is 1.
                return api.calls().contains("/group/article/share id=42&platform=" + tag
                        + "&token=token-vip&ver=3.22&via=1&");
            }
        });
    }

    private static void assertSendsArticle(Intent intent) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // The text is the content, a space, then the link.
        assertEquals("周末开黑 " + LINK, intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("周末开黑", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(IMAGE, intent.getStringExtra("image_url"));
    }

    /**
     * Each channel fetches the share link, hands link, text and cover to its client, and the click
     * is counted with the channel's tag.
     */
    @Test
    public void eachChannelSharesTheArticleToItsClientAndIsTracked() throws Exception {
        login("token-vip");
        Intent wechat = share(R.id.share_wechat);
        assertSendsArticle(wechat);
        // Chat and Moments sends target different fixed activities in the same client.
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", wechat.getComponent().getClassName());
        assertTracked("wx");

        Intent moments = share(R.id.share_pyq);
        assertSendsArticle(moments);
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", moments.getComponent().getClassName());
        assertTracked("wxpyq");

        Intent qq = share(R.id.share_qq);
        assertSendsArticle(qq);
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertTracked("qq");

        // Installing the client package turns the Weibo share into an Intent for that client,
        // which carries link and description extras instead of the common ones.
        PackageInfo weiboClient = new PackageInfo();
        weiboClient.packageName = "com.sina.weibo";
        shadowOf(activity.getPackageManager()).installPackage(weiboClient);
        Intent weibo = share(R.id.share_weibo);
        assertEquals(Intent.ACTION_SEND, weibo.getAction());
        assertEquals("com.sina.weibo", weibo.getPackage());
        assertEquals(LINK, weibo.getStringExtra("link"));
        assertEquals("周末开黑", weibo.getStringExtra("description"));
        assertTracked("weibo");
    }

    /**
     * Without the Weibo client the link goes to the web share page.
     */
    @Test
    public void weiboWithoutItsClientOpensTheWebPage() throws Exception {
        // No client is installed in this fresh activity, so the Weibo button opens a VIEW Intent
        // whose query carries url and text.
        Intent web = share(R.id.share_weibo);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        Uri page = web.getData();
        assertEquals(LINK, page.getQueryParameter("url"));
        assertEquals("周末开黑", page.getQueryParameter("text"));
    }

    /**
     * When the link can't be fetched, nothing is shared and the user is told.
     */
    @Test
    public void failedLinkRequestToastsAndSharesNothing() throws Exception {
        // Stopping the server before the click makes the link request fail.
        api.stop();
        activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // The dialog is clicked without being shown, and the article has only an id, with no
        // content or cover.
        new ShareDialogV2(activity, new Gson().fromJson("{\"id\":\"42\"}", QuanZiArticlesResult.Data.class))
                .findViewById(R.id.share_qq).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "分享接口请求失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // null means no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
