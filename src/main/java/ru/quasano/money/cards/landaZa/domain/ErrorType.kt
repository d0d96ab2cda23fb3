/*
 * Failure categories for wallet errors. mapFailure gives APP_UPDATE_REQUIRED its own Done action,
 * and every other value gets FailMessage.
 */
package ru.quasano.money.cards.landaZa.domain

enum class ErrorType {
    SETUP_NOT_COMPLETE,
    APP_UPDATE_REQUIRED,
    SDK_UPDATE_REQUIRED,
    SDK_WRONG_VERSION,
    SECURITY_ISSUE,
    ACCESS_DENIED,
    INTERNAL_ERROR,
    INVALID_DATA,
    CONFLICT_DATA,
    CARD_EXPIRED,
    NOT_SUPPORTED_CARD,
    REJECTED_BY_ISSUER,
    DISCONNECTED
}
