// Stand-in for a game's Pomelo server, for ANEPomelo's example and tests: it answers the handshake
// and heartbeats, answers each request with a response that echoes the request's body, and pushes
// each notify back on the notify's route. It listens on a free 127.0.0.1 port.
package standin;

import com.melderex.pomelo.protocol.PomeloMessage;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONException;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

public class PomeloGameServer extends WebSocketServer {

    private static final String HANDSHAKE = "{\"code\":200,\"sys\":{\"heartbeat\":3}}";

    private final CountDownLatch started = new CountDownLatch(1);
    /** Released once for each connection that closes. */
    public final Semaphore closed = new Semaphore(0);

    public PomeloGameServer() {
        super(new InetSocketAddress("127.0.0.1", 0));
    }

    /** Starts listening and gives the port. */
    public int open() throws InterruptedException {
        start();
        started.await();
        return getPort();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer frame) {
        byte[] pkg = new byte[frame.remaining()];
        frame.get(pkg);
        byte[] body = PomeloMessage.unpack(pkg);
        if (pkg[0] == PomeloMessage.PKG_HANDSHAKE) {
            conn.send(PomeloMessage.pack(PomeloMessage.PKG_HANDSHAKE, HANDSHAKE.getBytes(StandardCharsets.UTF_8)));
        } else if (pkg[0] == PomeloMessage.PKG_HEARTBEAT) {
            conn.send(PomeloMessage.pack(PomeloMessage.PKG_HEARTBEAT, new byte[0]));
        } else if (pkg[0] == PomeloMessage.PKG_DATA) {
            try {
                PomeloMessage.Message m = PomeloMessage.decode(body, Collections.<Integer, String>emptyMap(),
                        Collections.<Integer, String>emptyMap());
                byte[] answer = m.getType() == PomeloMessage.TYPE_REQUEST
                        ? PomeloMessage.encode(PomeloMessage.TYPE_RESPONSE, m.getId(), null, m.getBodyJson())
                        : PomeloMessage.encode(PomeloMessage.TYPE_PUSH, 0, m.getRoute(), m.getBodyJson());
                conn.send(PomeloMessage.pack(PomeloMessage.PKG_DATA, answer));
            } catch (JSONException e) {
                conn.close();
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        closed.release();
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
    }
}
