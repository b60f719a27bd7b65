/*
 * Handles two kinds of broadcast: a package-removed action reports the removed package to a
 * tracking URL on a background thread, and any other action stores the intent's "referrer" extra
 * in private preferences. The uninstall report reads that stored referrer back, adds device
 * identifiers, form-encodes everything and POSTs it. Identifier reads fall back to values cached
 * in the same preferences file by earlier calls, so a report can carry an id the device no longer
 * returns.
 */
package com.midedor.ane.ANEReferer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class MultipleInstallBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())){
            // getDataString gives the intent's data URI as text, so the value sent is the whole
            // URI string, not a bare package name.
            String packageName = intent.getDataString();
            // The report goes over the network, which the main thread may not use.
            final PendingResult pendingResult = goAsync();
            new Thread(() -> {
                sendUninstall(packageName,context);
                // sendUninstall catches Throwable itself, so its failures do not skip this call
                // that ends the async broadcast.
                pendingResult.finish();
            }).start();
        }
        else {
            // A missing "referrer" key yields null, and then nothing is written, leaving any
            // earlier referrer in place.
            String referrer = intent.getExtras().getString("referrer");
            if (referrer != null) {
                SharedPreferences prefs = context.getSharedPreferences("chanleotom_referrer", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                editor.putString("chanleotom_referrer", referrer);
                // commit writes synchronously, so the referrer is on disk before onReceive
                // returns; a later referrer replaces the earlier one under the same key.
                editor.commit();
            }
        }
    }

    private void sendUninstall(String packageName, Context context) {
        HttpURLConnection urlConnection = null;
        try
        {
            SharedPreferences prefs = context.getSharedPreferences("chanleotom_referrer", Context.MODE_PRIVATE);
            // Stays empty when no referrer was ever stored; the empty text is still encoded and
            // sent.
            String msgReferer="";
            if(prefs.contains("chanleotom_referrer") ) {
				msgReferer = prefs.getString("chanleotom_referrer", "");
			}

            // A "chanleotom.trackingURL" system property, when set, overrides the default
            // endpoint.
            String chanleotomTrackingURL=System.getProperty("chanleotom.trackingURL", "http://tracking.example/api/uninsall");
            Map<String, String> data = new HashMap<String, String>();
            data.put("packageName",packageName);
            // Base64.DEFAULT adds line breaks, and mapToString then URL-encodes the result, so
            // '+', '/', '=' and the newline reach the server percent-encoded.
            data.put("referrer",Base64.encodeToString(msgReferer.getBytes(), Base64.DEFAULT));
            addDeviceTracking(context,data);

            String request = mapToString(data);

            URL url = new URL(chanleotomTrackingURL);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            // The length is counted in bytes of the platform default charset, the same one the
            // OutputStreamWriter below uses, so it matches what is written.
            int postDataLength = request.getBytes().length;
            urlConnection.setRequestProperty("Content-Length", String.valueOf(postDataLength));
            urlConnection.setRequestProperty("Connection", "close");
            // Only connecting is limited to 10 seconds; reading the response uses the connection's
            // default read timeout.
            urlConnection.setConnectTimeout(10000); // 10 sec
            urlConnection.setDoOutput(true);

            OutputStreamWriter os = new OutputStreamWriter(urlConnection.getOutputStream());
            os.write(request);
            os.close();

            // getResponseCode waits for the server's status; only 200 counts as success, and any
            // other code, including other 2xx codes, is logged as a failure.
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == 200) {
                Log.i("CHANLEOTOM", "Uninstall sent successfully: "+packageName);
            } else {
                Log.i("CHANLEOTOM", "Failed to send uninstall: "+packageName);
            }

        }
        catch (Throwable t){
            // Every failure, such as a malformed URL or a network error, is only logged; nothing
            // is retried or queued.
            Log.i("CHANLEOTOM", "Failed to send uninstall: "+packageName+" :"+t.getLocalizedMessage());
        }
        finally {
            if (urlConnection != null) {
                // Runs whether the post succeeded or threw, releasing the connection in both
                // cases.
                urlConnection.disconnect();
            }
        }

    }

    /**
     * Builds a form-encoded body: each value is UTF-8 URL-encoded, keys are appended as they are,
     * and pairs are joined by '&'. Pair order follows HashMap iteration, so it is not fixed.
     * Example: {packageName="a b"} gives "packageName=a+b", and a null value gives "key=".
     */
    private static String mapToString(Map<String, String> map) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();

        for (String key : map.keySet()) {
            String value = map.get(key);

            if(value == null) value = "";
            else value = URLEncoder.encode(value, "UTF-8");

            if (stringBuilder.length() > 0) {
                stringBuilder.append("&");
            }

            stringBuilder.append(key).append("=").append(value);
        }

        return stringBuilder.toString();
    }

    /**
     * Adds "imei" and "android_id" to data when a live or cached value exists, writing live values
     * into the same preferences file so later calls can fall back to them.
     */
    private static void addDeviceTracking(Context context,Map<String, String> data)
	{
		SharedPreferences prefs = context.getSharedPreferences("chanleotom_referrer", Context.MODE_PRIVATE);

		//imei
		String imeiCached = prefs.getString("imeiCached", null);
		try
        {
			TelephonyManager mTelephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			// Because getDeviceId is reached by reflection, a missing method or a permission error
			// thrown inside it arrives as an Exception and is handled by the catch below instead
			// of ending the report.
			Method method = mTelephonyMgr.getClass().getMethod("getDeviceId");

			// Call the method
			String imei = (String)method.invoke(mTelephonyMgr);

            if (imei == null)
            {
                imei = imeiCached;
            }
            else if (imeiCached == null)
            {
                // The IMEI cache is written only while it is empty; a later, different IMEI is
                // sent but not cached.
                SharedPreferences.Editor editor = prefs.edit();

                editor.putString("imeiCached", imei);
                editor.commit();
            }
            if (imei != null) {
                data.put("imei", imei);
            }
        }
        catch( Exception e)
        {
            // device id not available: the cached one, if any, is sent
            if (imeiCached != null) {
                data.put("imei", imeiCached);
            }
        }

		//androidId
        String androidIdCached = prefs.getString("androidIdCached", null);
        try{
            String androidId=Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            if (androidId == null) {
                androidId = androidIdCached;
            } else {
                // Unlike the IMEI, the Android ID cache is overwritten on every non-null read.
                SharedPreferences.Editor editor = prefs.edit();

                editor.putString("androidIdCached", androidId);
                editor.commit();
            }
            if (androidId != null)
            {
                data.put("android_id", androidId);
            }
        }
        catch(Exception e)
        {
            // android id not available
        }
	}
}
