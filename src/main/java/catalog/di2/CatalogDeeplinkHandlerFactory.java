package catalog.di2;

import app.remoteconfig.RemoteConfigProvider;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import e5.c_2;
import e5.f_2;

import ru.quasano.money.catalog.integration.IntegrationApiServiceProvider;
import ru.quasano.money.catalog.lifestyle.domain.CatalogDeeplinkHandler;

public final class CatalogDeeplinkHandlerFactory implements c_2<CatalogDeeplinkHandler> {
  /**
   * Passes all four dependencies to the module in declaration order; the module's result goes
   * through f_2.f before it is returned.
   */
  public static CatalogDeeplinkHandler provideDeeplinkHandler(CatalogLifestyleModule instance,
      RemoteConfigProvider remoteConfigProvider,
      AccountProvider accountProvider,
      AnalyticsListener analyticsListener,
      IntegrationApiServiceProvider integrationApiServiceProvider) {
    return f_2.f(instance.provideDeeplinkHandler(remoteConfigProvider, accountProvider, analyticsListener, integrationApiServiceProvider));
  }
}
