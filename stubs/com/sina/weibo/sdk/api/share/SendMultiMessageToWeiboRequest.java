// Stand-in for the old Weibo share SDK, which no registry serves: a share request, a message with
// the id of its transaction.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {

    public String transaction;
    public WeiboMultiMessage multiMessage;
}
