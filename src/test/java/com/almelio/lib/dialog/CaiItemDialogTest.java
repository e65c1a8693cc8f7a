/*
 * Drives the amount-picking dialog inside a real RechargeActivity. open builds a CaiItemDialog
 * whose callback appends the chosen amount to chosen, then fetches the dialog Robolectric saw
 * shown last. The three preset buttons are checked through their selected state, and the confirm
 * button delivers the amount.
 */
package com.almelio.lib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.almelio.activity.RechargeActivity;
import com.almelio.lib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CaiItemDialogTest {

    /**
     * Preset button ids in order, indexed the same way as assertMarked's argument.
     */
    private static final int[] PRESETS = {R.id.cai_item_bt1, R.id.cai_item_bt2, R.id.cai_item_bt3};

    private final List<Integer> chosen = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
    }

    /**
     * The dialog opens on 1000; each preset is marked alone, and confirm calls back with it and
     * closes.
     */
    @Test
    public void presetIsConfirmed() {
        Dialog dialog = open();
        assertMarked(0);
        click(dialog, R.id.cai_item_confirm);
        assertFalse(dialog.isShowing());
        int[] amounts = {1000, 5000, 10000};
        // Presets are clicked from index 2 down to 0, so after the first default 1000 the expected
        // list continues 10000, 5000, 1000.
        for (int i = 2; i >= 0; i--) {
            dialog = open();
            click(dialog, PRESETS[i]);
            assertMarked(i);
            click(dialog, R.id.cai_item_confirm);
        }
        assertEquals(Arrays.asList(1000, 10000, 5000, 1000), chosen);
    }

    /**
     * A typed amount replaces the preset and clears the marks; typing 0 keeps the amount before
     * it.
     */
    @Test
    public void typedAmountWinsAndZeroIsIgnored() {
        Dialog dialog = open();
        click(dialog, R.id.cai_item_bt2);
        EditText input = (EditText) dialog.findViewById(R.id.cai_item_et_number);
        input.setText("2500");
        // -1 matches no index, so every preset must be unmarked once text is typed.
        assertMarked(-1);
        // Zero does not replace the 2500 typed before, so confirm delivers 2500 rather than 0 or
        // the bt2 preset.
        input.setText("0");
        click(dialog, R.id.cai_item_confirm);
        assertEquals(Arrays.asList(2500), chosen);
    }

    private Dialog open() {
        // The constructor alone leaves the dialog showing, so no show call is made and the
        // instance is reached only through ShadowDialog.
        new CaiItemDialog(activity, new CaiItemDialog.CaiChoseCallBack() {
            @Override
            public void choseCoin(int amount) {
                chosen.add(amount);
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(Dialog dialog, int id) {
        // performClick returns true only when a click listener ran, so this also checks that the
        // button is wired.
        assertTrue(dialog.findViewById(id).performClick());
    }

    private static void assertMarked(int index) {
        // Reads the latest dialog rather than taking one as a parameter, so it always checks the
        // dialog opened last.
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < PRESETS.length; i++) {
            assertEquals("preset " + i, i == index, dialog.findViewById(PRESETS[i]).isSelected());
        }
    }
}
