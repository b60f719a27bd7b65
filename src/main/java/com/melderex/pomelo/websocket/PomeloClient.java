/*
 * Runs the Pomelo handshake, heartbeat and request/response exchange over a Java-WebSocket client.
 * connect makes a Connection, and its onOpen sends the handshake package. The server's handshake
 * reply fills dict, is acknowledged and starts the heartbeat timer before
 * OnHandshakeSuccessHandler runs. requestWithId records id-to-route in routes before sending, and
 * decode removes that entry when the response arrives, so OnDataHandler gets the request's route.
 * Socket errors, JSON failures and a refused handshake all go through error to OnErrorHandler,
 * which is skipped while it is unset.
 */
package com.melderex.pomelo.websocket;

import com.melderex.pomelo.exception.PomeloException;
import com.melderex.pomelo.protocol.PomeloMessage;
import com.melderex.pomelo.utils.StringUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A Pomelo client on one WebSocket connection at a time: connect opens a new one, so it works
 * again after close.
 */
public class PomeloClient {

    /**
     * Sent on every open; the server's reply to it carries the code, the route dict and the
     * heartbeat that handshake reads.
     */
    private static final String HANDSHAKE = "{\"sys\":{\"type\":\"java-websocket\",\"version\":\"0.0.1\"},\"user\":{}}";

    private final URI uri;
    private Connection connection;
    /**
     * Pending request ids mapped to their routes; callers' threads write it in send and the socket
     * thread empties it in decode, hence a concurrent map.
     */
    private final Map<Integer, String> routes = new ConcurrentHashMap<Integer, String>();
    /**
     * Route codes from the handshake's sys.dict, keyed by code; filled and read on the socket
     * thread, and not cleared between connections.
     */
    private final Map<Integer, String> dict = new HashMap<Integer, String>();

    private OnHandshakeSuccessHandler onHandshakeSuccessHandler;
    private OnErrorHandler onErrorHandler;
    private OnCloseHandler onCloseHandler;
    private OnDataHandler onDataHandler;

    public PomeloClient(URI uri) {
        this.uri = uri;
    }

    public void setOnHandshakeSuccessHandler(OnHandshakeSuccessHandler handler) {
        onHandshakeSuccessHandler = handler;
    }

    public void setOnErrorHandler(OnErrorHandler handler) {
        onErrorHandler = handler;
    }

    public void setOnCloseHandler(OnCloseHandler handler) {
        onCloseHandler = handler;
    }

    public void setOnDataHandler(OnDataHandler handler) {
        onDataHandler = handler;
    }

    /**
     * Each call replaces connection with a new one; WebSocketClient.connect returns at once and
     * onOpen follows on the client's own thread.
     */
    public void connect() {
        connection = new Connection(uri);
        connection.connect();
    }

    public void close() {
        connection.close();
    }

    /**
     * Closes the connection without telling the handlers.
     */
    public void cleanup() {
        // The handlers are cleared before close, so the resulting onClose and any later error
        // reach no handler.
        onHandshakeSuccessHandler = null;
        onErrorHandler = null;
        onCloseHandler = null;
        onDataHandler = null;
        close();
    }

    /**
     * Sends a notify: no id, and no response.
     */
    public void requestOnly(String route, String msg) throws PomeloException, JSONException {
        send(PomeloMessage.TYPE_NOTIFY, 0, route, msg);
    }

    /**
     * Sends a request; its response reaches the OnDataHandler with this id and route.
     */
    public void requestWithId(int id, String route, String msg) throws PomeloException, JSONException {
        send(PomeloMessage.TYPE_REQUEST, id, route, msg);
    }

    private void send(int type, int id, String route, String msg) throws PomeloException, JSONException {
        if (StringUtils.isEmpty(route)) {
            throw new PomeloException("empty route");
        }
        // A msg that is not a JSON object makes this throw JSONException before any route is
        // stored.
        byte[] message = PomeloMessage.encode(type, id, route, new JSONObject(msg));
        if (type == PomeloMessage.TYPE_REQUEST) {
            // Stored before the frame goes out, so a response that arrives at once on the socket
            // thread finds its route.
            routes.put(id, route);
        }
        try {
            connection.send(PomeloMessage.pack(PomeloMessage.PKG_DATA, message));
        } catch (WebsocketNotConnectedException e) {
            routes.remove(id);
            throw new PomeloException("not connected");
        }
    }

    private void error(Exception e) {
        if (onErrorHandler != null) {
            onErrorHandler.onError(e);
        }
    }

    private class Connection extends WebSocketClient {

        private Timer heartbeat;

        Connection(URI uri) {
            super(uri);
        }

        @Override
        public void onOpen(ServerHandshake serverHandshake) {
            send(PomeloMessage.pack(PomeloMessage.PKG_HANDSHAKE, HANDSHAKE.getBytes(StandardCharsets.UTF_8)));
        }

        @Override
        public void onMessage(String text) {
        }

        @Override
        public void onMessage(ByteBuffer frame) {
            // Copies the frame's remaining bytes; pkg[0] is the package type, and unpack returns
            // the body after the 3-byte length.
            byte[] pkg = new byte[frame.remaining()];
            frame.get(pkg);
            byte[] body = PomeloMessage.unpack(pkg);
            try {
                if (pkg[0] == PomeloMessage.PKG_HANDSHAKE) {
                    handshake(new JSONObject(new String(body, StandardCharsets.UTF_8)));
                } else if (pkg[0] == PomeloMessage.PKG_DATA && onDataHandler != null) {
                    onDataHandler.onData(PomeloMessage.decode(body, dict, routes));
                }
            } catch (JSONException e) {
                error(e);
            }
        }

        /**
         * Keeps the route codes, acknowledges, then sends a heartbeat every "heartbeat" seconds.
         */
        private void handshake(JSONObject json) throws JSONException {
            // A missing code makes getInt throw, which onMessage reports through error; any code
            // other than 200 stops here, with no ACK and no heartbeat.
            if (json.getInt("code") != 200) {
                error(new PomeloException("handshake refused: " + json));
                return;
            }
            JSONObject sys = json.optJSONObject("sys");
            JSONObject codes = sys == null ? null : sys.optJSONObject("dict");
            if (codes != null) {
                for (Iterator<String> it = codes.keys(); it.hasNext();) {
                    String route = it.next();
                    // sys.dict maps route to code; it is stored inverted so decode can look up a
                    // compressed route by its code.
                    dict.put(codes.getInt(route), route);
                }
            }
            send(PomeloMessage.pack(PomeloMessage.PKG_HANDSHAKE_ACK, new byte[0]));
            // Converts seconds to milliseconds, e.g. heartbeat 25 gives 25000; a missing sys or
            // heartbeat gives 0 and no timer. The daemon timer's first beat comes one interval
            // after the ACK.
            long interval = sys == null ? 0 : sys.optInt("heartbeat") * 1000L;
            if (interval > 0) {
                heartbeat = new Timer(true);
                heartbeat.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        send(PomeloMessage.pack(PomeloMessage.PKG_HEARTBEAT, new byte[0]));
                    }
                }, interval, interval);
            }
            if (onHandshakeSuccessHandler != null) {
                onHandshakeSuccessHandler.onSuccess(PomeloClient.this, json);
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            if (heartbeat != null) {
                heartbeat.cancel();
            }
            if (onCloseHandler != null) {
                onCloseHandler.onClose(code, reason, remote);
            }
        }

        @Override
        public void onError(Exception e) {
            error(e);
        }
    }
}
