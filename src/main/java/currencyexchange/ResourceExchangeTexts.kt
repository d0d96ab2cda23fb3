/*
 * Builds exchange texts from Android string resources and fills the rate and conversion templates
 * with amounts formatted by MoneyFormatter. Titles are read from resources on each access rather
 * than cached.
 */
package currencyexchange

import android.content.res.Resources
import app.datetime.format.MoneyFormatter
import exchangeresources.StringIds
import ru.quasano.money.core.model.Amount

class ResourceExchangeTexts(
    private val resources: Resources,
    private val currencyFormatter: MoneyFormatter
) :
    ExchangeTexts {

    override val sourceTitle: CharSequence
        get() = resources.getString(StringIds.sourceSelectorTitle)

    /**
     * Passes the template four arguments in this order: source sum, target sum, rate source amount
     * and rate target amount. Only the rate source amount uses formatWhole; the others use
     * formatTwoDigits.
     */
    override fun getRateText(
        sourceSum: Amount,
        targetSum: Amount,
        rateSourceAmount: Amount,
        rateTargetAmount: Amount
    ): CharSequence = resources.getString(
        StringIds.rateText,
        currencyFormatter.formatTwoDigits(sourceSum.value, sourceSum.currencyCode),
        currencyFormatter.formatTwoDigits(targetSum.value, targetSum.currencyCode),
        currencyFormatter.formatWhole(
            rateSourceAmount.value,
            rateSourceAmount.currencyCode
        ),
        currencyFormatter.formatTwoDigits(rateTargetAmount.value, rateTargetAmount.currencyCode)
    )

    override val targetTitle: CharSequence
        get() = resources.getString(StringIds.targetSelectorTitle)

    /**
     * The from amount goes first, formatted with formatWhole, and the to amount second, with
     * formatTwoDigits.
     */
    override fun getConversionText(from: Amount, to: Amount): CharSequence =
        resources.getString(
            StringIds.conversionText,
            currencyFormatter.formatWhole(from.value, from.currencyCode),
            currencyFormatter.formatTwoDigits(to.value, to.currencyCode)
        )
}
