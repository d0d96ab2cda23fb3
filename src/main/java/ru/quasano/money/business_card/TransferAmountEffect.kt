/*
 * One-time effect that carries a raw amount and an optional formatted amount.
 */
package ru.quasano.money.business_card

sealed class TransferAmountEffect {
    data class SaveAndDismiss(val amount: String, val formattedAmount: String?) : TransferAmountEffect()
}
