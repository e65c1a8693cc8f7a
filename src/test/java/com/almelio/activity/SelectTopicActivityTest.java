/*
 * Checks the topic picker for group 8. The picker loads topics from the API server, and a topic
 * picked or typed is announced through DataChangeCenter under IssueKey.TOPIC before the screen
 * closes. A test observer is registered before each test and removed after it, so it cannot hear
 * other tests.
 */
package com.almelio.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelio.R;
import com.almelio.StandInTestCase;
import com.almelio.lib.control.DataChangeCenter;
import com.almelio.lib.control.IssueKey;
import com.almelio.lib.control.OnDataChangeObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SelectTopicActivityTest extends StandInTestCase {

    /**
     * Values announced under TOPIC, in order, so index 0 is the first dispatch in a test.
     */
    private final List<Object> topics = new ArrayList<>();
    private final OnDataChangeObserver observer = new OnDataChangeObserver() {
        @Override
        public void onDataChanged(IssueKey key, Object data) {
            topics.add(data);
        }
    };

    @Before
    public void observe() {
        DataChangeCenter.getInstance().register(IssueKey.TOPIC, observer);
    }

    @After
    public void stopObserving() {
        DataChangeCenter.getInstance().unregister(observer);
    }

    /**
     * Returns once topics_parent holds four rows, the count the tests expect from the server.
     */
    private SelectTopicActivity open() throws Exception {
        final SelectTopicActivity activity = Robolectric.buildActivity(SelectTopicActivity.class,
                new Intent().putExtra("group_id", "8")).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((LinearLayout) activity.findViewById(R.id.topics_parent)).getChildCount() == 4;
            }
        });
        return activity;
    }

    @Test
    public void tappingATopicDispatchesItsName() throws Exception {
        SelectTopicActivity activity = open();
        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.topics_parent);
        TextView first = (TextView) rows.getChildAt(0);
        assertEquals("#今日话题#", first.getText().toString());
        // The first and fourth rows are both expected in colour #FF9462.
        assertEquals(Color.parseColor("#FF9462"), first.getCurrentTextColor());
        assertEquals(Color.parseColor("#FF9462"), ((TextView) rows.getChildAt(3)).getCurrentTextColor());
        // The first recorded call must ask for page 1 of 20 topics in group 8.
        assertTrue(api.calls().get(0).contains("groupId=8&page=1&size=20&"));

        // Tapping a row dispatches that topic's name synchronously and closes the screen.
        rows.getChildAt(1).performClick();
        assertEquals("游戏心得", topics.get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void typedTopicIsDispatchedByTheButtonAndByDone() throws Exception {
        SelectTopicActivity activity = open();
        EditText input = (EditText) activity.findViewById(R.id.topic);
        TextView button = (TextView) activity.findViewById(R.id.cancel);
        // Non-blank input turns the button's label into confirm, and the dispatched text is
        // trimmed.
        input.setText("  新话题 ");
        assertEquals(activity.getString(R.string.confirm), button.getText().toString());
        button.performClick();
        assertEquals("新话题", topics.get(0));

        // A second screen adds a second entry to topics, because the observer is still registered.
        SelectTopicActivity second = open();
        ((EditText) second.findViewById(R.id.topic)).setText("夜聊");
        ((EditText) second.findViewById(R.id.topic)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("夜聊", topics.get(1));
        assertTrue(second.isFinishing());
    }

    @Test
    public void blankInputClosesWithoutDispatching() throws Exception {
        SelectTopicActivity activity = open();
        ((EditText) activity.findViewById(R.id.topic)).setText("   ");
        TextView button = (TextView) activity.findViewById(R.id.cancel);
        // Blank input keeps the button as cancel, and pressing it closes the screen with nothing
        // dispatched.
        assertEquals(activity.getString(R.string.cancel), button.getText().toString());
        button.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(topics.isEmpty());
    }
}
