/*
 * Shows an amount picker with three preset buttons and a number field, and hands the chosen amount
 * to the callback on confirm. The constructor builds and shows the dialog at once, with the first
 * preset highlighted and the amount set to 1000. Presets and typing both write the shared amount
 * field. A preset click sets its own amount and re-highlights its button. Typing clears every
 * highlight and adopts any positive number entered.
 */
package com.almelio.lib.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelio.lib.R;

import java.util.ArrayList;

public class CaiItemDialog implements View.OnClickListener {

    private Context context;
    private final Button presetButton1;
    private final Button presetButton2;
    private final Button presetButton3;
    private final TextView cancelButton;
    private final TextView confirmButton;
    private final EditText numberInput;
    private AlertDialog dialog;
    private ArrayList<Button> buttons = new ArrayList<>();
    private int amount;
    public CaiChoseCallBack callback;

    public CaiItemDialog(Context context, CaiChoseCallBack callback) {
        this.context = context;
        this.callback = callback;
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.cai_item_dialog_xml, null);
        presetButton1 = (Button) view.findViewById(R.id.cai_item_bt1);
        presetButton2 = (Button) view.findViewById(R.id.cai_item_bt2);
        presetButton3 = (Button) view.findViewById(R.id.cai_item_bt3);
        numberInput = (EditText) view.findViewById(R.id.cai_item_et_number);
        cancelButton = (TextView) view.findViewById(R.id.cai_item_cancle);
        confirmButton = (TextView) view.findViewById(R.id.cai_item_confirm);

        presetButton1.setOnClickListener(this);
        presetButton2.setOnClickListener(this);
        presetButton3.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        numberInput.setSelection(numberInput.getText().toString().length());
        numberInput.addTextChangedListener(amountWatcher);
        buttons.add(presetButton1);
        buttons.add(presetButton2);
        buttons.add(presetButton3);
        // Matches the first preset, so confirming without touching anything passes 1000.
        amount = 1000;
        selectPreset(0);
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // The layout is put into the window after show(). Clearing FLAG_ALT_FOCUSABLE_IM lets the
        // number field bring up the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cai_item_bt1) {
            // setText fires amountWatcher before the lines below run. beforeTextChanged clears all
            // highlights, and "0" leaves amount unchanged, so the preset amount and highlight set
            // next are what remain.
            numberInput.setText("0");
            amount = 1000;
            selectPreset(0);
        } else if (i == R.id.cai_item_bt2) {
            numberInput.setText("0");
            amount = 5000;
            selectPreset(1);
        } else if (i == R.id.cai_item_bt3) {
            numberInput.setText("0");
            amount = 10000;
            selectPreset(2);
        } else if (i == R.id.cai_item_cancle) {
            dialog.dismiss();
        } else if (i == R.id.cai_item_confirm) {
            // With a null callback, the confirm button does nothing at all, and the dialog stays
            // open.
            if (callback != null) {
                callback.choseCoin(amount);
                dialog.dismiss();
            }
        }

    }

    /**
     * An index from 0 to 2 highlights only that button, and any index above 2 clears all three.
     * The cursor is then moved to the end of the text.
     */
    public void selectPreset(int index) {
        if (index > 2) {
            for (int i = 0; i < buttons.size(); i++) {
                buttons.get(i).setSelected(false);
            }
        } else {
            for (int i = 0; i < buttons.size(); i++) {
                if (i == index) {
                    buttons.get(i).setSelected(true);
                } else {
                    buttons.get(i).setSelected(false);
                }

            }
        }
        numberInput.setSelection(numberInput.getText().toString().length());
    }

    TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Runs on every edit, so typing always drops the preset highlight. This holds even
            // when the typed number equals a preset amount.
            selectPreset(3);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && s.toString().length() > 0) {
                // Only values above 0 replace amount. For example, deleting "250" digit by digit
                // sets amount to 25, then 2, and the final empty text leaves it at 2.
                Integer value = Integer.valueOf(s.toString().trim());
                if (value > 0) {
                    amount = value;
                }
            }

        }
    };

    public interface CaiChoseCallBack {
        public void choseCoin(int amount);
    }
}
