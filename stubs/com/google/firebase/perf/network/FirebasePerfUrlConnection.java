/*
 * Stand-in for com.google.firebase:firebase-perf: the URL connection is used as it is;
 * no trace is recorded.
 */
package com.google.firebase.perf.network;

import androidx.annotation.NonNull;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** The same connection object. */
    @NonNull
    public static Object instrument(@NonNull Object connection) {
        return connection;
    }
}
