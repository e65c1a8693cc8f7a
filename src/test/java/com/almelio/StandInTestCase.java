package com.almelio;

import android.app.Activity;
import android.os.Looper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.almelio.activity.MainActivity;
import com.almelio.lib.control.DataChangeCenter;
import com.almelio.lib.control.OnDataChangeObserver;
import com.almelio.lib.utils.PrefsManager;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh API server stand-in, which the app reaches through the JVM's
 * proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestCase {

    protected ApiServer api;
    private final List<FragmentActivity> hosts = new ArrayList<>();

    @Before
    public void startApiServer() throws Exception {
        startApiServer(new File("stubs/apiserver/seed.json"));
    }

    /**
     * Starts a server with the data of the seed file and points the app at it.
     */
    protected void startApiServer(File seed) throws Exception {
        api = ApiServer.start(0, seed);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(api.getPort()));
        System.setProperty("http.nonProxyHosts", "");
    }

    @After
    public void stopApiServer() {
        api.stop();
        // Fragments leave DataChangeCenter only when their view is destroyed, which these tests
        // don't reach; drop them so they can't answer a later test's notifications.
        for (FragmentActivity host : hosts) {
            for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof OnDataChangeObserver) {
                    DataChangeCenter.getInstance().unregister((OnDataChangeObserver) fragment);
                }
            }
        }
    }

    /**
     * Starts the launcher; its fragments are unregistered after the test.
     */
    protected MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        hosts.add(activity);
        return activity;
    }

    /**
     * How many calls the API server got on the path.
     */
    protected int calls(String path) {
        int count = 0;
        for (String call : api.calls()) {
            count += call.startsWith(path + " ") ? 1 : 0;
        }
        return count;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void login(String token) {
        PrefsManager.getPreferences().edit().putString("access_token_key", token).commit();
    }

    /**
     * Pulls to refresh until the server has had the path called that often. A pull while the
     * spinner still turns starts nothing, so a spinner that never stops fails the wait.
     */
    protected void pullUntil(final SwipeToLoadLayout swipe, final String path, final int count) throws Exception {
        swipe.setRefreshing(true);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                swipe.setRefreshing(true);
                return calls(path) >= count;
            }
        });
    }

    /**
     * Runs the main looper until the condition holds, for up to ten seconds.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached in time");
    }
}
