/*
 * Checks that a token refresh reaches AIR. Creating a context makes it the one AIR.getContext
 * returns. Starting the manifest's service for INSTANCE_ID_EVENT then runs onTokenRefresh. That
 * context must then get exactly a "token" event whose level is the current instance token.
 */
package com.zendario.firebaseane;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zendario.firebaseane.utils.AIR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Air;

@RunWith(RobolectricTestRunner.class)
public class FireBaseExtensionTest {

    @Test
    public void refreshedTokenReachesAir() throws Exception {
        FREContext context = new FireBaseExtension().createContext("");
        assertSame(context, AIR.getContext());

        Air.startService(RuntimeEnvironment.getApplication(), new Intent("com.google.firebase.INSTANCE_ID_EVENT"));

        assertArrayEquals(new String[] {"token", FirebaseInstanceId.getInstance().getToken()}, Air.event(context));
    }
}
