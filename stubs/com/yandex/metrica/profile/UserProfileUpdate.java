/*
 * Stand-in for the analytics SDK of this package: one attribute value for a user profile.
 */
package com.yandex.metrica.profile;

import androidx.annotation.NonNull;

public final class UserProfileUpdate {

    final String key;
    final Object value;

    UserProfileUpdate(@NonNull String key, @NonNull Object value) {
        this.key = key;
        this.value = value;
    }
}
