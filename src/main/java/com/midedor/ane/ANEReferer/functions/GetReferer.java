/*
 * Returns to the AIR side the referrer that the broadcast receiver stored, or null when none was
 * saved or the string cannot be wrapped.
 */
package com.midedor.ane.ANEReferer.functions;

import android.content.Context;
import android.content.SharedPreferences;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetReferer implements FREFunction
{

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = null;

		// get stored referrer
		SharedPreferences prefs = context.getActivity().getSharedPreferences("chanleotom_referrer", Context.MODE_PRIVATE);
		String referrer = prefs.getString("chanleotom_referrer", null);
		if(referrer != null) {
			// newObject throws FREWrongThreadException when called off the runtime's thread; the
			// result then stays null.
			try {
				result = FREObject.newObject(referrer);
			} catch (FREWrongThreadException e) {
			}
		}
		
		return result;
	}

}
