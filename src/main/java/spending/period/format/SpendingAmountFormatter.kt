/*
 * Gives the spending analysis screens shared helpers: the absolute gap between spending and
 * budget, and amount strings that drop a zero fraction. A styled variant renders the fraction in a
 * light font and a separate color, and another helper resolves that color from the theme. The
 * actual number text always comes from the MoneyFormatter the caller passes in.
 */
package spending.period.format

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import app.datetime.format.MoneyFormatter
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import org.threeten.bp.LocalDate
import pfm.PfmColorRes
import io.you.money.R
import ru.quasano.money.core.model.Amount
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod
import ru.evtatia.sdk.gui.utils.extensions.resolveResourceId
import ru.evtatia.sdk.gui.style.CustomTypefaceSpan

/**
 * Formats spending amounts for the spending analysis screens and holds the filters a screen falls back to.
 */
object SpendingAmountFormatter {

    /**
     * This is created once, when the object is first used. The default month is the current month at
     * that moment, not when getDefaultFilters is called.
     */
    private val defaultFilters = FennoLiaFilters(
        YmCurrency("RUB"),
        SpendingPeriod.Month(LocalDate.now())
    )

    /**
     * Only the resource id is stored. getAmountColor resolves it against the caller's theme at
     * each call.
     */
    @ColorRes
    private val fractionColorRes: Int = PfmColorRes.amountFraction

    /**
     * Returns a non-negative gap whichever value is larger. E.g. spending 1200 with a budget of
     * 1500, or the reverse, both give 300. Currencies are not compared.
     */
    fun difference(currentSpending: Amount, budget: Amount): BigDecimal {
        val min = currentSpending.value.min(budget.value)
        val max = currentSpending.value.max(budget.value)
        return max.subtract(min)
    }

    /**
     * compareTo ignores scale, so 10.00 counts as whole and goes to formatWhole. 10.50 leaves a
     * remainder of 0.50 and keeps its fraction.
     */
    fun formatAmount(
        formatter: MoneyFormatter,
        value: BigDecimal,
        currencyCode: YmCurrency
    ): CharSequence =
        if (value.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0) {
            formatter.formatWithCurrencyCode(value, currencyCode)
        } else {
            formatter.formatWhole(value, currencyCode)
        }


    fun formatAmountWithStyledFraction(
        context: Context,
        value: BigDecimal,
        currency: YmCurrency,
        @ColorInt
        fractionColor: Int,
        formatter: MoneyFormatter
    ): CharSequence {
        // An id of 0 is treated as an unresolved theme attribute, and the code falls back to the
        // platform light sans-serif.
        val fontResId = context.resolveResourceId(R.attr.styles_font_light)
        val font = if (fontResId != 0) {
            ResourcesCompat.getFont(context, fontResId)
        } else {
            Typeface.create("sans-serif-light", Typeface.NORMAL)
        }

        val sequence = formatAmount(formatter, value, currency)

        // The fraction starts at the last decimal separator, or two characters from the end if there is none
        val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
        var decimalIndex = -1
        for (i in sequence.length - 1 downTo 0) {
            if (sequence[i] == decimalSeparator) {
                decimalIndex = i
                break
            }
        }
        // With no separator, as in a whole amount from formatWhole, the last two characters are
        // styled instead. E.g. a length of 10 starts the spans at index 8.
        val spanStart = decimalIndex.takeIf { it != -1 } ?: sequence.length - 2

        val spannable = SpannableStringBuilder(sequence)
        // Both spans are skipped when no font was obtained, so the fraction color is applied only
        // together with the light typeface.
        if (font != null) {
            // The typeface span widens when text is inserted at its start, and the color span
            // widens when text is appended at its end.
            spannable.setSpan(
                CustomTypefaceSpan(font),
                spanStart,
                spannable.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(fractionColor),
                spanStart,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return spannable
    }

    /**
     * Always uses formatWhole, unlike formatAmount, which checks the fraction first.
     */
    fun formatAmountPlain(formatter: MoneyFormatter, value: BigDecimal, currencyCode: YmCurrency): CharSequence =
        formatter.formatWhole(value, currencyCode)

    /**
     * Always keeps the fraction, even when the value is whole.
     */
    fun formatAmountFractional(formatter: MoneyFormatter, value: BigDecimal, currencyCode: YmCurrency): CharSequence =
        formatter.formatWithCurrencyCode(value, currencyCode)

    /**
     * Returns the same instance on every call.
     */
    fun getDefaultFilters(): FennoLiaFilters = defaultFilters

    fun getAmountColor(context: Context): Int =
        ResourcesCompat.getColor(context.resources, fractionColorRes, context.theme)
}
