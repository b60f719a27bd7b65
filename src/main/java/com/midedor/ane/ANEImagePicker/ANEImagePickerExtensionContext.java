/*
 * Exposes the image picker's four functions to the AIR runtime by name, and drops the extension's
 * static context when AIR disposes of this one.
 */
package com.midedor.ane.ANEImagePicker;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.midedor.ane.ANEImagePicker.functions.CaptureImageFunction;
import com.midedor.ane.ANEImagePicker.functions.GetBitmapFunction;
import com.midedor.ane.ANEImagePicker.functions.IsSupportedFunction;
import com.midedor.ane.ANEImagePicker.functions.PickImageFunction;

import java.util.HashMap;
import java.util.Map;

public class ANEImagePickerExtensionContext extends FREContext {

	private static String TAG = "[ANEImagePicker]";

	@Override
	public void dispose() {
		Log.d(TAG, "Context.dispose");
		// Runs when AIR disposes of this context; the static reference is reset so it no longer
		// points at a disposed context.
		ANEImagePickerExtension.context = null;
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Log.d(TAG, "Context.getFunctions");
		// A new map and new function objects are built on every call; the keys are the names the
		// AIR side calls.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("isSupported", new IsSupportedFunction());
		functionMap.put("pickImage", new PickImageFunction());
		functionMap.put("captureImage", new CaptureImageFunction());
		functionMap.put("getBitmap", new GetBitmapFunction());
		return functionMap;
	}

}
