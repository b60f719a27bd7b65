package host;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;

import java.util.List;

/**
 * The host's part for the example and the tests: AIR's (it loads an extension by its class name,
 * calls functions by name and waits for status events) and Android's where Robolectric leaves it out.
 */
public final class Air {

    private Air() {
    }

    public static FREContext load(String extensionClass, Activity activity) throws Exception {
        FREExtension extension = (FREExtension) Class.forName(extensionClass).getDeclaredConstructor().newInstance();
        extension.initialize();
        FREContext context = extension.createContext("");
        context.setActivity(activity);
        return context;
    }

    /** Ints and strings become FREObjects, as ActionScript's int and String do. */
    public static FREObject call(FREContext context, String name, Object... args) throws Exception {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            objects[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i])
                    : FREObject.newObject((String) args[i]);
        }
        return context.getFunctions().get(name).call(context, objects);
    }

    /** The next event as {code, level}; fails when none comes within ten seconds. */
    public static String[] event(FREContext context) throws InterruptedException {
        String[] event = context.nextEvent(10000);
        if (event == null) {
            throw new AssertionError("no status event came");
        }
        return event;
    }

    /** Starts the manifest's service for the intent. */
    public static void startService(Context context, Intent intent) throws Exception {
        String service = context.getPackageManager().resolveService(intent, 0).serviceInfo.name;
        Robolectric.buildService(Class.forName(service).asSubclass(Service.class), intent).create().startCommand(0, 1);
    }

    /**
     * Hands the intent to each manifest receiver that matches it, data scheme included, which
     * Robolectric's own delivery drops, with the pending result that goAsync takes; gives how many
     * there were.
     */
    public static int deliver(Context context, Intent intent) throws Exception {
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        for (ResolveInfo receiver : receivers) {
            BroadcastReceiver instance = (BroadcastReceiver) Class.forName(receiver.activityInfo.name)
                    .getDeclaredConstructor().newInstance();
            instance.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null,
                    BroadcastReceiver.PendingResult.TYPE_COMPONENT, false, false, null, 0, 0));
            instance.onReceive(context, intent);
        }
        return receivers.size();
    }
}
