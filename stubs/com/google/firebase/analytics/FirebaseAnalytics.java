/*
 * Stand-in for com.google.firebase:firebase-analytics: events are kept in this process
 * (the latest MAX_KEPT_EVENTS) and sent nowhere.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;

public final class FirebaseAnalytics {

    private static final int MAX_KEPT_EVENTS = 500;

    private static FirebaseAnalytics instance;

    private final ArrayDeque<Event> events = new ArrayDeque<>();

    private FirebaseAnalytics() {
    }

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Keeps the event with a copy of its parameters; the oldest one goes once MAX_KEPT_EVENTS are kept. */
    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        synchronized (events) {
            if (events.size() == MAX_KEPT_EVENTS) {
                events.removeFirst();
            }
            events.addLast(new Event(name, params == null ? new Bundle() : new Bundle(params)));
        }
    }

    /** Names of the standard event parameters. */
    public static final class Param {
        public static final String METHOD = "method";
        public static final String CONTENT_TYPE = "content_type";

        private Param() {
        }
    }

    private static final class Event {
        final String name;
        final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
