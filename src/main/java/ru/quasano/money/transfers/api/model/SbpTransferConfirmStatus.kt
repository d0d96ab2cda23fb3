/*
 * Lists the confirmation statuses a transfer response can report, matched from JSON by Gson.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class SbpTransferConfirmStatus {
    @SerializedName("Available")
    AVAILABLE,

    @SerializedName("NotAvailable")
    NOT_AVAILABLE,

    @SerializedName("InternalError")
    INTERNAL_ERROR,

    @SerializedName("SbpTimeout")
    SBP_TIMEOUT,

    @SerializedName("LateConfirmation")
    LATE_CONFIRMATION,

    @SerializedName("FraudSuspect")
    FRAUD_SUSPECT,

    @SerializedName("InsufficientIdentificationLevel")
    INSUFFICIENT_IDENTIFICATION_LEVEL,

    /**
     * Has no SerializedName, so it is mainly the fallback that SbpTransferConfirmStatusAdapter
     * returns.
     */
    UNKNOWN
}
