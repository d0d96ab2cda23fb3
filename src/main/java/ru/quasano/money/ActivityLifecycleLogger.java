/*
 * Writes one debug log line per activity lifecycle callback, so the created, started, resumed,
 * paused, stopped, saved and destroyed events can be followed in the log. Every callback forwards
 * to one helper with a fixed event label and ignores any Bundle it receives.
 */
package ru.quasano.money;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.AppLogger;
import app.util3.ActivityCallbacks;

final class ActivityLifecycleLogger implements ActivityCallbacks {

    /**
     * The message is the activity's simple class name and the event label joined by a colon, under
     * the tag "Activity"; for example, a MainActivity resume logs "MainActivity:onResumed".
     */
    private static void logActivityEvent(@NonNull Activity activity, @NonNull String event) {
        AppLogger.debug("Activity", activity.getClass().getSimpleName() + ":" + event);
    }

    @Override
    public void onActivityCreated(@Nullable Activity activity, @Nullable Bundle bundle) {
        logActivityEvent(activity, "onCreated");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        logActivityEvent(activity, "onDestroyed");
    }

    @Override
    public void onActivityPaused(@Nullable Activity activity) {
        logActivityEvent(activity, "onPaused");
    }

    @Override
    public void onActivityResumed(@Nullable Activity activity) {
        logActivityEvent(activity, "onResumed");
    }

    @Override
    public void onActivitySaveInstanceState(@Nullable Activity activity, @Nullable Bundle bundle) {
        logActivityEvent(activity, "onSaveInstanceState");
    }

    @Override
    public void onActivityStarted(@Nullable Activity activity) {
        logActivityEvent(activity, "onStarted");
    }

    @Override
    public void onActivityStopped(@Nullable Activity activity) {
        logActivityEvent(activity, "onStopped");
    }
}
