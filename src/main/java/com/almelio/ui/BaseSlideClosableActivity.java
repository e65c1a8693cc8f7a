/*
 * Gives every subclass screen a swipe-right-to-close gesture. Each touch event goes through a
 * GestureDetector before normal dispatch, and a fling that qualifies finishes the activity and
 * consumes the event.
 */
package com.almelio.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A screen that closes when the user swipes it to the right.
 */
public class BaseSlideClosableActivity extends AppCompatActivity {

    private GestureDetector slideDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slideDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                // The fling must move right more than twice as far as it moves vertically, and
                // faster than 1000 px/s; dx 300 with dy 100 passes, dy 200 fails. down can be
                // null, so it is checked first.
                if (down != null && up.getX() - down.getX() > Math.abs(up.getY() - down.getY()) * 2
                        && velocityX > 1000) {
                    finish();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector runs first, so a fling it consumes never reaches the views.
        return slideDetector.onTouchEvent(event) || super.dispatchTouchEvent(event);
    }
}
