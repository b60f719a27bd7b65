/*
 * Has the context create and start the worker thread and its handler, which then sends the thread
 * ready status event. This must run before init, connect, close or any request, and the function
 * returns null.
 */
package com.midedor.ane.ANEPomelo.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.midedor.ane.ANEPomelo.ANEPomeloExtensionContext;

public class StartThreadFunction implements FREFunction {

	private static String TAG = "[ANEPomelo] START THREAD -";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(TAG, "StartThreadFunction");
		ANEPomeloExtensionContext c = (ANEPomeloExtensionContext) context;
		c.startThread();
		return null;
	}
}
