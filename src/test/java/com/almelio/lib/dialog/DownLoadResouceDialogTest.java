/*
 * Tests the resource download dialog end to end against the base class's api. confirm opens a
 * DownLoadResouceDialog for a URL and type, registers a finish callback that bumps finished, and
 * clicks the confirm button. download then waits for that counter to rise; the tests check the
 * unpacked files under the activity's external files folder and the size and count stored in
 * PrefsManager's preferences. Each type has its own folder and keys: 150 uses AAB with resouce_*,
 * 143 uses AAD with CELE_resouce_*, and 151 uses AAE with little_game_*.
 */
package com.almelio.lib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.almelio.StandInTestCase;
import com.almelio.activity.RechargeActivity;
import com.almelio.lib.R;
import com.almelio.lib.utils.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class DownLoadResouceDialogTest extends StandInTestCase {

    private Activity activity;
    private int finished;

    @Before
    public void openHost() {
        activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
    }

    /** Opens the dialog for the address, confirms, and returns the dialog. */
    private Dialog confirm(String url, int type) {
        new DownLoadResouceDialog(activity, url, type)
                .setFinishCallback(new DownLoadResouceDialog.DownLoadFinishCallBack() {
                    @Override
                    public void onFinish() {
                        finished++;
                    }
                });
        // The dialog is already showing after construction, so it is fetched back through
        // ShadowDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.down_confirm).performClick();
        return dialog;
    }

    private void download(String pack, int type) throws Exception {
        // The count is captured before the click so the wait needs exactly one more finish, which
        // still holds when a test downloads twice.
        final int before = finished;
        Dialog dialog = confirm("http://api.app.example/res/" + pack, type);
        // Right after confirm, the progress view is shown and the prompt hidden, before the
        // download completes.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.down_process).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.down_tishi).getVisibility());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return finished == before + 1;
            }
        });
        assertFalse(dialog.isShowing());
    }

    private String read(String path) throws Exception {
        // Paths are relative to the app's external files root, so "AAB/img/a.txt" lies inside the
        // type 150 folder.
        return new String(Files.readAllBytes(new File(activity.getExternalFilesDir(null), path).toPath()), "UTF-8");
    }

    @Test
    public void confirmedDownloadIsUnpackedIntoTheTypesFolderAndCounted() throws Exception {
        download("game.zip", 150);
        assertEquals("face a", read("AAB/img/a.txt"));
        assertEquals("face b", read("AAB/img/b.txt"));
        assertEquals("resources", read("AAB/readme.txt"));
        SharedPreferences prefs = PrefsManager.getPreferences();
        // 21 bytes across 3 files matches the three texts read above: 6 + 6 + 9 = 21.
        assertEquals(21L, prefs.getLong("resouce_size", -1));
        assertEquals(3, prefs.getInt("resouce_number", -1));
    }

    /**
     * 143 and 151 have their own folders and keys; an entry leading out of the folder is skipped.
     */
    @Test
    public void otherTypesHaveTheirOwnFolderAndKeysAndEscapingEntriesAreSkipped() throws Exception {
        download("bad.zip", 143);
        assertEquals("inside", read("AAD/ok.txt"));
        // bad.zip also holds an entry whose path leads out of AAD; it must not land at the files
        // root.
        assertFalse(new File(activity.getExternalFilesDir(null), "escape.txt").exists());
        SharedPreferences prefs = PrefsManager.getPreferences();
        // 6 bytes and 1 file: only "inside" is counted, so the skipped entry adds to neither
        // value.
        assertEquals(6L, prefs.getLong("CELE_resouce_size", -1));
        assertEquals(1, prefs.getInt("CELE_resouce_number", -1));

        download("game.zip", 151);
        assertEquals("resources", read("AAE/readme.txt"));
        assertEquals(21L, prefs.getLong("little_game_size", -1));
        assertEquals(3, prefs.getInt("little_game_number", -1));
    }

    /**
     * A refused download is neither announced nor unpacked; a file that is no zip, or a server
     * that can't be reached, closes the dialog with the failure. None finishes or counts.
     */
    @Test
    public void failedDownloadToastsAndClosesWithoutFinishing() throws Exception {
        failsAndCloses("http://api.app.example/res/missing.zip");
        // A refused request must not be announced with this toast.
        assertFalse(ShadowToast.showedToast("文件下载完成"));
        ShadowToast.reset();
        // An image URL yields a file that is not a zip, so unpacking fails.
        failsAndCloses("http://img.service.example/images/avatar3.jpg");
        ShadowToast.reset();
        // Stopping the server makes the last request fail to connect.
        api.stop();
        failsAndCloses("http://api.app.example/res/game.zip");
        assertEquals(0, finished);
        // -1 is the default, so it shows that no size key was written by any of the three
        // attempts.
        assertEquals(-1, PrefsManager.getPreferences().getLong("resouce_size", -1));
    }

    private void failsAndCloses(String url) throws Exception {
        final Dialog dialog = confirm(url, 150);
        // The wait needs the failure toast and the closed dialog to hold at the same time.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast("下载资源失败") && !dialog.isShowing();
            }
        });
    }
}
