/*
 * Contract for turning opened currency accounts into currency list items, with one call for the
 * default currency and one for the other currencies.
 */
package accounts.currency

import currency.account.model.OpenedCurrencyAccountEntity
import currencyexchange.CurrencyItem

interface AccountItemsMapper {

	fun mapDefaultCurrency(accounts: Collection<OpenedCurrencyAccountEntity>): List<CurrencyItem>

	fun mapOtherCurrencies(accounts: Collection<OpenedCurrencyAccountEntity>): List<CurrencyItem>
}
