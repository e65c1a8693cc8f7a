/*
 * Tests WeiboShare, whose constructors start a share at once for a type and optionally a bitmap,
 * or a link, description and summary. Each share ends in one started Intent, read with next. That
 * Intent is either a SEND to the Weibo client package or a VIEW of a page on share.weibo.example
 * with text, url and access_token as query parameters. The web path stores its token in
 * PrefsManager under weibo_token, and later web shares reuse it.
 */
package com.almelio.share.weibo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import com.almelio.activity.RechargeActivity;
import com.almelio.lib.utils.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeiboShareTest {

    /**
     * The download link the default share must carry. It is package-private, as is installWeibo,
     * so both are reachable from other classes in this package.
     */
    static final String DOWNLOAD = "http://m.app.example/downloads/app.xhtml";

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
    }

    /**
     * Registering the package with the shadow package manager is what makes the client count as
     * installed.
     */
    static void installWeibo(Activity activity) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.sina.weibo";
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The fixed share text (its tail: the head names the app). */
    private static void assertDefaultText(String text) {
        // Passing the text as the message shows the actual text when the check fails.
        assertTrue(text, text.endsWith(",专属于你的娱乐app,快来呀"));
    }

    private static String token() {
        // Returns null while no web share has stored a token.
        return PrefsManager.getPreferences().getString("weibo_token", null);
    }

    /** The default share sends the fixed text and download link to the client, whatever the type. */
    @Test
    public void defaultShareSendsTextAndLinkToClient() {
        installWeibo(activity);
        // Type 2 still goes to the client when it is installed, just as type 1 does.
        new WeiboShare(activity, 2);
        Intent sent = next();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.sina.weibo", sent.getPackage());
        assertDefaultText(sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(DOWNLOAD, sent.getStringExtra("link"));
    }

    /** Without the client the default share signs in on the web, keeps the token and reuses it. */
    @Test
    public void webAuthorisationStoresItsTokenAndLaterSharesReuseIt() {
        new WeiboShare(activity, 1);
        Uri page = next().getData();
        assertEquals("share.weibo.example", page.getHost());
        assertDefaultText(page.getQueryParameter("text"));
        assertEquals(DOWNLOAD, page.getQueryParameter("url"));
        String stored = token();
        assertNotNull(stored);
        assertEquals(stored, page.getQueryParameter("access_token"));

        // The second share uses the webpage constructor. Its web Intent carries the stored token
        // and leaves the stored value unchanged.
        new WeiboShare(activity, 1, "http://a.example/7", "d", "s");
        assertEquals(stored, next().getData().getQueryParameter("access_token"));
        assertEquals(stored, token());
    }

    /** Type 1 hands the bitmap to the client (installed or not), type 2 to the web, others nowhere. */
    @Test
    public void bitmapShareFollowsTheType() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // Type 1 sends to the client package even though none is installed in this activity yet.
        new WeiboShare(activity, 1, bitmap);
        Intent sent = next();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.sina.weibo", sent.getPackage());
        assertDefaultText(sent.getStringExtra(Intent.EXTRA_TEXT));
        assertSame(bitmap, sent.getParcelableExtra("image"));

        installWeibo(activity);
        // Type 2 goes to the web even though the client is now installed, and stores a token on
        // the way.
        new WeiboShare(activity, 2, bitmap);
        Uri page = next().getData();
        assertEquals("share.weibo.example", page.getHost());
        assertDefaultText(page.getQueryParameter("text"));
        assertEquals(token(), page.getQueryParameter("access_token"));
        assertNotNull(token());

        // Type 3 starts no activity at all.
        new WeiboShare(activity, 3, bitmap);
        assertNull(next());
    }

    /** The webpage share carries only the caller's link and description, by client or by web. */
    @Test
    public void webpageShareCarriesTheCallersLinkAndDescription() {
        // With no client, a type 1 webpage share goes to the web with the caller's description as
        // text and the link as url.
        new WeiboShare(activity, 1, "http://a.example/article/7", "a fine read", "sum");
        Uri page = next().getData();
        assertEquals("a fine read", page.getQueryParameter("text"));
        assertEquals("http://a.example/article/7", page.getQueryParameter("url"));
        assertEquals(token(), page.getQueryParameter("access_token"));
        assertNotNull(token());

        installWeibo(activity);
        new WeiboShare(activity, 2, "http://a.example/article/7", "a fine read", "sum");
        Intent sent = next();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The client send carries no EXTRA_TEXT; the link and description go in their own extras.
        assertNull(sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("http://a.example/article/7", sent.getStringExtra("link"));
        assertEquals("a fine read", sent.getStringExtra("description"));
    }
}
