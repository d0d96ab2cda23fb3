package loyalty.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.identification.navigation.IdentificationStatusesNavigator;
import account.prefs.AppPreferences;
import app.remoteconfig.RemoteConfigProvider;
import ru.quasano.money.images.loader.ImageLoader;
import app.resources.third.UrlOpener;

/**
 * The field names do not describe their types. For example, preferences carries the
 * RemoteConfigProvider and analytics carries the IdentificationStatusesNavigator. Go by type and
 * position, which must match the CardsComponentFactory constructor.
 */
public final class CardsComponentFactoryProvider implements Factory<CardsComponentFactory> {
    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppPreferences> dataSource;

    private final Provider<UrlOpener> resourceManager;

    private final Provider<RemoteConfigProvider> preferences;

    private final Provider<IdentificationStatusesNavigator> analytics;

    public CardsComponentFactoryProvider(Provider<ImageLoader> imageLoader,
                            Provider<AppPreferences> dataSource, Provider<UrlOpener> resourceManager,
                            Provider<RemoteConfigProvider> preferences, Provider<IdentificationStatusesNavigator> analytics) {
        this.imageLoader = imageLoader;
        this.dataSource = dataSource;
        this.resourceManager = resourceManager;
        this.preferences = preferences;
        this.analytics = analytics;
    }

    public static CardsComponentFactoryProvider create(Provider<ImageLoader> imageLoader,
                                            Provider<AppPreferences> dataSource,
                                            Provider<UrlOpener> resourceManager,
                                            Provider<RemoteConfigProvider> preferences,
                                            Provider<IdentificationStatusesNavigator> analytics) {
        return new CardsComponentFactoryProvider(imageLoader, dataSource, resourceManager, preferences, analytics);
    }

    /**
     * Lets callers build the object from plain dependencies without going through the providers.
     */
    public static CardsComponentFactory newInstance(ImageLoader imageLoader,
                                                      AppPreferences dataSource, UrlOpener resourceManager,
                                                      RemoteConfigProvider preferences, IdentificationStatusesNavigator analytics) {
        return new CardsComponentFactory(imageLoader, dataSource, resourceManager, preferences, analytics);
    }

    @Override
    public CardsComponentFactory get() {
        // Every call resolves all five providers and constructs a new CardsComponentFactory;
        // nothing is cached here.
        return newInstance(imageLoader.get(), dataSource.get(), resourceManager.get(), preferences.get(), analytics.get());
    }
}
