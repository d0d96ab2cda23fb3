package ru.quasano.money.transfers.api.model

import g3.c_2

enum class SbpTransferConfirmStatus {
    @c_2("Available")
    AVAILABLE,

    @c_2("NotAvailable")
    NOT_AVAILABLE,

    @c_2("InternalError")
    INTERNAL_ERROR,

    @c_2("SbpTimeout")
    SBP_TIMEOUT,

    @c_2("LateConfirmation")
    LATE_CONFIRMATION,

    @c_2("FraudSuspect")
    FRAUD_SUSPECT,

    @c_2("InsufficientIdentificationLevel")
    INSUFFICIENT_IDENTIFICATION_LEVEL,

    /**
     * No JSON annotation: this is the fallback the adapter returns when the value is missing or
     * unrecognised.
     */
    UNKNOWN
}
