package app.di2;

import account.prefs.AppPreferences;

import android.content.Context;

import rateme.config.RateMeConfig;

import ru.quasano.money.galraTra.di.GalraTraModule;

import survey.SurveyRepository;

/**
 * Supplies the survey repository built by the module from context, preferences and config.
 */
public final class GalraTraContextFactory implements e5.c_2<SurveyRepository> {
    private final GalraTraModule module;
    private final g6.a_2<Context> contextProvider;
    private final g6.a_2<AppPreferences> appPreferencesProvider;
    private final g6.a_2<RateMeConfig> rateMeConfigProvider;

    public GalraTraContextFactory(GalraTraModule module, g6.a_2<Context> contextProvider, g6.a_2<AppPreferences> appPreferencesProvider, g6.a_2<RateMeConfig> rateMeConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.rateMeConfigProvider = rateMeConfigProvider;
    }

    public static GalraTraContextFactory create(GalraTraModule module, g6.a_2<Context> contextProvider, g6.a_2<AppPreferences> appPreferencesProvider, g6.a_2<RateMeConfig> rateMeConfigProvider) {
        return new GalraTraContextFactory(module, contextProvider, appPreferencesProvider, rateMeConfigProvider);
    }

    /**
     * Despite its name, this returns a SurveyRepository, built by provideSurveyInteractor.
     */
    public static SurveyRepository provideContext(GalraTraModule module, Context context, AppPreferences appPreferences, RateMeConfig rateMeConfig) {
        return e5.f_2.f(module.provideSurveyInteractor(context, appPreferences, rateMeConfig));
    }

    @Override
    public SurveyRepository get() {
        // All three providers are resolved on each call, in the order the module expects.
        return provideContext(module, contextProvider.get(), appPreferencesProvider.get(), rateMeConfigProvider.get());
    }
}
