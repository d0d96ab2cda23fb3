/*
 * Produces a CatalogDeeplinkHandler for dependency injection. get() resolves four providers and
 * passes them, with the stored module, to provideDeeplinkHandler, which delegates to the module's
 * method of the same name. Each get() resolves all four providers again and calls the module
 * again. Any reuse of the handler depends on how the component scopes this binding.
 */
package catalog.di2;

import app.remoteconfig.RemoteConfigProvider;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.catalog.integration.IntegrationApiServiceProvider;
import ru.quasano.money.catalog.lifestyle.domain.CatalogDeeplinkHandler;

public final class CatalogDeeplinkHandlerFactory implements Factory<CatalogDeeplinkHandler> {
  /**
   * The module is held as a plain reference, not a Provider. It is the receiver of the provides
   * call rather than an injected dependency.
   */
  private final CatalogLifestyleModule module;
  private final Provider<RemoteConfigProvider> remoteConfigProviderProvider;
  private final Provider<AccountProvider> accountProviderProvider;
  private final Provider<AnalyticsListener> analyticsListenerProvider;
  /**
   * The doubled Provider suffix comes from the dependency's type name. Resolving this field once
   * yields an IntegrationApiServiceProvider value, not another provider layer to unwrap.
   */
  private final Provider<IntegrationApiServiceProvider> integrationApiServiceProviderProvider;

  public CatalogDeeplinkHandlerFactory(
      CatalogLifestyleModule module,
      Provider<RemoteConfigProvider> remoteConfigProviderProvider,
      Provider<AccountProvider> accountProviderProvider,
      Provider<AnalyticsListener> analyticsListenerProvider,
      Provider<IntegrationApiServiceProvider> integrationApiServiceProviderProvider) {
    this.module = module;
    this.remoteConfigProviderProvider = remoteConfigProviderProvider;
    this.accountProviderProvider = accountProviderProvider;
    this.analyticsListenerProvider = analyticsListenerProvider;
    this.integrationApiServiceProviderProvider = integrationApiServiceProviderProvider;
  }

  /**
   * Passes all four dependencies to the module in declaration order; a null module result
   * throws.
   */
  public static CatalogDeeplinkHandler provideDeeplinkHandler(CatalogLifestyleModule instance,
      RemoteConfigProvider remoteConfigProvider,
      AccountProvider accountProvider,
      AnalyticsListener analyticsListener,
      IntegrationApiServiceProvider integrationApiServiceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeeplinkHandler(remoteConfigProvider, accountProvider, analyticsListener, integrationApiServiceProvider));
  }

  @Override
  public CatalogDeeplinkHandler get() {
    // The providers resolve in parameter order: remote config, account, analytics, then the
    // integration service.
    return provideDeeplinkHandler(module,
        remoteConfigProviderProvider.get(),
        accountProviderProvider.get(),
        analyticsListenerProvider.get(),
        integrationApiServiceProviderProvider.get());
  }
}
