/*
 * Passes activity start and stop events to Credentials, which counts visible activities and
 * schedules the auto-lock when none remain.
 */
package ru.quasano.money.utils.secure;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.util3.ActivityCallbacks;

public final class LockLifecycleCallbacks implements ActivityCallbacks {
    @Override
    public void onActivityCreated(@Nullable Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@Nullable Activity activity) {
        Credentials.onAppForegrounded();
    }

    @Override
    public void onActivityResumed(@Nullable Activity activity) {
    }

    @Override
    public void onActivityPaused(@Nullable Activity activity) {
    }

    @Override
    public void onActivityStopped(@Nullable Activity activity) {
        // Passing true lets Credentials schedule a lock if this was the last started activity.
        Credentials.onAppBackgrounded(true);
    }

    @Override
    public void onActivitySaveInstanceState(@Nullable Activity activity, @Nullable Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@Nullable Activity activity) {
    }
}
