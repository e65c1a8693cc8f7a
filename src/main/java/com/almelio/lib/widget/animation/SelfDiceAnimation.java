package com.almelio.lib.widget.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * The own roll: the face of the number is shown at once (the view is tagged with the number and
 * made visible) and the die gives a short shake. Numbers outside 1 to 6 leave the view as it is.
 */
public class SelfDiceAnimation {

    public void play(int number, ImageView view) {
        if (!DiceAnimation.showFace(number, view)) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        Animation shake = new RotateAnimation(0, 15, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        shake.setDuration(400);
        shake.setInterpolator(new CycleInterpolator(2));
        view.startAnimation(shake);
    }
}
