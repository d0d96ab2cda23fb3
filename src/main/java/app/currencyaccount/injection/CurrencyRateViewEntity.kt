package app.currencyaccount.injection

import ru.quasano.money.core.model.YmCurrency

/**
 * Модель отображения курса валют.
 */
class CurrencyRateViewEntity(
    val currencyName: CharSequence,
    val buyAmount: CharSequence,
    val sellAmount: CharSequence,
    val currency: YmCurrency
)
