/*
 * Checks the launcher's profile header against the server data. It signs in with a token, starts
 * MainActivity, waits for the profile to load, then compares the nickname, ID and coin text.
 */
package com.almelio;


import com.almelio.activity.MainActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends StandInTestCase {

    /**
     * The launcher shows the signed-in user's profile as loaded from the server, and prints it.
     */
    @Test
    public void launcherShowsTheProfile() throws Exception {
        login("token-vip");
        final MainActivity activity = launch();
        // Waits until the user ID field starts with "ID:", the form the assertions below expect
        // once loading is done.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.user_id).startsWith("ID:");
            }
        });
        // Printed before the asserts, so a failing run still shows every field that was read.
        System.out.println("Profile: " + text(activity, R.id.nick_name) + " | " + text(activity, R.id.user_id)
                + " | coins " + text(activity, R.id.coin_tv) + " | flowers " + text(activity, R.id.flower_numger)
                + " | friends " + text(activity, R.id.friend_numger) + " | worth " + text(activity, R.id.my_body_get_flowers));
        assertEquals("小鹿", text(activity, R.id.nick_name));
        assertEquals("ID:1001", text(activity, R.id.user_id));
        assertEquals("880金币", text(activity, R.id.coin_tv));
    }
}
