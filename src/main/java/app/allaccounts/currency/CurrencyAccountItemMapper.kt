/*
 * Turns an opened currency account entity into a list row. The title is the currency's display
 * name in the device locale, the subtitle is its code, and the value text is the balance formatted
 * with two digits.
 */
package app.allaccounts.currency

import app.datetime.format.MoneyFormatter
import currency.account.model.OpenedCurrencyAccountEntity
import java.util.Locale
import ru.quasano.money.payments.model.Mapper

class CurrencyAccountItemMapper(
    private val currencyFormatter: MoneyFormatter
) : Mapper<OpenedCurrencyAccountEntity, CurrencyAccountItem> {

    /**
     * The currency is kept on the row because the adapter derives stable item ids from it.
     */
    override fun map(value: OpenedCurrencyAccountEntity): CurrencyAccountItem {
        return OpenedCurrencyAccountItem(
            title = value.currency.getDisplayName(Locale.getDefault()),
            subTitle = value.currency.currencyCode,
            valueText = currencyFormatter.formatTwoDigits(value.balance, value.currency).toString(),
            currency = value.currency
        )
    }
}
