/*
 * Drives the shout detail screen against the API server. Each test opens it signed in, with an
 * Intent that carries a shout's name, content, picture, sid and user id, and waits for the reply
 * list's adapter. The tests then check the header text, sending a reply, paging, failure handling
 * and navigation.
 */
package com.almelio.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.almelio.R;
import com.almelio.StandInTestCase;
import com.almelio.adapter.HanhuaDetailAdapter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MorePropagandaDetailActivityTest extends StandInTestCase {

    /**
     * Opens the screen as token-vip for shout sid 55 by user 3. It returns once the reply list has
     * an adapter, and the first assertions expect the replies to be present by then.
     */
    private MorePropagandaDetailActivity open() throws Exception {
        login("token-vip");
        Intent intent = new Intent().putExtra("name", "星星").putExtra("content", "来玩游戏")
                .putExtra("pic", "http://img.service.example/images/avatar3.jpg").putExtra("sid", "55")
                .putExtra("userid", "3");
        final MorePropagandaDetailActivity activity = Robolectric.buildActivity(MorePropagandaDetailActivity.class,
                intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(activity).getAdapter() != null;
            }
        });
        return activity;
    }

    private static RecyclerView list(MorePropagandaDetailActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.swipe_target1);
    }

    @Test
    public void showsTheShoutUnderItsOwnBarAndSendsAReply() throws Exception {
        final MorePropagandaDetailActivity activity = open();
        // The theme's action bar is expected to be hidden in favour of the screen's own bar.
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals("星星", text(activity, R.id.hanhua_name));
        // The second name line carries a "---" prefix.
        assertEquals("---星星", text(activity, R.id.hanhua_name2));
        assertEquals("来玩游戏", text(activity, R.id.hanhua_content));
        assertEquals("1", text(activity, R.id.pinglunTV));
        assertEquals(2, list(activity).getAdapter().getItemCount());

        // The old adapter is kept because a successful reply is detected when the screen installs
        // a new adapter, not when the old one changes.
        final RecyclerView.Adapter before = list(activity).getAdapter();
        ((EditText) activity.findViewById(R.id.comment_edit)).setText("我也来");
        activity.findViewById(R.id.send_comment).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(activity).getAdapter() != before;
            }
        });
        HanhuaDetailAdapter replies = (HanhuaDetailAdapter) list(activity).getAdapter();
        assertEquals(3, replies.getItemCount());
        // The input box is expected to be emptied after sending.
        assertEquals("", text(activity, R.id.comment_edit));
        // The expected record is the path, a space, then content, sid, token, ver and via, each
        // ending in "&". This pins the parameter order and the client version too.
        assertTrue(api.calls().contains("/shout/commentShout content=我也来&sid=55&token=token-vip&ver=3.22&via=1&"));
    }

    @Test
    public void emptyReplyIsNotSent() throws Exception {
        MorePropagandaDetailActivity activity = open();
        activity.findViewById(R.id.send_comment).performClick();
        // The empty-content toast is checked at once without waiting, and no commentShout call may
        // reach the server.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, calls("/shout/commentShout"));
    }

    @Test
    public void loadingPastTheLastPageKeepsTheList() throws Exception {
        final MorePropagandaDetailActivity activity = open();
        RecyclerView.Adapter first = list(activity).getAdapter();
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Starting load-more raises page to 2 straight away, before the request answers.
        assertEquals(2, activity.page);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Page 2 brings nothing, so page is expected to drop back to 1.
                return activity.page == 1;
            }
        });
        // The adapter stays the same, so an empty further page leaves the shown replies untouched.
        assertEquals(first, list(activity).getAdapter());
        // Confirms that page 2 really was requested, by searching the recorded parameter strings.
        assertTrue(api.calls().toString().contains("page=2&"));
    }

    /** Load-more puts the next page after the replies already shown. */
    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        final MorePropagandaDetailActivity activity = open();
        // With a page size of 1, the two replies span two pages, so a refresh shows one item and
        // load-more adds the second.
        activity.size = 1;
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout);
        // Refreshing reloads page 1 with the new size, which shrinks the list to one item.
        swipe.setRefreshing(true);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(activity).getAdapter().getItemCount() == 1;
            }
        });
        swipe.setLoadingMore(true);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(activity).getAdapter().getItemCount() == 2;
            }
        });
        // After one load-more, page counts the two pages loaded.
        assertEquals(2, activity.page);
    }

    /**
     * A failed load or an empty first page stops the spinner, so the next pull loads again, and
     * leaves the page at the last one loaded.
     */
    @Test
    public void failedLoadOrEmptyFirstPageStopsTheSpinnerAndKeepsThePage() throws Exception {
        final MorePropagandaDetailActivity activity = open();
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout);
        // Stopping the server makes the load-more request fail with the network error toast.
        api.stop();
        swipe.setLoadingMore(true);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "网络连接失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The failed request leaves page at 1, the last page loaded.
        assertEquals(1, activity.page);

        // This is a new server with the default seed, and later call counts come from its log
        // only. sid 56 is the shout whose first page is expected to be empty.
        startApiServer();
        activity.sid = "56";
        // Two calls are needed on the new server: the first refresh's call, then one more that can
        // only start after that refresh stopped the spinner.
        pullUntil(swipe, "/shout/commentShouts", 2);
        // The empty first page also leaves page at 1.
        assertEquals(1, activity.page);
    }

    @Test
    public void avatarAndShoutButtonOpenTheirScreens() throws Exception {
        MorePropagandaDetailActivity activity = open();
        // The right-hand action text in the bar opens PropagandaActivity.
        activity.findViewById(R.id.action_setting_txt).performClick();
        assertEquals(PropagandaActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Tapping the shout header opens UserZoneActivity with the Intent's userid "3" as
        // class_id, and also finishes this screen.
        activity.findViewById(R.id.hanhua_rel).performClick();
        Intent zone = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserZoneActivity.class.getName(), zone.getComponent().getClassName());
        assertEquals("3", zone.getStringExtra("class_id"));
        assertTrue(activity.isFinishing());
        // The picture URL is not passed on as imageUrl.
        assertFalse(zone.hasExtra("imageUrl"));
    }
}
