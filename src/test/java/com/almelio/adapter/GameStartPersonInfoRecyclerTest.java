/*
 * Tests the player-list adapter of a running game under Robolectric, against a real local game
 * server and socket client. Each test builds an adapter for one stage from rows made by row(),
 * binds a fresh holder through bind(), and then checks the row's visibility, drawables and tags.
 * Some tests instead click the row's button and read what the server received through
 * assertMessage. setUp starts a server and connects the client before every test, and tearDown
 * closes the client before stopping the server. The stage number given to the constructor decides
 * which widgets a row shows.
 */
package com.almelio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.almelio.R;
import com.almelio.StandInTestCase;
import com.almelio.activity.RechargeActivity;
import com.almelio.activity.UserZoneActivity;
import com.almelio.adapter.GameStartPersonInfoRecycler.MyViewHolder;
import com.almelio.lib.model.GameInfoArtors;
import com.almelio.lib.socketclient.SocketClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameStartPersonInfoRecyclerTest {

    /**
     * Room id given to every adapter that sends; assertMessage checks that each received message
     * carries it.
     */
    private static final long ROOM = 77;

    private Activity activity;
    private GameServer server;
    private SocketClient client;

    @Before
    public void setUp() throws Exception {
        // The set-up activity supplies the context, the connectivity service and the record of
        // started intents that the adapters use.
        activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        server = new GameServer(0);
        // The client connects to whatever port the server reports, not to a fixed one.
        client = new SocketClient("127.0.0.1", server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        // The reconnect test swaps in a new server, so this stops whichever server the field holds
        // at the end.
        client.close();
        server.stop();
    }

    /**
     * Stage 132: a throw at another living player reaches the game server with that uid and the
     * room, and the button goes away.
     */
    @Test
    public void throwReachesTheServerAndHidesTheButton() throws Exception {
        // The own uid is 9 and the last flag is false, so the viewer is a player. Row 0 (uid 5) is
        // another living player, and row 1 is the player's own row.
        GameStartPersonInfoRecycler adapter = new GameStartPersonInfoRecycler(activity,
                rows(row(5, null), row(9, null)), 9, 132, ROOM, client, false);
        MyViewHolder other = bind(adapter, 0);

        assertEquals(View.VISIBLE, other.throwImage.getVisibility());
        other.throwImage.performClick();
        // The message names the clicked row's uid, 5, not the own uid 9.
        assertMessage(server.awaitMessages(1, 10000).get(0), "throw", 5);
        assertEquals(View.GONE, other.throwImage.getVisibility());
    }

    /**
     * No throw button on the own row, on a dead player (who gets the death bar) or for the
     * audience; without a network a throw only toasts and nothing is sent.
     */
    @Test
    public void throwButtonOnlyOnOtherLivingPlayersAndNeedsANetwork() throws Exception {
        // Row 1 is the own uid. Row 2 is dead because its died value is not null.
        List<GameInfoArtors> rows = rows(row(5, null), row(9, null), row(6, "died"));
        GameStartPersonInfoRecycler player = new GameStartPersonInfoRecycler(activity, rows, 9, 132, ROOM, client, false);
        assertEquals(View.GONE, button(player, 1));
        MyViewHolder dead = bind(player, 2);
        assertEquals(View.GONE, dead.throwImage.getVisibility());
        assertDrawable(R.drawable.die_bar, dead.mLinearLayout.getBackground());
        // The same rows with the audience flag set: even a living other player's row hides the
        // button.
        GameStartPersonInfoRecycler audience = new GameStartPersonInfoRecycler(activity, rows, 9, 132, ROOM, client, true);
        assertEquals(View.GONE, button(audience, 0));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Clearing the active network makes the adapter see no connection. The original info is
        // kept in online so it can be restored.
        shadowOf(cm).setActiveNetworkInfo(null);
        bind(player, 0).throwImage.performClick();
        // Idling the main looper runs anything posted before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(com.almelio.lib.R.string.toast_utils), ShadowToast.getTextOfLatestToast());
        // Back online, the next throw is the first message the server gets.
        shadowOf(cm).setActiveNetworkInfo(online);
        // Row 0 becomes uid 8. If the offline click to uid 5 had been queued, the server's first
        // message would carry 5 instead of 8.
        rows.set(0, row(8, null));
        bind(player, 0).throwImage.performClick();
        assertMessage(server.awaitMessages(1, 10000).get(0), "throw", 8);
    }

    /**
     * Stage 137: the vote button only on rows in uids other than mid, never for the audience,
     * and a vote reaches the server.
     */
    @Test
    public void voteOnlyForCandidatesAndReachesTheServer() throws Exception {
        List<GameInfoArtors> rows = rows(row(5, null), row(9, null), row(7, null));
        // Only uids 5 and 9 are candidates. Uid 9 is also the own uid and still gets no button,
        // while uid 7 gets none because it is no candidate.
        long[] candidates = {5, 9};
        // The extra long[] before the audience flag selects the voting constructor.
        GameStartPersonInfoRecycler player = new GameStartPersonInfoRecycler(activity, rows, 9, 137, ROOM, client, candidates, false);
        assertEquals(View.GONE, button(player, 1));
        assertEquals(View.GONE, button(player, 2));
        GameStartPersonInfoRecycler audience = new GameStartPersonInfoRecycler(activity, rows, 9, 137, ROOM, client, candidates, true);
        assertEquals(View.GONE, button(audience, 0));

        MyViewHolder candidate = bind(player, 0);
        assertEquals(View.VISIBLE, candidate.throwImage.getVisibility());
        candidate.throwImage.performClick();
        // A vote has the same message shape as a throw; only cmd differs.
        assertMessage(server.awaitMessages(1, 10000).get(0), "vote", 5);
        assertEquals(View.GONE, candidate.throwImage.getVisibility());
    }

    /**
     * Stages 131 and 136: typing animation until the player has spoken, then the text with the
     * completion mark; a dead row drops the animation.
     */
    @Test
    public void speakingStagesShowTypingUntilSpoken() {
        // Both speaking stages must behave the same, so every check runs once per stage.
        for (int stage : new int[]{131, 136}) {
            GameInfoArtors spoke = row(1, null);
            spoke.setSpeak(true);
            spoke.setMtxt("hello");
            // This constructor takes no own uid, room or client, so nothing in this test can send.
            GameStartPersonInfoRecycler adapter = new GameStartPersonInfoRecycler(activity,
                    rows(row(0, null), spoke, row(3, "died")), stage, false);

            // Row 0 never had setSpeak called, so it still counts as typing.
            MyViewHolder typing = bind(adapter, 0);
            assertEquals(View.VISIBLE, typing.inputImage.getVisibility());
            assertDrawable(R.drawable.item_input_typing, typing.inputImage.getDrawable());
            MyViewHolder spoken = bind(adapter, 1);
            assertEquals(View.GONE, spoken.inputImage.getVisibility());
            assertEquals("hello", spoken.contentText.getText().toString());
            assertEquals(View.VISIBLE, spoken.iv_ompleteimage.getVisibility());
            MyViewHolder dead = bind(adapter, 2);
            assertEquals(View.GONE, dead.inputImage.getVisibility());
            assertDrawable(R.drawable.die_bar, dead.mLinearLayout.getBackground());
        }
    }

    /**
     * Stages 133, 138 and 142 show a row's distinct images in one line; at 142 a dead row gets
     * only the death bar.
     */
    @Test
    public void imageStagesShowDistinctImagesInOneLine() {
        for (int stage : new int[]{133, 138, 142}) {
            GameInfoArtors alive = row(1, null);
            // "a" appears twice, so the row has two distinct images; the nested list's count of 2
            // confirms the duplicate is dropped.
            alive.setList(Arrays.asList("a", "b", "a"));
            GameInfoArtors dead = row(2, "died");
            dead.setMtxt("last words");
            dead.setList(Arrays.asList("c"));
            GameStartPersonInfoRecycler adapter = new GameStartPersonInfoRecycler(activity, rows(alive, dead), stage, false);

            RecyclerView images = bind(adapter, 0).mRecyclerView;
            assertEquals(View.VISIBLE, images.getVisibility());
            assertEquals(2, images.getAdapter().getItemCount());
            // The span count equals the distinct count, two, which puts both images on one line.
            assertEquals(2, ((GridLayoutManager) images.getLayoutManager()).getSpanCount());
            MyViewHolder deadRow = bind(adapter, 1);
            assertEquals(View.GONE, deadRow.mRecyclerView.getVisibility());
            assertDrawable(R.drawable.die_bar, deadRow.mLinearLayout.getBackground());
            // Only at stage 142 is the dead row's text blanked; at 133 and 138 the text is not
            // checked.
            if (stage == 142) {
                assertEquals("", deadRow.contentText.getText().toString());
            }
        }
    }

    /**
     * Stage 139 shows the die for rows in uids only. Stage 140 shakes the own roll (uid) and
     * rolls the others' through the faces.
     */
    @Test
    public void diceStages() {
        // Rows 0 and 1 (uids 1 and 2) are rollers; row 2 (uid 4) is not.
        long[] rollers = {1, 2};
        List<GameInfoArtors> rows = rows(row(1, null), row(2, null), row(4, null));
        rows.get(0).setNumber(4);
        rows.get(1).setNumber(6);
        rows.get(2).setNumber(3);
        GameStartPersonInfoRecycler shown = new GameStartPersonInfoRecycler(activity, rows, rollers, 139, false);
        assertEquals(View.VISIBLE, bind(shown, 0).shakeplagimage.getVisibility());
        assertEquals(View.GONE, bind(shown, 2).shakeplagimage.getVisibility());

        // The trailing 1 is the own uid, so row 0 holds the own roll.
        GameStartPersonInfoRecycler rolled = new GameStartPersonInfoRecycler(activity, rows, rollers, 140, false, 1);
        View own = bind(rolled, 0).shakeplagimage;
        assertEquals(View.VISIBLE, own.getVisibility());
        // The tag holds the row's number, 4, which is the face shown.
        assertEquals(4, own.getTag());
        // Only the own die has an animation (the shake). The other die already has its number 6 as
        // its tag but no animation.
        assertNotNull(own.getAnimation());
        View other = bind(rolled, 1).shakeplagimage;
        assertEquals(6, other.getTag());
        assertNull(other.getAnimation());
        assertEquals(View.GONE, bind(rolled, 2).shakeplagimage.getVisibility());
    }

    /** Stage 141 shows the die of each row in uids with the face of its number, and no other. */
    @Test
    public void allDiceStageShowsEachRowsFace() {
        List<GameInfoArtors> rows = rows(row(1, null), row(2, null), row(3, null));
        rows.get(0).setNumber(4);
        rows.get(1).setNumber(2);
        rows.get(2).setNumber(5);
        GameStartPersonInfoRecycler adapter = new GameStartPersonInfoRecycler(activity, rows, new long[]{1, 2}, 141, false);
        // Only positions 0 and 1 are in uids {1, 2}; row 2 (uid 3) is checked separately below.
        for (int position = 0; position < 2; position++) {
            View die = bind(adapter, position).shakeplagimage;
            assertEquals(View.VISIBLE, die.getVisibility());
            // Each tag must equal that row's number: 4 at position 0 and 2 at position 1.
            assertEquals(rows.get(position).getNumber(), die.getTag());
        }
        assertEquals(View.GONE, bind(adapter, 2).shakeplagimage.getVisibility());
    }

    /** A row that showed a dead player loses the death bar when it is bound to a living one. */
    @Test
    public void recycledRowDropsTheDeathBar() {
        GameStartPersonInfoRecycler adapter = new GameStartPersonInfoRecycler(activity,
                rows(row(5, null), row(6, "died")), 136, false);
        MyViewHolder holder = bind(adapter, 1);
        assertDrawable(R.drawable.die_bar, holder.mLinearLayout.getBackground());
        // Rebinding the same holder to a living row, as a RecyclerView does when it reuses a view.
        adapter.onBindViewHolder(holder, 0);
        // The background must be cleared to null, not merely left alone for living rows.
        assertNull(holder.mLinearLayout.getBackground());
    }

    /** A vote that fails while the game server is down only logs; the next one connects anew and arrives. */
    @Test
    public void voteAfterAFailedConnectArrivesOnceTheServerIsBack() throws Exception {
        // The port is kept so the new server can listen where the client is pointed.
        int port = server.getPort();
        // With the server stopped first, the first vote's connection fails.
        server.stop();
        GameStartPersonInfoRecycler adapter = new GameStartPersonInfoRecycler(activity, rows(row(5, null)), 9, 137,
                ROOM, client, new long[]{5}, false);
        bind(adapter, 0).throwImage.performClick();
        // A log entry under the MessageSender tag is the only visible sign of the failed send, so
        // the test polls for it.
        StandInTestCase.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowLog.getLogsForTag("MessageSender").isEmpty();
            }
        });
        // Exactly one entry: the failure is logged once.
        assertEquals(1, ShadowLog.getLogsForTag("MessageSender").size());

        // The field is reassigned so that tearDown stops this server rather than the old one.
        server = new GameServer(port);
        // A new holder is bound for the second click instead of reusing the one already clicked.
        bind(adapter, 0).throwImage.performClick();
        assertMessage(server.awaitMessages(1, 10000).get(0), "vote", 5);
    }

    /**
     * A row shows the nickname; the avatar opens the player's zone with class_id and imageUrl.
     */
    @Test
    public void avatarOpensUserZone() {
        GameInfoArtors player = row(42, null);
        player.setAvatar("http://127.0.0.1:9/a.png");
        // The shortest constructor takes only the activity, the rows and the audience flag.
        MyViewHolder holder = bind(new GameStartPersonInfoRecycler(activity, rows(player), false), 0);
        assertEquals("p42", holder.userName.getText().toString());
        holder.headImage.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserZoneActivity.class.getName(), started.getComponent().getClassName());
        // The uid 42 travels as a string extra.
        assertEquals("42", started.getStringExtra("class_id"));
        assertEquals("http://127.0.0.1:9/a.png", started.getStringExtra("imageUrl"));
    }

    /**
     * Visibility of the throw button on a freshly bound row.
     */
    private int button(GameStartPersonInfoRecycler adapter, int position) {
        return bind(adapter, position).throwImage.getVisibility();
    }

    private MyViewHolder bind(GameStartPersonInfoRecycler adapter, int position) {
        // Each call makes a new holder with a throwaway FrameLayout parent and view type 0. No
        // state carries over between binds unless a holder is rebound explicitly, as in
        // recycledRowDropsTheDeathBar.
        MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * A null died value means alive. The nickname is "p" plus the uid, so uid 42 shows "p42".
     */
    private static GameInfoArtors row(long uid, String died) {
        GameInfoArtors row = new GameInfoArtors();
        row.setUid(uid);
        row.setNickname("p" + uid);
        row.setDied(died);
        return row;
    }

    private static List<GameInfoArtors> rows(GameInfoArtors... rows) {
        // Copies into a new ArrayList separate from the varargs array, which tests may then change
        // with set().
        return new ArrayList<>(Arrays.asList(rows));
    }

    private static void assertDrawable(int resId, Drawable drawable) {
        // The Robolectric shadow records the resource id a drawable was created from, so the test
        // compares ids rather than pixels.
        assertEquals(resId, shadowOf(drawable).getCreatedFromResId());
    }

    private static void assertMessage(GameServer.Message message, String cmd, long uid) throws Exception {
        // Every message these tests expect has type 130.
        assertEquals(130, message.type);
        JSONObject json = new JSONObject(message.json);
        assertEquals(cmd, json.getString("cmd"));
        assertEquals(uid, json.getLong("uid"));
        assertEquals(ROOM, json.getLong("roomId"));
    }
}
