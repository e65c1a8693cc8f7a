/*
 * Nests a read-only Data with an id, content, a cover string and the user's own comment id. The
 * outer result declares no field of type Data.
 */
package com.almelio.lib.model;

import com.almelio.sdk.request.BaseResult;

public class QuanZiArticlesResult extends BaseResult {

    public static class Data {

        private String id;

        private String content;

        private String cover;

        // comment id, used to delete the comment
        private String myCid;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public String getMyCid() {
            return myCid;
        }
    }
}
