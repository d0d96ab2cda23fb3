package ru.quasano.sdk.fines.data.network.subscription.model;

import androidx.annotation.Nullable;

import g3.c_2;

public abstract class SubscriptionErrorResponse {
    @Nullable
    @c_2("error")
    ApiError error;
}
