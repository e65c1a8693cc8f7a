/*
 * A list result whose items are read-only Data records, reached through
 * BaseListResult.getDataList. Each record carries ids, a type, a status, a reward string, a target
 * held as text and the user's money as an int.
 */
package com.almelio.lib.model;

public class TaskUserNewResult extends BaseListResult<TaskUserNewResult.Data> {

    public static class Data {

        private long id;

        private long tmType;

        // target money of the level, a number as text
        private String tmName;

        // the user's total money
        private int money;

        private String tmReward;

        private int tmStatus;

        public long getId() {
            return id;
        }

        public long getTmType() {
            return tmType;
        }

        /**
         * Text, not a number: a value such as "500" has to go through Integer.parseInt before it
         * can be compared with getMoney, and non-numeric text would throw there.
         */
        public String getTmName() {
            return tmName;
        }

        /**
         * An int, so it can be compared directly once the target above has been parsed.
         */
        public int getMoney() {
            return money;
        }

        public String getTmReward() {
            return tmReward;
        }

        public int getTmStatus() {
            return tmStatus;
        }
    }
}
