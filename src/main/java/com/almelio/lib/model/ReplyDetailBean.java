/*
 * Holds one page of replies as ShoutBean items, along with the total page count.
 * HanhuaDetailAdapter reads the item list, and that list may be null.
 */
package com.almelio.lib.model;

import com.almelio.sdk.request.BaseResult;

import java.util.List;

public class ReplyDetailBean extends BaseResult {

    private List<ShoutBean.ShoutItem> data;

    private int totalPage;

    public List<ShoutBean.ShoutItem> getData() {
        return data;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
