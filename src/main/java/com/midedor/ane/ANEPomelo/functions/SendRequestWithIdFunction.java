/*
 * Works like the request-only function but first reads an integer id, then the route and message,
 * and has the context queue a request tagged with that id. A failure to convert the arguments
 * becomes an error status event with the exception message, and nothing is returned.
 */
package com.midedor.ane.ANEPomelo.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.midedor.ane.ANEPomelo.ANEPomeloExtensionContext;

public class SendRequestWithIdFunction implements FREFunction{
    private static String TAG = "[ANEPomelo] SEND REQUEST WITH ID -";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        Log.d(TAG, "");
        try {
            ANEPomeloExtensionContext c = (ANEPomeloExtensionContext) context;
            // The argument order is id, route, message; an id that cannot be read as an int raises
            // FRETypeMismatchException and leads to the error event below.
            c.sendRequestWithId(args[0].getAsInt(), args[1].getAsString(), args[2].getAsString());

        } catch (IllegalStateException e) {
            context.dispatchStatusEventAsync("error", e.getMessage());
            e.printStackTrace();
        } catch (FRETypeMismatchException e) {
            context.dispatchStatusEventAsync("error", e.getMessage());
            e.printStackTrace();
        } catch (FREInvalidObjectException e) {
            context.dispatchStatusEventAsync("error", e.getMessage());
            e.printStackTrace();
        } catch (FREWrongThreadException e) {
            context.dispatchStatusEventAsync("error", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
}
