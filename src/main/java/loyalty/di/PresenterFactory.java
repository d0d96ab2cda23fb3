/*
 * Dagger factory for OffersFeatureDependenciesFactory: the constructor and create only store five
 * providers, and get resolves them and passes the values to newInstance, which calls the
 * dependencies factory's constructor. newInstance can also be called directly with ready values,
 * skipping the providers.
 */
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
 * position, which must match the OffersFeatureDependenciesFactory constructor.
 */
public final class PresenterFactory implements Factory<OffersFeatureDependenciesFactory> {
    private final Provider<ImageLoader> imageLoader;

    /**
     * Holds the AppPreferences provider, whatever the name says.
     */
    private final Provider<AppPreferences> dataSource;

    /**
     * Holds the UrlOpener provider, whatever the name says.
     */
    private final Provider<UrlOpener> resourceManager;

    private final Provider<RemoteConfigProvider> preferences;

    private final Provider<IdentificationStatusesNavigator> analytics;

    /**
     * Providers are only stored; none is resolved until get runs, so a failing provider fails at
     * get, not here.
     */
    public PresenterFactory(Provider<ImageLoader> imageLoader,
                            Provider<AppPreferences> dataSource, Provider<UrlOpener> resourceManager,
                            Provider<RemoteConfigProvider> preferences, Provider<IdentificationStatusesNavigator> analytics) {
        this.imageLoader = imageLoader;
        this.dataSource = dataSource;
        this.resourceManager = resourceManager;
        this.preferences = preferences;
        this.analytics = analytics;
    }

    /**
     * Same as the constructor, offered as a static entry point.
     */
    public static PresenterFactory create(Provider<ImageLoader> imageLoader,
                                            Provider<AppPreferences> dataSource,
                                            Provider<UrlOpener> resourceManager,
                                            Provider<RemoteConfigProvider> preferences,
                                            Provider<IdentificationStatusesNavigator> analytics) {
        return new PresenterFactory(imageLoader, dataSource, resourceManager, preferences, analytics);
    }

    /**
     * No null check is made here, so a null value reaches OffersFeatureDependenciesFactory
     * unchanged, unlike the module-backed factories that wrap results in checkNotNullFromProvides.
     */
    public static OffersFeatureDependenciesFactory newInstance(ImageLoader imageLoader,
                                                      AppPreferences dataSource, UrlOpener resourceManager,
                                                      RemoteConfigProvider preferences, IdentificationStatusesNavigator analytics) {
        return new OffersFeatureDependenciesFactory(imageLoader, dataSource, resourceManager, preferences, analytics);
    }

    @Override
    public OffersFeatureDependenciesFactory get() {
        // Every call resolves all five providers and constructs a new OffersFeatureDependenciesFactory;
        // nothing is cached here.
        return newInstance(imageLoader.get(), dataSource.get(), resourceManager.get(), preferences.get(), analytics.get());
    }
}
