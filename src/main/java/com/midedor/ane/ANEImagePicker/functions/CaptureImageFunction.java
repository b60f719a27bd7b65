/*
 * Runtime-callable function that sends a CAPTURING event and starts ImageCaptureActivity, which
 * later reports PICKED, CANCEL or ERROR; the function itself returns nothing.
 */
package com.midedor.ane.ANEImagePicker.functions;

import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.midedor.ane.ANEImagePicker.ImageCaptureActivity;

import org.json.JSONObject;

public class CaptureImageFunction implements FREFunction {
	
	private static String TAG = "[ANEImagePicker] CaptureImageFunction -";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(TAG, "true");
		try {
			
			context.dispatchStatusEventAsync("CAPTURING", "{\"error\": false}");
			Intent activityIntent = new Intent(context.getActivity().getApplicationContext(), ImageCaptureActivity.class);
			context.getActivity().startActivity(activityIntent);
		} catch (Exception e) {
			// CAPTURING has already been sent by now, so a failed launch reaches listeners as
			// CAPTURING followed by ERROR.
			context.dispatchStatusEventAsync("ERROR", "{\"error\": " + JSONObject.quote(e.getMessage()) + "}");
			Log.d(TAG, e.getLocalizedMessage());
		}
		return null;
	}

}
