/*
 * Builds bonus messages from plural string resources through DigitTextUtils.getPluralOrString,
 * passing each amount's Int value and its digits as text. Limit messages then go through
 * applyColorSpan with the caller's errorColor and through boldSubstring with the digits of each
 * number shown. BigDecimal.toInt drops the fraction, so 12.7 bonuses are passed and shown as 12.
 * Only formatRemainder keeps full precision, through formatAmount. The two color properties return
 * fixed values from d_2.
 */
package bonuses2

import android.content.Context
import common.extensions.applyColorSpan
import common.extensions.boldSubstring
import extensions.formatAmount
import java.math.BigDecimal
import payment.form.DigitTextUtils
import ru.evtatia.sdk.gui.gui.d_2

internal class BonusesTextFormatterImpl(
        private val context: Context
) : BonusesTextFormatter {

    /**
     * Uses resource c with the truncated balance as both Int and text, e.g. 150.90 gives 150 and
     * "150"; no color or bold is applied.
     */
    override fun formatAvailable(
            availableBonusesAmount: BigDecimal
    ): CharSequence = DigitTextUtils.getPluralOrString(
            context.resources,
            payments.ui.BonusesStringIds.c,
            0,
            availableBonusesAmount.toInt(),
            availableBonusesAmount.toInt().toString()
    )

    /**
     * Resource f with the truncated minimum; the whole text is colored with errorColor first, then
     * the minimum's digits go to boldSubstring.
     */
    override fun formatMinimum(
            minBonusesAmount: BigDecimal,
            errorColor: Int
    ): CharSequence {
        return DigitTextUtils.getPluralOrString(
                context.resources,
                payments.ui.BonusesStringIds.f,
                0,
                minBonusesAmount.toInt(),
                minBonusesAmount.toInt().toString()
        ).applyColorSpan(context, errorColor)
                .boldSubstring(minBonusesAmount.toInt().toString())
    }

    override fun formatRemainder(
            bonusesAmount: BigDecimal,
            paymentAmount: BigDecimal
    ): CharSequence {
        // Subtracts at full precision before formatting, e.g. 1000.50 minus 200 gives 800.50;
        // nothing here clamps a negative result when bonuses exceed the payment.
        val remainder = paymentAmount.subtract(bonusesAmount).formatAmount()
        // The Int argument is the truncated bonus amount, while the text argument and the bolded
        // part are the remainder.
        return DigitTextUtils.getPluralOrString(
                context.resources,
                payments.ui.BonusesStringIds.a,
                0,
                bonusesAmount.toInt(),
                remainder
        ).boldSubstring(remainder)
    }

    /**
     * Same steps as formatMinimum, with resource d and the maximum amount.
     */
    override fun formatMaximum(
            maxBonusesAmount: BigDecimal,
            errorColor: Int
    ): CharSequence {
        return DigitTextUtils.getPluralOrString(
                context.resources,
                payments.ui.BonusesStringIds.d,
                0,
                maxBonusesAmount.toInt(),
                maxBonusesAmount.toInt().toString()
        ).applyColorSpan(context, errorColor)
                .boldSubstring(maxBonusesAmount.toInt().toString())
    }

    override fun formatMaxAvailable(
            minOfMaxAmountAndAvailable: BigDecimal,
            maxBonusesAmount: BigDecimal,
            errorColor: Int
    ): CharSequence {
        // The number shown is min(max, available), and its digits are bolded.
        return DigitTextUtils.getPluralOrString(
                context.resources,
                payments.ui.BonusesStringIds.e,
                0,
                minOfMaxAmountAndAvailable.toInt(),
                minOfMaxAmountAndAvailable.toInt().toString()
        ).applyColorSpan(context, errorColor)
                .boldSubstring(minOfMaxAmountAndAvailable.toInt().toString())
    }

    override val availableColor: Int
        get() = d_2.q

    override fun formatRange(
            minBonusesAmount: BigDecimal,
            maxBonusesAmount: BigDecimal,
            errorColor: Int
    ): CharSequence {
        // The Int argument is the maximum, and both bounds fill the text in min, max order, e.g.
        // 10 and 500 give "10" and "500"; each set of digits then goes to boldSubstring in turn.
        return  DigitTextUtils.getPluralOrString(
                context.resources,
                payments.ui.BonusesStringIds.g,
                0,
                maxBonusesAmount.toInt(),
                minBonusesAmount.toInt().toString(), maxBonusesAmount.toInt().toString()
        ).applyColorSpan(context, errorColor)
                .boldSubstring(minBonusesAmount.toInt().toString())
                .boldSubstring(maxBonusesAmount.toInt().toString())
    }

    override val limitColor: Int
        get() = d_2.k

    fun formatAmount(amount: BigDecimal): CharSequence {
        // Not part of BonusesTextFormatter; uses resource h and passes the truncated amount as an
        // Int for both arguments, where the other methods pass its text.
        return  DigitTextUtils.getPluralOrString(
                context.resources,
                payments.ui.BonusesStringIds.h,
                0,
                amount.toInt(),
                amount.toInt()
        )
    }
}
