/*
 * Carries one string, read through getData, and adds nothing else to BaseResult.
 */
package com.almelio.lib.model;

import com.almelio.sdk.request.BaseResult;

public class ShareBean extends BaseResult {

    // the share base URL
    private String data;

    public String getData() {
        return data;
    }
}
