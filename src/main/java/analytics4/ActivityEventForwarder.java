/*
 * Turns activity lifecycle callbacks into analytics events. Only resume and pause reach the
 * listener, each wrapped together with its activity, and every other callback does nothing. The
 * listener is fixed at construction, so the same dispatcher receives the events for every activity
 * passed in.
 */
package analytics4;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics5.PauseActivityEvent;
import analytics5.ResumeActivityEvent;
import app.util3.ActivityCallbacks;

public final class ActivityEventForwarder implements ActivityCallbacks {
    private final AnalyticsListener dispatcher;

    public ActivityEventForwarder(@NonNull AnalyticsListener dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onActivityCreated(@Nullable Activity activity, @Nullable Bundle savedInstanceState) {
        // no-op
    }

    @Override
    public void onActivityStarted(@Nullable Activity activity) {
        // no-op
    }

    @Override
    public void onActivityResumed(@Nullable Activity activity) {
        // A null activity is dropped without any event, so the listener never sees a resume event
        // that has no activity.
        if (activity != null) {
            dispatcher.onEvent(new ResumeActivityEvent(activity));
        }
    }

    @Override
    public void onActivityPaused(@Nullable Activity activity) {
        // This uses the same null guard as resume, so the listener only gets pause events that
        // carry an activity.
        if (activity != null) {
            dispatcher.onEvent(new PauseActivityEvent(activity));
        }
    }

    @Override
    public void onActivityStopped(@Nullable Activity activity) {
        // no-op
    }

    @Override
    public void onActivitySaveInstanceState(@Nullable Activity activity, @Nullable Bundle outState) {
        // no-op
    }

    @Override
    public void onActivityDestroyed(@Nullable Activity activity) {
        // no-op
    }
}
