/*
 * Shows a typing indicator in an ImageView. It sets the item_input_typing drawable on the view and
 * starts it when that drawable is an AnimationDrawable.
 */
package com.almelio.anim;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.almelio.R;

/**
 * "Player is typing": three dots lighting up in turn, repeating.
 */
public class InputAnimation {

    public void start(ImageView view) {
        // Must come before getDrawable, which then returns the drawable just set.
        view.setImageResource(R.drawable.item_input_typing);
        Drawable drawable = view.getDrawable();
        // Any other drawable type is left showing as a still image.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }
}
