// Stand-in for Firebase's instance ID (served only as AARs that need Google's servers): one
// generated token per instance.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }
}
