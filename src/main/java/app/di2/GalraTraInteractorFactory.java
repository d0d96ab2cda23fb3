package app.di2;

import account.prefs.AppPreferences;

import app.survey.storage.SurveyStorage;

import rateme.config.RateMeConfig;

import ru.quasano.money.galraTra.di.GalraTraModule;

/**
 * Despite the name, this returns the survey storage from preferences and config.
 */
public final class GalraTraInteractorFactory implements dagger.internal.Factory<SurveyStorage> {

    public static SurveyStorage provideInteractor(GalraTraModule module, AppPreferences prefs, RateMeConfig config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSurveyStorage(prefs, config));
    }
}
