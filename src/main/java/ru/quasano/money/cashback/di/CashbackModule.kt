/*
 * Dagger module that builds the cashback feature graph inside CashbackScope. Data flows in one
 * direction: OkHttpClient and HostConfig produce a WalletLoyaltyApi, repositories wrap that API,
 * use cases wrap the repositories, and view model factories pair each use case with
 * AnalyticsListener. Context, OkHttpClient, HostConfig, CashbackNavigation and AnalyticsListener
 * are not bound here, so the graph takes them from CashbackDependencies. Every binding except the
 * ViewModelProvider.Factory is scoped, so each one is built once per component and shared by
 * everything that asks for it.
 */
package ru.quasano.money.cashback.di

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelKeyedFactory
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import app.cashback.categories.CategoriesActions
import app.cashback.categories.CategoriesUseCase
import app.cashback.web.CashbackNavigation
import app.categories.source.CategoryActionSource
import app.categories.source.CategoryActionSourceImpl
import app.hosts.HostConfig
import app.shortcut.prefs.ShortcutSettings
import app.shortcut.prefs.SharedPreferencesShortcutSettings
import cashback.di2.CashbackFragmentFactory
import cashback.di2.CashbackFragmentFactoryImpl
import cashback.loyalty.LoyaltyProgramUseCase
import cashback.loyalty.LoyaltyProgramUseCaseImpl
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import loyalty.createLoyaltyApi
import okhttp3.OkHttpClient
import profit.cashback.ActionProvider
import app.cashback2.CashbackCategoryRepository
import app.cashback2.CashbackRepository
import app.cashback2.CashbackTypeRepository
import app.cashback2.MonthCategoriesSource
import app.cashback2.MonthCategoriesRepository
import ru.quasano.money.cashback.changeProgram.repository.CashbackChangeProgramRepositoryImpl
import ru.quasano.money.cashback.chooseCategories.ChooseMonthCategoriesViewModelFactory
import ru.quasano.money.cashback.launcher.categories.LoyaltyCategoriesLauncherViewModelFactory
import ru.quasano.money.cashback.launcher.partnerCahbacks.impl.PartnerCashbacksLauncherViewModelFactory
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherViewModelFactory
import ru.quasano.money.cashback.partnerCashbacks.impl.PartnerCashbacksInteractorImpl
import ru.quasano.money.cashback.partnerCashbacks.impl.PartnerCashbacksViewModelFactory
import ru.quasano.money.cashback.repository.CashbackApiRepositoryImpl
import ru.quasano.money.cashback.repository.CashbackCategoriesRepositoryImpl
import ru.quasano.money.cashback.repository.CashbackLauncherRepositoryImpl
import ru.quasano.money.cashback.repository.PartnerCashbacksRepositoryImpl
import ru.evtatia.sdk.wallet_loyalty.api.WalletLoyaltyApi

@Module
class CashbackModule {

    /**
     * The interface is bound to its implementation, so Dagger must be able to build
     * CashbackFragmentFactoryImpl by itself.
     */
    @CashbackScope
    @Provides
    fun provideFragmentFactory(
        cashbackFeatureFragmentFactoryImpl: CashbackFragmentFactoryImpl
    ): CashbackFragmentFactory = cashbackFeatureFragmentFactoryImpl

    /**
     * A private preferences file named by CASHBACK_PER_CHECK_PREFS is opened once per component,
     * and provideCashbackLocalStorage reuses that same instance.
     */
    @Provides
    @CashbackScope
    fun provideSharedPreferences(
        context: Context
    ) : SharedPreferences = context.getSharedPreferences(CASHBACK_PER_CHECK_PREFS, Context.MODE_PRIVATE)


    /**
     * Every repository in this module shares this one scoped API instance.
     */
    @Provides
    @CashbackScope
    fun provideCashbackApi(
        httpClient: OkHttpClient,
        defaultApiV2HostsProvider: HostConfig
    ): WalletLoyaltyApi {
        // The base address is moneyApi with a slash appended. For example, a moneyApi of host/v2
        // becomes host/v2/. Because it is passed as a lambda, the host is read when
        // createLoyaltyApi calls it, not at this point.
        return createLoyaltyApi({ "${defaultApiV2HostsProvider.moneyApi}/" }, httpClient)
    }

    /**
     * MonthCategoriesSource and MonthCategoriesRepository are separate bindings with different
     * implementations, so changing one does not affect the partner cashbacks chain.
     */
    @Provides
    @CashbackScope
    fun provideCashbackRepository(
        cashbackApi: WalletLoyaltyApi
    ): MonthCategoriesSource = CashbackApiRepositoryImpl(cashbackApi)

    /**
     * This repository is built from both the API and CashbackNavigation, and it is the only input
     * of CategoriesActions.
     */
    @Provides
    @CashbackScope
    fun provideCategoriesRepository(
        cashbackApi: WalletLoyaltyApi,
        cashbackIntegration: CashbackNavigation
    ) : CashbackCategoryRepository = CashbackCategoriesRepositoryImpl(cashbackApi, cashbackIntegration)

    /**
     * No provider in this module takes CashbackTypeRepository, so only injection sites reach it.
     */
    @Provides
    @CashbackScope
    fun provideChangeProgramRepository(
        cashbackApi: WalletLoyaltyApi
    ) : CashbackTypeRepository = CashbackChangeProgramRepositoryImpl(cashbackApi)

    /**
     * Two consumers share this one scoped instance: CategoryActionSource and LoyaltyProgramUseCase
     * both wrap it.
     */
    @Provides
    @CashbackScope
    fun provideLauncherRepository(
        cashbackApi: WalletLoyaltyApi,
        cashbackIntegration: CashbackNavigation
    ) : CashbackRepository = CashbackLauncherRepositoryImpl(cashbackApi, cashbackIntegration)

    /**
     * This wraps the scoped SharedPreferences, so the shortcut settings read and write the
     * cashback preferences file.
     */
    @Provides
    @CashbackScope
    fun provideCashbackLocalStorage(
        sharedPreferences: SharedPreferences
    ): ShortcutSettings = SharedPreferencesShortcutSettings(sharedPreferences)

    /**
     * This completes the repository-to-use-case chain for choosing month categories.
     */
    @Provides
    @CashbackScope
    fun provideChooseMonthCategoriesInteractor(
        repository: CashbackCategoryRepository
    ) : CategoriesActions = CategoriesUseCase(repository)

    /**
     * Each view model factory pairs one use case with the shared AnalyticsListener. The same
     * pattern repeats for every factory below.
     */
    @Provides
    @CashbackScope
    fun provideChooseMonthCategoriesViewModelFactory(
        interactor: CategoriesActions,
        analyticsSender: AnalyticsListener
    ): ChooseMonthCategoriesViewModelFactory {
        return ChooseMonthCategoriesViewModelFactory(
            interactor,
            analyticsSender
        )
    }

    /**
     * This is the category action source for the launcher, built on the shared CashbackRepository.
     */
    @Provides
    @CashbackScope
    fun provideLoyaltyCategoriesInteractor(
        repository: CashbackRepository
    ) : CategoryActionSource = CategoryActionSourceImpl(repository)

    /**
     * The launcher categories view model gets its data from CategoryActionSource, not from the
     * repository directly.
     */
    @Provides
    @CashbackScope
    fun provideLoyaltyCategoriesLauncherViewModelFactory(
        interactor: CategoryActionSource,
        analyticsSender: AnalyticsListener
    ): LoyaltyCategoriesLauncherViewModelFactory {
        return LoyaltyCategoriesLauncherViewModelFactory(
            interactor,
            analyticsSender
        )
    }

    /**
     * This is the second use case over the same CashbackRepository instance.
     */
    @Provides
    @CashbackScope
    fun provideLoyaltyProgramInteractor(
        repository: CashbackRepository
    ) : LoyaltyProgramUseCase = LoyaltyProgramUseCaseImpl(repository)

    /**
     * This factory is used by the loyalty program launcher.
     */
    @Provides
    @CashbackScope
    fun provideLoyaltyProgramLauncherViewModelFactory(
        interactor: LoyaltyProgramUseCase,
        analyticsSender: AnalyticsListener
    ): LoyaltyProgramLauncherViewModelFactory {
        return LoyaltyProgramLauncherViewModelFactory(
            interactor,
            analyticsSender
        )
    }

    /**
     * Both partner view model factories take this ActionProvider, so they share one instance built
     * on the partner MonthCategoriesRepository.
     */
    @Provides
    @CashbackScope
    fun providePartnerCashbacksInteractor(
        repository: MonthCategoriesRepository
    ): ActionProvider {
        return PartnerCashbacksInteractorImpl(
            repository
        )
    }

    /**
     * This factory is for the launcher variant of the partner cashbacks screen.
     */
    @Provides
    @CashbackScope
    fun providePartnerCashbacksLauncherViewModelFactory(
        interactor: ActionProvider,
        analyticsSender: AnalyticsListener
    ): PartnerCashbacksLauncherViewModelFactory {
        return PartnerCashbacksLauncherViewModelFactory(
            interactor,
            analyticsSender
        )
    }

    /**
     * This is the MonthCategoriesRepository binding consumed by providePartnerCashbacksInteractor.
     */
    @Provides
    @CashbackScope
    fun providePartnerCashbacksRepository(
        cashbackApi: WalletLoyaltyApi
    ): MonthCategoriesRepository = PartnerCashbacksRepositoryImpl(cashbackApi)

    /**
     * This factory is for the full partner cashbacks screen, and it takes the same ActionProvider
     * as the launcher.
     */
    @Provides
    @CashbackScope
    fun providePartnerCashbacksViewModelFactory(
        interactor: ActionProvider,
        analyticsSender: AnalyticsListener
    ): PartnerCashbacksViewModelFactory {
        return PartnerCashbacksViewModelFactory(
            interactor,
            analyticsSender
        )
    }

    @Provides
    fun provideViewModelFactory(
        creators: @JvmSuppressWildcards Map<String, Provider<ViewModel>>
    ): ViewModelProvider.Factory {
        return ViewModelKeyedFactory(creators)
    }

    companion object {
        /**
         * This is the name of the preferences file opened in provideSharedPreferences.
         */
        private const val CASHBACK_PER_CHECK_PREFS = "cashback_per_check_prefs"
    }

}
