/*
 * Returns an ActionScript true to report that the extension works on this platform. If creating
 * the value throws FREWrongThreadException, the message is logged and null is returned instead.
 */
package com.midedor.ane.ANEPomelo.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class IsSupportedFunction implements FREFunction {

	private static String TAG = "[ANEPomelo] IsSupported -";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// return a boolean => true
        FREObject result = null;
		try {
			Log.d(TAG, "true");
			result = FREObject.newObject(true);
		} catch (FREWrongThreadException e) {
			Log.d(TAG, e.getLocalizedMessage());
		}
		return result;
	}
}
