/*
 * Tests the contacts fragment, using the base test case's login, recorded API calls and waitUntil.
 * show() adds a new fragment to a set-up activity with commitNow, so its view exists on return.
 * The tests cover loading friends from stored ids, the cache file, toggling picks, the case with
 * no ids, and recreation.
 */
package com.almelio.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.almelio.R;
import com.almelio.StandInTestCase;
import com.almelio.activity.RechargeActivity;
import com.almelio.lib.config.AppConfig;
import com.almelio.lib.utils.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyContactsFragmentTest extends StandInTestCase {

    private MyContactsFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        MyContactsFragment fragment = new MyContactsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void loadsAndCachesTheStoredFriends() throws Exception {
        login("token-vip");
        // The stored ids "3,7" must reach the request as ids=[3, 7].
        PrefsManager.getPreferences().edit().putString("im_friend_ids", "3,7").commit();
        final MyContactsFragment fragment = show();
        final RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.invitationcontact_recycler);
        // The load finishes asynchronously, so the test waits until the adapter holds both
        // friends.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 2;
            }
        });
        assertTrue(api.calls().get(0).startsWith("/user/relationship/recently ids=[3, 7]&token=token-vip&"));
        // Index 1 is the friend with id 7, matching the picked value below.
        assertEquals("月亮", fragment.getids().get(1).getNickname());
        // The fetched list is written as UTF-8 to friends_list in the object directory.
        String cached = new String(Files.readAllBytes(new File(AppConfig.getObjectDir(), "friends_list").toPath()), "UTF-8");
        assertTrue(cached.contains("星星") && cached.contains("月亮"));

        // Tapping a row picks that friend to invite; tapping it again drops them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Without a measure and layout the list has no holders, and
        // findViewHolderForAdapterPosition would return none.
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The map goes from nickname to id; the second tap empties it again.
        assertEquals(Collections.singletonMap("月亮", 7L), fragment.getContentMap());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(fragment.getContentMap().isEmpty());
    }

    @Test
    public void noFriendIdsShowsAToastAndSendsNothing() throws Exception {
        login("token-vip");
        show();
        // With no stored ids the fragment toasts straight away.
        assertEquals("暂无最新联系人", ShadowToast.getTextOfLatestToast());
        // Waits so that a late request would be recorded, then checks that none was.
        Thread.sleep(200);
        assertTrue(api.calls().isEmpty());
    }

    /** The fragment the system makes anew after a configuration change keeps its room. */
    @Test
    public void recreatedFragmentKeepsItsRoom() {
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MyContactsFragment(controller.get(), null, 1, 88, true), "contacts")
                .commitNow();
        // recreate() rebuilds the activity, and the fragment manager restores the fragment under
        // its tag as a new instance.
        controller.recreate();
        MyContactsFragment made = (MyContactsFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("contacts");
        // The room 88 passed to the constructor must survive on the instance made after
        // recreation.
        assertEquals(88, made.roomid);
    }
}
