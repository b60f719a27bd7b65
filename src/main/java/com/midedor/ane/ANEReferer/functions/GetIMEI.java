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
        FREObject ceemIdObj = null;
		SharedPreferences prefs = context.getActivity().getSharedPreferences("chanleotom_referrer", Context.MODE_PRIVATE);
        String ceemIdCached = prefs.getString("imeiCached", null);
        try
        {
            TelephonyManager mTelephonyMgr = (TelephonyManager)context.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            Method method = mTelephonyMgr.getClass().getMethod("getDeviceId");

            // Call the method
            String ceemId = (String)method.invoke(mTelephonyMgr);

            if (ceemId == null)
            {
                ceemId = ceemIdCached;
            }
            else if (ceemIdCached == null)
            {
				SharedPreferences.Editor editor = prefs.edit();

                editor.putString("imeiCached", ceemId);
                editor.commit();
            }
            if (ceemId != null) {
                ceemIdObj = FREObject.newObject(ceemId);
            }
        }
        catch( Exception e)
        {
            // device id not available: the cached one, if any, is returned
            if (ceemIdCached != null) {
                try {
                    ceemIdObj = FREObject.newObject(ceemIdCached);
                } catch (Exception e2) {
                }
            }
        }
        return ceemIdObj;
    }
}
