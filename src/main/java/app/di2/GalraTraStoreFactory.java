/*
 * Exposes a SurveyFragmentFactoryImpl as the SurveyFragmentFactory type by passing it through
 * GalraTraModule.provideFeatureFragmentFactory. The implementation comes from a provider such as
 * SurveyDataFactory, whose get() builds a new SurveyFragmentFactoryImpl each time. This factory
 * reads that provider once per get().
 */
package app.di2;

import ru.quasano.money.galraTra.di.GalraTraModule;

public final class GalraTraStoreFactory implements dagger.internal.Factory<SurveyFragmentFactory> {
    private final GalraTraModule module;
    private final javax.inject.Provider<SurveyFragmentFactoryImpl> surveyFragmentFactoryImplProvider;

    public GalraTraStoreFactory(GalraTraModule module, javax.inject.Provider<SurveyFragmentFactoryImpl> surveyFragmentFactoryImplProvider) {
        this.module = module;
        this.surveyFragmentFactoryImplProvider = surveyFragmentFactoryImplProvider;
    }

    public static GalraTraStoreFactory create(GalraTraModule module, javax.inject.Provider<SurveyFragmentFactoryImpl> surveyFragmentFactoryImplProvider) {
        return new GalraTraStoreFactory(module, surveyFragmentFactoryImplProvider);
    }

    public static SurveyFragmentFactory provideFeatureFragmentFactory(
            GalraTraModule module, SurveyFragmentFactoryImpl surveyFragmentFactoryImpl) {
        // A null from the module raises NullPointerException here instead of being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFeatureFragmentFactory(surveyFragmentFactoryImpl));
    }

    @Override
    public SurveyFragmentFactory get() {
        return provideFeatureFragmentFactory(module, surveyFragmentFactoryImplProvider.get());
    }
}
