/*
 * Turns an opened currency account into the card model for display. The model holds the currency's
 * localized name and code, the balance both as a raw value and formatted to two digits, and a flag
 * icon looked up by currency code.
 */
package accounts.currency

import ru.quasano.money.payments.model.Mapper
import app.datetime.format.MoneyFormatter
import currency.account.model.CurrencyAccountCardEntity
import currency.account.model.OpenedCurrencyAccountEntity
import java.util.Locale

class AccountInfoMapper(
    private val currencyFormat: MoneyFormatter,
) : Mapper<OpenedCurrencyAccountEntity, CurrencyAccountCardEntity> {

    override fun map(value: OpenedCurrencyAccountEntity): CurrencyAccountCardEntity {
        // imageRes falls back to a default flag for codes missing from CurrencyIcons.icons, and
        // hasFlagImage is how callers tell a real flag from that fallback.
        return CurrencyAccountCardEntity(
            currencyName = value.currency.getDisplayName(Locale.getDefault()),
            currencyDescription = value.currency.currencyCode,
            amountText = currencyFormat.formatTwoDigits(value.balance, value.currency),
            amount = value.balance,
            currency = value.currency,
            imageRes = CurrencyIcons.getIconRes(value.currency.currencyCode),
            hasFlagImage = CurrencyIcons.icons.containsKey(value.currency.currencyCode)
        )
    }
}
