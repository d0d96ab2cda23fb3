/*
 * Turns bonus amounts into display text for the bonus input: the available balance, the minimum
 * and maximum limits, the allowed range, and what remains to pay. Two color values are also
 * exposed as properties.
 */
package bonuses2

import java.math.BigDecimal

interface BonusesTextFormatter {

    val availableColor: Int
    val limitColor: Int

    fun formatAvailable(availableBonusesAmount: BigDecimal): CharSequence

    /**
     * Both bounds arrive together so one message can show the whole allowed range, tinted with
     * errorColor.
     */
    fun formatRange(
            minBonusesAmount: BigDecimal,
            maxBonusesAmount: BigDecimal,
            errorColor: Int
    ): CharSequence

    fun formatMaxAvailable(
            minOfMaxAmountAndAvailable: BigDecimal,
            maxBonusesAmount: BigDecimal,
            errorColor: Int
    ): CharSequence

    fun formatMaximum(
            maxBonusesAmount: BigDecimal,
            errorColor: Int
    ): CharSequence

    /**
     * Takes both amounts, so the formatter itself works out what is left to pay.
     */
    fun formatRemainder(
            bonusesAmount: BigDecimal,
            paymentAmount: BigDecimal
    ): CharSequence

    fun formatMinimum(
            minBonusesAmount: BigDecimal,
            errorColor: Int
    ): CharSequence
}
