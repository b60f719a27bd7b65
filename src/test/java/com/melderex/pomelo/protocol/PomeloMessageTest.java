/*
 * Checks the encoded bytes of a request and a package header, and how decode resolves the route of
 * a response and of a compressed push.
 */
package com.melderex.pomelo.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class PomeloMessageTest {

    @Test
    public void requestAndPackageFollowTheWireFormat() {
        byte[] message = PomeloMessage.encode(PomeloMessage.TYPE_REQUEST, 300, "a.b", new JSONObject());
        // Flag 0 is request type 0 shifted left by one. Id 300 encodes as 0x2c plus the continue
        // bit, giving 0xac, then 300 >> 7 = 2. The route length is 3.
        assertArrayEquals(new byte[] {0, (byte) 0xac, 0x02, 3, 'a', '.', 'b', '{', '}'}, message);

        byte[] pkg = PomeloMessage.pack(PomeloMessage.PKG_DATA, new byte[70000]);
        // Type 4, then 70000 = 0x011170 as three big-endian bytes.
        assertArrayEquals(new byte[] {4, 0x01, 0x11, 0x70}, java.util.Arrays.copyOf(pkg, 4));
        assertEquals(70000, PomeloMessage.unpack(pkg).length);
    }

    @Test
    public void responseTakesTheRouteOfItsRequestOnce() throws Exception {
        Map<Integer, String> routes = new HashMap<Integer, String>();
        routes.put(300, "a.b");
        byte[] response = {2 << 1, (byte) 0xac, 0x02, '{', '"', 'x', '"', ':', '1', '}'};
        PomeloMessage.Message m = PomeloMessage.decode(response, new HashMap<Integer, String>(), routes);
        assertEquals(PomeloMessage.TYPE_RESPONSE, m.getType());
        assertEquals(300, m.getId());
        assertEquals("a.b", m.getRoute());
        assertEquals(1, m.getBodyJson().getInt("x"));
        // decode removes the entry, so a second response with id 300 would get no route.
        assertNull(routes.get(300));
    }

    @Test
    public void compressedPushRouteComesFromTheHandshakeDict() throws Exception {
        Map<Integer, String> dict = new HashMap<Integer, String>();
        dict.put(258, "chat.onChat");
        // Flag 7 is push type 3 with the compressed bit set; the code bytes 0x01 0x02 read as 258,
        // and the missing body gives an empty object.
        byte[] push = {(3 << 1) | 1, 0x01, 0x02};
        PomeloMessage.Message m = PomeloMessage.decode(push, dict, new HashMap<Integer, String>());
        assertEquals("chat.onChat", m.getRoute());
        assertEquals(0, m.getBodyJson().length());
    }
}
