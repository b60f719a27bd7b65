/*
 * Returns the device's Android ID to the AIR side, or null when neither the system nor the cache
 * has one. Each non-null read is stored under "androidIdCached" in the same preferences file the
 * broadcast receiver uses, and a null read falls back to that stored value.
 */
package com.midedor.ane.ANEReferer.functions;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GetAndroidId implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject androidIdObj = null;
        SharedPreferences prefs = context.getActivity().getSharedPreferences("chanleotom_referrer", Context.MODE_PRIVATE);
        String androidIdCached = prefs.getString("androidIdCached", null);
        try {
            String androidId = Settings.Secure.getString(context.getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            if (androidId == null) {
                androidId = androidIdCached;
            } else {
                SharedPreferences.Editor editor = prefs.edit();

                editor.putString("androidIdCached", androidId);
                editor.commit();
            }
            if (androidId != null){
                androidIdObj = FREObject.newObject(androidId);
            }
        } catch (Exception e) {
        }
        // Any exception, including one from wrapping the string, leaves the result null.
        return androidIdObj;
    }
}
