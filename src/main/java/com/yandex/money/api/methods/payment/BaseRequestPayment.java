package com.yandex.money.api.methods.payment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to the request of a payment: whether the server accepted it and, if so, the id the
 * following process calls refer to.
 */
public abstract class BaseRequestPayment {

    public final Status status;
    /**
     * Code of the error of a refused request; null otherwise.
     */
    @Nullable
    public final String error;
    /**
     * Id of the accepted request; null when it was refused.
     */
    @Nullable
    public final String requestId;

    protected BaseRequestPayment(@NonNull Status status, @Nullable String error, @Nullable String requestId) {
        this.status = status;
        this.error = error;
        this.requestId = requestId;
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{status=" + status + ", error=" + error + ", requestId="
                + requestId + '}';
    }

    public enum Status {
        @SerializedName("success")
        SUCCESS,
        @SerializedName("refused")
        REFUSED
    }
}
