/*
 * Takes the BrabeNorInteractor type that BrabeNorRepositoryFactory produces, plus an
 * AnalyticsListener, and asks BrabeNorCardsModule.createViewModel for a ViewModel. The static
 * provideViewModel() does the work, and get() only resolves the providers for it. The result is
 * typed as the base ViewModel class, so a caller that needs the concrete class has to cast it.
 */
package visa.alias.di;

import androidx.lifecycle.ViewModel;

import analytics4.AnalyticsListener;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import brabenor.BrabeNorInteractor;

import ru.quasano.money.visa_alias.di.BrabeNorCardsModule;

/**
 * Builds the ViewModel through BrabeNorCardsModule, pulling the interactor and analytics sender
 * fresh from their providers on each get().
 */
public final class BrabeNorViewModelFactory implements Factory<ViewModel> {
    /**
     * Held as a plain instance and reused on every get(), while both dependencies come through
     * providers.
     */
    private final BrabeNorCardsModule module;
    private final Provider<BrabeNorInteractor> brabeNorInteractorProvider;
    private final Provider<AnalyticsListener> analyticsSenderProvider;

    public BrabeNorViewModelFactory(
            BrabeNorCardsModule module,
            Provider<BrabeNorInteractor> brabeNorInteractorProvider,
            Provider<AnalyticsListener> analyticsSenderProvider) {
        this.module = module;
        this.brabeNorInteractorProvider = brabeNorInteractorProvider;
        this.analyticsSenderProvider = analyticsSenderProvider;
    }

    public static BrabeNorViewModelFactory create(
            BrabeNorCardsModule module,
            Provider<BrabeNorInteractor> brabeNorInteractorProvider,
            Provider<AnalyticsListener> analyticsSenderProvider) {
        return new BrabeNorViewModelFactory(module, brabeNorInteractorProvider, analyticsSenderProvider);
    }

    public static ViewModel provideViewModel(
            BrabeNorCardsModule module,
            BrabeNorInteractor brabeNorInteractor,
            AnalyticsListener analyticsSender) {
        // A null ViewModel from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.createViewModel(brabeNorInteractor, analyticsSender));
    }

    @Override
    public ViewModel get() {
        // Java evaluates arguments left to right, so the interactor provider is queried before the
        // analytics provider.
        return provideViewModel(
                module, brabeNorInteractorProvider.get(), analyticsSenderProvider.get());
    }
}
