/*
 * Android entry point of the referrer extension: each createContext call builds a new context and
 * keeps it in the public static field, which dispose sets back to null.
 */
package com.midedor.ane.ANEReferer;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ANERefererExtension implements FREExtension
{
	public static FREContext context;

	private static String TAG = "[ANEReferer]";
	
	//
	// FREExtension methods
	//

	@Override
	public FREContext createContext(String extId)
	{
		Log.d(TAG, "Extension.createContext" + " extId: " + extId);
		
		context = new ANERefererExtensionContext();
		
		return context;
	}

	@Override
	public void dispose()
	{
		Log.d(TAG, "Extension.dispose");
		context = null;
	}

	@Override
	public void initialize()
	{
		Log.d(TAG, "Extension.initialize");
	}

}
