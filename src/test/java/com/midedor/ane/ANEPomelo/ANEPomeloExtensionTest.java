/*
 * Drives the Pomelo extension through its AIR functions against a local PomeloGameServer, which
 * echoes each request's body as a response and pushes each notify back on its route. connect()
 * runs before every test, and its order is required: the server opens on a free port, the context
 * is created, startThread must report "thread ready", then init handshakes. Status events sit in
 * one ordered queue per context, so each test reads them back in exactly the order the extension
 * dispatches them.
 */
package com.midedor.ane.ANEPomelo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.FREContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import host.Air;
import standin.PomeloGameServer;

@RunWith(RobolectricTestRunner.class)
public class ANEPomeloExtensionTest {

    private PomeloGameServer server;
    private FREContext context;
    private int port;

    @Before
    public void connect() throws Exception {
        server = new PomeloGameServer();
        port = server.open();
        context = new ANEPomeloExtension().createContext("");
        assertTrue(Air.call(context, "isSupported").getAsBool());
        Air.call(context, "startThread");
        assertEquals("thread ready", Air.event(context)[0]);
        // The port goes in as a String, so Air.call wraps it as a string FREObject, the same as
        // the host.
        Air.call(context, "init", "127.0.0.1", String.valueOf(port));
        assertEquals("handshake success", Air.event(context)[0]);
    }

    @After
    public void stop() throws Exception {
        // The context is disposed before the server stops, so the client closes its connection
        // while the server is still up.
        context.dispose();
        server.stop();
    }

    /**
     * Takes the next event, which must be "onDataMessage"; its level holds the answer as JSON.
     */
    private JSONObject data() throws Exception {
        String[] event = Air.event(context);
        assertEquals("onDataMessage", event[0]);
        return new JSONObject(event[1]);
    }

    @Test
    public void requestIsAnsweredWithItsRouteAndId() throws Exception {
        Air.call(context, "sendRequestWithId", 7, "connector.entryHandler.entry", "{\"name\":\"ann\"}");
        JSONObject json = data();
        assertEquals("ann", json.getString("name"));
        assertEquals("connector.entryHandler.entry", json.getString("pomelo_route"));
        assertEquals(7, json.getInt("pomelo_id"));

        // "7" becomes a string FREObject, so reading it with getAsInt throws
        // FRETypeMismatchException, and the expected outcome is an "error" event.
        Air.call(context, "sendRequestWithId", "7", "connector.entryHandler.entry", "{}");
        assertEquals("error", Air.event(context)[0]);
    }

    @Test
    public void notifyIsPushedBackOnItsRoute() throws Exception {
        Air.call(context, "sendRequestOnly", "chat.send", "{\"text\":\"hi\"}");
        JSONObject json = data();
        assertEquals("hi", json.getString("text"));
        assertEquals("chat.send", json.getString("pomelo_route"));

        // A body that is not JSON and a blank route are each expected to give an "error" event.
        Air.call(context, "sendRequestOnly", "chat.send", "not json");
        assertEquals("error", Air.event(context)[0]);
        Air.call(context, "sendRequestOnly", " ", "{}");
        assertEquals("error", Air.event(context)[0]);
    }

    @Test
    public void closeThenConnectHandshakesAgain() throws Exception {
        Air.call(context, "close");
        assertEquals("close", Air.event(context)[0]);
        // connect has no arguments, so it reaches the server with the host and port that init was
        // given.
        Air.call(context, "connect");
        assertEquals("handshake success", Air.event(context)[0]);
    }

    @Test
    public void connectAndCloseBeforeInitAreDropped() throws Exception {
        // This is a second context on the same server. If connect or close here dispatched any
        // event, the next assertion would read that event instead of "handshake success".
        FREContext early = new ANEPomeloExtension().createContext("");
        Air.call(early, "startThread");
        assertEquals("thread ready", Air.event(early)[0]);
        Air.call(early, "connect");
        Air.call(early, "close");
        Air.call(early, "init", "127.0.0.1", String.valueOf(port));
        assertEquals("handshake success", Air.event(early)[0]);
        early.dispose();
    }

    @Test
    public void disposeClosesTheConnectionAndEndsTheThread() throws Exception {
        Thread thread = null;
        // This finds the live client thread by its name; if several match, the last one found is
        // used.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("PomeloClientThread") && t.isAlive()) {
                thread = t;
            }
        }
        context.dispose();
        // The server releases closed once for each connection that ends, so this waits up to ten
        // seconds for dispose to close it.
        assertTrue(server.closed.tryAcquire(10, TimeUnit.SECONDS));
        thread.join(10000);
        assertFalse(thread.isAlive());
    }
}
