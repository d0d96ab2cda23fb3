package ru.evtatia.sdk.two_fa.domain

/**
 * Where an authentication process stands. The names match those of the API's statuses, which are mapped to this
 * enum by name.
 */
enum class AuthStatus {
    REQUIRED,
    IN_PROGRESS,
    SUCCESS,
    FAILED,
}
