/*
 * Lists the kinds an ObserverGroup can belong to; there is exactly one.
 */
package com.almelio.lib.control;

public enum ObserverGroupType {
    MAIN_ACTIVITY
}
