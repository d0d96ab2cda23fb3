/*
 * Supplies RemoteConfigState by passing six values, each taken from its own Provider, to
 * RemoteConfigProviderModule.remoteConfigRepository. The six values are a Gson, SharedPreferences,
 * a RemoteConfigProvider, a RemoteConfigApi, an account.AccountProvider and AppPreferences.
 * create() and the constructor only store the module and the Providers. get() resolves every
 * Provider and routes the values through the static remoteConfigRepository. Two of its inputs are
 * the types produced by RemoteConfigSettingsFactory and RemoteConfigFactory, and its own result
 * type is one of the inputs to ProviderFactory6.
 */
package app.di4;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import account.AccountProvider;
import account.prefs.AppPreferences;
import app.remoteconfig.RemoteConfigProvider;
import app.remoteconfig.RemoteConfigState;
import remoteconfig.RemoteConfigApi;
import ru.quasano.money.di.RemoteConfigProviderModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigManagerFactory implements Factory<RemoteConfigState> {
    private final RemoteConfigProviderModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    /**
     * Despite its name, this Provider supplies RemoteConfigProvider, the type that
     * RemoteConfigSettingsFactory produces.
     */
    private final Provider<RemoteConfigProvider> settingsProvider;
    /**
     * Despite its name, this Provider supplies RemoteConfigApi, the type that RemoteConfigFactory
     * produces, and not a RemoteConfigProvider.
     */
    private final Provider<RemoteConfigApi> remoteConfigProvider;
    /**
     * This Provider supplies account.AccountProvider despite being named analyticsProvider; the
     * value reaches the module as its fifth argument.
     */
    private final Provider<AccountProvider> analyticsProvider;
    /**
     * This Provider supplies AppPreferences and is passed last to the module.
     */
    private final Provider<AppPreferences> featureProvider;

    public RemoteConfigManagerFactory(
            RemoteConfigProviderModule module,
            Provider<Gson> gsonProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<RemoteConfigProvider> settingsProvider,
            Provider<RemoteConfigApi> remoteConfigProvider,
            Provider<AccountProvider> analyticsProvider,
            Provider<AppPreferences> featureProvider
    ) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.preferencesProvider = preferencesProvider;
        this.settingsProvider = settingsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.analyticsProvider = analyticsProvider;
        this.featureProvider = featureProvider;
    }

    public static RemoteConfigManagerFactory create(
            RemoteConfigProviderModule module,
            Provider<Gson> gsonProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<RemoteConfigProvider> settingsProvider,
            Provider<RemoteConfigApi> remoteConfigProvider,
            Provider<AccountProvider> analyticsProvider,
            Provider<AppPreferences> featureProvider
    ) {
        // Arguments are stored in constructor order, with each Provider matched to the field of
        // the same type.
        return new RemoteConfigManagerFactory(module, gsonProvider, preferencesProvider, settingsProvider, remoteConfigProvider, analyticsProvider, featureProvider);
    }

    /**
     * Arguments reach remoteConfigRepository in this exact order; a null result throws
     * NullPointerException.
     */
    public static RemoteConfigState remoteConfigRepository(
            RemoteConfigProviderModule module,
            Gson gson,
            SharedPreferences preferences,
            RemoteConfigProvider settings,
            RemoteConfigApi remoteConfig,
            AccountProvider analytics,
            AppPreferences features
    ) {
        return Preconditions.checkNotNullFromProvides(module.remoteConfigRepository(gson, preferences, settings, remoteConfig, analytics, features));
    }

    @Override
    public RemoteConfigState get() {
        // Each of the six Providers is queried on every call, in the order written, before the
        // module runs. If one throws, the Providers after it are not reached.
        return remoteConfigRepository(
                module,
                gsonProvider.get(),
                preferencesProvider.get(),
                settingsProvider.get(),
                remoteConfigProvider.get(),
                analyticsProvider.get(),
                featureProvider.get()
        );
    }
}
