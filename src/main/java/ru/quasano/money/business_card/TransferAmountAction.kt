package ru.quasano.money.business_card

import java.math.BigDecimal

/**
 * Actions for the transfer amount screen: SaveAmount carries the number typed by the user,
 * SaveAmountFormatted carries the amount as text with an optional formatted form, and
 * AmountFormatted carries only formatted text.
 */
sealed class TransferAmountAction  {

    /**
     * Saves the entered amount.
     *
     * @param amount entered amount
     */
    data class SaveAmount(val amount: BigDecimal) : TransferAmountAction()

    /**
     * Saves the amount together with its formatted form.
     *
     * @param amount amount
     * @param formattedAmount formatted amount, may be absent
     */
    data class SaveAmountFormatted(val amount: String, val formattedAmount: String?) : TransferAmountAction()

    /**
     * Carries the formatted amount.
     *
     * @param amount formatted amount
     */
    data class AmountFormatted(val amount: String) : TransferAmountAction()

}
