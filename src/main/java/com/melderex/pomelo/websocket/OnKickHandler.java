/*
 * Callback interface with a single onKick notification that carries no arguments.
 */
package com.melderex.pomelo.websocket;

public interface OnKickHandler {

    public void onKick();
    
}
