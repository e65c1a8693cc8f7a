package com.almelio.lib.widget.animation;

import android.widget.ImageView;

import com.almelio.lib.R;

/**
 * Another player's roll: the die tumbles through a few faces and settles on the number. The face
 * of the number is set at once, with the number as the view's tag, and is the face again when the
 * roll ends. Numbers outside 1 to 6 leave the view as it is.
 */
public class DiceAnimation {

    private static final int[] FACES = {R.mipmap.dice_1, R.mipmap.dice_2, R.mipmap.dice_3,
            R.mipmap.dice_4, R.mipmap.dice_5, R.mipmap.dice_6};

    private static final int ROLL_FRAMES = 5;

    private static final long FRAME_MILLIS = 80;

    public void play(final int number, final ImageView view) {
        if (!showFace(number, view)) {
            return;
        }
        final Object token = view.getTag();
        view.postDelayed(new Runnable() {
            private int frame = 1;

            @Override
            public void run() {
                // A later play on this view tags it anew, which stops this roll.
                if (view.getTag() != token) {
                    return;
                }
                if (frame <= ROLL_FRAMES) {
                    // Frames 1 to 5 show the five other faces
                    view.setImageResource(FACES[(number - 1 + frame) % FACES.length]);
                    frame++;
                    view.postDelayed(this, FRAME_MILLIS);
                } else {
                    view.setImageResource(FACES[number - 1]);
                }
            }
        }, FRAME_MILLIS);
    }

    /**
     * Shows the face of number (1 to 6) and tags the view with the number; returns false and
     * leaves the view alone for any other number.
     */
    static boolean showFace(int number, ImageView view) {
        if (number < 1 || number > FACES.length) {
            return false;
        }
        // A new Integer each time, so a roll still running on this view can tell it was replaced.
        view.setTag(new Integer(number));
        view.setImageResource(FACES[number - 1]);
        return true;
    }
}
