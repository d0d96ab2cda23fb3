/*
 * Stand-in for the ru.ok.android.sdk sign-in SDK: told how a sign-in ended.
 */
package ru.ok.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface OkListener {

    void onSuccess(@NonNull JSONObject json);

    void onError(@Nullable String error);

    void onCancel(@Nullable String error);
}
