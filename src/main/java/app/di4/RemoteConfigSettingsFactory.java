/*
 * Supplies RemoteConfigProvider by passing two SharedPreferences instances, each taken from its
 * own Provider, to RemoteConfigProviderModule.provideApplicationConfig. get() resolves both and
 * then calls the static provideApplicationConfig, which throws NullPointerException if the module
 * returns null. The result is the RemoteConfigProvider dependency used by
 * RemoteConfigManagerFactory and ProviderFactory6.
 */
package app.di4;

import android.content.SharedPreferences;

import app.remoteconfig.RemoteConfigProvider;
import ru.quasano.money.di.RemoteConfigProviderModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigSettingsFactory implements Factory<RemoteConfigProvider> {
    private final RemoteConfigProviderModule module;
    private final Provider<SharedPreferences> preferencesProvider;
    /**
     * Both Providers have the same type, so the compiler cannot catch a swap. The first one passed
     * to the constructor becomes the module's first argument, and this one becomes the second.
     */
    private final Provider<SharedPreferences> secondPreferencesProvider;

    public RemoteConfigSettingsFactory(RemoteConfigProviderModule module, Provider<SharedPreferences> preferencesProvider, Provider<SharedPreferences> secondPreferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.secondPreferencesProvider = secondPreferencesProvider;
    }

    public static RemoteConfigSettingsFactory create(RemoteConfigProviderModule module, Provider<SharedPreferences> preferencesProvider, Provider<SharedPreferences> secondPreferencesProvider) {
        return new RemoteConfigSettingsFactory(module, preferencesProvider, secondPreferencesProvider);
    }

    public static RemoteConfigProvider provideApplicationConfig(RemoteConfigProviderModule module, SharedPreferences preferences, SharedPreferences secondPreferences) {
        return Preconditions.checkNotNullFromProvides(module.provideApplicationConfig(preferences, secondPreferences));
    }

    @Override
    public RemoteConfigProvider get() {
        // preferencesProvider is queried before secondPreferencesProvider, and both are read again
        // on every call.
        return provideApplicationConfig(module, preferencesProvider.get(), secondPreferencesProvider.get());
    }
}
