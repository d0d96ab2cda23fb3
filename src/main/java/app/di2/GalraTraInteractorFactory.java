/*
 * Supplies SurveyStorage from GalraTraModule, which builds it from AppPreferences and
 * RateMeConfig. get() reads both providers on every call and hands them to the module through
 * provideSurveyStorage, which callers holding the values can also use directly.
 */
package app.di2;

import account.prefs.AppPreferences;

import app.survey.storage.SurveyStorage;

import rateme.config.RateMeConfig;

import ru.quasano.money.galraTra.di.GalraTraModule;

public final class GalraTraInteractorFactory implements dagger.internal.Factory<SurveyStorage> {
    private final GalraTraModule module;
    private final javax.inject.Provider<AppPreferences> prefsProvider;
    private final javax.inject.Provider<RateMeConfig> configProvider;

    public GalraTraInteractorFactory(GalraTraModule module, javax.inject.Provider<AppPreferences> prefsProvider, javax.inject.Provider<RateMeConfig> configProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
        this.configProvider = configProvider;
    }

    public static GalraTraInteractorFactory create(GalraTraModule module, javax.inject.Provider<AppPreferences> prefsProvider, javax.inject.Provider<RateMeConfig> configProvider) {
        return new GalraTraInteractorFactory(module, prefsProvider, configProvider);
    }

    public static SurveyStorage provideSurveyStorage(GalraTraModule module, AppPreferences prefs, RateMeConfig config) {
        // A null from module.provideSurveyStorage makes checkNotNullFromProvides throw
        // NullPointerException instead of passing null on.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSurveyStorage(prefs, config));
    }

    @Override
    public SurveyStorage get() {
        // Nothing is cached: each call queries both providers and the module again, so whether
        // callers share one storage is decided by the module and the providers, not here.
        return provideSurveyStorage(module, prefsProvider.get(), configProvider.get());
    }
}
