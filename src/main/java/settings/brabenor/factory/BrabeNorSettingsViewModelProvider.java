/*
 * Second step of the BrabeNor settings chain: get() pulls an AsyncFetcher from its provider and
 * passes it to the module's provideViewModel, returning the result as a plain ViewModel.
 */
package settings.brabenor.factory;

import androidx.lifecycle.ViewModel;

import app.fetch.AsyncFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.settings.brabeNor.di.BrabeNorSettingsModule;

public final class BrabeNorSettingsViewModelProvider implements Factory<ViewModel> {
    private final BrabeNorSettingsModule module;

    private final Provider<AsyncFetcher> provider;

    public BrabeNorSettingsViewModelProvider(BrabeNorSettingsModule module,
                                              Provider<AsyncFetcher> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BrabeNorSettingsViewModelProvider create(BrabeNorSettingsModule module,
                                                            Provider<AsyncFetcher> provider) {
        return new BrabeNorSettingsViewModelProvider(module, provider);
    }

    /**
     * Static form that takes the AsyncFetcher directly; checkNotNullFromProvides throws if the
     * module yields null rather than returning a null ViewModel.
     */
    public static ViewModel provideViewModel(BrabeNorSettingsModule module,
                                             AsyncFetcher aliasCardRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(aliasCardRepository));
    }

    @Override
    public ViewModel get() {
        // No caching: every call gets a fetcher from the provider and reaches the module again.
        return provideViewModel(module, provider.get());
    }
}
