/*
 * Runs when Firebase issues a new instance ID token: it reads the current token and passes it,
 * labeled "token", to the AIR utility's status message dispatch.
 */
package com.zendario.firebaseane;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.zendario.firebaseane.utils.AIR;

public class FireBaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "FireBaseIIDService";

    @Override
    public void onTokenRefresh() {

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Only the event is logged, not the token value itself.
        Log.d(TAG, "Refreshed token received");

        // Pass the token on to the AIR side.
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {

        AIR.dispatchStatusMessage("token",token);

    }
}
