/*
 * Supplies the loyalty-card feature's bindings. Data moves from PrideRelApi and the two PrideRelDB
 * DAOs into PrideRelRepositoryImpl, then through AccountPrideRelSource, which also uses the
 * account provider, into the launcher's PrideRelLauncherBusinessLogic. A factory keyed by string
 * builds ViewModels from a map of providers.
 */
package ru.quasano.money.loyalty.cards.di.modules

import account.AccountProvider
import accountsettings.AccountSettingsImpl
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelKeyedFactory
import androidx.lifecycle.ViewModelProvider
import loyalty.cards.AccountPrideRelSource
import loyalty.cards.PrideRelSource
import dagger.Module
import dagger.Provides
import app.hosts.HostConfig
import javax.inject.Provider
import loyalty4.PrideRelApi
import loyalty4.createApi
import priderel.PrideRelState
import priderel.PrideRelResult
import priderel.PrideRelEffect
import app.loyalty.factory.DefaultLoyaltyFragments
import app.loyalty.factory.LoyaltyFragments
import okhttp3.OkHttpClient
import loyalty.cards.repository.PrideRelRepository
import ru.quasano.money.loyalty.cards.db.PrideRelDB
import ru.quasano.money.loyalty.cards.launcher.impl.PrideRelLauncherBusinessLogic
import ru.quasano.money.loyalty.cards.repository.PrideRelRepositoryImpl
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import app.session.SessionProvider

@Module
class PrideRelModule {

    /**
     * hostProvider is passed as a lambda, so moneyApi is read each time that lambda is invoked,
     * not once when this method runs.
     */
    @Provides
    fun providePrideRelApi(
        httpClient: OkHttpClient,
        defaultApiV2HostsProvider: HostConfig
    ): PrideRelApi = createApi(
        hostProvider = { defaultApiV2HostsProvider.moneyApi },
        httpClient = httpClient,
    )

    @Provides
    fun provideSessionStore(): LoyaltyFragments = DefaultLoyaltyFragments()

    @Provides
    fun provideCardsInteractor(
        accountProvider: AccountProvider,
        prideRelRepository: PrideRelRepository
    ): PrideRelSource =
        AccountPrideRelSource(
            accountProvider = accountProvider,
            prideRelRepository = prideRelRepository
        )

    /**
     * prefsProvider.awaitSession() is called while the repository is being built, so its effect
     * happens at injection time.
     */
    @Provides
    fun providePrideRelRepository(
        application: Application,
        api: PrideRelApi,
        prefsProvider: SessionProvider
    ): PrideRelRepository {
        return PrideRelRepositoryImpl(
            prideRelApi = api,
            prideRelDao = PrideRelDB.getDatabase(application.applicationContext).cardDao,
            partnersDao = PrideRelDB.getDatabase(application.applicationContext).partnerDao,
            accountPrefsRepository = AccountSettingsImpl(prefsProvider.awaitSession())
        )
    }

    /**
     * Each injection gets a new RuntimeViewModel named "prideRelLauncher". It starts from
     * PrideRelState.Empty, shows that state right away and routes results through
     * PrideRelLauncherBusinessLogic with the injected PrideRelSource.
     */
    @Provides
    fun viewModel(interactor: PrideRelSource): ViewModel = RuntimeViewModel<PrideRelState, PrideRelResult, PrideRelEffect>(
        "prideRelLauncher",
        {
            // Start with the empty state and immediately show it
            Out(PrideRelState.Empty) {
                input { showState(state) }
            }
        },
        {
            PrideRelLauncherBusinessLogic(
                showState,
                showEffect,
                source,
                interactor
            )
        }
    )

    @Provides
    fun provideViewModelFactory(
        creators: Map<String, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory =
        ViewModelKeyedFactory(creators)
}
