/*
 * Reports the extension as supported by returning an AIR Boolean true on every call, logging the
 * call first.
 */
package com.midedor.ane.ANEReferer.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

@SuppressWarnings("unused")
public class IsSupportedFunction implements FREFunction {
	
	private static String TAG = "[ANEReferer] IsSupported -";
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(TAG, "true");
		FREObject isSupported = null;
		try {
			isSupported = FREObject.newObject(true);
		} catch (FREWrongThreadException e) {
			Log.d(TAG, e.getLocalizedMessage());
		}
		// Null if the Boolean could not be created, after the exception message was logged.
		return isSupported;    
	}
	
}
