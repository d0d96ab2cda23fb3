package com.yandex.money.api.methods.payment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Map;

/**
 * Answer to processing a requested payment: done, refused, still running (ask again after
 * {@link #nextRetry}) or waiting for the payer on the page of the card issuer.
 */
public abstract class BaseProcessPayment {

    public final Status status;
    /**
     * Code of the error of a refused payment; null otherwise.
     */
    @Nullable
    public final String error;
    /**
     * Page of the card issuer the payer has to pass; null unless {@link Status#EXT_AUTH_REQUIRED}.
     */
    @Nullable
    public final String acsUri;
    /**
     * Form to post to {@link #acsUri}, read-only; null unless {@link Status#EXT_AUTH_REQUIRED}.
     */
    @Nullable
    public final Map<String, String> acsParams;
    /**
     * Milliseconds to wait before asking again while {@link Status#IN_PROGRESS}.
     */
    public final long nextRetry;

    protected BaseProcessPayment(@NonNull Status status, @Nullable String error, @Nullable String acsUri,
                                 @Nullable Map<String, String> acsParams, long nextRetry) {
        this.status = status;
        this.error = error;
        this.acsUri = acsUri;
        this.acsParams = acsParams == null ? null : Collections.unmodifiableMap(acsParams);
        this.nextRetry = nextRetry;
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{status=" + status + ", error=" + error + ", nextRetry="
                + nextRetry + '}';
    }

    public enum Status {
        @SerializedName("success")
        SUCCESS("success"),
        @SerializedName("refused")
        REFUSED("refused"),
        @SerializedName("in_progress")
        IN_PROGRESS("in_progress"),
        @SerializedName("ext_auth_required")
        EXT_AUTH_REQUIRED("ext_auth_required");

        /**
         * Name of the status as the server sends it.
         */
        public final String code;

        Status(String code) {
            this.code = code;
        }
    }
}
