package repository

import api.result.Outcome
import currency.account.model.OpenedCurrencyAccountEntity
import currency.account.model.SuggestedCurrency
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.renreMex.model.CurrencyAccountStatus

/**
 * Information on the user's currency accounts: the currencies an account can be opened in, the
 * accounts already opened, the user's access status, and opening a new account.
 */
interface CurrencyAccountsInfoRepository {

    /**
     * Currencies in which the user may open an account.
     */
    fun getSuggestedWalletList(): Outcome<List<SuggestedCurrency>>

    /**
     * Requests an account in [currency]; the result is the id of the request, to be passed to
     * [openAccount].
     */
    fun enrollAccount(currency: YmCurrency): Outcome<String>

    /**
     * Works out the user's current access status to currency accounts.
     */
    fun fetchAccountStatus(): Outcome<CurrencyAccountStatus>

    /**
     * The status of the last [fetchAccountStatus], or null before the first one.
     */
    fun getLastAccountStatus(): CurrencyAccountStatus?

    /**
     * Accounts the user has already opened.
     */
    fun getOpenedWalletList(): Outcome<List<OpenedCurrencyAccountEntity>>

    /**
     * Result of the opening request [requestId] returned by [enrollAccount].
     */
    fun openAccount(requestId: String): Outcome<OpenedCurrencyAccountEntity>
}
