/*
 * Tests the process-wide observer registry returned by DataChangeCenter.getInstance(). Observers
 * register per key, optionally in a group, and dispatch or dispatchData calls back each observer
 * registered for that key. Each Recorder appends "name:key:data" to the shared calls list, so
 * every test checks delivery by comparing that list's text. Because the center is shared across
 * tests, tearDown unregisters both recorders after each test so their registrations cannot reach a
 * later test's list.
 */
package com.almelio.lib.control;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DataChangeCenterTest {

    private final DataChangeCenter center = DataChangeCenter.getInstance();
    private final List<String> calls = new ArrayList<>();
    private final Recorder a = new Recorder("a");
    private final Recorder b = new Recorder("b");

    private final class Recorder implements OnDataChangeObserver {
        private final String name;

        Recorder(String name) {
            this.name = name;
        }

        @Override
        public void onDataChanged(IssueKey key, Object data) {
            calls.add(name + ":" + key + ":" + data);
        }
    }

    @After
    public void tearDown() {
        center.unregister(a);
        center.unregister(b);
    }

    /** Observers get their key's dispatches with the data, once each however often registered; unregister stops them. */
    @Test
    public void dispatchReachesRegisteredObserversOnce() {
        center.register(IssueKey.TOPIC, a);
        center.register(IssueKey.TOPIC, a);
        center.register(IssueKey.MY_FRAGMENT_UPDATE, a);
        center.register(IssueKey.TOPIC, b);
        center.dispatchData(IssueKey.TOPIC, "#x#");
        center.dispatch(IssueKey.MY_FRAGMENT_UPDATE);
        center.dispatch(IssueKey.LOGIN_OK);
        // Sorting makes the check independent of the order in which the center calls its
        // observers. A second delivery from a's duplicate TOPIC registration would show as another
        // a:TOPIC entry, and LOGIN_OK has no observers, so it adds nothing.
        Collections.sort(calls);
        assertEquals("[a:MY_FRAGMENT_UPDATE:null, a:TOPIC:#x#, b:TOPIC:#x#]", calls.toString());

        calls.clear();
        center.unregister(a);
        // a was unregistered from both of its keys, so only b's TOPIC entry is expected and the
        // MY_FRAGMENT_UPDATE dispatch reaches nobody.
        center.dispatchData(IssueKey.TOPIC, 1);
        center.dispatch(IssueKey.MY_FRAGMENT_UPDATE);
        assertEquals("[b:TOPIC:1]", calls.toString());
    }

    /** unregisterGroup stops the group's observers only. */
    @Test
    public void unregisterGroupStopsItsObserversOnly() {
        ObserverGroup group = new ObserverGroup();
        center.registerInGroup(IssueKey.TOPIC, a, group);
        center.registerInGroup(IssueKey.coin, a, group);
        center.registerInGroup(IssueKey.TOPIC, b, new ObserverGroup());
        // This removes a from both TOPIC and coin. b was registered under a different group, so it
        // keeps its TOPIC registration.
        center.unregisterGroup(group);
        center.dispatchData(IssueKey.TOPIC, 2);
        center.dispatch(IssueKey.coin);
        assertEquals("[b:TOPIC:2]", calls.toString());
    }

    /** Observers may unregister themselves while a dispatch reaches them. */
    @Test
    public void observerMayLeaveInItsCallback() {
        OnDataChangeObserver[] leaving = new OnDataChangeObserver[2];
        for (int i = 0; i < leaving.length; i++) {
            final String name = "leaving" + i;
            leaving[i] = new OnDataChangeObserver() {
                @Override
                public void onDataChanged(IssueKey key, Object data) {
                    calls.add(name);
                    // Unregistering inside the callback must neither skip the other leaving
                    // observer nor throw. The second dispatch then finds no observers left, so
                    // each name appears once.
                    center.unregister(this);
                }
            };
            center.register(IssueKey.TOPIC, leaving[i]);
        }
        center.dispatch(IssueKey.TOPIC);
        center.dispatch(IssueKey.TOPIC);
        Collections.sort(calls);
        assertEquals("[leaving0, leaving1]", calls.toString());
    }
}
