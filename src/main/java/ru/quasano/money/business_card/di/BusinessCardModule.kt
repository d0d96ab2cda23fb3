/*
 * Dagger module that binds the fragment factory, adds the business card view model to a keyed map,
 * and builds a factory that creates view models from that map by key.
 */
package ru.quasano.money.business_card.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelKeyedFactory
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import app.actions.AccountNumberCommand
import app.actions.AccountNumberExecutor
import app.businesscard.logic.accountAction
import app.businesscard.logic.AccountCommandRunner
import app.businesscard.logic.AnalyticsBusinessLogic
import app.businesscard.logic.BusinessCardBusinessLogic
import account.AccountProvider
import businesscard.TransferAmountFragmentFactory
import businesscard.TransferAmountFragmentFactoryImpl
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import kotlinx.coroutines.CoroutineDispatcher
import ru.quasano.money.business_card.Event
import ru.quasano.money.business_card.Share
import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.i_2

@Module
class BusinessCardModule {

    /**
     * Binds the implementation to its interface, so consumers depend only on
     * TransferAmountFragmentFactory.
     */
    @Provides
    fun provideFragmentFactory(
        businessCardFeatureFragmentFactoryImpl: TransferAmountFragmentFactoryImpl
    ): TransferAmountFragmentFactory = businessCardFeatureFragmentFactoryImpl

    /**
     * Adds the view model to the multibound map under the "businessCard" key, and
     * provideViewModelFactory receives that map as creators.
     */
    @Provides
    @IntoMap
    @ViewModelKey("businessCard")
    fun provideViewModel(
        accountProvider: AccountProvider,
        analyticsSender: AnalyticsListener,
        @DefaultDispatcher defaultDispatcher: CoroutineDispatcher,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): ViewModel {
        // The executor reads account data from accountProvider, and the runner wraps it so that
        // runCommand can be passed below as the command processor.
        val accountNumberExecutor = AccountNumberExecutor<Event>(accountProvider)
        val accountCommandRunner = AccountCommandRunner(accountNumberExecutor)
        // Passes the same key string, i_2.c applied to a QR code share and an account number
        // command, BusinessCardBusinessLogic wrapped in AnalyticsBusinessLogic, and both
        // dispatchers.
        return d(
            "businessCard",
            i_2.c(Share.QrCode(), AccountNumberCommand(::accountAction)),
            logic = AnalyticsBusinessLogic(analyticsSender, BusinessCardBusinessLogic()),
            commandProcessor = accountCommandRunner::runCommand,
            defaultDispatcher = defaultDispatcher,
            ioDispatcher = ioDispatcher
        )
    }

    @Provides
    fun provideViewModelFactory(creators: MutableMap<String, javax.inject.Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelKeyedFactory(creators)
    }

    companion object
}
