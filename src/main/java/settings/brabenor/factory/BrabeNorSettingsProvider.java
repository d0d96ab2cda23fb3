package settings.brabenor.factory;

import app.fetch.AsyncFetcher;

import talmevio.AliasCardRepository;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import ru.quasano.money.settings.brabeNor.di.BrabeNorSettingsModule;

/**
 * Provides the AsyncFetcher that the visa alias ViewModel provider consumes, built from an
 * AliasCardRepository.
 */
public final class BrabeNorSettingsProvider implements c_2<AsyncFetcher> {
    private final BrabeNorSettingsModule module;

    private final a_2<AliasCardRepository> provider;

    public BrabeNorSettingsProvider(BrabeNorSettingsModule module,
                                     a_2<AliasCardRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BrabeNorSettingsProvider create(BrabeNorSettingsModule module,
                                                   a_2<AliasCardRepository> provider) {
        return new BrabeNorSettingsProvider(module, provider);
    }

    public static AsyncFetcher provideSettings(BrabeNorSettingsModule module,
                                               AliasCardRepository aliasCardRepository) {
        // Despite the method name, this returns the module's interactor, typed as AsyncFetcher.
        return f_2.f(module.provideInteractor(aliasCardRepository));
    }

    @Override
    public AsyncFetcher get() {
        // Resolves the repository provider on every call, so any reuse depends on that provider.
        return provideSettings(module, provider.get());
    }
}
