package cashback.di2;

import app.remoteconfig.RemoteConfigProvider;
import app.resources.third.UrlOpener;

import ru.quasano.money.cashback.IsCashbackEnabledUseCase;

/**
 * Builds a CashbackDependenciesFactory directly with its constructor, without going through a
 * module or e5.f_2.f.
 */
public final class CashbackPerCheckProvider  implements e5.c_2<CashbackDependenciesFactory> {

    /**
     * Holds a UrlOpener provider even though the field name says checkRepository.
     */
    private final g6.a_2<UrlOpener> checkRepositoryProvider;
    /**
     * Holds a RemoteConfigProvider provider even though the field name says analytics.
     */
    private final g6.a_2<RemoteConfigProvider> analyticsProvider;
    private final g6.a_2<IsCashbackEnabledUseCase> isEnabledUseCaseProvider;

    public CashbackPerCheckProvider(g6.a_2<UrlOpener> checkRepositoryProvider, g6.a_2<RemoteConfigProvider> analyticsProvider, g6.a_2<IsCashbackEnabledUseCase> isEnabledUseCaseProvider) {
        this.checkRepositoryProvider = checkRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.isEnabledUseCaseProvider = isEnabledUseCaseProvider;
    }

    public static CashbackPerCheckProvider create(g6.a_2<UrlOpener> checkRepositoryProvider, g6.a_2<RemoteConfigProvider> analyticsProvider, g6.a_2<IsCashbackEnabledUseCase> isEnabledUseCaseProvider) {
        return new CashbackPerCheckProvider(checkRepositoryProvider, analyticsProvider, isEnabledUseCaseProvider);
    }

    /**
     * Argument order must match the CashbackDependenciesFactory constructor: URL opener, remote
     * config, then the enabled use case.
     */
    public static CashbackDependenciesFactory provideCashbackPerCheck(UrlOpener checkRepository, RemoteConfigProvider analytics, IsCashbackEnabledUseCase isCashbackEnabledUseCase) {
        return new CashbackDependenciesFactory(checkRepository, analytics, isCashbackEnabledUseCase);
    }

    @Override
    public CashbackDependenciesFactory get() {
        // Each call resolves all three providers and builds a new factory.
        return provideCashbackPerCheck(checkRepositoryProvider.get(), analyticsProvider.get(), isEnabledUseCaseProvider.get());
    }
}
