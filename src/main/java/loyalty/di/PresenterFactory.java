package loyalty.di;

import e5.c_2;
import g6.a_2;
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
public final class PresenterFactory implements c_2<CardsComponentFactory> {
    private final a_2<ImageLoader> imageLoader;

    private final a_2<AppPreferences> dataSource;

    private final a_2<UrlOpener> resourceManager;

    private final a_2<RemoteConfigProvider> preferences;

    private final a_2<IdentificationStatusesNavigator> analytics;

    public PresenterFactory(a_2<ImageLoader> imageLoader,
                            a_2<AppPreferences> dataSource, a_2<UrlOpener> resourceManager,
                            a_2<RemoteConfigProvider> preferences, a_2<IdentificationStatusesNavigator> analytics) {
        this.imageLoader = imageLoader;
        this.dataSource = dataSource;
        this.resourceManager = resourceManager;
        this.preferences = preferences;
        this.analytics = analytics;
    }

    public static PresenterFactory create(a_2<ImageLoader> imageLoader,
                                            a_2<AppPreferences> dataSource,
                                            a_2<UrlOpener> resourceManager,
                                            a_2<RemoteConfigProvider> preferences,
                                            a_2<IdentificationStatusesNavigator> analytics) {
        return new PresenterFactory(imageLoader, dataSource, resourceManager, preferences, analytics);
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
