/*
 * Wraps one user's profile in a nested read-only Data: id, nickname, head image URL, VIP spend,
 * point, coin, flower, friend and resource counts, and phone. Values come only from the fields,
 * since no setters exist.
 */
package com.almelio.lib.model;

import com.almelio.sdk.request.BaseResult;

public class UserInfoResult extends BaseResult {

    private Data data;

    /**
     * Null when the result carries no profile, so check before reading any field.
     */
    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * An int, while ContactsVo and ShoutBean hold long ids; widen it to long before comparing
         * with those.
         */
        private int id;

        private String nickName;

        private String headImg;

        // money spent, mapped to a VIP level by VipMap
        private int vip;

        private int point;

        private int mCoin;

        private int flower;

        private int friends;

        private int friendWorth;

        private int resCount;

        private String phone;

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getVip() {
            return vip;
        }

        public int getPoint() {
            return point;
        }

        /**
         * The getter keeps the field's lowercase m, so it is getmCoin rather than getMCoin.
         */
        public int getmCoin() {
            return mCoin;
        }

        public int getFlower() {
            return flower;
        }

        public int getFriends() {
            return friends;
        }

        public int getFriendWorth() {
            return friendWorth;
        }

        public int getResCount() {
            return resCount;
        }

        public String getPhone() {
            return phone;
        }
    }
}
