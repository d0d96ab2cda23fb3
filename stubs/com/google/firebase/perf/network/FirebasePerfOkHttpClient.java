/*
 * Stand-in for com.google.firebase:firebase-perf: runs the OkHttp call as asked; no
 * trace is recorded.
 */
package com.google.firebase.perf.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    @NonNull
    public static Response execute(@NonNull Call call) throws IOException {
        return call.execute();
    }

    public static void enqueue(@NonNull Call call, @NonNull Callback callback) {
        call.enqueue(callback);
    }
}
