/*
 * Callback interface whose onSuccess receives the PomeloClient together with a JSONObject.
 */
package com.melderex.pomelo.websocket;

import org.json.JSONObject;

public interface OnHandshakeSuccessHandler {
	
	public void onSuccess(PomeloClient client, JSONObject json);
	
}
