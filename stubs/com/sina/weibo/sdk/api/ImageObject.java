// Stand-in for the old Weibo share SDK, which no registry serves: the image part of a share
// message.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {

    private Bitmap image;

    public void setImageObject(Bitmap bitmap) {
        image = bitmap;
    }

    /** The image set by setImageObject, or null. */
    public Bitmap getImage() {
        return image;
    }
}
