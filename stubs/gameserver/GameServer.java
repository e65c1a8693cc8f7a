/*
 * Stand-in for the game socket server (a game's server, which is not rebuilt here). It listens on
 * 127.0.0.1, accepts clients, reads the frames SocketClient writes (type, body length, UTF-8 JSON
 * body; numbers as 4-byte big-endian) and keeps the messages in the order they arrive, so a run
 * can see what the app sent. It answers nothing. Run alone: java gameserver.GameServer [port].
 */
package gameserver;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class GameServer {

    private final ServerSocket serverSocket;
    private final List<Message> messages = new ArrayList<>();

    public static class Message {
        public final int type;
        public final String json;

        Message(int type, String json) {
            this.type = type;
            this.json = json;
        }

        @Override
        public String toString() {
            return type + " " + json;
        }
    }

    /**
     * Starts a server on the port (0: any free port).
     */
    public GameServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        final Socket socket = serverSocket.accept();
                        Thread reader = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                read(socket);
                            }
                        });
                        reader.setDaemon(true);
                        reader.start();
                    }
                } catch (IOException closed) {
                    // stopped
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static void main(String[] args) throws Exception {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 9090);
        System.out.println("Game server stand-in on 127.0.0.1:" + server.getPort());
        int shown = 0;
        while (true) {
            List<Message> received = server.awaitMessages(shown + 1, 60000);
            for (; shown < received.size(); shown++) {
                System.out.println(received.get(shown));
            }
        }
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void read(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                int type = in.readInt();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                synchronized (this) {
                    messages.add(new Message(type, new String(body, "UTF-8")));
                    notifyAll();
                }
            }
        } catch (EOFException closed) {
            // the client hung up
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /**
     * Waits until at least count messages have arrived or the time is up; returns those received.
     */
    public synchronized List<Message> awaitMessages(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (messages.size() < count && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return new ArrayList<>(messages);
    }
}
