/*
 * Tests the GameReadyKickUser dialog, which takes a player position and reports a kick through
 * KickUerInterface. open builds it for a position, optionally sets a listener that appends to
 * kicked, and shows it. Each button click is checked both to have a handler and to close the
 * dialog.
 */
package com.almelio.share.dialog;

import android.app.Activity;

import com.almelio.R;
import com.almelio.activity.RechargeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameReadyKickUserTest {

    private final List<Integer> kicked = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
    }

    /**
     * Kick calls back with the player's position and closes the dialog.
     */
    @Test
    public void kickCallsBackWithThePosition() {
        GameReadyKickUser dialog = open(3, true);
        // performClick returning true shows that the kick button has a click handler.
        assertTrue(dialog.findViewById(R.id.popup_kick_people).performClick());
        assertEquals(Arrays.asList(3), kicked);
        assertFalse(dialog.isShowing());
    }

    /**
     * Cancel closes without a kick; a kick with no listener still closes.
     */
    @Test
    public void cancelAndUnheardKickOnlyClose() {
        GameReadyKickUser dialog = open(1, true);
        assertTrue(dialog.findViewById(R.id.popup_cancle).performClick());
        assertFalse(dialog.isShowing());
        // Without a listener, the kick click must still close the dialog and must not fail for
        // lack of one.
        dialog = open(2, false);
        assertTrue(dialog.findViewById(R.id.popup_kick_people).performClick());
        assertFalse(dialog.isShowing());
        // Neither the cancel nor the unheard kick added a position.
        assertEquals(0, kicked.size());
    }

    private GameReadyKickUser open(int position, boolean listen) {
        GameReadyKickUser dialog = new GameReadyKickUser(activity, position);
        if (listen) {
            dialog.setKickUerInterface(new GameReadyKickUser.KickUerInterface() {
                @Override
                public void onKickUser(int position) {
                    kicked.add(position);
                }
            });
        }
        dialog.show();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
