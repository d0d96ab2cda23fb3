package renremex.di;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import account.AccountProvider;
import api.factory.ApiRequestFactory;

import renremex.repository.RenreMexInfoRepository;

import ru.quasano.money.renreMex.di.CurrencyModule;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

/**
 * Provides the currency accounts info repository from the module, the account provider, the api
 * factory and the profiler.
 */
public final class CurrencyModuleRepositoryFactory implements c_2<RenreMexInfoRepository> {
    private final CurrencyModule module;

    /**
     * Despite their names, these providers supply the AccountProvider and the ApiRequestFactory.
     */
    private final a_2<AccountProvider> profileProvider;

    private final a_2<ApiRequestFactory> exchangeApiProvider;

    private final a_2<YooProfiler> profilerProvider;

    public CurrencyModuleRepositoryFactory(
            CurrencyModule module,
            a_2<AccountProvider> profileProvider,
            a_2<ApiRequestFactory> exchangeApiProvider,
            a_2<YooProfiler> profilerProvider
    ) {
        this.module = module;
        this.profileProvider = profileProvider;
        this.exchangeApiProvider = exchangeApiProvider;
        this.profilerProvider = profilerProvider;
    }

    public static CurrencyModuleRepositoryFactory create(
            CurrencyModule module,
            a_2<AccountProvider> profileProvider,
            a_2<ApiRequestFactory> exchangeApiProvider,
            a_2<YooProfiler> profilerProvider
    ) {
        return new CurrencyModuleRepositoryFactory(
                module,
                profileProvider,
                exchangeApiProvider,
                profilerProvider
        );
    }

    public static RenreMexInfoRepository provideCurrencyRepository(
            CurrencyModule instance,
            AccountProvider accountProvider,
            ApiRequestFactory apiRequestFactory,
            YooProfiler yooProfiler
    ) {
        // The module's result is passed through f_2.f before it is returned.
        return f_2.f(
                instance.provideRenreMexInfoRepository(
                        accountProvider,
                        apiRequestFactory,
                        yooProfiler
                ));
    }

    /**
     * Resolves all three providers on every call. The argument order must stay the same as in
     * provideCurrencyRepository.
     */
    @Override
    public RenreMexInfoRepository get() {
        return provideCurrencyRepository(
                module,
                profileProvider.get(),
                exchangeApiProvider.get(),
                profilerProvider.get()
        );
    }
}
