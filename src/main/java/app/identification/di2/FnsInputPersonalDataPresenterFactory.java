/*
 * Each get() resolves the FnsRepository provider and passes the repository to the module through
 * the static provideInteractor, which also rejects null. Callers that already hold a repository
 * can call the static method directly and bypass the provider.
 */
package app.identification.di2;

import identification.data.FnsRepository;

import ru.quasano.money.identification.di.IdentificationFnsInputPersonalDataModule;

import identification.personaldata.FnsInputPersonalDataInteractor;

/**
 * Supplies the personal-data interactor, built by the module from the FNS repository.
 */
public final class FnsInputPersonalDataPresenterFactory implements dagger.internal.Factory<FnsInputPersonalDataInteractor> {
    private final IdentificationFnsInputPersonalDataModule module;
    /**
     * Kept as a provider and read only in get(), so constructing the factory creates no
     * repository.
     */
    private final javax.inject.Provider<FnsRepository> fnsRepositoryProvider;

    public FnsInputPersonalDataPresenterFactory(
            IdentificationFnsInputPersonalDataModule module,
            javax.inject.Provider<FnsRepository> fnsRepositoryProvider
    ) {
        this.module = module;
        this.fnsRepositoryProvider = fnsRepositoryProvider;
    }

    public static FnsInputPersonalDataPresenterFactory create(
            IdentificationFnsInputPersonalDataModule module,
            javax.inject.Provider<FnsRepository> fnsRepositoryProvider
    ) {
        return new FnsInputPersonalDataPresenterFactory(module, fnsRepositoryProvider);
    }

    public static FnsInputPersonalDataInteractor provideInteractor(
            IdentificationFnsInputPersonalDataModule module,
            FnsRepository fnsRepository
    ) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException instead
        // of returning it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInteractor(fnsRepository));
    }

    @Override
    public FnsInputPersonalDataInteractor get() {
        return provideInteractor(module, fnsRepositoryProvider.get());
    }
}
