/*
 * Exercises shareJuBaoDialog's delete and report rows against the base class's api after logging
 * in. tap builds an item with an article id and comment id. It passes flag 119 and clicks the
 * delete row for categories below 5, and passes flag 110 and clicks the report row otherwise.
 * Deletes are recorded through the listener. toasted and called wait for a toast text or a
 * recorded request, and confirmed closes the confirmation dialog that follows a report.
 */
package com.almelio.share;

import android.app.Activity;
import android.app.Dialog;

import com.almelio.R;
import com.almelio.StandInTestCase;
import com.almelio.activity.RechargeActivity;
import com.almelio.lib.model.QuanZiArticlesResult;
import com.almelio.share.dialog.shareJuBaoDialog;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ShareJuBaoDialogTest extends StandInTestCase {

    private final List<Integer> deleted = new ArrayList<>();

    /** A sheet for the item, shown and tapped on its delete (flag 119) or report row. */
    private void tap(String articleId, String commentId, String userId, int category) throws Exception {
        login("token-vip");
        Activity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // A null commentId is concatenated into the JSON as the text "null", so myCid becomes that
        // string rather than staying unset.
        QuanZiArticlesResult.Data item = new Gson().fromJson("{\"id\":\"" + articleId + "\",\"myCid\":\""
                + commentId + "\"}", QuanZiArticlesResult.Data.class);
        // Categories 3 and 4 are deletes here: the recorded requests show that 3 deletes the
        // article by id and 4 deletes the comment by myCid.
        boolean delete = category < 5;
        // A null userId reports the article; a user id makes it a user report, as the tipoff calls
        // show.
        shareJuBaoDialog dialog = new shareJuBaoDialog(activity, item, userId, delete ? 119 : 110, category);
        dialog.setOnDeleteListener(new shareJuBaoDialog.OndeleteListener() {
            @Override
            public void ondelete_artical_commend(int category) {
                deleted.add(category);
            }
        });
        dialog.show();
        dialog.findViewById(delete ? R.id.popup_delete_artical : R.id.popup_jubao).performClick();
    }

    private void toasted(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the most recent toast is compared, so a later toast with other text hides
                // an earlier match.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private void called(final String call) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return api.calls().contains(call);
            }
        });
    }

    /** Waits for the report confirmation dialog and closes it with its button. */
    private void confirmed() throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog latest = ShadowDialog.getLatestDialog();
                // The confirm button's presence tells the confirmation dialog apart from the sheet
                // and the reasons dialog.
                return latest != null && latest.isShowing() && latest.findViewById(R.id.jubao_user_confirm) != null;
            }
        });
        Dialog confirmation = ShadowDialog.getLatestDialog();
        confirmation.findViewById(R.id.jubao_user_confirm).performClick();
        assertFalse(confirmation.isShowing());
    }

    @Test
    public void deletesOwnArticleAndComment() throws Exception {
        tap("42", "501", null, 3);
        toasted("删除成功");
        called("/group/article/del id=42&token=token-vip&ver=3.22&");
        assertEquals("[3]", deleted.toString());

        // Without the reset, the first success toast would satisfy the next wait before the second
        // delete answers.
        ShadowToast.reset();
        tap("42", "501", null, 4);
        toasted("删除成功");
        called("/group/comment/del id=501&token=token-vip&ver=3.22&");
        assertEquals("[3, 4]", deleted.toString());
    }

    /** Code 2 shows the fixed text, any other code the server's message; the listener hears nothing. */
    @Test
    public void refusedDeletesToastTheirReason() throws Exception {
        tap("99", null, null, 3);
        toasted("删除失败");
        // No reset is needed here, because the wait compares the latest toast and this one must
        // differ from the first.
        tap("43", null, null, 3);
        toasted("只能删除自己的帖子");
        assertTrue(deleted.isEmpty());
    }

    @Test
    public void reportsUserAndArticleWithThePickedReason() throws Exception {
        // Category 5 with user id 7 reports the user with no reasons dialog: aid carries 7, type
        // is 2 and content is empty.
        tap("42", null, "7", 5);
        called("/group/article/tipoff aid=7&content=&token=token-vip&type=2&ver=3.22&");
        confirmed();

        tap("42", null, null, 6);
        // Category 6 opens a reasons dialog first. Picking a row and submitting closes it and
        // sends type 1 with that reason's text.
        Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.seqingLL).performClick();
        reasons.findViewById(R.id.jubao_tijiao).performClick();
        assertFalse(reasons.isShowing());
        called("/group/article/tipoff aid=42&content=淫秽色情&token=token-vip&type=1&ver=3.22&");
        confirmed();
    }

    /** Submitting without picking sends the first reason; a refused report is toasted. */
    @Test
    public void unpickedReasonIsTheFirstAndRefusedReportToasts() throws Exception {
        tap("99", null, null, 6);
        // Submitting straight away sends the first reason's text, and the toast shows that this
        // report is refused for article 99.
        ShadowDialog.getLatestDialog().findViewById(R.id.jubao_tijiao).performClick();
        called("/group/article/tipoff aid=99&content=垃圾广告&token=token-vip&type=1&ver=3.22&");
        toasted("举报失败");
    }
}
