/*
 * Carried in intent extras to say whether a payment is created or updated.
 */
package ru.quasano.money.velviren.view

internal enum class AutoPaymentOperationType {
    CREATE, UPDATE
}
