package catalog.di2;

import app.remoteconfig.RemoteConfigProvider;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.catalog.integration.IntegrationApiServiceProvider;
import ru.quasano.money.catalog.lifestyle.domain.CatalogDeeplinkHandler;

public final class CatalogDeeplinkHandlerFactory implements Factory<CatalogDeeplinkHandler> {
  /**
   * Passes all four dependencies to the module in declaration order; the module's result goes
   * through f_2.f before it is returned.
   */
  public static CatalogDeeplinkHandler provideDeeplinkHandler(CatalogLifestyleModule instance,
      RemoteConfigProvider remoteConfigProvider,
      AccountProvider accountProvider,
      AnalyticsListener analyticsListener,
      IntegrationApiServiceProvider integrationApiServiceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeeplinkHandler(remoteConfigProvider, accountProvider, analyticsListener, integrationApiServiceProvider));
  }
}
