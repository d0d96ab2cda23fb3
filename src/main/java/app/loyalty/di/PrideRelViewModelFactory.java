/*
 * Dagger factory whose get() takes a PrideRelSource from its provider and passes it to the
 * one-argument module.viewModel, so a new source is requested each time a ViewModel is built.
 */
package app.loyalty.di;

import androidx.lifecycle.ViewModel;

import loyalty.cards.PrideRelSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.quasano.money.loyalty.cards.di.modules.PrideRelModule;

/**
 * Builds the launcher ViewModel, not the invite one, from a PrideRelSource.
 */
public final class PrideRelViewModelFactory implements Factory<ViewModel> {
    private final PrideRelModule module;
    private final Provider<PrideRelSource> repositoryProvider;

    public PrideRelViewModelFactory(PrideRelModule module, Provider<PrideRelSource> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static PrideRelViewModelFactory create(PrideRelModule module, Provider<PrideRelSource> repositoryProvider) {
        return new PrideRelViewModelFactory(module, repositoryProvider);
    }

    /**
     * Static entry usable without a factory instance; a null ViewModel from the module raises
     * NullPointerException.
     */
    public static ViewModel provide(PrideRelModule module, PrideRelSource repository) {
        // Calls module.viewModel; the result passes through Preconditions.f.
        return Preconditions.checkNotNullFromProvides(module.viewModel(repository));
    }

    @Override
    public ViewModel get() {
        return provide(module, repositoryProvider.get());
    }
}
