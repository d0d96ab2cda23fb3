package ru.quasano.money.transfers.api.model

import g3.c_2

/**
 * The annotation values are the wire strings; the Kotlin constant names may be changed without
 * affecting them.
 */
enum class TransferErrorType {
    @c_2("InsufficientFunds")
    INSUFFICIENT_FUNDS,

    @c_2("LimitExceeded")
    LIMIT_EXCEEDED,

    @c_2("IdentificationRequired")
    IDENTIFICATION_REQUIRED,

    @c_2("SimplifiedIdentificationRequired")
    SIMPLIFIED_IDENTIFICATION_REQUIRED,

    @c_2("TransferExpired")
    TRANSFER_EXPIRED,

    @c_2("TransferDeclined")
    TRANSFER_DECLINED,

    @c_2("SimultaneousTransfer")
    SIMULTANEOUS_TRANSFER
}
