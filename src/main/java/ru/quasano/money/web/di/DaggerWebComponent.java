/*
 * Builds the web feature's injection graph from a FeatureDependencies instance supplied by the
 * host. Builder.build fills in a default NavigatorFactory and requires the dependencies;
 * WebComponentImpl then wraps three dependency getters in small Provider adapters and feeds them
 * to NavigatorModule_ComponentFactory, whose UrlOpener is cached and returned by getNavigator.
 * inject fills a WebViewDefaultActivity straight from the dependency getters, not through those
 * providers. Values from FeatureDependencies are checked for null when they are read, not when the
 * component is built.
 */
package ru.quasano.money.web.di;

import dagger.internal.Preconditions;

import app.events.IntentHandler;

import app.hosts.HostsConfigManager;

import javax.inject.Provider;

import ru.quasano.money.web.webview.WebViewDefaultActivity;

import ui.theme.ThemeRepository;

import app.resources.third.UrlOpener;

import app.di.auth.FeatureDependencies;
import app.di.auth.NavigatorFactory;
import webdependencies.NavigatorModule_ComponentFactory;

import app.webflow.WebViewInjector;

public final class DaggerWebComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NavigatorFactory module;

    private FeatureDependencies dependencies;

    private Builder() {
    }

    /**
     * Rejects null at once, so a bad argument fails here rather than later in build.
     */
    public Builder setDependencies(FeatureDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Throws IllegalStateException if setDependencies was never called; the module needs no input
     * and is created here when absent.
     */
    public WebViewComponent build() {
      if (module == null) {
        this.module = new NavigatorFactory();
      }
      Preconditions.checkBuilderRequirement(dependencies, FeatureDependencies.class);
      return new WebComponentImpl(module, dependencies);
    }
  }

  private static final class WebComponentImpl implements WebViewComponent {
    private final WebComponentImpl self = this;

    private Provider<IntentHandler> repositoryProvider;

    private Provider<HostsConfigManager> gatewayProvider;

    private Provider<ThemeRepository> configProvider;

    private Provider<UrlOpener> componentProvider;

    private final FeatureDependencies dependencies;

    private WebComponentImpl(NavigatorFactory module, FeatureDependencies dependencies) {
      this.dependencies = dependencies;
      initialize(module, dependencies);

    }

    /**
     * The three adapters must exist before the component provider, which takes them as arguments.
     * DoubleCheck makes that provider create the UrlOpener on the first get and return the same
     * instance afterwards, also under concurrent calls.
     */
    private void initialize(final NavigatorFactory module, final FeatureDependencies dependencies) {
      this.repositoryProvider = new IntentHandlerProvider(dependencies);
      this.gatewayProvider = new HostsConfigManagerProvider(dependencies);
      this.configProvider = new ThemeRepositoryProvider(dependencies);
      this.componentProvider = dagger.internal.DoubleCheck.provider(NavigatorModule_ComponentFactory.create(module, repositoryProvider, gatewayProvider, configProvider));
    }

    @Override
    public UrlOpener getNavigator() {
      return componentProvider.get();
    }

    @Override
    public void inject(WebViewDefaultActivity activity) {
      injectActivity(activity);
    }

    /**
     * Sets seven members through WebViewInjector, each read fresh from dependencies and checked,
     * so a null getter result throws here. Pairs are taken as written, e.g. setNavigator receives
     * the value of getThemeResolver.
     */
    private WebViewDefaultActivity injectActivity(WebViewDefaultActivity instance) {
      WebViewInjector.setNavigator(instance, Preconditions.checkNotNullFromComponent(dependencies.getThemeResolver()));
      WebViewInjector.setDefaultDeeplinkRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.getDeeplinkRouter()));
      WebViewInjector.setHostProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.getKeyValueStorage()));
      WebViewInjector.setAuthManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getAuthManager()));
      WebViewInjector.setAccountProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.getMetricsReporter()));
      WebViewInjector.setAuthRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.getWebAuthRepository()));
      WebViewInjector.setUserAgent(instance, Preconditions.checkNotNullFromComponent(dependencies.getUserAgent()));
      return instance;
    }

    /**
     * Each adapter calls its getter on every get and caches nothing; caching happens only in the
     * DoubleCheck wrapper around their consumer.
     */
    private static final class IntentHandlerProvider implements Provider<IntentHandler> {
      private final FeatureDependencies dependencies;

      IntentHandlerProvider(FeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public IntentHandler get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getDeeplinkRouter());
      }
    }

    private static final class HostsConfigManagerProvider implements Provider<HostsConfigManager> {
      private final FeatureDependencies dependencies;

      HostsConfigManagerProvider(FeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public HostsConfigManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getHostConfigManager());
      }
    }

    private static final class ThemeRepositoryProvider implements Provider<ThemeRepository> {
      private final FeatureDependencies dependencies;

      ThemeRepositoryProvider(FeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ThemeRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getThemeResolver());
      }
    }
  }
}
