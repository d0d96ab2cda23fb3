/*
 * Masks a card number down to its last four characters after trimming, e.g. " 4111111111111234 "
 * becomes "•• 1234".
 */
package ru.evtatia.sdk.gui.widgetV2.card

internal object CardNumberFormatter {

    private const val CARD_MASK = "\u2022\u2022 "

    fun maskCardNumber(cardNumber: String): String {
        return CARD_MASK + cardNumber.trim().takeLast(4)
    }

    fun getLastFourDigits(cardNumber: String): String {
        return cardNumber.trim().takeLast(4)
    }

}
