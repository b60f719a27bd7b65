/*
 * Converts the Bitmap left by a picker activity into an AIR BitmapData: it redraws it into a new
 * ARGB_8888 Bitmap through a color filter, copies those pixels into a new BitmapData and then
 * drops the stored picture. A picture can be read once; failures are sent as ERROR events and
 * return null.
 */
package com.midedor.ane.ANEImagePicker.functions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.Log;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.midedor.ane.ANEImagePicker.ANEImagePickerExtension;

import org.json.JSONObject;

public class GetBitmapFunction implements FREFunction {
	
	private static String TAG = "[ANEImagePicker] IsSupported -";

	@Override
	public FREBitmapData call(FREContext context, FREObject[] args) {
		Log.d(TAG, "true");
		try {
			// If nothing was picked or the picture was already read, this is null, getWidth
			// throws, and the outer catch returns null.
			Bitmap originalBitmap = ANEImagePickerExtension.imageBitmap;
			int width = originalBitmap.getWidth();
			int height = originalBitmap.getHeight();
			Byte[] fillcolor = {0,0,0,0};
			FREBitmapData output = null;
			
			Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		    Canvas canvas = new Canvas(bmp);
		    Paint paint = new Paint();
		    
		    // Swap the red and blue channels
		    ColorMatrix swapColorMatrix = new ColorMatrix();
		    swapColorMatrix.set(new float[] {
		    		0, 0, 1, 0, 0,
		    		0, 1, 0, 0, 0,
		    		1, 0, 0, 0, 0,
		    		0, 0, 0, 1, 0
		    });
		    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(swapColorMatrix);
		    paint.setColorFilter(filter);
		    canvas.drawBitmap(originalBitmap, 0, 0, paint);
		    
		    try {
		    	output = FREBitmapData.newBitmapData(width, height, true, fillcolor);
		    	// getBits is only valid between acquire and release.
		    	output.acquire();
				// The copy moves raw bytes without conversion, so the channel swap above decides
				// the byte order the runtime receives.
				bmp.copyPixelsToBuffer(output.getBits());
				output.release();
				bmp.recycle();
		    } catch (Exception e) {
		    	context.dispatchStatusEventAsync("ERROR", "{\"error\": " + JSONObject.quote(e.getMessage()) + "}");
		    }
			
			ANEImagePickerExtension.imageBitmap.recycle();
			ANEImagePickerExtension.imageBitmap = null;
			return output;
		} catch (Exception e) {
			context.dispatchStatusEventAsync("ERROR", "{\"error\": " + JSONObject.quote(e.getMessage()) + "}");
			return null;
		}
	}

}
