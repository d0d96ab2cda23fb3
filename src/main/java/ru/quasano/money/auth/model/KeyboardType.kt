/*
 * Two keyboard kinds; each PaymentAuthType refers to one for entering its answer.
 */
package ru.quasano.money.auth.model

enum class KeyboardType {
    NUMBER, TEXT_PASSWORD
}
