/*
 * Describes the mutable state of one exchange screen: the chosen currencies and amounts for each
 * side, the matching accounts and rate, the loaded rates and accounts keyed by currency, and a
 * pending confirmation with its details.
 */
package currencyexchange

import currency.account.model.OpenedCurrencyAccountEntity
import currency.account.model.Rate
import java.math.BigDecimal
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.renreMex.exchange.CurrencySelection
import ru.quasano.money.renreMex.model.CurrencyExchangeDetailsEntity
import ru.quasano.money.renreMex.model.ExchangeAction

interface ExchangeState {
    /**
     * This is the only read-only member, so implementations must let callers reassign every other
     * value.
     */
    val defaultSourceCurrency: YmCurrency
    var sourceCurrency: YmCurrency?
    var targetCurrency: YmCurrency?
    var sourceAmount: BigDecimal
    var targetAmount: BigDecimal
    var exchangeAction: ExchangeAction?
    var sourceAccount: OpenedCurrencyAccountEntity?
    var targetAccount: OpenedCurrencyAccountEntity?
    var tmxSessionId: String
    var currencySelection: CurrencySelection?
    var exchangeRate: Rate?
    var rates: Map<YmCurrency, Rate>
    var accounts: Map<YmCurrency, OpenedCurrencyAccountEntity>
    var waitingUserConfirmation: Boolean
    var exchangeDetails: CurrencyExchangeDetailsEntity?
}
