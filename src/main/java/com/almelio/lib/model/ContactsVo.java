/*
 * Holds a list of contacts, each with a long id, a nickname and an avatar URL, all read-only.
 * RecyclerInvitationContact shows these rows and keys its selection by nickname.
 */
package com.almelio.lib.model;

import com.almelio.sdk.request.BaseResult;

import java.util.List;

public class ContactsVo extends BaseResult {

    /**
     * May be null, and callers pass that null on instead of an empty list.
     */
    private List<ContactsItem> data;

    public List<ContactsItem> getData() {
        return data;
    }

    public static class ContactsItem {

        private long id;

        private String nickname;

        private String avatar;

        public long getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
