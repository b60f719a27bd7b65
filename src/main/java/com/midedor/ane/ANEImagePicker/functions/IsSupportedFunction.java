/*
 * Answers the runtime's support query with a boolean true on each call, without checking the
 * device.
 */
package com.midedor.ane.ANEImagePicker.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class IsSupportedFunction implements FREFunction {
	
	private static String TAG = "[ANEImagePicker] IsSupported -";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(TAG, "true");
		final FREObject result;
		try {
			result = FREObject.newObject(true);
		} catch (FREWrongThreadException e) {
			Log.d(TAG, e.getLocalizedMessage());
		    // newObject throws this when called off the runtime's thread; the caller then gets
		    // null.
		    return null;
		}
	    return result;
	}

}
