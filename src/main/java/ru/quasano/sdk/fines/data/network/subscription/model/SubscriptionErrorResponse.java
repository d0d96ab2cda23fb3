/*
 * Abstract base whose single nullable, package-private field Gson fills from the JSON key error.
 */
package ru.quasano.sdk.fines.data.network.subscription.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public abstract class SubscriptionErrorResponse {
    @Nullable
    @SerializedName("error")
    ApiError error;
}
