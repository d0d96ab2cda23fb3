/*
 * Dagger factory for CurrencyAccountsInfoRepository. It holds a CurrencyModule and three
 * providers: one for accounts, one for the request factory and one for the profiler. On each get
 * it resolves them and asks the module's renreMexInfoRepository to assemble the repository. The
 * ApiRequestFactory it consumes is the same type that CurrencyModuleAccountApiFactory produces.
 */
package renremex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import account.AccountProvider;
import api.factory.ApiRequestFactory;

import repository.CurrencyAccountsInfoRepository;

import ru.quasano.money.renreMex.di.CurrencyModule;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

public final class CurrencyModuleRepositoryFactory implements Factory<CurrencyAccountsInfoRepository> {
    private final CurrencyModule module;

    /**
     * Supplies the AccountProvider, the first argument handed to the module.
     */
    private final Provider<AccountProvider> profileProvider;

    /**
     * Supplies the ApiRequestFactory used as the module's second argument.
     */
    private final Provider<ApiRequestFactory> exchangeApiProvider;

    /**
     * Supplies the YooProfiler, the module's third argument.
     */
    private final Provider<YooProfiler> profilerProvider;

    public CurrencyModuleRepositoryFactory(
            CurrencyModule module,
            Provider<AccountProvider> profileProvider,
            Provider<ApiRequestFactory> exchangeApiProvider,
            Provider<YooProfiler> profilerProvider
    ) {
        this.module = module;
        this.profileProvider = profileProvider;
        this.exchangeApiProvider = exchangeApiProvider;
        this.profilerProvider = profilerProvider;
    }

    /**
     * Returns a new factory on every call; the parameter order matches the constructor.
     */
    public static CurrencyModuleRepositoryFactory create(
            CurrencyModule module,
            Provider<AccountProvider> profileProvider,
            Provider<ApiRequestFactory> exchangeApiProvider,
            Provider<YooProfiler> profilerProvider
    ) {
        return new CurrencyModuleRepositoryFactory(
                module,
                profileProvider,
                exchangeApiProvider,
                profilerProvider
        );
    }

    /**
     * Works on already resolved values, so it can be called without any provider. The module alone
     * decides what repository is built from them.
     */
    public static CurrencyAccountsInfoRepository renreMexInfoRepository(
            CurrencyModule instance,
            AccountProvider accountProvider,
            ApiRequestFactory apiRequestFactory,
            YooProfiler yooProfiler
    ) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(
                instance.renreMexInfoRepository(
                        accountProvider,
                        apiRequestFactory,
                        yooProfiler
                ));
    }

    /**
     * Resolves all three providers on every call. The argument order must stay the same as in
     * renreMexInfoRepository.
     */
    @Override
    public CurrencyAccountsInfoRepository get() {
        return renreMexInfoRepository(
                module,
                profileProvider.get(),
                exchangeApiProvider.get(),
                profilerProvider.get()
        );
    }
}
