/*
 * A generic BaseResult whose data field is a list of T, exposed as getDataList. That list is null
 * when no data was set.
 */
package com.almelio.lib.model;

import com.almelio.sdk.request.BaseResult;

import java.util.List;

public class BaseListResult<T> extends BaseResult {

    private List<T> data;

    public List<T> getDataList() {
        return data;
    }
}
