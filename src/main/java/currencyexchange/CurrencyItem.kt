package currencyexchange

import currency.account.model.CurrencyExchangeViewEntity

/**
 * Selector entry that pairs the view data with whether it can be chosen.
 */
class CurrencyItem(
    val currencyExchangeViewEntity: CurrencyExchangeViewEntity,
    val isEnabled: Boolean
)
