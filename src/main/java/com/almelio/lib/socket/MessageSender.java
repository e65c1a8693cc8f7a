/*
 * Checks connectivity on the caller's thread and then hands the JSON text to SocketClient.send on
 * a shared background worker. An IOException there is only logged, and the message is then lost.
 */
package com.almelio.lib.socket;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.almelio.lib.R;
import com.almelio.lib.socketclient.SocketClient;
import com.almelio.lib.utils.ToastUtil;
import com.hyphenate.easeui.utils.NetWorkUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends game messages off the main thread, one at a time and in order.
 */
public class MessageSender {

    /**
     * A single worker shared by every client and caller, so messages never overlap or reorder.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void send(final SocketClient client, final int type, final Context context, final JSONObject json) {
        // With no network a toast is shown and the message is dropped: it is neither queued nor
        // retried.
        if (!NetWorkUtils.isNetworkConnected(context)) {
            ToastUtil.show(context.getString(R.string.toast_utils), Toast.LENGTH_SHORT);
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    client.send(type, json.toString());
                } catch (IOException e) {
                    Log.e("MessageSender", "send failed: " + e.getMessage());
                }
            }
        });
    }
}
