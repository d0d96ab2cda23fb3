/*
 * Stand-in for the com.ekassir.mirpaysdk card-wallet SDK (shrunk name e, as its
 * callers import it): opens connections to the wallet app. No wallet app stands behind it, so it reports the wallet
 * unavailable and every connection fails as disconnected.
 */
package com.ekassir.mirpaysdk.client;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class e {

    private e() {
    }

    /** Whether the wallet can be connected to: false, there is no wallet. */
    public static boolean d(@NonNull Context context) {
        return false;
    }

    /** Tries to connect for the client id; the callback gets a DISCONNECTED error at once. */
    public static void f(@NonNull Context context, @NonNull String clientId, @NonNull b_2 callback) {
        callback.a(new MirConnectionException(MirConnectionException.ErrorType.DISCONNECTED,
                "No wallet app to connect to"));
    }

    /** Told the outcome of a connection attempt: a with the error, or b with the open connection. */
    public interface b_2 {
        void a(@Nullable MirConnectionException error);

        void b(@Nullable a_2 connection);
    }
}
