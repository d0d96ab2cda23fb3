package currency.account.model

import ru.quasano.money.core.model.YmCurrency

/**
 * Every account variant exposes its currency.
 */
internal sealed class CurrencyAccountEntity {
    abstract val currency: YmCurrency
}
