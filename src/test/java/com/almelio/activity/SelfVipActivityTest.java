/*
 * Checks the VIP level screen against the API server for several signed-in tokens. Each test opens
 * the screen and waits for the level text. It then checks the level, the benefit panel for the
 * card the carousel shows, and whether the button claims or recharges. One test restarts the
 * server from a seed whose vipLevels list is emptied, then tries a token the server refuses.
 */
package com.almelio.activity;

import android.os.Looper;

import com.almelio.R;
import com.almelio.StandInTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SelfVipActivityTest extends StandInTestCase {

    /**
     * Returns the controller so a test can pause and resume the screen. It comes back once the
     * level text is non-empty.
     */
    private ActivityController<SelfVipActivity> open(String token) throws Exception {
        login(token);
        final ActivityController<SelfVipActivity> controller = Robolectric.buildActivity(SelfVipActivity.class).setup();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(controller.get(), R.id.vip_level).length() > 0;
            }
        });
        return controller;
    }

    @Test
    public void levelComesFromTheTaskList() throws Exception {
        final SelfVipActivity activity = open("token-vip").get();
        assertEquals("VIP3", text(activity, R.id.vip_level));
        // The carousel scrolls to the user's level and the panel follows the snapped card.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "VIP3特权".equals(text(activity, R.id.vip_power));
            }
        });
        assertEquals("累计充值¥100，到达当前等级", text(activity, R.id.tv_vip_money));
        assertEquals("领取", text(activity, R.id.bt_vip_receive));
        // The carousel is expected to hold 12 level cards.
        assertEquals(12, ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.vip_recycler))
                .getAdapter().getItemCount());
    }

    @Test
    public void claimTurnsTheButtonToClaimedAndItStaysSo() throws Exception {
        ActivityController<SelfVipActivity> controller = open("token-3");
        final SelfVipActivity activity = controller.get();
        assertEquals("VIP1", text(activity, R.id.vip_level));
        assertEquals("VIP1特权", text(activity, R.id.vip_power));
        assertEquals("+10%", text(activity, R.id.tv_vip_exp));
        assertEquals("金币x100", text(activity, R.id.tv_vip_bao));
        assertEquals("累计充值¥6，到达当前等级", text(activity, R.id.tv_vip_money));
        assertEquals("领取", text(activity, R.id.bt_vip_receive));

        // Claiming must show a success toast, turn the button into 已领取 and make it unclickable.
        activity.findViewById(R.id.bt_vip_receive).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已领取".equals(text(activity, R.id.bt_vip_receive));
            }
        });
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.bt_vip_receive).isClickable());

        // Pausing and resuming fetches the task list again; the wait expects getTask to have been
        // called three times in total.
        controller.pause().resume();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return calls("/task/getTask") == 3;
            }
        });
        // Idles once more so the answer to the last fetch is applied before the button is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The claimed state must survive the refetched task list.
        assertEquals("已领取", text(activity, R.id.bt_vip_receive));
    }

    @Test
    public void ordinaryUserRechargesFromTheFirstLevel() throws Exception {
        SelfVipActivity activity = open("token-plain").get();
        assertEquals("普通用户", text(activity, R.id.vip_level));
        // An ordinary user is shown the first level's ¥6 as the amount still to recharge.
        assertEquals("距离当前等级需充值¥6", text(activity, R.id.tv_vip_money));
        assertEquals("充值", text(activity, R.id.bt_vip_receive));
        // For an ordinary user the button opens RechargeActivity instead of claiming.
        activity.findViewById(R.id.bt_vip_receive).performClick();
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * An empty task list shows an ordinary user and leaves the panel empty; a refused one shows
     * the server's message.
     */
    @Test
    public void emptyOrRefusedTaskListLeavesThePanelEmpty() throws Exception {
        api.stop();
        String seed = new String(Files.readAllBytes(new File("stubs/apiserver/seed.json").toPath()), "UTF-8");
        File noTasks = new File("target/seed-without-tasks.json");
        // Rewrites the seed with an empty vipLevels array. (?s) lets the lazy .*? span lines, and
        // it stops at the first "]," it meets.
        Files.write(noTasks.toPath(), seed.replaceAll("(?s)\"vipLevels\": \\[.*?\\],", "\"vipLevels\": [],").getBytes("UTF-8"));
        // Replaces the stopped default server, which also points the proxy settings at the new
        // port.
        startApiServer(noTasks);
        SelfVipActivity activity = open("token-vip").get();
        assertEquals("普通用户", text(activity, R.id.vip_level));
        // With no levels, the panel text stays empty.
        assertEquals("", text(activity, R.id.vip_power));

        // An unknown token makes the server refuse the task list, and the screen is expected to
        // toast the server's message.
        login("no-such-token");
        Robolectric.buildActivity(SelfVipActivity.class).setup();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
