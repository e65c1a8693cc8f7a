/*
 * Holds six order fields behind getters only, with no setters or explicit constructor, so nothing
 * in the class itself ever assigns them.
 */
package com.almelio.lib.model;

// An order handed to ApiService.buyProduct.
public class indianareturedata {

    private String openId;

    private String appKey;

    /**
     * An int, so it reads 0 when never set.
     */
    private int coin;

    private String outOrderNo;

    private String title;

    private String body;

    public String getOpenId() {
        return openId;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getCoin() {
        return coin;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
