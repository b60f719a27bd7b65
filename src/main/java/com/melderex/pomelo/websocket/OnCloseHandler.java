/*
 * Callback interface that receives a close code, a reason text and a remote flag.
 */
package com.melderex.pomelo.websocket;

public interface OnCloseHandler {
    public void onClose(int code, String reason, boolean remote);
}
