/*
 * Supplies DataCheckEffects by handing an FnsRepository to
 * IdentificationFnsConfirmInnModule.createInteractor. DataCheckEffects is the input
 * FnsConfirmInnViewModelFactory needs to build its ViewModel through the same module class, so a
 * provider like this one can feed that factory.
 */
package app.identification.di2;

import datacheck.DataCheckEffects;

import identification.data.FnsRepository;

import ru.quasano.money.identification.di.IdentificationFnsConfirmInnModule;

public final class FnsConfirmInnPresenterFactory implements dagger.internal.Factory<DataCheckEffects> {
    private final IdentificationFnsConfirmInnModule module;
    private final javax.inject.Provider<FnsRepository> fnsRepositoryProvider;

    public FnsConfirmInnPresenterFactory(
            IdentificationFnsConfirmInnModule module, javax.inject.Provider<FnsRepository> fnsRepositoryProvider
    ) {
        this.module = module;
        this.fnsRepositoryProvider = fnsRepositoryProvider;
    }

    public static FnsConfirmInnPresenterFactory create(
            IdentificationFnsConfirmInnModule module, javax.inject.Provider<FnsRepository> fnsRepositoryProvider
    ) {
        return new FnsConfirmInnPresenterFactory(module, fnsRepositoryProvider);
    }

    public static DataCheckEffects createInteractor(IdentificationFnsConfirmInnModule module, FnsRepository fnsRepository) {
        // Throws NullPointerException if createInteractor returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInteractor(fnsRepository));
    }

    @Override
    public DataCheckEffects get() {
        // The repository provider is queried on every call; nothing is cached here.
        return createInteractor(module, fnsRepositoryProvider.get());
    }
}
