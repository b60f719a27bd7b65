/*
 * Callback interface through which an Exception is passed on to its listener.
 */
package com.melderex.pomelo.websocket;

public interface OnErrorHandler {
    public void onError(Exception e);
}
