/*
 * UI effects: open the amount dialog, or share an account and amount.
 */
package ru.quasano.money.business_card

sealed class UiEffect {

    data class ShowAmountDialog(
        val amount: String
    ) : UiEffect()

    data class ShowShare(
        val account: String,
        val amount: String
    ) : UiEffect()

}
