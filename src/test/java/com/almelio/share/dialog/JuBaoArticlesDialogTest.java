/*
 * Checks that JuBaoArticlesDialog, built over an empty article, closes on its report and cancel
 * rows while its delete row leaves it open.
 */
package com.almelio.share.dialog;

import android.app.Activity;

import com.almelio.R;
import com.almelio.activity.RechargeActivity;
import com.almelio.lib.model.ArticlesResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JuBaoArticlesDialogTest {

    /** Report and cancel each close the sheet; the hidden delete row does nothing. */
    @Test
    public void reportAndCancelClose() {
        Activity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        int[] closers = {R.id.popup_jubao, R.id.popup_cancle};
        for (int id : closers) {
            // A new dialog is made for each closer, since the previous one is already dismissed.
            JuBaoArticlesDialog dialog = new JuBaoArticlesDialog(activity, new ArticlesResult.Data.Article());
            dialog.show();
            // The delete row is clicked first so the test can see that it leaves the sheet open
            // before the real closer is tried.
            dialog.findViewById(R.id.popup_delete_artical).performClick();
            assertTrue(dialog.isShowing());
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
    }
}
