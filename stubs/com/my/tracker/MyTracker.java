/*
 * Stand-in for the com.my.tracker analytics SDK. Nothing is sent anywhere: once the
 * tracker is initialised, events are kept in this process (the latest MAX_KEPT_EVENTS); before that they are dropped.
 * The instance id is a random id made once per installation and kept in the app's preferences.
 */
package com.my.tracker;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.tracker.miniapps.MiniAppEvent;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class MyTracker {

    private static final int MAX_KEPT_EVENTS = 500;
    private static final String PREFERENCES = "tracker_stand_in";
    private static final String KEY_INSTANCE_ID = "instance_id";

    private static final MyTrackerParams trackerParams = new MyTrackerParams();
    private static final ArrayDeque<Object> events = new ArrayDeque<>();
    @Nullable
    private static String trackerId;

    private MyTracker() {
    }

    public static synchronized void initTracker(@NonNull String trackerId, @NonNull Application application) {
        MyTracker.trackerId = trackerId;
    }

    @NonNull
    public static MyTrackerParams getTrackerParams() {
        return trackerParams;
    }

    public static void trackEvent(@NonNull String name, @Nullable Map<String, String> eventParams) {
        Map<String, String> event = eventParams == null ? new HashMap<>() : new HashMap<>(eventParams);
        event.put("event", name);
        keep(event);
    }

    public static void trackMiniAppEvent(@NonNull MiniAppEvent event) {
        keep(event);
    }

    /** The installation's id: made at the first call, the same at every later one. */
    @NonNull
    public static synchronized String getInstanceId(@NonNull Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String instanceId = preferences.getString(KEY_INSTANCE_ID, null);
        if (instanceId == null) {
            instanceId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_INSTANCE_ID, instanceId).apply();
        }
        return instanceId;
    }

    private static synchronized void keep(@NonNull Object event) {
        if (trackerId == null) {
            return;
        }
        if (events.size() == MAX_KEPT_EVENTS) {
            events.removeFirst();
        }
        events.addLast(event);
    }
}
