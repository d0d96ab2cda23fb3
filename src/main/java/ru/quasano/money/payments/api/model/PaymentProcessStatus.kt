/*
 * Stages of a payment process. With no SerializedName, Gson uses the constant names.
 */
package ru.quasano.money.payments.api.model

enum class PaymentProcessStatus {
    CREATED,
    WAITING_CONFIRMATION,
    RECEIVED_CONFIRMATION,
    STARTED,
    FAILED
}
