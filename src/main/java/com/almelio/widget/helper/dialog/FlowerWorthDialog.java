/*
 * Dialog that shows a flower count as "<worth>朵鲜花" and closes from its own close view. Creating it
 * is enough to display it.
 */
package com.almelio.widget.helper.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.almelio.R;
import com.almelio.lib.widget.dialog.BaseDialog;

/**
 * Shows the user's worth in flowers; built and shown by the constructor.
 */
public class FlowerWorthDialog extends BaseDialog {

    public FlowerWorthDialog(Context context, int worth) {
        super(context, R.layout.dialog_flower_worth);
        ((TextView) findViewById(R.id.dialog_flower_worth_text)).setText(worth + "朵鲜花");
        findViewById(R.id.dialog_flower_worth_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // show() runs only after the text and the close listener are set, so the dialog appears
        // complete.
        show();
    }
}
