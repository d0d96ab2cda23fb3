package app.di2;

import account.prefs.AppPreferences;

import app.remoteconfig.RemoteConfigProvider;

/**
 * Builds CommonComponentFactory directly with its constructor; no module is involved.
 */
public final class GalraTraEventFactory implements e5.c_2<CommonComponentFactory> {
    private final g6.a_2<AppPreferences> appPreferencesProvider;
    private final g6.a_2<RemoteConfigProvider> remoteConfigProvider;

    public GalraTraEventFactory(g6.a_2<AppPreferences> appPreferencesProvider, g6.a_2<RemoteConfigProvider> remoteConfigProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static GalraTraEventFactory create(g6.a_2<AppPreferences> appPreferencesProvider, g6.a_2<RemoteConfigProvider> remoteConfigProvider) {
        return new GalraTraEventFactory(appPreferencesProvider, remoteConfigProvider);
    }

    /**
     * Each call creates a new instance, so nothing is shared between calls.
     */
    public static CommonComponentFactory newInstance(AppPreferences appPreferences, RemoteConfigProvider remoteConfigProvider) {
        return new CommonComponentFactory(appPreferences, remoteConfigProvider);
    }

    @Override
    public CommonComponentFactory get() {
        // Preferences are resolved before remote config, matching the constructor order.
        return newInstance(appPreferencesProvider.get(), remoteConfigProvider.get());
    }
}
