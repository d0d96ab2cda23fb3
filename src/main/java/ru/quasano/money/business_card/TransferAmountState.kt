/*
 * Screen state for entering an amount, holding only the current amount string.
 */
package ru.quasano.money.business_card

sealed class TransferAmountState {
    data class Amount(val amount: String) : TransferAmountState()
}
