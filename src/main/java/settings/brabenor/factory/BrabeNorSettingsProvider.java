/*
 * Supplies an AsyncFetcher for the BrabeNor settings screen: get() obtains an AliasCardRepository
 * from its provider and passes it to provideInteractor, which asks the module for its interactor
 * and throws if the module returns null. BrabeNorSettingsViewModelProvider takes an AsyncFetcher
 * provider, so this factory can feed it.
 */
package settings.brabenor.factory;

import app.fetch.AsyncFetcher;

import talmevio.AliasCardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.settings.brabeNor.di.BrabeNorSettingsModule;

public final class BrabeNorSettingsProvider implements Factory<AsyncFetcher> {
    private final BrabeNorSettingsModule module;

    private final Provider<AliasCardRepository> provider;

    public BrabeNorSettingsProvider(BrabeNorSettingsModule module,
                                     Provider<AliasCardRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BrabeNorSettingsProvider create(BrabeNorSettingsModule module,
                                                   Provider<AliasCardRepository> provider) {
        return new BrabeNorSettingsProvider(module, provider);
    }

    public static AsyncFetcher provideInteractor(BrabeNorSettingsModule module,
                                               AliasCardRepository aliasCardRepository) {
        // Returns the module's interactor, typed as AsyncFetcher.
        return Preconditions.checkNotNullFromProvides(module.provideInteractor(aliasCardRepository));
    }

    @Override
    public AsyncFetcher get() {
        // The repository provider is consulted on every call, so no instance is cached here.
        return provideInteractor(module, provider.get());
    }
}
