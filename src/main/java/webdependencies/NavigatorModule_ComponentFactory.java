package webdependencies;

import app.di.auth.NavigatorFactory;
import app.events.IntentHandler;
import app.hosts.HostsConfigManager;
import app.resources.third.UrlOpener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ui.theme.ThemeRepository;

/**
 * Dagger factory of the web feature's url opener, built by the navigator module from the deeplink
 * router, the host configuration and the theme repository.
 */
public final class NavigatorModule_ComponentFactory implements Factory<UrlOpener> {
    private final NavigatorFactory module;
    private final Provider<IntentHandler> deeplinkRouterProvider;
    private final Provider<HostsConfigManager> hostConfigManagerProvider;
    private final Provider<ThemeRepository> themeResolverProvider;

    public NavigatorModule_ComponentFactory(NavigatorFactory module,
            Provider<IntentHandler> deeplinkRouterProvider,
            Provider<HostsConfigManager> hostConfigManagerProvider,
            Provider<ThemeRepository> themeResolverProvider) {
        this.module = module;
        this.deeplinkRouterProvider = deeplinkRouterProvider;
        this.hostConfigManagerProvider = hostConfigManagerProvider;
        this.themeResolverProvider = themeResolverProvider;
    }

    public static NavigatorModule_ComponentFactory create(NavigatorFactory module,
            Provider<IntentHandler> deeplinkRouterProvider,
            Provider<HostsConfigManager> hostConfigManagerProvider,
            Provider<ThemeRepository> themeResolverProvider) {
        return new NavigatorModule_ComponentFactory(module, deeplinkRouterProvider,
                hostConfigManagerProvider, themeResolverProvider);
    }

    /**
     * Fails if the module returns null, because a provided value must not be null.
     */
    public static UrlOpener provideComponent(NavigatorFactory module, IntentHandler deeplinkRouter,
            HostsConfigManager hostConfigManager, ThemeRepository themeResolver) {
        return Preconditions.checkNotNullFromProvides(
                module.provideComponent(deeplinkRouter, hostConfigManager, themeResolver));
    }

    @Override
    public UrlOpener get() {
        // Builds a new opener on every call; the component wraps this factory to keep one.
        return provideComponent(module, deeplinkRouterProvider.get(),
                hostConfigManagerProvider.get(), themeResolverProvider.get());
    }
}
