/*
 * Lists the cancellation reasons a reply may report, each bound to the wire string in its
 * SerializedName. For example, "3dSecureFailed" maps to THREE_D_SECURE_FAILED.
 */
package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

enum class CancellationDetailsReason {
    @SerializedName("3dSecureFailed") THREE_D_SECURE_FAILED,
    @SerializedName("CallIssuer") CALL_ISSUER,
    @SerializedName("CardExpired") CARD_EXPIRED,
    @SerializedName("GeneralDecline") GENERAL_DECLINE,
    @SerializedName("InsufficientFunds") INSUFFICIENT_FUNDS,
    @SerializedName("InvalidCardNumber") INVALID_CARD_NUMBER,
    @SerializedName("InvalidCsc") INVALID_CSC,
    @SerializedName("IdentificationRequired") IDENTIFICATION_REQUIRED,
    /**
     * With no annotation, Gson matches UNKNOWN only by the exact string "UNKNOWN".
     */
    UNKNOWN
}
