package com.almelio.sdk.request;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of every API answer: the JSON fields "code" (0 for success) and "msg".
 */
public class BaseResult {

    private int code;

    @SerializedName("msg")
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
