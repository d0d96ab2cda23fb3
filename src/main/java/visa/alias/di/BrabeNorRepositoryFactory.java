/*
 * Takes the AliasCardRepository type that BrabeNorServiceFactory produces and yields the
 * BrabeNorInteractor type that BrabeNorViewModelFactory consumes. The module is stored once, and
 * the repository provider is resolved on every get(). The static createInteractor() can be called
 * with ready values to bypass the providers.
 */
package visa.alias.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import talmevio.AliasCardRepository;

import brabenor.BrabeNorInteractor;

import ru.quasano.money.visa_alias.di.BrabeNorCardsModule;

/**
 * Produces a BrabeNorInteractor, built by the module from an
 * AliasCardRepository.
 */
public final class BrabeNorRepositoryFactory implements Factory<BrabeNorInteractor> {
    private final BrabeNorCardsModule module;
    private final Provider<AliasCardRepository> aliasCardRepositoryProvider;

    public BrabeNorRepositoryFactory(
            BrabeNorCardsModule module,
            Provider<AliasCardRepository> aliasCardRepositoryProvider) {
        this.module = module;
        this.aliasCardRepositoryProvider = aliasCardRepositoryProvider;
    }

    public static BrabeNorRepositoryFactory create(
            BrabeNorCardsModule module,
            Provider<AliasCardRepository> aliasCardRepositoryProvider) {
        return new BrabeNorRepositoryFactory(module, aliasCardRepositoryProvider);
    }

    public static BrabeNorInteractor createInteractor(
            BrabeNorCardsModule module,
            AliasCardRepository aliasCardRepository) {
        // A null interactor from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createInteractor(aliasCardRepository));
    }

    @Override
    public BrabeNorInteractor get() {
        // Queries the repository provider on each call, so whether repositories are shared depends
        // on that provider's scope.
        return createInteractor(module, aliasCardRepositoryProvider.get());
    }
}
