/*
 * Tests the Referer extension under Robolectric, with a started Activity handed to the context, a
 * shadow TelephonyManager for the IMEI and Settings.Secure for the Android ID. The tests cover
 * three things: an install-referrer broadcast is stored, the IMEI and Android ID fall back to
 * earlier values, and an uninstall is posted to a local TrackingServer. The chanleotom.trackingURL
 * system property points the receiver at that server.
 */
package com.midedor.ane.ANEReferer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import host.Air;
import standin.TrackingServer;

@RunWith(RobolectricTestRunner.class)
public class ANERefererExtensionTest {

    private static final String REFERRER = "utm_source=ads&utm_medium=banner";

    private Activity air;
    private FREContext context;
    private ShadowTelephonyManager phone;

    @Before
    public void createContext() {
        air = Robolectric.buildActivity(Activity.class).setup().get();
        context = new ANERefererExtension().createContext("");
        // After this, getActivity on the context returns this Activity.
        context.setActivity(air);
        phone = shadowOf(air.getSystemService(TelephonyManager.class));
    }

    private String call(String name) throws Exception {
        FREObject result = Air.call(context, name);
        // A function that returns null FREObject gives null here instead of throwing.
        return result == null ? null : result.getAsString();
    }

    private void androidId(String id) {
        Settings.Secure.putString(air.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    private void installReferrer() {
        air.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", REFERRER));
        // Running the main looper until it is idle delivers the broadcast before the test reads
        // the referrer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void installBroadcastStoresTheReferrer() throws Exception {
        assertTrue(Air.call(context, "isSupported").getAsBool());
        // Before any broadcast, getReferer returns null.
        assertNull(call("getReferer"));
        installReferrer();
        assertEquals(REFERRER, call("getReferer"));
    }

    @Test
    public void imeiIsCachedOnceAndServedWhenTheDeviceGivesNone() throws Exception {
        phone.setDeviceId("356938035643809");
        assertEquals("356938035643809", call("getIMEI"));
        phone.setDeviceId("490154203237518");
        assertEquals("490154203237518", call("getIMEI"));
        phone.setDeviceId(null);
        // With no device ID, the result is the first IMEI seen, 356938035643809, not the later
        // 490154203237518. That shows only the first value is kept.
        assertEquals("356938035643809", call("getIMEI"));
        // Taking away the permission still gives the kept IMEI.
        phone.setReadPhoneStatePermission(false);
        assertEquals("356938035643809", call("getIMEI"));
    }

    @Test
    public void androidIdIsCachedEachTimeAndServedWhenTheDeviceGivesNone() throws Exception {
        androidId("9774d56d682e549c");
        assertEquals("9774d56d682e549c", call("getAndroidId"));
        androidId("a1b2c3d4e5f60718");
        assertEquals("a1b2c3d4e5f60718", call("getAndroidId"));
        androidId(null);
        // Here the latest non-null ID, a1b2c3d4e5f60718, is served, so the Android ID is kept
        // again on each read.
        assertEquals("a1b2c3d4e5f60718", call("getAndroidId"));
    }

    @Test
    public void uninstallIsPostedToTheTrackingServer() throws Exception {
        TrackingServer server = new TrackingServer();
        System.setProperty("chanleotom.trackingURL", server.url());
        try {
            installReferrer();
            phone.setDeviceId("356938035643809");
            call("getIMEI");
            // Taking away the permission means the posted imei has to come from the kept value.
            phone.setReadPhoneStatePermission(false);
            androidId("9774d56d682e549c");
            // Air.deliver is used because Robolectric's own delivery drops receivers that match on
            // the package data scheme. Exactly one manifest receiver must match this intent.
            Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.other"));
            assertEquals(1, Air.deliver(air, removed));
            // Waits up to ten seconds for the receiver's POST; if none arrives, form is null.
            Map<String, String> form = server.posts.poll(10, TimeUnit.SECONDS);
            // packageName carries the whole data string, scheme included.
            assertEquals("package:com.example.other", form.get("packageName"));
            assertEquals(REFERRER, new String(Base64.decode(form.get("referrer"), Base64.DEFAULT)));
            assertEquals("356938035643809", form.get("imei"));
            assertEquals("9774d56d682e549c", form.get("android_id"));
        } finally {
            // Clearing the property in finally stops later tests from posting to a stopped server.
            System.clearProperty("chanleotom.trackingURL");
            server.stop();
        }
    }
}
