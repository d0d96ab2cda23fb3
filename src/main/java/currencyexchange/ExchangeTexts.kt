/*
 * Supplies the selector titles and the formatted rate and conversion texts for the exchange
 * screen.
 */
package currencyexchange

import ru.quasano.money.core.model.Amount

interface ExchangeTexts {
    val sourceTitle: CharSequence
    val targetTitle: CharSequence
    fun getRateText(
        sourceSum: Amount,
        targetSum: Amount,
        rateSourceAmount: Amount,
        rateTargetAmount: Amount
    ): CharSequence
    fun getConversionText(from: Amount, to: Amount): CharSequence
}
