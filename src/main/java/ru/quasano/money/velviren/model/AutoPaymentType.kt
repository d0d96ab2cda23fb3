/*
 * Lists the two auto-payment kinds and maps each one-to-one onto the SDK's enum, and the
 * exhaustive when forces a mapping for any added constant.
 */
package ru.quasano.money.velviren.model

import ru.quasano.money.velviren.methods.AutoPaymentType as SdkAutoPaymentType

enum class AutoPaymentType {
    /**
     * платеж с предварительным повтором
     */
    PRE_APPROVED,

    /**
     * пополнение с нижней границей
     */
    THRESHOLD;

    fun toSdkAutoPaymentType(): SdkAutoPaymentType = when (this) {
        PRE_APPROVED -> SdkAutoPaymentType.PRE_APPROVED
        THRESHOLD -> SdkAutoPaymentType.THRESHOLD
    }
}
