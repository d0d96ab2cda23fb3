package repository

import api.result.Outcome
import currency.account.model.ExchangeRate
import ru.quasano.money.core.model.Amount
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.renreMex.model.CurrencyExchangeDetailsEntity
import ru.quasano.money.renreMex.model.ExchangeAction

/**
 * Exchange between the user's currency accounts: rates, starting an exchange and carrying it out.
 */
interface CurrencyExchangeRepository {

    /**
     * Starts exchanging [amount] for [exchangeCurrency]; the details hold the operation id to pass
     * to [executeExchange].
     */
    fun initExchange(
        amount: Amount,
        exchangeCurrency: YmCurrency,
        action: ExchangeAction,
        tmxSessionId: String
    ): Outcome<CurrencyExchangeDetailsEntity>

    /**
     * Exchange rates from [source], to [target] only or to every currency when it is null.
     */
    fun loadRates(source: YmCurrency, target: YmCurrency? = null): Outcome<List<ExchangeRate>>

    /**
     * Carries out the exchange [operationId]; the result is the id of the completed exchange.
     */
    fun executeExchange(operationId: String): Outcome<String>
}
