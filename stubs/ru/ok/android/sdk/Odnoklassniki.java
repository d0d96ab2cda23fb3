/*
 * Stand-in for the ru.ok.android.sdk sign-in SDK: the SDK instance made for an app id
 * and key. No sign-in service stands behind it; it grants nothing.
 */
package ru.ok.android.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Odnoklassniki {

    @Nullable
    private static Odnoklassniki instance;

    private final String appId;
    private final String appKey;

    private Odnoklassniki(@NonNull String appId, @NonNull String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    /** Makes the instance for the app, replacing an earlier one. */
    @NonNull
    public static synchronized Odnoklassniki createInstance(@NonNull Context context, @NonNull String appId,
                                                            @NonNull String appKey) {
        instance = new Odnoklassniki(appId, appKey);
        return instance;
    }

    @NonNull
    public String getAppId() {
        return appId;
    }
}
