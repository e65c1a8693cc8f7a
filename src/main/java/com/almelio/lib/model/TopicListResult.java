/*
 * A list result of topics, each holding only a name, read through getDataList.
 */
package com.almelio.lib.model;

public class TopicListResult extends BaseListResult<TopicListResult.Topic> {

    public static class Topic {

        private String name;

        public String getName() {
            return name;
        }
    }
}
