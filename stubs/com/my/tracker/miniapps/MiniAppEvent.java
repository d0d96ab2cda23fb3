/*
 * Stand-in for the com.my.tracker analytics SDK: an event of a mini app.
 */
package com.my.tracker.miniapps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

public final class MiniAppEvent {

    @NonNull
    public final String appId;
    @NonNull
    public final String userId;
    @NonNull
    public final String type;
    @Nullable
    public final String name;
    @Nullable
    public final String customUserId;
    @NonNull
    public final Map<String, String> params;

    MiniAppEvent(@NonNull String appId, @NonNull String userId, @NonNull String type, @Nullable String name,
                 @Nullable String customUserId, @NonNull Map<String, String> params) {
        this.appId = appId;
        this.userId = userId;
        this.type = type;
        this.name = name;
        this.customUserId = customUserId;
        this.params = Collections.unmodifiableMap(params);
    }
}
