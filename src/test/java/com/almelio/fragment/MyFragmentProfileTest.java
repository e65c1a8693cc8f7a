/*
 * Tests the profile fragment shown by the launched activity, driven by the base test case's token
 * login, launch, API call counts and waitUntil. open() logs in and waits for the user id text,
 * because the profile loads asynchronously. settle() gives time to requests that are expected to
 * change nothing. The tests cover a VIP and a level-zero user, reloads on pull and on
 * notification, entries that open screens and dialogs, and refused or unreachable loads.
 */
package com.almelio.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelio.R;
import com.almelio.StandInTestCase;
import com.almelio.activity.SelfVipActivity;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.almelio.lib.control.DataChangeCenter;
import com.almelio.lib.control.IssueKey;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentProfileTest extends StandInTestCase {

    /**
     * Opens the launcher and waits until the profile shows the expected id.
     */
    private Activity open(String token, final String shownId) throws Exception {
        login(token);
        final Activity activity = launch();
        // Polls until the loaded id replaces whatever the id view showed before.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownId.equals(text(activity, R.id.user_id));
            }
        });
        return activity;
    }

    /**
     * Gives a request that must change nothing the time to be answered.
     */
    private static void settle() throws InterruptedException {
        // The sleep lets a background answer arrive, and idling the main looper then runs what it
        // posted, so a later check sees any change.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void vipUserIsShownWithBadgeRedNameAndAvatar() throws Exception {
        final Activity activity = open("token-vip", "ID:1001");
        // The avatar appears after the texts, so the test waits for it separately.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) activity.findViewById(R.id.user_head)).getDrawable() != null;
            }
        });
        assertEquals("小鹿", text(activity, R.id.nick_name));
        assertEquals("ID:1001", text(activity, R.id.user_id));
        assertEquals("880金币", text(activity, R.id.coin_tv));
        assertEquals("25", text(activity, R.id.flower_numger));
        assertEquals("12", text(activity, R.id.friend_numger));
        assertEquals("25朵鲜花", text(activity, R.id.my_body_get_flowers));
        // VIP: the badge image is shown and the text level label is hidden; the name below is in
        // the red-name color.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vip_iv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.viplevel_tv).getVisibility());
        assertEquals(activity.getResources().getColor(R.color.redname),
                ((TextView) activity.findViewById(R.id.nick_name)).getCurrentTextColor());
    }

    @Test
    public void levelZeroShowsTheTextLabelAndWorthFallsBackToOne() throws Exception {
        Activity activity = open("token-plain", "ID:1002");
        assertEquals(View.GONE, activity.findViewById(R.id.vip_iv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viplevel_tv).getVisibility());
        // For the level-zero user the worth text shows 1, not zero.
        assertEquals("1朵鲜花", text(activity, R.id.my_body_get_flowers));
        assertNotEquals(activity.getResources().getColor(R.color.redname),
                ((TextView) activity.findViewById(R.id.nick_name)).getCurrentTextColor());
    }

    @Test
    public void pullToRefreshAndUpdateNotificationReload() throws Exception {
        Activity activity = open("token-vip", "ID:1001");
        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout_my);
        // Starting a refresh by hand must trigger a second myinfo call.
        swipe.setRefreshing(true);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return calls("/user/myinfo") == 2;
            }
        });
        // MY_FRAGMENT_UPDATE reloads, giving a third call. Plain MY_FRAGMENT must not reload, and
        // after settle() the count is still 3.
        DataChangeCenter.getInstance().dispatch(IssueKey.MY_FRAGMENT_UPDATE);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return calls("/user/myinfo") == 3;
            }
        });
        DataChangeCenter.getInstance().dispatch(IssueKey.MY_FRAGMENT);
        settle();
        assertEquals(3, calls("/user/myinfo"));
    }

    @Test
    public void entriesOpenTheirScreensAndDialogs() throws Exception {
        Activity activity = open("token-vip", "ID:1001");
        activity.findViewById(R.id.vip_myfragement).performClick();
        assertEquals(SelfVipActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.my_body_myfragement).performClick();
        // Each entry's dialog is read as the latest one shown.
        Dialog worth = ShadowDialog.getLatestDialog();
        assertEquals("25朵鲜花", ((TextView) worth.findViewById(R.id.dialog_flower_worth_text)).getText().toString());

        activity.findViewById(R.id.my_flower_to_coins_myfragement).performClick();
        Dialog flowers = ShadowDialog.getLatestDialog();
        assertEquals("我的鲜花：7", ((TextView) flowers.findViewById(R.id.dialog_flower_exchange_text)).getText().toString());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network, the user info entry starts nothing and only shows the network toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.user_info_myfragment).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.toast_utils), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A refused load changes nothing and stops the spinner, so the next pull loads again; the
     * worth entry opens nothing while there is no worth.
     */
    @Test
    public void unknownTokenLeavesTheScreenAsItWas() throws Exception {
        // The server refuses this token, so the first load fails.
        login("no-such-token");
        Activity activity = launch();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return calls("/user/myinfo") == 1;
            }
        });
        settle();
        // The id text stays empty and no toast is shown.
        assertEquals("", text(activity, R.id.user_id));
        assertNull(ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.my_body_myfragement).performClick();
        // Without a worth value, the worth entry opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Reaching a third myinfo call needs two more loads after the refused one. These only
        // happen if each refused load stopped the spinner.
        pullUntil((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout_my), "/user/myinfo", 3);
    }

    @Test
    public void unreachableServerShowsTheFailureMessage() throws Exception {
        // Binding port 0 and then closing it gives a known port number with nothing listening on
        // it.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        closed.close();
        login("token-vip");
        launch();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The failure toast appears once the request cannot connect.
                return "网络连接失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
