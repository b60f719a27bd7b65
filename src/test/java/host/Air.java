package host;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

/**
 * The AIR runtime's part for the example and the tests: it loads an extension by its class name,
 * calls functions by name and waits for status events.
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
}
