/*
 * Builds a CashbackDependenciesFactory from a UrlOpener, a RemoteConfigProvider and an
 * IsCashbackEnabledUseCase. The three providers are kept from construction and resolved only
 * inside get(), so every get() call pulls the current values and returns a new factory object. The
 * static method serves callers that already hold the three values.
 */
package cashback.di2;

import app.remoteconfig.RemoteConfigProvider;
import app.resources.third.UrlOpener;

import ru.quasano.money.cashback.IsCashbackEnabledUseCase;

public final class CashbackPerCheckProvider  implements dagger.internal.Factory<CashbackDependenciesFactory> {

    private final javax.inject.Provider<UrlOpener> checkRepositoryProvider;
    private final javax.inject.Provider<RemoteConfigProvider> analyticsProvider;
    private final javax.inject.Provider<IsCashbackEnabledUseCase> isEnabledUseCaseProvider;

    public CashbackPerCheckProvider(javax.inject.Provider<UrlOpener> checkRepositoryProvider, javax.inject.Provider<RemoteConfigProvider> analyticsProvider, javax.inject.Provider<IsCashbackEnabledUseCase> isEnabledUseCaseProvider) {
        this.checkRepositoryProvider = checkRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.isEnabledUseCaseProvider = isEnabledUseCaseProvider;
    }

    public static CashbackPerCheckProvider create(javax.inject.Provider<UrlOpener> checkRepositoryProvider, javax.inject.Provider<RemoteConfigProvider> analyticsProvider, javax.inject.Provider<IsCashbackEnabledUseCase> isEnabledUseCaseProvider) {
        return new CashbackPerCheckProvider(checkRepositoryProvider, analyticsProvider, isEnabledUseCaseProvider);
    }

    /**
     * Calls the constructor directly instead of going through a module, so there is no null-result
     * check on this path.
     */
    public static CashbackDependenciesFactory provideCashbackPerCheck(UrlOpener checkRepository, RemoteConfigProvider analytics, IsCashbackEnabledUseCase isCashbackEnabledUseCase) {
        return new CashbackDependenciesFactory(checkRepository, analytics, isCashbackEnabledUseCase);
    }

    @Override
    public CashbackDependenciesFactory get() {
        // Providers are resolved in constructor parameter order: opener, remote config, use case.
        return provideCashbackPerCheck(checkRepositoryProvider.get(), analyticsProvider.get(), isEnabledUseCaseProvider.get());
    }
}
