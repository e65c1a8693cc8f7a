/*
 * Keeps static per-type sets of group instances. detach is called by
 * DataChangeCenter.unregisterGroup after that group's entries are gone. It removes the group from
 * its type's set and does nothing when no set exists for the type.
 */
package com.almelio.lib.control;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 消息通知对象组
 */
public final class ObserverGroup {

    private static Map<ObserverGroupType, Integer> groupCounts = new HashMap<>();
    private static Map<ObserverGroupType, Set<ObserverGroup>> groupMembers = new HashMap<>();

    private ObserverGroupType type;

    private ObserverGroupType getType() {
        return this.type;
    }

    static void detach(ObserverGroup group) {
        Set<ObserverGroup> members = ObserverGroup.groupMembers.get(group.getType());
        if (null != members) {
            members.remove(group);
        }
    }
}
