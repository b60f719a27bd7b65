/*
 * Returns the device IMEI to the AIR side as a string, or null. The value comes from getDeviceId
 * via reflection; a null result or any exception falls back to the copy cached under "imeiCached"
 * in the receiver's preferences file, which is written only the first time a live value is seen.
 */
package com.midedor.ane.ANEReferer.functions;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.lang.reflect.Method;

public class GetIMEI implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject imeiObj = null;
		SharedPreferences prefs = context.getActivity().getSharedPreferences("chanleotom_referrer", Context.MODE_PRIVATE);
        String imeiCached = prefs.getString("imeiCached", null);
        try
        {
            TelephonyManager mTelephonyMgr = (TelephonyManager)context.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            Method method = mTelephonyMgr.getClass().getMethod("getDeviceId");

            // Call the method
            String imei = (String)method.invoke(mTelephonyMgr);

            if (imei == null)
            {
                imei = imeiCached;
            }
            else if (imeiCached == null)
            {
				// Runs only when the cache is empty, so the first IMEI seen stays cached even if a
				// later read differs.
				SharedPreferences.Editor editor = prefs.edit();

                editor.putString("imeiCached", imei);
                editor.commit();
            }
            if (imei != null) {
                imeiObj = FREObject.newObject(imei);
            }
        }
        catch( Exception e)
        {
            // device id not available: the cached one, if any, is returned
            if (imeiCached != null) {
                // newObject can throw again here; the nested catch lets the function still return
                // null instead of propagating.
                try {
                    imeiObj = FREObject.newObject(imeiCached);
                } catch (Exception e2) {
                }
            }
        }
        return imeiObj;
    }
}
