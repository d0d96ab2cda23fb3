package ru.quasano.money.transfers.api.model

import g3.c_2

/**
 * Parsed by the JSON string in each annotation; renaming a constant is safe for JSON but not for
 * anything stored by enum name.
 */
enum class Rule {
    @c_2("LimitExceeded")
    LIMIT_EXCEEDED,

    @c_2("SingleLimitExceeded")
    SINGLE_LIMIT_EXCEEDED,

    @c_2("MonthLimitExceeded")
    MONTH_LIMIT_EXCEEDED,

    @c_2("DayLimitExceeded")
    DAY_LIMIT_EXCEEDED,

    @c_2("RecipientNotFound")
    RECIPIENT_NOT_FOUND,

    @c_2("RecipientAmbiguity")
    RECIPIENT_AMBIGUITY,

    @c_2("TransferNotAvailable")
    TRANSFER_NOT_AVAILABLE,

    @c_2("NotEnoughFunds")
    NOT_ENOUGH_FUNDS,

    @c_2("OperationForbidden")
    OPERATION_FORBIDDEN,

    @c_2("TransferToAnonymousForbidden")
    TRANSFER_TO_ANONYMOUS_FORBIDDEN,

    @c_2("SelfRecipient")
    SELF_RECIPIENT,

    @c_2("RecipientLimitExceeded")
    RECIPIENT_LIMIT_EXCEEDED,

    @c_2("TransferOnDemandNotSupported")
    TRANSFER_ON_DEMAND_NOT_SUPPORTED,

    @c_2("SecurityCodeNotSupported")
    SECURITY_CODE_NOT_SUPPORTED,

    @c_2("TransferNotFound")
    TRANSFER_NOT_FOUND,

    @c_2("TermsAndConditionsNotAccepted")
    TERMS_AND_CONDITIONS_NOT_ACCEPTED,

    @c_2("IllegalTransferState")
    ILLEGAL_TRANSFER_STATE,

    @c_2("InternalError")
    INTERNAL_ERROR,

    @c_2("FraudSuspect")
    FRAUD_SUSPECT
}
