/*
 * Inflates dialog_flower_exchange through BaseDialog and writes the flower count after a fixed
 * label. It makes the close view dismiss the dialog and then shows itself, so constructing one is
 * enough to display it.
 */
package com.almelio.lib.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.almelio.lib.R;

/**
 * Shows how many flowers the user has; built and shown by the constructor.
 */
public class FlowersExchangeCoinsDialog extends BaseDialog {

    public FlowersExchangeCoinsDialog(Context context, int flowers) {
        super(context, R.layout.dialog_flower_exchange);
        ((TextView) findViewById(R.id.dialog_flower_exchange_text)).setText("我的鲜花：" + flowers);
        findViewById(R.id.dialog_flower_exchange_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }
}
