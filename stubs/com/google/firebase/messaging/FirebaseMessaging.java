/*
 * Stand-in for com.google.firebase:firebase-messaging. No push service is reachable
 * from it, so it never issues a token: the token task fails the way the real one does when the service is missing.
 */
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    @NonNull
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Fails with an IOException "SERVICE_NOT_AVAILABLE". */
    @NonNull
    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    /** No token was ever issued, so there is none to delete: succeeds. */
    @NonNull
    public Task<Void> deleteToken() {
        return Tasks.forResult(null);
    }
}
