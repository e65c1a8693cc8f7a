package com.almelio.lib.socketclient;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * TCP connection to the game server. A message is framed as its type (4 bytes), the length of its
 * UTF-8 JSON body (4 bytes), then the body; all numbers big-endian. It connects on the first send
 * and on the first send after a failure.
 */
public class SocketClient {

    private final String host;
    private final int port;
    private Socket socket;
    private DataOutputStream out;

    public SocketClient(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public synchronized void send(int type, String json) throws IOException {
        try {
            if (out == null) {
                socket = new Socket();
                socket.connect(new InetSocketAddress(host, port), 10000);
                out = new DataOutputStream(socket.getOutputStream());
            }
            byte[] body = json.getBytes("UTF-8");
            out.writeInt(type);
            out.writeInt(body.length);
            out.write(body);
            out.flush();
        } catch (IOException e) {
            // A failed or broken connection is dropped, so the next send connects anew.
            close();
            throw e;
        }
    }

    public synchronized void close() throws IOException {
        out = null;
        if (socket != null) {
            socket.close();
        }
    }
}
