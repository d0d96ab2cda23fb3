package ru.quasano.money.velviren.view

/**
 * Serialized into the intent extra and read back by BaseAutoPaymentActivity.mode.
 */
internal enum class AutoPaymentMode {
    PRE_APPROVED
}
