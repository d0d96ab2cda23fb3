/*
 * Supplies a SurveyInteractor that GalraTraModule builds from a Context, AppPreferences and
 * RateMeConfig. The three providers are kept as fields and read only inside get(), so each get()
 * call pulls the current dependencies and calls the module again. The static
 * provideSurveyInteractor lets callers that already hold the three values skip the providers.
 */
package app.di2;

import account.prefs.AppPreferences;

import android.content.Context;

import rateme.config.RateMeConfig;

import ru.quasano.money.galraTra.di.GalraTraModule;

import survey.SurveyInteractor;

public final class GalraTraContextFactory implements dagger.internal.Factory<SurveyInteractor> {
    private final GalraTraModule module;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<AppPreferences> appPreferencesProvider;
    private final javax.inject.Provider<RateMeConfig> rateMeConfigProvider;

    /**
     * Stores the module and providers without calling them, so building this factory creates no
     * dependencies.
     */
    public GalraTraContextFactory(GalraTraModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<RateMeConfig> rateMeConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.rateMeConfigProvider = rateMeConfigProvider;
    }

    public static GalraTraContextFactory create(GalraTraModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<RateMeConfig> rateMeConfigProvider) {
        return new GalraTraContextFactory(module, contextProvider, appPreferencesProvider, rateMeConfigProvider);
    }

    /**
     * Despite its name, this returns a SurveyInteractor, built by provideSurveyInteractor.
     */
    public static SurveyInteractor provideSurveyInteractor(GalraTraModule module, Context context, AppPreferences appPreferences, RateMeConfig rateMeConfig) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive a null interactor.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSurveyInteractor(context, appPreferences, rateMeConfig));
    }

    @Override
    public SurveyInteractor get() {
        // Java evaluates arguments left to right, so the Context provider is queried before the
        // preferences and config providers.
        return provideSurveyInteractor(module, contextProvider.get(), appPreferencesProvider.get(), rateMeConfigProvider.get());
    }
}
