package app.di2;

import ru.quasano.money.galraTra.di.GalraTraModule;

/**
 * Supplies the feature fragment factory by wrapping the concrete implementation.
 */
public final class GalraTraStoreFactory implements e5.c_2<SurveyFragmentFactory> {
    private final GalraTraModule module;
    private final g6.a_2<SurveyFragmentFactoryImpl> surveyFragmentFactoryImplProvider;

    public GalraTraStoreFactory(GalraTraModule module, g6.a_2<SurveyFragmentFactoryImpl> surveyFragmentFactoryImplProvider) {
        this.module = module;
        this.surveyFragmentFactoryImplProvider = surveyFragmentFactoryImplProvider;
    }

    public static GalraTraStoreFactory create(GalraTraModule module, g6.a_2<SurveyFragmentFactoryImpl> surveyFragmentFactoryImplProvider) {
        return new GalraTraStoreFactory(module, surveyFragmentFactoryImplProvider);
    }

    /**
     * Despite the name, this returns a SurveyFragmentFactory, not a store.
     */
    public static SurveyFragmentFactory provideStore(
            GalraTraModule module, SurveyFragmentFactoryImpl surveyFragmentFactoryImpl) {
        return e5.f_2.f(module.provideFeatureFragmentFactory(surveyFragmentFactoryImpl));
    }

    @Override
    public SurveyFragmentFactory get() {
        // The implementation provider is read on each call.
        return provideStore(module, surveyFragmentFactoryImplProvider.get());
    }
}
