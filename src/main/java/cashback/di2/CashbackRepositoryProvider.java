package cashback.di2;

import ru.quasano.money.cashback.di.CashbackModule;

/**
 * Despite its name, this supplies a CashbackFragmentFactory built by the module from the fragment factory
 * implementation.
 */
public final class CashbackRepositoryProvider implements dagger.internal.Factory<CashbackFragmentFactory> {
    private final CashbackModule cashbackModule;
    private final javax.inject.Provider<CashbackFragmentFactoryImpl> configProvider;

    public CashbackRepositoryProvider(CashbackModule cashbackModule, javax.inject.Provider<CashbackFragmentFactoryImpl> configProvider) {
        this.cashbackModule = cashbackModule;
        this.configProvider = configProvider;
    }

    /**
     * The module wraps the given implementation; a null result throws.
     */
    public static CashbackFragmentFactory provideFragmentFactory(CashbackModule cashbackModule,
        CashbackFragmentFactoryImpl config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cashbackModule.provideFragmentFactory(config));
    }

    public static CashbackRepositoryProvider create(CashbackModule cashbackModule, javax.inject.Provider<CashbackFragmentFactoryImpl> configProvider) {
        return new CashbackRepositoryProvider(cashbackModule, configProvider);
    }

    @Override
    public CashbackFragmentFactory get() {
        // Resolves the implementation provider on every call, and CashbackConfigProvider returns a
        // new one each time.
        return provideFragmentFactory(cashbackModule, configProvider.get());
    }
}
