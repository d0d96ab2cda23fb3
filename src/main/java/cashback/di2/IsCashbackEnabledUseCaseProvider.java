/*
 * Supplies IsCashbackEnabledUseCase, which CashbackFeatureModule creates from a ProfileRepository
 * and AccountSettings. The module is fixed at construction; both inputs sit behind providers and
 * are resolved only when get() runs, profile repository first and then account settings, matching
 * the module method's parameter order. Each get() call asks the module again, so reuse of one
 * use-case instance is up to the module.
 */
package cashback.di2;

import accountsettings.AccountSettings;
import wallet.api.services.ProfileRepository;

import ru.quasano.money.cashback.IsCashbackEnabledUseCase;

public final class IsCashbackEnabledUseCaseProvider implements dagger.internal.Factory<IsCashbackEnabledUseCase> {
    private final CashbackFeatureModule cashbackModule;
    private final javax.inject.Provider<ProfileRepository> appDataProvider;
    private final javax.inject.Provider<AccountSettings> featureFlagsProvider;

    public IsCashbackEnabledUseCaseProvider(CashbackFeatureModule cashbackModule, javax.inject.Provider<ProfileRepository> appDataProvider, javax.inject.Provider<AccountSettings> featureFlagsProvider) {
        this.cashbackModule = cashbackModule;
        this.appDataProvider = appDataProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static IsCashbackEnabledUseCaseProvider create(CashbackFeatureModule cashbackModule, javax.inject.Provider<ProfileRepository> appDataProvider, javax.inject.Provider<AccountSettings> featureFlagsProvider) {
        return new IsCashbackEnabledUseCaseProvider(cashbackModule, appDataProvider, featureFlagsProvider);
    }

    /**
     * Static path for callers that hold both inputs; it delegates to the module's
     * createIsCashbackEnabledUseCase and throws NullPointerException if that returns null.
     */
    public static IsCashbackEnabledUseCase provideIsCashbackEnabledUseCase(CashbackFeatureModule cashbackModule,
                                                                           ProfileRepository appData, AccountSettings featureFlags) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                cashbackModule.createIsCashbackEnabledUseCase(appData, featureFlags));
    }

    @Override
    public IsCashbackEnabledUseCase get() {
        return provideIsCashbackEnabledUseCase(cashbackModule, appDataProvider.get(), featureFlagsProvider.get());
    }
}
