/*
 * Builds a CommonComponentFactory by calling its constructor directly with AppPreferences and a
 * RemoteConfigProvider; no module is involved. Each get() reads both providers and creates a new
 * instance, and newInstance does the same for callers that already hold the two values.
 */
package app.di2;

import account.prefs.AppPreferences;

import app.remoteconfig.RemoteConfigProvider;

public final class GalraTraEventFactory implements dagger.internal.Factory<CommonComponentFactory> {
    private final javax.inject.Provider<AppPreferences> appPreferencesProvider;
    private final javax.inject.Provider<RemoteConfigProvider> remoteConfigProvider;

    /**
     * Keeps only the providers; nothing is fetched until get() runs.
     */
    public GalraTraEventFactory(javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<RemoteConfigProvider> remoteConfigProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static GalraTraEventFactory create(javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<RemoteConfigProvider> remoteConfigProvider) {
        return new GalraTraEventFactory(appPreferencesProvider, remoteConfigProvider);
    }

    public static CommonComponentFactory newInstance(AppPreferences appPreferences, RemoteConfigProvider remoteConfigProvider) {
        // No null check is applied here, because a constructor call cannot yield null.
        return new CommonComponentFactory(appPreferences, remoteConfigProvider);
    }

    @Override
    public CommonComponentFactory get() {
        return newInstance(appPreferencesProvider.get(), remoteConfigProvider.get());
    }
}
