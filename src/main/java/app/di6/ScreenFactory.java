/*
 * Supplies AppFeatureProvider objects to Dagger. The factory holds providers for App and
 * RemoteConfigProvider, and on each get() it pulls one value from each and passes them to
 * newInstance, which constructs the result. create is a static wrapper over the constructor, and
 * newInstance can also be called directly with ready values.
 */
package app.di6;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.remoteconfig.RemoteConfigProvider;
import ru.quasano.money.App;

public final class ScreenFactory implements Factory<AppFeatureProvider> {

    private final Provider<App> appProvider;
    private final Provider<RemoteConfigProvider> configProvider;

    public ScreenFactory(Provider<App> appProvider, Provider<RemoteConfigProvider> configProvider) {
        this.appProvider = appProvider;
        this.configProvider = configProvider;
    }

    public static ScreenFactory create(Provider<App> appProvider,
                                       Provider<RemoteConfigProvider> configProvider) {
        return new ScreenFactory(appProvider, configProvider);
    }

    public static AppFeatureProvider newInstance(App application, RemoteConfigProvider config) {
        return new AppFeatureProvider(application, config);
    }

    @Override
    public AppFeatureProvider get() {
        // Both providers are queried again on every call and nothing is cached here, so each call
        // returns a new object.
        return newInstance(appProvider.get(), configProvider.get());
    }
}
