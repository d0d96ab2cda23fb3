/*
 * The mode carried in intent extras and passed to the confirm handler.
 */
package ru.quasano.money.velviren.view

enum class AutoPaymentMode {
    PRE_APPROVED
}
