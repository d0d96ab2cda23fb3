/*
 * Stand-in for the analytics SDK of this package:
 * user profile attributes, a later value of a key replacing an earlier one.
 */
package com.yandex.metrica.profile;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UserProfile {

    private final Map<String, Object> attributes;

    private UserProfile(Map<String, Object> attributes) {
        this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public static final class Builder {
        private final Map<String, Object> attributes = new LinkedHashMap<>();

        private Builder() {
        }

        @NonNull
        public Builder apply(@NonNull UserProfileUpdate update) {
            attributes.put(update.key, update.value);
            return this;
        }

        @NonNull
        public UserProfile build() {
            return new UserProfile(attributes);
        }
    }
}
