/*
 * Runs on the worker thread's looper and drives one PomeloClient from queued messages whose what
 * codes are the constants below. INIT builds the client from the URL in a PomeloEntity and
 * connects it, and CONNECT, CLOSE and the two request codes act on that client. Results go back to
 * ActionScript as status events through the context: error, close, handshake success and
 * onDataMessage, the last carrying the message body as JSON text.
 */
package com.midedor.ane.ANEPomelo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melderex.pomelo.exception.PomeloException;
import com.melderex.pomelo.protocol.PomeloMessage;
import com.melderex.pomelo.websocket.OnCloseHandler;
import com.melderex.pomelo.websocket.OnDataHandler;
import com.melderex.pomelo.websocket.OnErrorHandler;
import com.melderex.pomelo.websocket.OnHandshakeSuccessHandler;
import com.melderex.pomelo.websocket.PomeloClient;

import java.net.URI;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class PomeloClientHandler extends Handler {

    /**
     * Message codes posted by PomeloThreadHandler; INIT and the two request codes carry a
     * PomeloEntity in obj, while CONNECT and CLOSE carry nothing.
     */
    public static final int INIT = 0;
    public static final int CONNECT = 1;
    public static final int CLOSE = 2;
    public static final int REQUEST_ONLY = 3;
    public static final int REQUEST_WITH_ID = 4;

    /**
     * Null until INIT succeeds, and set back to null when the URL cannot be parsed.
     */
    private PomeloClient client = null;
    private ANEPomeloExtensionContext context;

    public PomeloClientHandler(Looper l, ANEPomeloExtensionContext c) {
        super(l);
        this.context = c;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Before INIT there is no client: the other messages are dropped, as calls are before the
        // thread is ready.
        if (client == null && msg.what != INIT) {
            return;
        }

        // Codes other than these five match no case and are ignored.
        switch (msg.what) {
            case INIT:
                PomeloEntity pomeloEntity = (PomeloEntity) msg.obj;
                init(pomeloEntity.getUrl());
                break;
            case CONNECT:
                client.connect();
                break;
            case CLOSE:
                client.close();
                break;
            case REQUEST_ONLY:
                PomeloEntity pomeloRequestEntity = (PomeloEntity) msg.obj;
                try {
                    client.requestOnly(pomeloRequestEntity.getRoute(), pomeloRequestEntity.getMsg());
                } catch (PomeloException | JSONException e) {
                    // A failed request sends an error event with an empty level; the exception
                    // details are not passed on.
                    context.dispatchStatusEventAsync("error", "");
                }
                break;
            case REQUEST_WITH_ID:
                PomeloEntity pomeloRequestIdEntity = (PomeloEntity) msg.obj;
                try {
                    client.requestWithId(pomeloRequestIdEntity.getId(), pomeloRequestIdEntity.getRoute(), pomeloRequestIdEntity
                            .getMsg());
                } catch (PomeloException | JSONException e) {
                    context.dispatchStatusEventAsync("error", "");
                }
                break;
        }
    }

    /**
     * Replaces any earlier client: the old one is cleaned up first, so a repeated INIT does not
     * leave two clients in use. The listeners are attached before connect, so the events the
     * connection raises reach them.
     */
    private void init(String url) {
        try {
            if (client != null) {
                client.cleanup();
            }
            client = new PomeloClient(new URI(url));
            client.setOnHandshakeSuccessHandler(onConnectorHandshakeSuccessHandler);
            client.setOnErrorHandler(onErrorHandler);
            client.setOnCloseHandler(onCloseHandler);
            client.setOnDataHandler(onDataHandler);
            client.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            // Leaving client null makes handleMessage drop every later message until another INIT
            // arrives; any earlier client has already been cleaned up.
            client = null;
            context.dispatchStatusEventAsync("error", "");
        }
    }



    /**
     * Listeners attached in init; each one forwards a client event to ActionScript as a status
     * event.
     */
    OnErrorHandler onErrorHandler = new OnErrorHandler() {
        @Override
        public void onError(Exception e) {
            context.dispatchStatusEventAsync("error", "");
        }
    };

    OnCloseHandler onCloseHandler = new OnCloseHandler() {
        @Override
        public void onClose(int closeCode, String reason, boolean remote) {
            context.dispatchStatusEventAsync("close", "");
        }
    };

    OnHandshakeSuccessHandler onConnectorHandshakeSuccessHandler = new OnHandshakeSuccessHandler() {
        @Override
        public void onSuccess(PomeloClient client, JSONObject json) {
            context.dispatchStatusEventAsync("handshake success", "");
        }
    };

    OnDataHandler onDataHandler = new OnDataHandler() {
        @Override
        public void onData(final PomeloMessage.Message message) {
            // Adds the route and id to the body, so the receiver sees which route and request id
            // the data belongs to; a reply with id 5, for example, gains pomelo_id 5 beside its
            // body fields.
            JSONObject json = message.getBodyJson();
            try {
                json.put("pomelo_route", message.getRoute());
                json.put("pomelo_id", message.getId());
            } catch (JSONException e) {
                // If a put fails, the body is still dispatched, without the keys not yet added.
                e.printStackTrace();
            }
            context.dispatchStatusEventAsync("onDataMessage", json.toString());
        }
    };


}
