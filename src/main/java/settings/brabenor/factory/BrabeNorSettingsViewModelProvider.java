package settings.brabenor.factory;

import androidx.lifecycle.ViewModel;

import app.fetch.AsyncFetcher;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import ru.quasano.money.settings.brabeNor.di.BrabeNorSettingsModule;

/**
 * Builds the visa alias settings ViewModel. Its AsyncFetcher input comes from the provider given
 * at construction.
 */
public final class BrabeNorSettingsViewModelProvider implements c_2<ViewModel> {
    private final BrabeNorSettingsModule module;

    private final a_2<AsyncFetcher> provider;

    public BrabeNorSettingsViewModelProvider(BrabeNorSettingsModule module,
                                              a_2<AsyncFetcher> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BrabeNorSettingsViewModelProvider create(BrabeNorSettingsModule module,
                                                            a_2<AsyncFetcher> provider) {
        return new BrabeNorSettingsViewModelProvider(module, provider);
    }

    /**
     * The parameter is named aliasCardRepository but is typed AsyncFetcher. The value handed over
     * is whatever the AsyncFetcher provider returns.
     */
    public static ViewModel provideViewModel(BrabeNorSettingsModule module,
                                             AsyncFetcher aliasCardRepository) {
        return f_2.f(module.provideViewModel(aliasCardRepository));
    }

    @Override
    public ViewModel get() {
        // No caching happens here. Each call fetches the dependency and asks the module again.
        return provideViewModel(module, provider.get());
    }
}
