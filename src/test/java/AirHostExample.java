/*
 * Loads each Android extension inside Robolectric with the host.Air helper, drives its functions
 * and intents the way the AIR app and the device would, and prints what comes back. run calls the
 * five scenarios in order on one Activity, and each scenario loads its context and disposes of it
 * at the end. Air.event gives a dispatched status event as a code and level pair, and Air.call
 * gives the function's return value.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import host.Air;
import standin.PomeloGameServer;
import standin.TrackingServer;

/**
 * Does AIR's part, and the device's, for each extension, and prints the events and returned values
 * that the AIR side would receive. Run it with: mvn -q test -Dtest=AirHostExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AirHostExample {

    /**
     * Created, started and resumed by Robolectric; it plays the AIR app's Activity for every
     * extension, so the intents it starts are inspected on its shadow.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void run() throws Exception {
        androidSupport();
        fireBase();
        pomelo();
        imagePicker();
        referer();
    }

    private void androidSupport() throws Exception {
        FREContext context = Air.load("com.renlevex.ane.androidsupport.AndroidSupportExtension", activity);
        System.out.println("AndroidSupport functions: " + context.getFunctions().keySet());
        context.dispose();
    }

    private void fireBase() throws Exception {
        FREContext context = Air.load("com.zendario.firebaseane.FireBaseExtension", activity);
        // Starts the service registered for this intent, as the device would; the status event
        // printed next follows it.
        Air.startService(activity, new Intent("com.google.firebase.INSTANCE_ID_EVENT"));
        print("FireBase", Air.event(context));
        context.dispose();
    }

    private void pomelo() throws Exception {
        PomeloGameServer server = new PomeloGameServer();
        // A local Pomelo server on the port that open returns; init is given that port as a
        // string.
        int port = server.open();
        FREContext context = Air.load("com.midedor.ane.ANEPomelo.ANEPomeloExtension", activity);
        System.out.println("ANEPomelo isSupported: " + Air.call(context, "isSupported").getAsBool());
        Air.call(context, "startThread");
        print("ANEPomelo", Air.event(context));
        Air.call(context, "init", "127.0.0.1", String.valueOf(port));
        print("ANEPomelo", Air.event(context));
        // The request carries id 7 with its route and a JSON object body.
        Air.call(context, "sendRequestWithId", 7, "connector.entryHandler.entry", "{\"name\":\"ann\"}");
        print("ANEPomelo", Air.event(context));
        Air.call(context, "sendRequestOnly", "chat.send", "{\"text\":\"hi\"}");
        print("ANEPomelo", Air.event(context));
        // Calling close and then connect checks that the extension can reconnect on the same
        // context.
        Air.call(context, "close");
        print("ANEPomelo", Air.event(context));
        Air.call(context, "connect");
        print("ANEPomelo", Air.event(context));
        context.dispose();
        // One more event is read after dispose, to show what AIR gets while the context goes away.
        print("ANEPomelo", Air.event(context));
        server.stop();
    }

    private void imagePicker() throws Exception {
        FREContext context = Air.load("com.midedor.ane.ANEImagePicker.ANEImagePickerExtension", activity);
        System.out.println("ANEImagePicker isSupported: " + Air.call(context, "isSupported").getAsBool());
        // A 1200x800 red PNG serves as both the gallery's image and the camera's picture.
        Bitmap photo = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);

        // The gallery answers with a content Uri.
        Air.call(context, "pickImage");
        print("ANEImagePicker", Air.event(context));
        // pickImage started an activity from the AIR Activity; it has to be launched before it can
        // start the gallery.
        Activity picker = launchNextStarted();
        Uri picked = Uri.parse("content://media/external/images/media/1");
        // The content resolver hands out this PNG for the Uri that the gallery returns.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked,
                () -> new ByteArrayInputStream(png.toByteArray()));
        // The gallery's answer goes to the intent that the picker started for a result.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        print("ANEImagePicker", Air.event(context));
        // The extension's tests show that the image comes back halved to 600x400, with red and
        // blue swapped.
        FREBitmapData bitmap = (FREBitmapData) Air.call(context, "getBitmap");
        System.out.println("ANEImagePicker getBitmap: " + bitmap.getWidth() + "x" + bitmap.getHeight()
                + ", first pixel's bytes " + Arrays.toString(Arrays.copyOf(bitmap.getBits().array(), 4)));

        // The camera writes the picture to EXTRA_OUTPUT.
        Air.call(context, "captureImage");
        print("ANEImagePicker", Air.event(context));
        Activity capture = launchNextStarted();
        Intent camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        // The picture goes to the file path of the Uri that the capture activity put in
        // EXTRA_OUTPUT.
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            out.write(png.toByteArray());
        }
        // There is no data intent: the picture is read from the file just written.
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, null);
        print("ANEImagePicker", Air.event(context));
        context.dispose();
    }

    private void referer() throws Exception {
        FREContext context = Air.load("com.midedor.ane.ANEReferer.ANERefererExtension", activity);
        System.out.println("ANEReferer isSupported: " + Air.call(context, "isSupported").getAsBool());
        // Printed through string concatenation, before any referrer broadcast has been sent.
        System.out.println("ANEReferer getReferer before any: " + Air.call(context, "getReferer"));
        activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=ads&utm_medium=banner"));
        // Runs the main looper's queued work, where the broadcast is delivered, before getReferer
        // is called.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ANEReferer getReferer: " + Air.call(context, "getReferer").getAsString());
        // The shadow TelephonyManager returns this device id to any caller.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        System.out.println("ANEReferer getIMEI: " + Air.call(context, "getIMEI").getAsString());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        System.out.println("ANEReferer getAndroidId: " + Air.call(context, "getAndroidId").getAsString());

        // Another package is removed: the manifest's receivers for it get the broadcast.
        TrackingServer tracking = new TrackingServer();
        // The tracking URL is passed through this system property, which is set before the
        // broadcast is delivered.
        System.setProperty("chanleotom.trackingURL", tracking.url());
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.other"));
        Air.deliver(activity, removed);
        // Waits up to ten seconds for a post, and prints null if none arrived.
        System.out.println("Tracking server received: " + tracking.posts.poll(10, TimeUnit.SECONDS));
        tracking.stop();
        context.dispose();
    }

    /** Android's part: it launches the activity that the AIR app's Activity started. */
    private Activity launchNextStarted() throws Exception {
        // Takes the next started intent from the AIR Activity's shadow; its component names the
        // class that is built and set up with that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Class<? extends Activity> started = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(started, intent).setup().get();
    }

    private static void print(String extension, String[] event) {
        // event[0] is the status code and event[1] the level.
        System.out.println(extension + " event: " + event[0] + " " + event[1]);
    }
}
