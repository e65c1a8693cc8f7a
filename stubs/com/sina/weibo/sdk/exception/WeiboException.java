// Stand-in for the old Weibo share SDK, which no registry serves: a failed sign-in or share.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
