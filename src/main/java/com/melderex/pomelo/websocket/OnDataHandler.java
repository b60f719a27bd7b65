/*
 * Callback interface that is handed one PomeloMessage.Message for each call.
 */
package com.melderex.pomelo.websocket;

import com.melderex.pomelo.protocol.PomeloMessage;

public interface OnDataHandler {
    public void onData(PomeloMessage.Message message);
}
