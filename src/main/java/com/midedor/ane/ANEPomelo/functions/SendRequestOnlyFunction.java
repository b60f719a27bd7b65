/*
 * Takes a route and a message from the first two arguments, both as strings, and has the context
 * queue a request without an id on the worker thread. A failure to read the arguments becomes an
 * error status event carrying the exception message, while errors from the request itself are
 * reported later by the handler.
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

public class SendRequestOnlyFunction implements FREFunction{
    private static String TAG = "[ANEPomelo] SEND REQUEST ONLY -";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        Log.d(TAG, "");
        try {
            ANEPomeloExtensionContext c = (ANEPomeloExtensionContext) context;
            // Sending happens later on the worker thread, so this call returns before the request
            // goes out.
            c.sendRequestOnly(args[0].getAsString(), args[1].getAsString());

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
