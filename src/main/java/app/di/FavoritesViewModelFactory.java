/*
 * Dagger factory that assembles the favorites ViewModel from ten dependencies plus the module. The
 * constructor and create() only store Provider handles, and nothing is resolved until get(). get()
 * calls every provider once, in field order, and passes the values to provide(). provide()
 * forwards them to module.viewModel, and checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.favorites.FavoritesApi;
import app.cards.client.CardApi;
import api.ApiService;
import account.AccountProvider;
import analytics4.AnalyticsListener;
import payment.repeat.PaymentPatternChecker;
import payment.repeat.RepeatPaymentIconProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.quasano.money.favorites.di.FavoriteModule;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

public final class FavoritesViewModelFactory implements Factory<ViewModel> {
    private final FavoriteModule module;
    private final Provider<FavoritesApi> repositoryProvider;
    private final Provider<RepeatPaymentIconProvider> storeProvider;
    private final Provider<AnalyticsListener> trackerProvider;
    private final Provider<CardApi> configProvider;
    private final Provider<ApiService> resourceProvider;
    private final Provider<PaymentPatternChecker> syncProvider;
    private final Provider<YooProfiler> profilerProvider;
    private final Provider<AccountProvider> sessionProvider;
    /**
     * Both dispatcher providers have the same type, so only their position in the constructor and
     * create() argument lists tells them apart: the io provider is the tenth argument and the
     * default one the eleventh.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

    /**
     * Stores the arguments without checking them, so a null module or provider shows up only as a
     * NullPointerException when get() dereferences it.
     */
    public FavoritesViewModelFactory(FavoriteModule module, Provider<FavoritesApi> repositoryProvider, Provider<RepeatPaymentIconProvider> storeProvider, Provider<AnalyticsListener> trackerProvider, Provider<CardApi> configProvider, Provider<ApiService> resourceProvider, Provider<PaymentPatternChecker> syncProvider, Provider<YooProfiler> profilerProvider, Provider<AccountProvider> sessionProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.trackerProvider = trackerProvider;
        this.configProvider = configProvider;
        this.resourceProvider = resourceProvider;
        this.syncProvider = syncProvider;
        this.profilerProvider = profilerProvider;
        this.sessionProvider = sessionProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
    }

    /**
     * Static twin of the constructor with the same argument order; it returns a new factory on
     * each call rather than a shared one.
     */
    public static FavoritesViewModelFactory create(FavoriteModule module, Provider<FavoritesApi> repositoryProvider, Provider<RepeatPaymentIconProvider> storeProvider, Provider<AnalyticsListener> trackerProvider, Provider<CardApi> configProvider, Provider<ApiService> resourceProvider, Provider<PaymentPatternChecker> syncProvider, Provider<YooProfiler> profilerProvider, Provider<AccountProvider> sessionProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider) {
        return new FavoritesViewModelFactory(module, repositoryProvider, storeProvider, trackerProvider, configProvider, resourceProvider, syncProvider, profilerProvider, sessionProvider, ioDispatcherProvider, defaultDispatcherProvider);
    }

    /**
     * The argument order must match module.viewModel exactly. The two CoroutineDispatcher
     * parameters share a type, so swapping ioDispatcher and defaultDispatcher still compiles but
     * sends work to the other dispatcher.
     */
    public static ViewModel provide(FavoriteModule module, FavoritesApi repository, RepeatPaymentIconProvider store, AnalyticsListener tracker, CardApi config, ApiService resource, PaymentPatternChecker sync, YooProfiler profiler, AccountProvider session, CoroutineDispatcher ioDispatcher, CoroutineDispatcher defaultDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.viewModel(repository, store, tracker, config, resource, sync, profiler, session, ioDispatcher, defaultDispatcher));
    }

    @Override
    public ViewModel get() {
        // Each call queries all ten providers again, left to right, before the module method runs;
        // if any provider throws, the call stops there and the module is never reached.
        return provide(module, repositoryProvider.get(), storeProvider.get(), trackerProvider.get(), configProvider.get(), resourceProvider.get(), syncProvider.get(), profilerProvider.get(), sessionProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get());
    }
}
