/*
 * A Dagger Factory that builds a ShoppingDependenciesProvider with its constructor instead of
 * through a module. Its inputs are a ShoppingNavigator, a UserAgentProvider and a
 * ResourceFailureMessageProvider. get() resolves the three providers in that order and calls the
 * static provideShoppingDependenciesProvider. Unlike the module-backed factories here, no null
 * check wraps the result, because a constructor call can't return null.
 */
package shopping;

import dagger.internal.Factory;

import javax.inject.Provider;

import shopping2.ShoppingNavigator;

import api.result.UserAgentProvider;

import app.common.messages.ResourceFailureMessageProvider;

public final class ShoppingPresenterProvider implements Factory<ShoppingDependenciesProvider> {
    private final Provider<ShoppingNavigator> serviceProvider;
    /**
     * The field names don't follow their types: sessionStore supplies the UserAgentProvider and
     * cache supplies the ResourceFailureMessageProvider.
     */
    private final Provider<UserAgentProvider> sessionStore;
    private final Provider<ResourceFailureMessageProvider> cache;

    public ShoppingPresenterProvider(Provider<ShoppingNavigator> serviceProvider,
                                     Provider<UserAgentProvider> sessionStore,
                                     Provider<ResourceFailureMessageProvider> cache) {
        this.serviceProvider = serviceProvider;
        this.sessionStore = sessionStore;
        this.cache = cache;
    }

    public static ShoppingPresenterProvider create(Provider<ShoppingNavigator> serviceProvider,
                                                   Provider<UserAgentProvider> sessionStore,
                                                   Provider<ResourceFailureMessageProvider> cache) {
        return new ShoppingPresenterProvider(serviceProvider, sessionStore, cache);
    }

    /**
     * Each call constructs a new ShoppingDependenciesProvider.
     */
    public static ShoppingDependenciesProvider provideShoppingDependenciesProvider(ShoppingNavigator serviceProvider,
                                                             UserAgentProvider sessionStore,
                                                             ResourceFailureMessageProvider cache) {
        return new ShoppingDependenciesProvider(serviceProvider, sessionStore, cache);
    }

    @Override
    public ShoppingDependenciesProvider get() {
        return provideShoppingDependenciesProvider(serviceProvider.get(), sessionStore.get(), cache.get());
    }
}
