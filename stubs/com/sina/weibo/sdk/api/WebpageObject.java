// Stand-in for the old Weibo share SDK, which no registry serves: the webpage (link) part of a
// share message.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class WebpageObject {

    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public String defaultText;

    private Bitmap thumbImage;

    public void setThumbImage(Bitmap bitmap) {
        thumbImage = bitmap;
    }

    /** The thumbnail set by setThumbImage, or null. */
    public Bitmap getThumbImage() {
        return thumbImage;
    }
}
