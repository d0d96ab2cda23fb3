/*
 * Holds one entry for the currency selector: an account card and its enabled flag.
 */
package currencyexchange

import currency.account.model.CurrencyAccountCardEntity

class CurrencyItem(
    val currencyExchangeViewEntity: CurrencyAccountCardEntity,
    val isEnabled: Boolean
)
