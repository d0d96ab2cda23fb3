package currency.exchange

import accounts.currency.CurrencyIcons
import app.currencyaccount.injection.CurrencyRateViewEntity

internal fun List<CurrencyRateViewEntity>.toExchangeRateUiList(): List<CurrencyExchangeRateUI> =
    map { it.toExchangeRateUi() }

/**
 * Fields keep their names; the icon is looked up by the currency code.
 */
private fun CurrencyRateViewEntity.toExchangeRateUi(): CurrencyExchangeRateUI =
    CurrencyExchangeRateUI(
        currencyName = currencyName,
        buyAmount = buyAmount,
        sellAmount = sellAmount,
        currency = currency,
        imageRes = CurrencyIcons.getIconRes(currency.currencyCode),
    )
