/*
 * Exposes the referer extension's four functions to the AIR runtime by name, and clears the
 * extension's static context on dispose.
 */
package com.midedor.ane.ANEReferer;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.midedor.ane.ANEReferer.functions.GetAndroidId;
import com.midedor.ane.ANEReferer.functions.GetIMEI;
import com.midedor.ane.ANEReferer.functions.GetReferer;
import com.midedor.ane.ANEReferer.functions.IsSupportedFunction;

import java.util.HashMap;
import java.util.Map;

public class ANERefererExtensionContext extends FREContext
{
	private static String TAG = "[ANEReferer]";

	@Override
	public void dispose()
	{
		Log.d(TAG, "Context.dispose");
		ANERefererExtension.context = null;
	}

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Log.d(TAG, "Context.getFunctions");
		// Built fresh on each call; AIR finds each function by its key here, so the keys must
		// match the names the AIR side calls.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("isSupported", new IsSupportedFunction());
		functionMap.put("getReferer", new GetReferer());
		functionMap.put("getIMEI", new GetIMEI());
		functionMap.put("getAndroidId", new GetAndroidId());
		return functionMap;
	}

}
