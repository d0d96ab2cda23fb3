/*
 * Stand-in for the ru.mail.libverify phone-verification SDK: keeps the debug switch
 * and the log receiver. No verification service stands behind it, so it verifies nothing and logs nothing.
 */
package ru.mail.libverify.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.mail.verify.core.utils.LogReceiver;

public final class VerificationFactory {

    private static volatile boolean debugMode;
    @Nullable
    private static volatile LogReceiver logReceiver;

    private VerificationFactory() {
    }

    public static void enableDebugMode() {
        debugMode = true;
    }

    public static void setLogReceiver(@NonNull LogReceiver receiver) {
        logReceiver = receiver;
    }
}
