/*
 * Keeps the native context and the picked Bitmap in static fields, so the picker activities can
 * send status events through the context and leave a Bitmap for GetBitmapFunction to read.
 */
package com.midedor.ane.ANEImagePicker;

import android.graphics.Bitmap;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ANEImagePickerExtension implements FREExtension {
	
	private static String TAG = "[ANEImagePicker]";

	public static FREContext context;

	/**
	 * Set by a picker activity on success and set back to null once GetBitmapFunction has read it.
	 */
	public static Bitmap imageBitmap = null;
	
	@Override
	public FREContext createContext(String extId) {
		Log.d(TAG, "Extension.createContext extId: " + extId);
		ANEImagePickerExtension.context = new ANEImagePickerExtensionContext();
		return ANEImagePickerExtension.context;
	}

	@Override
	public void dispose() {
		Log.d(TAG, "Extension.dispose");
		ANEImagePickerExtension.context = null;		
	}

	@Override
	public void initialize() {
		Log.d(TAG, "Extension.initialize");
	}

}
