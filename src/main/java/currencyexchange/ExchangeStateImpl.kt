/*
 * Implements ExchangeState as a plain property holder: only the default source currency must be
 * supplied, and every other value starts unset.
 */
package currencyexchange

import currency.account.model.OpenedCurrencyAccountEntity
import currency.account.model.Rate
import java.math.BigDecimal
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.renreMex.exchange.CurrencySelection
import ru.quasano.money.renreMex.model.CurrencyExchangeDetailsEntity
import ru.quasano.money.renreMex.model.ExchangeAction

/**
 * A fresh instance has null currencies, accounts, rate, action, selection and details, zero
 * amounts, empty maps, and no pending confirmation. The maps are read-only Map types, so changing
 * rates or accounts means assigning a new map.
 */
class ExchangeStateImpl(
    override val defaultSourceCurrency: YmCurrency,
    override var sourceCurrency: YmCurrency? = null,
    override var targetCurrency: YmCurrency? = null,
    override var sourceAmount: BigDecimal = BigDecimal.ZERO,
    override var targetAmount: BigDecimal = BigDecimal.ZERO,
    override var exchangeAction: ExchangeAction? = null,
    override var sourceAccount: OpenedCurrencyAccountEntity? = null,
    override var targetAccount: OpenedCurrencyAccountEntity? = null,
    override var tmxSessionId: String = "",
    override var currencySelection: CurrencySelection? = null,
    override var exchangeRate: Rate? = null,
    override var rates: Map<YmCurrency, Rate> = emptyMap(),
    override var accounts: Map<YmCurrency, OpenedCurrencyAccountEntity> = emptyMap(),
    override var waitingUserConfirmation: Boolean = false,
    override var exchangeDetails: CurrencyExchangeDetailsEntity? = null
) : ExchangeState
