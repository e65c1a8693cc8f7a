/*
 * Tests the GameHeroShare dialog built from a shot bitmap and a background bitmap. show constructs
 * and shows one over a red 120×80 RGB_565 background and returns it through ShadowDialog. The
 * Weibo button closes the dialog and starts an Intent itself, while QQ and WeChat only call the
 * listeners set on the instance. The close button dismisses the dialog and back does not.
 */
package com.almelio.share.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.almelio.R;
import com.almelio.activity.RechargeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameHeroShareTest {

    private Activity activity;
    /**
     * The Weibo Intent must carry this very object, not just an equal bitmap.
     */
    private final Bitmap shot = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
    }

    private Dialog show() {
        // RGB_565 has no alpha channel, so transparent corners in the result can only come from a
        // new ARGB bitmap.
        Bitmap background = Bitmap.createBitmap(120, 80, Bitmap.Config.RGB_565);
        background.eraseColor(Color.RED);
        new GameHeroShare(activity, shot, background).show();
        return ShadowDialog.getLatestDialog();
    }

    /** The Weibo button closes the dialog and shares the shot by the client when it is installed, else by the web. */
    @Test
    public void weiboButtonClosesAndSharesByClientOrWeb() {
        Dialog dialog = show();
        dialog.findViewById(R.id.dialog_game_hero_share_wei_bo).performClick();
        assertFalse(dialog.isShowing());
        // With no Weibo package installed, the share falls back to a web Intent.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("share.weibo.example", web.getData().getHost());

        PackageInfo info = new PackageInfo();
        info.packageName = "com.sina.weibo";
        // Installing the package switches later shares to the client. A fresh dialog is opened
        // because the first one is already closed.
        shadowOf(activity.getPackageManager()).installPackage(info);
        dialog = show();
        dialog.findViewById(R.id.dialog_game_hero_share_wei_bo).performClick();
        assertFalse(dialog.isShowing());
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.sina.weibo", sent.getPackage());
        assertSame(shot, sent.getParcelableExtra("image"));
    }

    /** The background is the given one drawn into a new ARGB bitmap of its size, with transparent corners. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backgroundKeepsSizeAndColourWithTransparentCorners() {
        Dialog dialog = show();
        Bitmap round = ((BitmapDrawable) dialog.findViewById(R.id.ll_dialog_gamegero_bg).getBackground()).getBitmap();
        assertEquals(120, round.getWidth());
        assertEquals(80, round.getHeight());
        assertEquals(Bitmap.Config.ARGB_8888, round.getConfig());
        // Alpha 0 at two opposite corners shows they are cut away, while (10, 10) lies inside the
        // drawn area and keeps the opaque red.
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertEquals(0, Color.alpha(round.getPixel(119, 79)));
        assertEquals(Color.RED, round.getPixel(10, 10));
    }

    /** QQ and WeChat call their listeners and leave the dialog up; back does not close it, the close button does. */
    @Test
    public void otherButtonsCallTheirListenersOrClose() {
        Bitmap background = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        GameHeroShare share = new GameHeroShare(activity, shot, background);
        final List<Integer> clicked = new ArrayList<>();
        share.setQqListener(new GameHeroShare.sharFriendsQQOnClick() {
            @Override
            public void onClick(View view) {
                clicked.add(view.getId());
            }
        });
        share.setWechatListener(new GameHeroShare.sharFriendsOnClick() {
            @Override
            public void onClick(View view) {
                // Negating the WeChat id keeps the two listeners' entries apart in one list.
                clicked.add(-view.getId());
            }
        });
        share.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_game_hero_share_qq).performClick();
        dialog.findViewById(R.id.dialog_game_hero_share_wei_xin).performClick();
        // Back is pressed before the showing check, so that one assert covers the QQ, WeChat and
        // back actions together.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList(R.id.dialog_game_hero_share_qq, -R.id.dialog_game_hero_share_wei_xin), clicked);
        // No Intent was started, so the QQ and WeChat buttons leave sharing to their listeners.
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog.findViewById(R.id.dialog_gamehero_share_dismiss).performClick();
        assertFalse(dialog.isShowing());
    }
}
