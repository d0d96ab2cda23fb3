/*
 * Stand-in for com.google.firebase:firebase-crashlytics: log lines, custom keys and
 * non-fatal exceptions are kept in this process (the latest of each, within the limits below) and reported nowhere.
 */
package com.google.firebase.crashlytics;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseCrashlytics {

    private static final int MAX_LOG_LINES = 64;
    private static final int MAX_CUSTOM_KEYS = 64;
    private static final int MAX_EXCEPTIONS = 8;

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final ArrayDeque<String> logLines = new ArrayDeque<>();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final ArrayDeque<Throwable> exceptions = new ArrayDeque<>();

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(@NonNull String message) {
        if (logLines.size() == MAX_LOG_LINES) {
            logLines.removeFirst();
        }
        logLines.addLast(message);
    }

    /** A key already set gets the new value; past MAX_CUSTOM_KEYS, new keys are not kept. */
    public synchronized void setCustomKey(@NonNull String key, @NonNull String value) {
        if (customKeys.containsKey(key) || customKeys.size() < MAX_CUSTOM_KEYS) {
            customKeys.put(key, value);
        }
    }

    public synchronized void recordException(@NonNull Throwable throwable) {
        if (exceptions.size() == MAX_EXCEPTIONS) {
            exceptions.removeFirst();
        }
        exceptions.addLast(throwable);
    }
}
