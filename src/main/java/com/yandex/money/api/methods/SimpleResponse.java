package com.yandex.money.api.methods;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a method of the site's API: a status and, when the call failed, the error code.
 */
public abstract class SimpleResponse {

    /**
     * Status of the call, "success" when it succeeded.
     */
    @SerializedName("status")
    public String status;
    /**
     * Code of the error; null when the call succeeded.
     */
    @SerializedName("error")
    public String error;

    /**
     * @return {@code true} when the server reported no error
     */
    public boolean isSuccessful() {
        return error == null && (status == null || "success".equals(status));
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{status=" + status + ", error=" + error + '}';
    }
}
