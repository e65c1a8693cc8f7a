/*
 * Acts as a single process-wide event hub. Observers register per IssueKey, optionally tagged with
 * an ObserverGroup. dispatchData then calls every observer registered for that key, in turn, on
 * the caller's thread, passing the given data. unregister removes an observer from every key.
 * unregisterGroup removes all entries tagged with a group and then detaches the group from
 * ObserverGroup's static sets. The maps are plain HashMaps with no locking.
 */
package com.almelio.lib.control;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class DataChangeCenter {
    /**
     * ObserverEntry does not override equals, so the HashSet alone would not stop duplicates. The
     * identity scan in registerInGroup does.
     */
    private Map<IssueKey, Set<ObserverEntry>> observersByKey ;
    private Map<String, Integer> observerCounts;
    private Map<String, Set<OnDataChangeObserver>> namedObservers;

    private static DataChangeCenter instance = new DataChangeCenter();

    public static DataChangeCenter getInstance() {
        return instance;
    }

    private DataChangeCenter() {
        this.observersByKey = new HashMap<>();
        this.observerCounts = new HashMap<>();
        this.namedObservers = new HashMap<>();
    }

    public void register(IssueKey key, OnDataChangeObserver observer) {
        this.registerInGroup(key, observer, null);
    }

    /**
     * A repeat registration of the same observer instance for the same key is ignored. The group
     * from the first registration stays in force, even if a later call passes another group.
     */
    public void registerInGroup(IssueKey key, OnDataChangeObserver observer, ObserverGroup group) {
        Set<ObserverEntry> observers = this.observersByKey.get(key);
        if (observers == null) {
            observers = new HashSet<>();
            this.observersByKey.put(key, observers);
        }

        boolean exists = false;
        for (ObserverEntry observerEntry : observers) {
            if (observerEntry.observer == observer) {
                exists = true;
                break;
            }
        }

        if (!exists) {
            observers.add(new ObserverEntry(observer, group));
        }
    }

    /**
     * Matching is by identity across every key, so equal but distinct observer objects are left
     * alone. The class-name lookup then removes the observer from namedObservers when a set exists
     * for its class.
     */
    public void unregister(OnDataChangeObserver observer) {
        for (Set<ObserverEntry> observers : this.observersByKey.values()) {
            for (Iterator<ObserverEntry> it = observers.iterator(); it.hasNext(); ) {
                if (observer == it.next().observer) {
                    it.remove();
                }
            }
        }

        String name = observer.getClass().getName();
        Set<OnDataChangeObserver> observers = this.namedObservers.get(name);
        if (observers != null) {
            observers.remove(observer);
        }
    }

    public void unregisterGroup(ObserverGroup group) {
        for (Set<ObserverEntry> observers : this.observersByKey.values()) {
            for (Iterator<ObserverEntry> it = observers.iterator(); it.hasNext(); ) {
                if (group == it.next().group) {
                    it.remove();
                }
            }
        }
        ObserverGroup.detach(group);
    }

    public void dispatch(IssueKey key) {

        this.dispatchData(key, null);
    }

    public void dispatchData(IssueKey key, Object data) {

        // A key with no registered observers is skipped without any callback.
        Set<ObserverEntry> set = this.observersByKey.get(key);
        if (set != null) {
            // A copy, so an observer may unregister itself in its callback.
            for (ObserverEntry observerEntry : new ArrayList<>(set)) {
                observerEntry.observer.onDataChanged(key, data);
            }
        }
    }

    /**
     * observer entry
     */
    private final class ObserverEntry {
        private OnDataChangeObserver observer;
        private ObserverGroup group;

        private ObserverEntry(OnDataChangeObserver observer, ObserverGroup group) {
            this.observer = observer;
            this.group = group;
        }
    }
}
