/*
 * Shows the message as a short toast via ToastUtil, so any thread may call it.
 */
package com.almelio.lib.utils;

import android.content.Context;
import android.widget.Toast;

public class RequestErrorHandler {

    /**
     * Shows the failed request's message.
     */
    public static void handleError(Context context, int code, String message) {
        ToastUtil.show(message, Toast.LENGTH_SHORT);
    }
}
