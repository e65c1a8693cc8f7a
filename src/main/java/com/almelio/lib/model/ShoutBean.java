/*
 * Declares no field of its own. Its nested ShoutItem holds a read-only uid, nickname, avatar URL
 * and content, and serves as the item type of ReplyDetailBean and HanhuaDetailAdapter.
 */
package com.almelio.lib.model;

import com.almelio.sdk.request.BaseResult;

public class ShoutBean extends BaseResult {

    public static class ShoutItem {

        /**
         * A long, so compare it with other long ids rather than with int ids such as the one in
         * UserInfoResult.
         */
        private long uid;

        private String nickname;

        private String avatar;

        private String content;

        public long getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }
    }
}
