/*
 * Stand-in for the analytics push SDK of this package:
 * pushes handed to it are kept in this process (the latest MAX_KEPT_PUSHES) once it is initialized; it shows nothing
 * and receives nothing by itself.
 */
package com.yandex.metrica.push;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;

public final class YandexMetricaPush {

    private static final int MAX_KEPT_PUSHES = 100;

    private static boolean initialized;
    private static final ArrayDeque<Bundle> pushes = new ArrayDeque<>();

    private YandexMetricaPush() {
    }

    public static synchronized void init(@NonNull Context context) {
        initialized = true;
    }

    /** Keeps a copy of the push; before init it is dropped. */
    public static synchronized void keepPush(@NonNull Bundle push) {
        if (!initialized) {
            return;
        }
        if (pushes.size() == MAX_KEPT_PUSHES) {
            pushes.removeFirst();
        }
        pushes.addLast(new Bundle(push));
    }
}
