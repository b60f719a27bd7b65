/*
 * Lets the user choose a gallery picture, decodes a downsampled copy into the shared static Bitmap
 * and reports PICKED, ERROR or CANCEL to the runtime. decodeUri opens the image twice, first for
 * its size, then to decode it scaled.
 */
package com.midedor.ane.ANEImagePicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class ImagePickerActivity extends Activity {


	@Override
	protected  void onCreate(Bundle  savedInstanceState){
	   super.onCreate(savedInstanceState);
	   // to open picture folders:
	   Intent intentPick = new Intent(Intent.ACTION_PICK, 
	      MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

	   // Recreated while the gallery is open: wait for its result instead of opening another.
	   if (savedInstanceState == null) {
	      // 199 must match the request code checked in onActivityResult.
	      startActivityForResult(intentPick, 199);
	   }
    }

	@Override   
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
	   super.onActivityResult(requestCode, resultCode, data);
	   if (requestCode == 199 && resultCode == RESULT_OK) {
           try {
        	   // If the result carries no Intent, data is null and the resulting
        	   // NullPointerException is caught and sent as an ERROR event.
        	   Uri imgURI = data.getData();
        	   // A picture not yet read is recycled before being replaced.
        	   if(ANEImagePickerExtension.imageBitmap != null){
        		   ANEImagePickerExtension.imageBitmap.recycle();
        	   }
        	   ANEImagePickerExtension.imageBitmap = decodeUri(data.getData());
        	   ANEImagePickerExtension.context.dispatchStatusEventAsync("PICKED", imgURI.getPath());
           } catch(Exception e) {
        	   ANEImagePickerExtension.context.dispatchStatusEventAsync("ERROR", "{\"error\": " + JSONObject.quote(e.getMessage()) + "}");
           }
       } else {
    	   ANEImagePickerExtension.context.dispatchStatusEventAsync("CANCEL", "cancel");
       }
	   // Runs on every path, so this activity closes as soon as the gallery returns.
	   finish();
    }

    private Bitmap decodeUri(Uri selectedImage) throws IOException {

        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
        o.inJustDecodeBounds = true;
        InputStream bufferedStream = getContentResolver().openInputStream(selectedImage);
        BitmapFactory.decodeStream(bufferedStream, null, o);
        bufferedStream.close();

        // Find the correct scale value. It should be the power of 2.
        final int REQUIRED_SIZE = 300;
        int width_tmp = o.outWidth, height_tmp = o.outHeight;
        int scale = 1;
        // Halves both sides while both halves stay at least 300; for 4000x3000 it stops at 500x375
        // with scale 8, since 375/2 is below 300.
        while (true) {
            if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }

        // Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        // The first stream was consumed and closed, so decoding the pixels needs a fresh one.
        bufferedStream = getContentResolver().openInputStream(selectedImage);
        Bitmap bm = BitmapFactory.decodeStream(bufferedStream, null, o2);
        bufferedStream.close();
        return bm;
    }
    

}
