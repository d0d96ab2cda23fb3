/*
 * Plain set of authentication failure kinds, with no data or wire names.
 */
package ru.quasano.money.auth.model

enum class AuthError {
    ACCESS_DENIED, INVALID_ANSWER, INVALID_PASSPORT_TOKEN, INVALID_PHONE_NUMBER, DEFAULT_EMAIL_NOT_FOUND,
    TECHNICAL_ERROR, NETWORK_CONNECTION
}
