/*
 * Runtime-callable function that sends a PICKING event and starts ImagePickerActivity from the
 * runtime's activity; the image arrives later through that activity's events and
 * GetBitmapFunction.
 */
package com.midedor.ane.ANEImagePicker.functions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.midedor.ane.ANEImagePicker.ImagePickerActivity;

import org.json.JSONObject;

public class PickImageFunction implements FREFunction {
	
	private static String TAG = "[ANEImagePicker] PickImage -";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(TAG, "true");
		try {
			
			context.dispatchStatusEventAsync("PICKING", "{\"error\": false}");
			Context appContext = context.getActivity();
			Intent activityIntent = new Intent(appContext, ImagePickerActivity.class);
			appContext.startActivity(activityIntent);
		} catch (Exception e) {
			// PICKING has already been sent by now, so a failed launch reaches listeners as
			// PICKING followed by ERROR.
			context.dispatchStatusEventAsync("ERROR", "{\"error\": " + JSONObject.quote(e.getMessage()) + "}");
			Log.d(TAG, e.getLocalizedMessage());
		}
		return null;
	}

}
