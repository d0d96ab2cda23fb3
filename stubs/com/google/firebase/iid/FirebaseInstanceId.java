/*
 * Stand-in for com.google.firebase:firebase-iid. No push service is reachable from it,
 * so it never issues a token: asking for one fails the way the real one does when the service is missing.
 */
package com.google.firebase.iid;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    @NonNull
    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Fails with an IOException "SERVICE_NOT_AVAILABLE". */
    @NonNull
    public String getToken(@NonNull String senderId, @NonNull String scope) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
