/*
 * Checks the room join-mode screen without the API server. The screen starts in the mode given by
 * the optional isPub extra, and its two icons switch between quick join and password join. Leaving
 * returns result code 100 with isPub, plus the password for password join.
 */
package com.almelio.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.almelio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoomSettingActivityTest {

    /**
     * A null isPub leaves the extra out, which is how the default mode is tested.
     */
    private static RoomSettingActivity open(Boolean isPub) {
        Intent intent = new Intent();
        if (isPub != null) {
            intent.putExtra("isPub", isPub);
        }
        return Robolectric.buildActivity(RoomSettingActivity.class, intent).setup().get();
    }

    /**
     * In quick (public) mode the password row setting_Rl is hidden, the quick icon shows the on
     * drawable and the password icon the off one. Password mode is the exact reverse.
     */
    private static void assertMode(RoomSettingActivity a, boolean pub) {
        assertEquals(pub ? View.GONE : View.VISIBLE, a.findViewById(R.id.setting_Rl).getVisibility());
        assertEquals(pub ? R.drawable.room_setting_on : R.drawable.room_setting_off, icon(a, R.id.setting_quick_iv));
        assertEquals(pub ? R.drawable.room_setting_off : R.drawable.room_setting_on, icon(a, R.id.setting_pwd_iv));
    }

    /**
     * Reads, through Robolectric's shadow, which drawable resource the ImageView was built from.
     */
    private static int icon(RoomSettingActivity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Leaving by the back view must finish the screen with result code 100. The result Intent is
     * returned for further checks.
     */
    private static Intent back(RoomSettingActivity a) {
        a.findViewById(R.id.setting_back).performClick();
        assertTrue(a.isFinishing());
        assertEquals(100, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent();
    }

    /** Quick join by default; switching to password join returns the trimmed password. */
    @Test
    public void passwordJoinReturnsThePassword() {
        RoomSettingActivity a = open(null);
        // With no extra the screen opens in quick join.
        assertMode(a, true);
        a.findViewById(R.id.setting_pwd_iv).performClick();
        assertMode(a, false);
        ((EditText) a.findViewById(R.id.setting_et)).setText(" 1234 ");
        Intent result = back(a);
        // The default passed is true, so a false value proves the extra was written.
        assertFalse(result.getBooleanExtra("isPub", true));
        assertEquals("1234", result.getStringExtra("pwd"));
    }

    /** Each icon flips the mode, even the selected one; quick join returns isPub alone. */
    @Test
    public void eachIconFlipsTheModeAndQuickJoinReturnsIsPub() {
        RoomSettingActivity a = open(false);
        assertMode(a, false);
        // Tapping the password icon while already in password mode still flips to quick join.
        a.findViewById(R.id.setting_pwd_iv).performClick();
        assertMode(a, true);
        a.findViewById(R.id.setting_quick_iv).performClick();
        assertMode(a, false);
        a.findViewById(R.id.setting_quick_iv).performClick();
        assertMode(a, true);
        ((EditText) a.findViewById(R.id.setting_et)).setText("ignored");
        Intent result = back(a);
        assertTrue(result.getBooleanExtra("isPub", false));
        assertFalse(result.hasExtra("pwd"));
    }

    /** A blank password, by the back key too, becomes the default one. */
    @Test
    public void blankPasswordBecomesTheDefault() {
        RoomSettingActivity a = open(false);
        ((EditText) a.findViewById(R.id.setting_et)).setText("   ");
        // The back key must give the same result as the back view.
        a.onBackPressed();
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(100, shadowOf(a).getResultCode());
        assertFalse(result.getBooleanExtra("isPub", true));
        // Whitespace-only input is replaced by the default password "aabbccdd".
        assertEquals("aabbccdd", result.getStringExtra("pwd"));
    }
}
