/*
 * Stand-in for the analytics SDK of this package.
 * Nothing is sent anywhere: once activated, reports are kept in this process (the latest MAX_KEPT_REPORTS)
 * together with the user profile and the resumed activity; before activation they are dropped.
 */
package com.yandex.metrica;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.metrica.profile.UserProfile;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class YandexMetrica {

    private static final int MAX_KEPT_REPORTS = 500;
    private static final String APP_OPEN = "app_open";

    private static final ArrayDeque<Report> reports = new ArrayDeque<>();
    @Nullable
    private static YandexMetricaConfig config;
    @Nullable
    private static String userProfileId;
    @Nullable
    private static UserProfile userProfile;
    @Nullable
    private static String resumedActivity;

    private YandexMetrica() {
    }

    /**
     * Only the config is stored here and the context is ignored, whereas the SDK starts collecting
     * and sending reports from this call.
     */
    public static synchronized void activate(@NonNull Context context, @NonNull YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    /** Resumes and pauses the session with each activity of the application. */
    public static void enableActivityAutoTracking(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                resumeSession(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                pauseSession(activity);
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    public static void reportEvent(@NonNull String eventName) {
        keep(eventName, Collections.emptyMap());
    }

    public static void reportEvent(@NonNull String eventName, @Nullable Map<String, Object> attributes) {
        keep(eventName, attributes == null ? Collections.emptyMap() : attributes);
    }

    /** Kept as an "app_open" report with the link under "link". */
    public static void reportAppOpen(@NonNull String deeplink) {
        keep(APP_OPEN, Collections.singletonMap("link", deeplink));
    }

    /**
     * Only the activity's class name is remembered here, while the SDK begins or continues a timed
     * session for it.
     */
    public static synchronized void resumeSession(@NonNull Activity activity) {
        resumedActivity = activity.getClass().getName();
    }

    /** Ends the session of that activity; a pause of another one changes nothing. */
    public static synchronized void pauseSession(@NonNull Activity activity) {
        if (activity.getClass().getName().equals(resumedActivity)) {
            resumedActivity = null;
        }
    }

    public static synchronized void setUserProfileID(@Nullable String profileId) {
        userProfileId = profileId;
    }

    /**
     * Here only the latest profile is kept, and only after activation, where the SDK sends the
     * profile's updates to its service.
     */
    public static synchronized void reportUserProfile(@NonNull UserProfile profile) {
        if (config != null) {
            userProfile = profile;
        }
    }

    private static synchronized void keep(@NonNull String name, @NonNull Map<String, ?> attributes) {
        if (config == null) {
            return;
        }
        if (reports.size() == MAX_KEPT_REPORTS) {
            reports.removeFirst();
        }
        reports.addLast(new Report(name, new HashMap<>(attributes)));
    }

    private static final class Report {
        final String name;
        final Map<String, Object> attributes;

        Report(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = attributes;
        }
    }
}
