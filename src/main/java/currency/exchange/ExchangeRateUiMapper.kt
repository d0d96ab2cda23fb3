package currency.exchange

import accounts.currency.CurrencyIcons
import app.currencyaccount.injection.CurrencyRateViewEntity

internal fun List<CurrencyRateViewEntity>.toExchangeRateUiList(): List<CurrencyExchangeRateUI> =
    map { it.toExchangeRateUi() }

/**
 * Fields are mapped across names: amount becomes currencyName, currencyRate becomes buyAmount,
 * changePercents becomes sellAmount.
 */
private fun CurrencyRateViewEntity.toExchangeRateUi(): CurrencyExchangeRateUI =
    CurrencyExchangeRateUI(
        currencyName = amount,
        buyAmount = currencyRate,
        sellAmount = changePercents,
        currency = currency,
        imageRes = CurrencyIcons.getIconRes(currency.currencyCode),
    )
