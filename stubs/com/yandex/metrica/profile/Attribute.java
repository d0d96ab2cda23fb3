/*
 * Stand-in for the analytics SDK of this package: a user profile attribute, named by its key.
 */
package com.yandex.metrica.profile;

import androidx.annotation.NonNull;

public final class Attribute {

    private static final String NOTIFICATIONS_ENABLED_KEY = "notifications_enabled";

    private final String key;

    private Attribute(String key) {
        this.key = key;
    }

    @NonNull
    public static Attribute customString(@NonNull String key) {
        return new Attribute(key);
    }

    @NonNull
    public static Attribute customBoolean(@NonNull String key) {
        return new Attribute(key);
    }

    /** The predefined attribute that says whether the user gets notifications. */
    @NonNull
    public static Attribute notificationsEnabled() {
        return new Attribute(NOTIFICATIONS_ENABLED_KEY);
    }

    @NonNull
    public UserProfileUpdate withValue(@NonNull String value) {
        return new UserProfileUpdate(key, value);
    }

    @NonNull
    public UserProfileUpdate withValue(boolean value) {
        return new UserProfileUpdate(key, value);
    }
}
