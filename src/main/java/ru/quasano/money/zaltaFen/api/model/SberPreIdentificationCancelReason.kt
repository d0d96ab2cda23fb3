/*
 * Lists why a pre-identification can be cancelled, with each constant mapped by Gson to the string
 * in its @SerializedName.
 */
package ru.quasano.money.zaltaFen.api.model

import com.google.gson.annotations.SerializedName

enum class SberPreIdentificationCancelReason {
    @SerializedName("UserAgreementRejected")
    USER_AGREEMENT_REJECTED,

    @SerializedName("AccountIdentifiedToAnotherFio")
    ACCOUNT_IDENTIFIED_TO_ANOTHER_FIO,

    @SerializedName("DocumentExpired")
    DOCUMENT_EXPIRED,

    @SerializedName("InvalidPersonalData")
    INVALID_PERSONAL_DATA,

    @SerializedName("NonResidentIdentification")
    NON_RESIDENT_IDENTIFICATION,

    @SerializedName("CancelledByIdentificationProcessFailed")
    CANCELLED_BY_IDENTIFICATION_PROCESS_FAILED,

    @SerializedName("IdentificationLimitReached")
    IDENTIFICATION_LIMIT_REACHED,

    /**
     * SberPreIdentificationCancelReasonDeserializer also returns this value when the reason is
     * absent, unmatched or fails to parse.
     */
    @SerializedName("TechnicalError")
    TECHNICAL_ERROR
}
