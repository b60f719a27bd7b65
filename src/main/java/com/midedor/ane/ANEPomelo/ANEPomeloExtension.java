/*
 * Entry point the AIR runtime calls to create the native context; each createContext call builds a
 * new ANEPomeloExtensionContext and keeps it in the static field, which dispose clears.
 */
package com.midedor.ane.ANEPomelo;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ANEPomeloExtension implements FREExtension {

    private static String TAG = "[ANEPomelo]" ;

    /**
     * Shared with ANEPomeloExtensionContext, whose dispose also sets it back to null.
     */
    public static FREContext context;

    //------------------------------
    //      FREExtension
    //------------------------------

    @Override
    public FREContext createContext(String extId) {
        Log.d(TAG, "Extension.createContext extId: " + extId);
        context = new ANEPomeloExtensionContext();
        return context;
    }

    @Override
    public void dispose() {
        Log.d(TAG, "Extension.dispose");
        context = null;
    }

    @Override
    public void initialize() {
        Log.d(TAG, "Extension.initialize");
    }
}
