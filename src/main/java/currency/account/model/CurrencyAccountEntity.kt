/*
 * Sealed base for currency account variants, each of which must expose its currency.
 */
package currency.account.model

import ru.quasano.money.core.model.YmCurrency

sealed class CurrencyAccountEntity {
    abstract val currency: YmCurrency
}
