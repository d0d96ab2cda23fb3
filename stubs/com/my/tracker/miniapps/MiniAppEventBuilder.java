/*
 * Stand-in for the com.my.tracker analytics SDK: builds a mini app event; the type
 * set last wins.
 */
package com.my.tracker.miniapps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class MiniAppEventBuilder {

    private final String appId;
    private final String userId;
    private String type = "custom";
    @Nullable
    private String name;
    @Nullable
    private String customUserId;
    private final Map<String, String> params = new HashMap<>();

    private MiniAppEventBuilder(String appId, String userId) {
        this.appId = appId;
        this.userId = userId;
    }

    @NonNull
    public static MiniAppEventBuilder newEventBuilder(@NonNull String appId, @NonNull String userId) {
        return new MiniAppEventBuilder(appId, userId);
    }

    /** An app opening, with the query it was opened with under "query". */
    @NonNull
    public MiniAppEventBuilder openEvent(@NonNull String queryParams) {
        type = "open";
        params.put("query", queryParams);
        return this;
    }

    @NonNull
    public MiniAppEventBuilder closeEvent() {
        type = "close";
        return this;
    }

    @NonNull
    public MiniAppEventBuilder loginEvent() {
        type = "login";
        return this;
    }

    @NonNull
    public MiniAppEventBuilder registrationEvent() {
        type = "registration";
        return this;
    }

    @NonNull
    public MiniAppEventBuilder customEvent(@NonNull String name) {
        type = "custom";
        this.name = name;
        return this;
    }

    @NonNull
    public MiniAppEventBuilder withCustomUserId(@NonNull String customUserId) {
        this.customUserId = customUserId;
        return this;
    }

    @NonNull
    public MiniAppEventBuilder withEventParams(@NonNull Map<String, String> eventParams) {
        params.putAll(eventParams);
        return this;
    }

    @NonNull
    public MiniAppEvent build() {
        return new MiniAppEvent(appId, userId, type, name, customUserId, new HashMap<>(params));
    }
}
