/*
 * Lists the rule codes a JSON response can carry, each JSON name mapped to a constant by Gson's
 * SerializedName. Changing a SerializedName value changes which JSON string matches, while
 * renaming a constant alone leaves JSON parsing unchanged.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson's default enum handling turns a name missing from this list into null rather than an error,
 * so fields of this type may be null after parsing.
 */
enum class Rule {
    @SerializedName("LimitExceeded")
    LIMIT_EXCEEDED,

    @SerializedName("SingleLimitExceeded")
    SINGLE_LIMIT_EXCEEDED,

    @SerializedName("MonthLimitExceeded")
    MONTH_LIMIT_EXCEEDED,

    @SerializedName("DayLimitExceeded")
    DAY_LIMIT_EXCEEDED,

    @SerializedName("RecipientNotFound")
    RECIPIENT_NOT_FOUND,

    @SerializedName("RecipientAmbiguity")
    RECIPIENT_AMBIGUITY,

    @SerializedName("TransferNotAvailable")
    TRANSFER_NOT_AVAILABLE,

    @SerializedName("NotEnoughFunds")
    NOT_ENOUGH_FUNDS,

    @SerializedName("OperationForbidden")
    OPERATION_FORBIDDEN,

    @SerializedName("TransferToAnonymousForbidden")
    TRANSFER_TO_ANONYMOUS_FORBIDDEN,

    @SerializedName("SelfRecipient")
    SELF_RECIPIENT,

    @SerializedName("RecipientLimitExceeded")
    RECIPIENT_LIMIT_EXCEEDED,

    @SerializedName("TransferOnDemandNotSupported")
    TRANSFER_ON_DEMAND_NOT_SUPPORTED,

    @SerializedName("SecurityCodeNotSupported")
    SECURITY_CODE_NOT_SUPPORTED,

    @SerializedName("TransferNotFound")
    TRANSFER_NOT_FOUND,

    @SerializedName("TermsAndConditionsNotAccepted")
    TERMS_AND_CONDITIONS_NOT_ACCEPTED,

    @SerializedName("IllegalTransferState")
    ILLEGAL_TRANSFER_STATE,

    @SerializedName("InternalError")
    INTERNAL_ERROR,

    @SerializedName("FraudSuspect")
    FRAUD_SUSPECT
}
