/*
 * Ignores its arguments and has the context queue a connect on the existing client, which the
 * handler drops when no client has been built yet; it returns null.
 */
package com.midedor.ane.ANEPomelo.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.midedor.ane.ANEPomelo.ANEPomeloExtensionContext;

public class ConnectFunction implements FREFunction {

	private static String TAG = "[ANEPomelo] CONNECT POMELO SOCKET -";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(TAG, "");
		ANEPomeloExtensionContext c = (ANEPomeloExtensionContext) context;
		c.connect();
		return null;
	}
}
