package com.melderex.pomelo.protocol;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

/**
 * The Pomelo wire format: a package is 1 byte type, 3 bytes body length (big-endian) and the body;
 * a data package's body is a message.
 */
public class PomeloMessage {

    public static final int PKG_HANDSHAKE = 1;
    public static final int PKG_HANDSHAKE_ACK = 2;
    public static final int PKG_HEARTBEAT = 3;
    public static final int PKG_DATA = 4;

    public static final int TYPE_REQUEST = 0;
    public static final int TYPE_NOTIFY = 1;
    public static final int TYPE_RESPONSE = 2;
    public static final int TYPE_PUSH = 3;

    public static byte[] pack(int type, byte[] body) {
        byte[] pkg = new byte[4 + body.length];
        pkg[0] = (byte) type;
        pkg[1] = (byte) (body.length >> 16);
        pkg[2] = (byte) (body.length >> 8);
        pkg[3] = (byte) body.length;
        System.arraycopy(body, 0, pkg, 4, body.length);
        return pkg;
    }

    /**
     * The body of a package; its type is the package's first byte.
     */
    public static byte[] unpack(byte[] pkg) {
        int length = (pkg[1] & 0xff) << 16 | (pkg[2] & 0xff) << 8 | (pkg[3] & 0xff);
        return Arrays.copyOfRange(pkg, 4, 4 + length);
    }

    /**
     * Requests and responses carry the id as a base-128 varint, low 7 bits first; requests,
     * notifies and pushes carry the route as 1 byte length and UTF-8.
     */
    public static byte[] encode(int type, int id, String route, JSONObject body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(type << 1);
        if (type == TYPE_REQUEST || type == TYPE_RESPONSE) {
            do {
                int low = id & 0x7f;
                id >>>= 7;
                out.write(id == 0 ? low : low | 0x80);
            } while (id != 0);
        }
        if (type != TYPE_RESPONSE) {
            byte[] routeBytes = route.getBytes(StandardCharsets.UTF_8);
            out.write(routeBytes.length);
            out.write(routeBytes, 0, routeBytes.length);
        }
        byte[] bodyBytes = body.toString().getBytes(StandardCharsets.UTF_8);
        out.write(bodyBytes, 0, bodyBytes.length);
        return out.toByteArray();
    }

    /**
     * A response takes the route that routes holds for its id; a compressed route is looked up in
     * dict, the handshake's codes.
     */
    public static Message decode(byte[] bytes, Map<Integer, String> dict, Map<Integer, String> routes)
            throws JSONException {
        ByteBuffer in = ByteBuffer.wrap(bytes);
        int flag = in.get();
        int type = (flag >> 1) & 0x7;
        int id = 0;
        if (type == TYPE_REQUEST || type == TYPE_RESPONSE) {
            int b;
            int shift = 0;
            do {
                b = in.get();
                id |= (b & 0x7f) << shift;
                shift += 7;
            } while ((b & 0x80) != 0);
        }
        String route;
        if (type == TYPE_RESPONSE) {
            route = routes.remove(id);
        } else if ((flag & 1) != 0) {
            route = dict.get(in.getShort() & 0xffff);
        } else {
            byte[] routeBytes = new byte[in.get() & 0xff];
            in.get(routeBytes);
            route = new String(routeBytes, StandardCharsets.UTF_8);
        }
        String body = new String(bytes, in.position(), in.remaining(), StandardCharsets.UTF_8);
        return new Message(type, id, route, body.isEmpty() ? new JSONObject() : new JSONObject(body));
    }

    public static class Message {

        private final int type;
        private final int id;
        private final String route;
        private final JSONObject bodyJson;

        public Message(int type, int id, String route, JSONObject bodyJson) {
            this.type = type;
            this.id = id;
            this.route = route;
            this.bodyJson = bodyJson;
        }

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public String getRoute() {
            return route;
        }

        public JSONObject getBodyJson() {
            return bodyJson;
        }
    }
}
