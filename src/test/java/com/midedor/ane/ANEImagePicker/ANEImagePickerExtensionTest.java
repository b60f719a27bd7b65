/*
 * Drives the image picker extension through Robolectric: each test calls a function on a fresh
 * context, launches the activity it started and answers the gallery or camera result. It then
 * checks the status event and the static ANEImagePickerExtension.imageBitmap. The helpers chain:
 * launch checks the first event and builds the started activity, and pick adds the gallery intent
 * checks and the result. The expected sizes show the sampling rule: a picture is halved only while
 * both halved sides stay at least 300.
 */
package com.midedor.ane.ANEImagePicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import host.Air;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ANEImagePickerExtensionTest {

    /**
     * Plays the AIR app's Activity; the extension starts its activities from it.
     */
    private Activity air;
    private FREContext context;

    @Before
    public void createContext() {
        air = Robolectric.buildActivity(Activity.class).setup().get();
        // A new context per test, with the activity attached; imageBitmap is static and keeps the
        // last picture across tests.
        context = new ANEImagePickerExtension().createContext("");
        context.setActivity(air);
    }

    private static byte[] png(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A gallery image: a content Uri whose stream is a PNG of that size and colour. */
    private Uri galleryImage(int width, int height, int color) {
        // The size is part of the path, so images of different sizes get different Uris.
        Uri uri = Uri.parse("content://media/external/images/media/" + width + "x" + height);
        byte[] png = png(width, height, color);
        shadowOf(air.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
        return uri;
    }

    /** Calls the function, checks its first event and launches the activity it started. */
    private <T extends Activity> ActivityController<T> launch(String function, String event, Class<T> activity)
            throws Exception {
        Air.call(context, function);
        assertEquals(event, Air.event(context)[0]);
        // Builds the started activity from the intent the AIR Activity launched for a result, and
        // runs its setup.
        return Robolectric.buildActivity(activity, shadowOf(air).getNextStartedActivityForResult().intent).setup();
    }

    /** Calls pickImage, launches the activity it started and answers the gallery. */
    private String[] pick(int resultCode, Intent data) throws Exception {
        Activity picker = launch("pickImage", "PICKING", ImagePickerActivity.class).get();
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // 199 is the request code the picker uses for the gallery; the camera's, below, is 200.
        assertEquals(199, gallery.requestCode);
        shadowOf(picker).receiveResult(gallery.intent, resultCode, data);
        // The picker finishes after any gallery result, including a cancel and empty data.
        assertTrue(picker.isFinishing());
        // The event returned is the one that follows PICKING.
        return Air.event(context);
    }

    @Test
    public void pickStoresTheImageSampledAndSendsItsPath() throws Exception {
        assertTrue(Air.call(context, "isSupported").getAsBool());
        Uri uri = galleryImage(1200, 800, 0xff102030);
        assertArrayEquals(new String[] {"PICKED", uri.getPath()}, pick(Activity.RESULT_OK, new Intent().setData(uri)));
        // 1200x800 halves to 600x400; halving again would give a height of 200, below 300, so it
        // stops there.
        assertEquals(600, ANEImagePickerExtension.imageBitmap.getWidth());
        assertEquals(400, ANEImagePickerExtension.imageBitmap.getHeight());
    }

    @Test
    public void samplingKeepsBothSidesAtLeast300() throws Exception {
        // 599 halved would be 299, under 300, so the width stays 599; 600x1200 halves once to
        // 300x600.
        pick(Activity.RESULT_OK, new Intent().setData(galleryImage(599, 1200, 0xff102030)));
        assertEquals(599, ANEImagePickerExtension.imageBitmap.getWidth());
        pick(Activity.RESULT_OK, new Intent().setData(galleryImage(600, 1200, 0xff102030)));
        assertEquals(300, ANEImagePickerExtension.imageBitmap.getWidth());
        assertEquals(600, ANEImagePickerExtension.imageBitmap.getHeight());
    }

    @Test
    public void cancelledOrEmptyPickReportsCancelOrError() throws Exception {
        assertEquals("CANCEL", pick(Activity.RESULT_CANCELED, null)[0]);
        // RESULT_OK without a data Uri has no image to read, so it is reported as an error.
        assertEquals("ERROR", pick(Activity.RESULT_OK, null)[0]);
    }

    @Test
    public void pickerRecreatedWhileTheGalleryIsOpenOpensNoOther() throws Exception {
        ActivityController<ImagePickerActivity> controller = launch("pickImage", "PICKING", ImagePickerActivity.class);
        Intent gallery = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // Recreating the picker while the gallery is open must not start a second gallery, and the
        // recreated picker still handles the first gallery's result.
        Activity picker = controller.recreate().get();
        assertNull(shadowOf(picker).getNextStartedActivityForResult());
        Uri uri = galleryImage(640, 480, 0xff102030);
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        assertArrayEquals(new String[] {"PICKED", uri.getPath()}, Air.event(context));
    }

    @Test
    public void captureStoresThePictureTheCameraWrote() throws Exception {
        ActivityController<ImageCaptureActivity> controller = launch("captureImage", "CAPTURING", ImageCaptureActivity.class);
        ShadowActivity.IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(200, camera.requestCode);
        File picture = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The camera is told to write into PictureStore under external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "PictureStore"), picture.getParentFile());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(png(640, 480, 0xff102030));
        }
        // Recreated while the camera is open, it waits for that camera's picture.
        Activity capture = controller.recreate().get();
        assertNull(shadowOf(capture).getNextStartedActivityForResult());
        shadowOf(capture).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertArrayEquals(new String[] {"PICKED", picture.getPath()}, Air.event(context));
        // 640x480 stays whole, because halving would give a height of 240.
        assertEquals(640, ANEImagePickerExtension.imageBitmap.getWidth());
        assertTrue(capture.isFinishing());

        // clearOldFile empties PictureStore, deleting the captured file.
        ImageCaptureActivity.clearOldFile();
        assertEquals(0, picture.getParentFile().listFiles().length);
    }

    @Test
    public void cancelledCaptureReportsCancel() throws Exception {
        Activity capture = launch("captureImage", "CAPTURING", ImageCaptureActivity.class).get();
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals("CANCEL", Air.event(context)[0]);
    }

    @Test
    public void captureWithNoPictureStoreReportsErrorAndFinishes() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "file");
        assertTrue(file.createNewFile());
        // External storage now points at a plain file, so PictureStore cannot exist under it, and
        // the error comes right after CAPTURING.
        ShadowEnvironment.setExternalStorageDirectory(file.toPath());
        Activity capture = launch("captureImage", "CAPTURING", ImageCaptureActivity.class).get();
        assertEquals("ERROR", Air.event(context)[0]);
        assertTrue(capture.isFinishing());
    }

    @Test
    public void getBitmapSwapsRedAndBlueThenClears() throws Exception {
        pick(Activity.RESULT_OK, new Intent().setData(galleryImage(1200, 800, 0xff102030)));
        FREBitmapData bitmap = (FREBitmapData) Air.call(context, "getBitmap");
        assertEquals(600, bitmap.getWidth());
        assertEquals(400, bitmap.getHeight());
        Bitmap swapped = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        // 0xff102030 with red and blue swapped is 0xff302010; copyPixelsToBuffer's bytes are
        // compared byte for byte with getBits.
        swapped.eraseColor(0xff302010);
        ByteBuffer expected = ByteBuffer.allocate(600 * 400 * 4);
        swapped.copyPixelsToBuffer(expected);
        assertArrayEquals(expected.array(), bitmap.getBits().array());
        // getBitmap hands the picture over once and clears the static field.
        assertNull(ANEImagePickerExtension.imageBitmap);

        // A second call has nothing to return, so it gives null and an ERROR event.
        assertNull(Air.call(context, "getBitmap"));
        assertEquals("ERROR", Air.event(context)[0]);
    }
}
