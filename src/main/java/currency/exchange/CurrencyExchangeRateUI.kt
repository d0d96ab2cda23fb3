/*
 * Holds one currency row for display: name, buy and sell texts, currency and drawable icon.
 */
package currency.exchange

import androidx.annotation.DrawableRes
import ru.quasano.money.core.model.YmCurrency

data class CurrencyExchangeRateUI(
    val currencyName: CharSequence,
    val buyAmount: CharSequence,
    val sellAmount: CharSequence,
    val currency: YmCurrency,
    @DrawableRes val imageRes: Int,
)
