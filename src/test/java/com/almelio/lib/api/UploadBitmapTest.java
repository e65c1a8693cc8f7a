/*
 * Tests ApiService.uploadBitmap. Each test uploads a small bitmap and waits until DataChangeCenter
 * reports on one of the two keys the observer listens to. listen registers the observer before
 * each test and stopListening unregisters it after, so it is not left registered between tests.
 * The photo test also downloads the announced URL and checks that it holds a JPEG of the bitmap's
 * width.
 */
package com.almelio.lib.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.almelio.StandInTestCase;
import com.almelio.lib.control.DataChangeCenter;
import com.almelio.lib.control.IssueKey;
import com.almelio.lib.control.OnDataChangeObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class UploadBitmapTest extends StandInTestCase {

    /**
     * One entry per event, written as key, a space and data, so a whole run compares as one
     * string.
     */
    private final List<String> events = new ArrayList<>();
    private final OnDataChangeObserver observer = new OnDataChangeObserver() {
        @Override
        public void onDataChanged(IssueKey key, Object data) {
            events.add(key + " " + data);
        }
    };

    @Before
    public void listen() {
        DataChangeCenter.getInstance().register(IssueKey.ADD_PHOTOS_PHOTO, observer);
        DataChangeCenter.getInstance().register(IssueKey.POST_BG_OK, observer);
    }

    @After
    public void stopListening() {
        DataChangeCenter.getInstance().unregister(observer);
    }

    private void upload(String type) throws Exception {
        // A 4x3 bitmap gives a width, 4, that can be checked after decoding.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        ApiService.uploadBitmap(bitmap, "http://api.app.example/upload", type);
        // The upload finishes in the background, so the test waits for any event.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !events.isEmpty();
            }
        });
    }

    /**
     * A photo's JPEG reaches the server and its full URL is announced as a new album photo.
     */
    @Test
    public void photoIsUploadedAndAnnounced() throws Exception {
        // A null type is a photo upload.
        upload(null);
        assertEquals("[ADD_PHOTOS_PHOTO http://img.service.example/images/1.jpg]", events.toString());
        InputStream in = new URL("http://img.service.example/images/1.jpg").openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        byte[] jpeg = out.toByteArray();
        // FF D8 is the start-of-image marker that begins every JPEG.
        assertEquals(0xFF, jpeg[0] & 0xFF);
        assertEquals(0xD8, jpeg[1] & 0xFF);
        // The decoded width of 4 shows that the uploaded image is this bitmap.
        assertEquals(4, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    }

    /**
     * Type "123" is a background upload.
     */
    @Test
    public void backgroundUploadIsAnnouncedAsBackground() throws Exception {
        upload("123");
        // The URL is the same as for a photo, but the event key is POST_BG_OK, not
        // ADD_PHOTOS_PHOTO.
        assertEquals("[POST_BG_OK http://img.service.example/images/1.jpg]", events.toString());
    }
}
