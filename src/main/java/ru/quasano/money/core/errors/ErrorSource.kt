package ru.quasano.money.core.errors

/**
 * The action during which an error happened; the same error is shown differently for some of
 * them.
 */
enum class ErrorSource {
    UNKNOWN,
    PAYMENT,
    INCOMING_TRANSFER_ACCEPT,
    VIRTUAL_CARD_CREATION,
    SMS_REQUEST,
    PHONE_AUTO_RECHARGE,
    CHANGE_PIN
}
