/*
 * Two-value outcome: authentication succeeded or is still required.
 */
package ru.quasano.money.auth.model

enum class AuthStatus {
    SUCCESS, AUTH_REQUIRED
}
