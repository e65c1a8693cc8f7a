package com.almelio.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from URLs off the main thread and sets them on the main thread.
 */
public class ImageLoader {

    /**
     * At most three downloads run at once; later requests wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void loadImage(ImageView view, String url) {
        load(view, url, false);
    }

    /**
     * Loads the image cropped to a circle.
     */
    public static void loadRoundImage(ImageView view, String url) {
        load(view, url, true);
    }

    /**
     * Both public loaders come here. The view is tagged with the URL, the download and decode run
     * on the pool, an optional circle crop follows, and the result is posted to the main looper.
     * It is applied there only if the tag still matches.
     */
    private static void load(final ImageView view, final String url, final boolean round) {
        // The tag marks the latest request, so a recycled view keeps only its newest image.
        view.setTag(url);
        // A null or empty URL still replaces the tag, so any pending load for this view is
        // discarded while the current image stays.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                try {
                    InputStream in = new URL(url).openStream();
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (IOException e) {
                    // Network errors end the request silently, and so does undecodable data
                    // (decodeStream returns null); the view keeps what it showed.
                    return;
                }
                if (bitmap == null) {
                    return;
                }
                final Bitmap image = round ? circle(bitmap) : bitmap;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Compared with equals, so two pending requests for the same URL may both
                        // set the image.
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(image);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap circle(Bitmap source) {
        // The side is the shorter edge. A 200x120 bitmap gives a 120x120 result, and since the
        // shader is not offset the circle covers the source's top-left 120x120 area.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return result;
    }
}
