import android.app.Activity;
import android.app.Service;
import android.content.Intent;

import com.adobe.fre.FREContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Air;
import standin.PomeloGameServer;

/**
 * Does AIR's part, and the device's, for each extension, and prints the events and returned values
 * that the AIR side would receive. Run it with: mvn -q test -Dtest=AirHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void run() throws Exception {
        androidSupport();
        fireBase();
        pomelo();
    }

    private void androidSupport() throws Exception {
        FREContext context = Air.load("com.renlevex.ane.androidsupport.AndroidSupportExtension", activity);
        System.out.println("AndroidSupport functions: " + context.getFunctions().keySet());
        context.dispose();
    }

    private void fireBase() throws Exception {
        FREContext context = Air.load("com.zendario.firebaseane.FireBaseExtension", activity);
        Intent refresh = new Intent("com.google.firebase.INSTANCE_ID_EVENT");
        String service = activity.getPackageManager().resolveService(refresh, 0).serviceInfo.name;
        Robolectric.buildService(Class.forName(service).asSubclass(Service.class), refresh).create().startCommand(0, 1);
        print("FireBase", Air.event(context));
        context.dispose();
    }

    private void pomelo() throws Exception {
        PomeloGameServer server = new PomeloGameServer();
        int port = server.open();
        FREContext context = Air.load("com.midedor.ane.ANEPomelo.ANEPomeloExtension", activity);
        System.out.println("ANEPomelo isSupported: " + Air.call(context, "isSupported").getAsBool());
        Air.call(context, "startThread");
        print("ANEPomelo", Air.event(context));
        Air.call(context, "init", "127.0.0.1", String.valueOf(port));
        print("ANEPomelo", Air.event(context));
        Air.call(context, "sendRequestWithId", 7, "connector.entryHandler.entry", "{\"name\":\"ann\"}");
        print("ANEPomelo", Air.event(context));
        Air.call(context, "sendRequestOnly", "chat.send", "{\"text\":\"hi\"}");
        print("ANEPomelo", Air.event(context));
        Air.call(context, "close");
        print("ANEPomelo", Air.event(context));
        Air.call(context, "connect");
        print("ANEPomelo", Air.event(context));
        context.dispose();
        print("ANEPomelo", Air.event(context));
        server.stop();
    }

    private static void print(String extension, String[] event) {
        System.out.println(extension + " event: " + event[0] + " " + event[1]);
    }
}
