// Stand-in for the old Weibo share SDK, which no registry serves: one share message made of any of
// a text, an image and a webpage.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
