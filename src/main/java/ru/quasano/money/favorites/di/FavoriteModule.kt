/*
 * Wires the favorites feature for Dagger. It exposes the fragment factory, and serves both the
 * favorites repository and its provider from one repository factory. It also contributes the
 * favorites view model to a string-keyed map that the view-model factory reads. The view model is
 * assembled by hand: repositories are built from the API services, a router takes one executor per
 * command kind, and createViewModel joins the router, the logic and the dispatchers.
 */
package ru.quasano.money.favorites.di

import account.AccountProvider
import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelKeyedFactory
import androidx.lifecycle.ViewModelProvider
import api.ApiService
import app.commands3.DeleteFavoriteCommandExecutor
import app.commands3.GetFavoritesCommand
import app.commands3.GetFavoritesCommandExecutor
import app.commands3.HandleRepeatPaymentOptionsCommandExecutor
import app.commands3.MapFavoritesCommandHandler
import app.commands3.PrepareFavoritesIndexesCommandHandler
import app.commands3.SaveFavoritesIndexesCommandHandler
import app.commands3.ShowcasePaymentParamsFactory
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey
import app.favorites.FavoritesApi
import app.favorites.FavoritesApiProvider
import app.di.FavoriteFragmentFactory
import app.di.FavoriteFragmentFactoryImpl
import javax.inject.Provider
import payment.repeat.PaymentPatternChecker
import payment.repeat.RepeatPaymentIconProvider
import kotlinx.coroutines.CoroutineDispatcher
import gardetro.FavoritesAnalyticsLogic
import gardetro.FavoritesCommandRouter
import payment.options.profiling.ThmPaymentOptionsProvider
import ru.quasano.money.favorites.FavoritesViewState
import ru.quasano.money.favorites.commands.GetRepeatPaymentOptionsCommandExecutor
import ru.quasano.money.favorites.commands.GetTransferOptionsCommandExecutor
import ru.quasano.money.favorites.commands.LoadPaymentOptionsCommandExecutor
import ru.quasano.money.favorites.impl.FavoritesBusinessLogic
import ru.quasano.money.favorites.impl.transformGetFavoritesResponse
import ru.quasano.money.favorites.repository.FavoritesRepositoryFactoryImpl
import ru.quasano.money.payments.api.repository.PaymentApiRepositoryImpl
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import ru.evtatia.sdk.march.createViewModel
import ru.evtatia.sdk.march.withCommand
import ru.evtatia.sdk.yooprofiler.YooProfiler
import app.cards.client.CardApi
import transfer.options.ProfiledTransferOptionsRepository

/**
 * Dagger module for [FavoritesFeatureComponent]
 */
@Module
class FavoriteModule {

    /**
     * Binds the implementation to its interface by returning the injected instance unchanged.
     */
    @Provides
    fun bindFragmentFactory(favoritesFeatureFragmentFactory: FavoriteFragmentFactoryImpl): FavoriteFragmentFactory =
        favoritesFeatureFragmentFactory

    /**
     * This method has no scope annotation, so getDefault is called again for every injection of
     * FavoritesApi.
     */
    @Provides
    fun provideFavoritesRepository(favoritesRepositoryFactory: FavoritesRepositoryFactoryImpl): FavoritesApi {
        return favoritesRepositoryFactory.getDefault()
    }

    /**
     * Exposes the injected factory itself as FavoritesApiProvider, next to the default
     * FavoritesApi above.
     */
    @Provides
    fun provideRepositoryFactory(favoritesRepositoryFactory: FavoritesRepositoryFactoryImpl): FavoritesApiProvider =
        favoritesRepositoryFactory

    /**
     * Contributed to the ViewModel map under the key "favorites"; the same string is also given to
     * createViewModel below.
     */
    @Provides
    @IntoMap
    @StringKey("favorites")
    fun viewModel(
        favoritesRepository: FavoritesApi,
        iconManagerIntegration: RepeatPaymentIconProvider,
        analyticsSender: AnalyticsListener,
        transferApi: CardApi,
        paymentApi: ApiService,
        patternIdIntegration: PaymentPatternChecker,
        profiler: YooProfiler,
        accountProvider: AccountProvider,
        defaultDispatcher: CoroutineDispatcher,
        ioDispatcher: CoroutineDispatcher,
    ): ViewModel {
        // One payment repository, built over a lambda that returns the payment API, is shared by
        // the repeat-options executor and the profiled payment-options provider.
        val paymentApiRepository = PaymentApiRepositoryImpl { paymentApi }
        // Transfer options go through a profiling wrapper, which also gets analytics and the
        // account provider, around a transfer API repository built on the card API.
        val transferOptionsRepository = ProfiledTransferOptionsRepository(
            profiler = profiler,
            transferApiRepository = TransferApiRepositoryImpl { transferApi },
            analyticsSender = analyticsSender,
            accountProvider = accountProvider
        )

        // favoritesRepository is shared by the get, delete and save-indexes executors, and
        // patternIdIntegration is shared by the repeat-options handler and the showcase params
        // factory.
        val commandRouter = FavoritesCommandRouter(
            getFavoritesCommandExecutor = GetFavoritesCommandExecutor(favoritesRepository),
            mapFavoritesCommandExecutor = MapFavoritesCommandHandler(iconManagerIntegration),
            deleteFavoriteCommandExecutor = DeleteFavoriteCommandExecutor(favoritesRepository),
            getRepeatPaymentOptionsCommandExecutor = GetRepeatPaymentOptionsCommandExecutor(paymentApiRepository),
            handleRepeatPaymentOptionsCommandExecutor = HandleRepeatPaymentOptionsCommandExecutor(patternIdIntegration),
            loadPaymentOptionsCommandExecutor = LoadPaymentOptionsCommandExecutor(
                paymentOptionsRepository = ThmPaymentOptionsProvider(
                    profiler = profiler,
                    accountProvider = accountProvider,
                    paymentRepository = paymentApiRepository,
                    analyticsSender = analyticsSender
                ),
                ShowcasePaymentParamsFactory(patternIdIntegration)
            ),
            loadTransferOptionsCommandExecutor = GetTransferOptionsCommandExecutor(transferOptionsRepository),
            prepareFavoriteIndexesCommandExecutor = PrepareFavoritesIndexesCommandHandler(),
            saveFavoriteIndexesCommandExecutor = SaveFavoritesIndexesCommandHandler(favoritesRepository)
        )

        // The view model starts in the progress state with a get-favorites command whose response
        // transformGetFavoritesResponse maps. The business logic is wrapped by the analytics
        // logic, and every command is processed by the router.
        return createViewModel(
            "favorites",
            withCommand(
                state = FavoritesViewState.Progress(),
                GetFavoritesCommand(::transformGetFavoritesResponse),
            ),
            logic = FavoritesAnalyticsLogic(analyticsSender, FavoritesBusinessLogic()),
            commandProcessor = commandRouter::execute,
            defaultDispatcher = defaultDispatcher,
            ioDispatcher = ioDispatcher
        )
    }

    @Provides
    fun provideViewModelFactory(
        creators: Map<String, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = ViewModelKeyedFactory(creators)

    companion object
}
