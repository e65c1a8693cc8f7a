package com.almelio.lib.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.almelio.lib.BaseApplication;

public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Shows the text from any thread: off the main thread it is posted to it.
     */
    public static void show(final String text, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getApplication(), text, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(text, duration);
                }
            });
        }
    }
}
