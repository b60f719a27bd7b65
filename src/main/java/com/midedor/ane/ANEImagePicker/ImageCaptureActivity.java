package com.midedor.ane.ANEImagePicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import org.json.JSONObject;

public class ImageCaptureActivity  extends Activity {

    private Uri imageUri = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated while the camera is open: keep its file and wait for its result.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
            return;
        }
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If the directory cannot be created this is built from a null File, and the exception
            // is reported as ERROR, and the activity finishes.
            imageUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(takePictureIntent, 200);
        } catch (Exception e) {
            ANEImagePickerExtension.context.dispatchStatusEventAsync("ERROR", "{\"error\": " + JSONObject.quote(e.getMessage()) + "}");
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 must match the one passed to startActivityForResult in onCreate; any
        // other code or result, including a back press, is reported as CANCEL.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            try {
                if (ANEImagePickerExtension.imageBitmap != null) {
                    ANEImagePickerExtension.imageBitmap.recycle();
                }
                // The camera writes the picture to imageUri and may return no data
                ANEImagePickerExtension.imageBitmap = decodeUri(imageUri);
                // The event carries the file path of imageUri, not the bitmap; the caller has to
                // fetch the pixels separately through GetBitmapFunction.
                ANEImagePickerExtension.context.dispatchStatusEventAsync("PICKED", imageUri.getPath());
            } catch (Exception e) {
                ANEImagePickerExtension.context.dispatchStatusEventAsync("ERROR", "{\"error\": " + JSONObject.quote(e.getMessage()) + "}");
            }
        } else {
            ANEImagePickerExtension.context.dispatchStatusEventAsync("CANCEL", "cancel");
        }
        // The activity finishes on success, error and cancel alike, so it never stays on screen
        // after the camera returns.
        finish();
    }

    private Bitmap decodeUri(Uri selectedImage) throws IOException {

        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        // The stream is opened twice because the first decode only reads the bounds and consumes
        // it.
        InputStream bufferedStream = getContentResolver().openInputStream(selectedImage);
        BitmapFactory.decodeStream(bufferedStream, null, o);
        bufferedStream.close();

        // Find the correct scale value. It should be the power of 2.
        final int REQUIRED_SIZE = 300;
        int width_tmp = o.outWidth, height_tmp = o.outHeight;
        int scale = 1;
        // Halves until another halving would drop either side below 300. Example: 2400x1600 gives
        // scale 4, that is 600x400, since halving again would give 200 for the height.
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
        bufferedStream = getContentResolver().openInputStream(selectedImage);
        Bitmap bm = BitmapFactory.decodeStream(bufferedStream, null, o2);
        bufferedStream.close();
        return bm;
    }
    
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    
    /** Create a file Uri for saving an image or video */
    public static Uri getOutputMediaFileUri(int type){
          return Uri.fromFile(getOutputMediaFile(type));
    }

    /** Create a File for saving an image or video */
    private static File getOutputMediaFile(int type){
          // To be safe, you should check that the SDCard is mounted
          // using Environment.getExternalStorageState() before doing this.

          File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "PictureStore");
          // This location works best if you want the created images to be shared
          // between applications and persist after your app has been uninstalled.

          // Create the storage directory if it does not exist
          if (! mediaStorageDir.exists()){
              if (! mediaStorageDir.mkdirs()){
                  Log.d("PictureStore", "failed to create directory");
                  return null;
              }
          }

          // Create a media file name
          Calendar c = Calendar.getInstance();
          // Fields are joined without padding and MONTH is zero-based; two captures within the
          // same second get the same name.
          String timeStamp =   "" +  c.get(Calendar.YEAR) + c.get(Calendar.MONTH) + c.get(Calendar.DAY_OF_MONTH) + "_" +  c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) + c.get(Calendar.SECOND);
          File mediaFile = null;
          if (type == MEDIA_TYPE_IMAGE){
              mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".png");
          } else if(type == MEDIA_TYPE_VIDEO) {
              mediaFile = new File(mediaStorageDir.getPath() + File.separator + "CLIP_"+ timeStamp + ".mp4");
          } else {
              return null;
          }

          return mediaFile;
    }
    
    /**
     * Deletes every entry directly inside PictureStore; a missing directory or a failed listing
     * leaves nothing to do.
     */
    public static void clearOldFile()
    {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "PictureStore");
        if(mediaStorageDir.exists())
        {
            File[] files = mediaStorageDir.listFiles();
            if(files != null)
            {
                for(File f : files)
                    f.delete();
            }
        }
    }

}
