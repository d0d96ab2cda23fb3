/*
 * Maps any currency account, opened or not, to a list-row view model with localized name, code and
 * flag. A formatted balance is filled in only for opened accounts.
 */
package accounts.currency

import ru.quasano.money.payments.model.Mapper
import app.datetime.format.MoneyFormatter
import currency.account.model.CurrencyAccountEntity
import currency.account.model.CurrencyAccountViewEntity
import currency.account.model.OpenedCurrencyAccountEntity
import java.math.BigDecimal
import java.util.Locale
import ru.quasano.money.core.model.YmCurrency

class AccountItemMapper(
    private val currencyFormat: MoneyFormatter
) : Mapper<CurrencyAccountEntity, CurrencyAccountViewEntity> {

	@Suppress("IfThenToSafeAccessWithElvis")
	override fun map(value: CurrencyAccountEntity): CurrencyAccountViewEntity {
		// amount is null for accounts that are not OpenedCurrencyAccountEntity, since only those
		// carry a balance.
		return CurrencyAccountViewEntity(
			walletName = value.currency.getDisplayName(Locale.getDefault()),
			walletDescription = value.currency.currencyCode,
			currency = value.currency,
			imageRes = CurrencyIcons.getIconRes(value.currency.currencyCode),
			hasFlagImage = CurrencyIcons.icons.containsKey(value.currency.currencyCode),
			amount = if (value is OpenedCurrencyAccountEntity) formatBalance(
				value.balance,
				value.currency
			) else null
		)
	}

	/**
	 * Zero balances are formatted without decimals and all others with two digits, so the row for
	 * an empty account shows a whole number.
	 */
	private fun formatBalance(value: BigDecimal, currency: YmCurrency): CharSequence {
		// compareTo ignores scale, so 0.00 counts as zero here, whereas equals would treat 0.00
		// and 0 as different.
		return if (value.compareTo(BigDecimal.ZERO) == 0) {
			currencyFormat.formatWhole(value, currency)
		} else {
			currencyFormat.formatTwoDigits(value, currency)
		}
	}
}
