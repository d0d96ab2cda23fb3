/*
 * Builds the currency account details view model from dependencies captured when the factory is
 * constructed, so that a ViewModelProvider can create it on demand. The factory holds the
 * executors, both currencies, three repositories and the analytics listener, and passes them
 * unchanged to the constructor. The source currency defaults to YmCurrency("RUB") when the caller
 * gives none.
 */
package app.currencyaccount.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import app.common.action.Runners
import repository.CurrencyAccountsInfoRepository
import repository.CurrencyExchangeRepository
import identification.data.PersonalDataRepository
import ru.quasano.money.allAccounts.renreMex.details.domain.CurrencyAccountDetailsViewModelImpl
import ru.quasano.money.core.model.YmCurrency

/**
 * Фабрика для [CurrencyAccountDetailsViewModelImpl].
 */
internal class CurrencyAccountDetailsViewModelFactory(
    private val executors: Runners,
    private val targetCurrency: YmCurrency,
    private val currencyExchangeRepository: CurrencyExchangeRepository,
    private val renreMexInfoRepository: CurrencyAccountsInfoRepository,
    private val walletIdentificationRepository: PersonalDataRepository,
    private val analyticsSender: AnalyticsListener,
    private val sourceCurrency: YmCurrency = YmCurrency("RUB")
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalStateException if any other class is requested, so the unchecked cast
        // below only runs for this one type.
        check(modelClass == CurrencyAccountDetailsViewModelImpl::class.java)
        // Arguments must follow the constructor's parameter order: targetCurrency and
        // sourceCurrency share a type, so swapping them would still compile but exchange their
        // meaning.
        return CurrencyAccountDetailsViewModelImpl(
            executors,
            targetCurrency,
            currencyExchangeRepository,
            renreMexInfoRepository,
            walletIdentificationRepository,
            analyticsSender,
            sourceCurrency
        ) as T
    }
}
