/*
 * Supplies the ViewModel that IdentificationEsiaPersonalDataModule.createViewModel builds from an
 * IdentificationEffectHandler and an AnalyticsListener. get() resolves both providers on each call
 * and passes them through provideViewModel, which adds the non-null check. The return type is
 * plain ViewModel, so callers see no more specific type.
 */
package app.identification.di2;

import androidx.lifecycle.ViewModel;

import app.identification.presentation.IdentificationEffectHandler;

import analytics4.AnalyticsListener;

import ru.quasano.money.identification.di.IdentificationEsiaPersonalDataModule;

public final class EsiaPersonalDataViewModelFactory implements dagger.internal.Factory<ViewModel> {
    private final IdentificationEsiaPersonalDataModule module;
    /**
     * Supplies the IdentificationEffectHandler, which createViewModel takes as its first argument.
     */
    private final javax.inject.Provider<IdentificationEffectHandler> interactorProvider;
    /**
     * Supplies the AnalyticsListener, the second createViewModel argument, whatever the field name
     * suggests.
     */
    private final javax.inject.Provider<AnalyticsListener> personalDataRepositoryProvider;

    public EsiaPersonalDataViewModelFactory(IdentificationEsiaPersonalDataModule module, javax.inject.Provider<IdentificationEffectHandler> interactorProvider, javax.inject.Provider<AnalyticsListener> personalDataRepositoryProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.personalDataRepositoryProvider = personalDataRepositoryProvider;
    }

    public static EsiaPersonalDataViewModelFactory create(IdentificationEsiaPersonalDataModule module, javax.inject.Provider<IdentificationEffectHandler> interactorProvider, javax.inject.Provider<AnalyticsListener> personalDataRepositoryProvider) {
        return new EsiaPersonalDataViewModelFactory(module, interactorProvider, personalDataRepositoryProvider);
    }

    public static ViewModel provideViewModel(IdentificationEsiaPersonalDataModule module, IdentificationEffectHandler effectHandler,
                                             AnalyticsListener analyticsListener) {
        // A null ViewModel from the module throws NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createViewModel(effectHandler, analyticsListener));
    }

    @Override
    public ViewModel get() {
        return provideViewModel(module, interactorProvider.get(), personalDataRepositoryProvider.get());
    }
}
