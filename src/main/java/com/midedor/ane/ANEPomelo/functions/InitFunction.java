/*
 * Reads host and port from the first two ActionScript arguments as strings and passes them to the
 * context, which queues building and connecting the client. A failure to read the arguments
 * becomes an error status event whose level is the exception message, and nothing is returned.
 */
package com.midedor.ane.ANEPomelo.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.midedor.ane.ANEPomelo.ANEPomeloExtensionContext;

public class InitFunction implements FREFunction {

	private static String TAG = "[ANEPomelo] INIT -";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(TAG, "");
		try {
			ANEPomeloExtensionContext c = (ANEPomeloExtensionContext) context;
			// A port passed as a number instead of a string raises FRETypeMismatchException, which
			// ends in the error event below.
			c.init(args[0].getAsString(), args[1].getAsString());

		} catch (IllegalStateException e) {
			context.dispatchStatusEventAsync("error", e.getMessage());
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			context.dispatchStatusEventAsync("error", e.getMessage());
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			context.dispatchStatusEventAsync("error", e.getMessage());
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			context.dispatchStatusEventAsync("error", e.getMessage());
			e.printStackTrace();
		}
		return null;
	}
}
