/*
 * ActionScript-callable function that ignores its arguments and has the context queue a close of
 * the Pomelo connection; it returns null, so the ActionScript call gets no value.
 */
package com.midedor.ane.ANEPomelo.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.midedor.ane.ANEPomelo.ANEPomeloExtensionContext;

public class CloseFunction implements FREFunction {

	private static String TAG = "[ANEPomelo] CLOSE POMELO SOCKET -";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(TAG, "");
		ANEPomeloExtensionContext c = (ANEPomeloExtensionContext) context;
		c.close();
		return null;
	}
}
