/*
 * Static helpers that each write one dependency into a field of a CatalogFragment, in the form
 * Dagger uses for member injection. Each method only assigns its argument to one field, with no
 * null check and no required order between calls. The field names do not always follow the
 * injected types: navigator receives an AppPreferences and webManager a UrlOpener. Check the
 * field's declared type before changing a parameter type.
 */
package app.catalog.injection;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import app.resources.third.UrlOpener;
import app.remoteconfig.RemoteConfigProvider;
import account.prefs.AppPreferences;

import ru.quasano.money.auth.AuthManager;
import ru.quasano.money.catalog.lifestyle.domain.CatalogDeeplinkHandler;
import ru.quasano.money.catalog.main.presentation.CatalogFragment;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

import ui.theme.ThemeRepository;

public final class CatalogFragmentMembersInjector {
  public static void injectAccountProvider(final CatalogFragment instance,
      final AccountProvider featureRouter) {
    instance.accountProvider = featureRouter;
  }

  public static void injectAnalyticsSender(final CatalogFragment instance,
      final AnalyticsListener dispatcher) {
    instance.analyticsSender = dispatcher;
  }

  public static void injectApplicationConfig(final CatalogFragment instance,
      final RemoteConfigProvider stringResolver) {
    instance.applicationConfig = stringResolver;
  }

  public static void injectAuthManager(final CatalogFragment instance,
      final AuthManager authStorage) {
    instance.authManager = authStorage;
  }

  public static void injectCatalogDeeplinkHandler(final CatalogFragment instance,
      final CatalogDeeplinkHandler deeplinkHandler) {
    instance.catalogDeeplinkHandler = deeplinkHandler;
  }

  public static void injectNavigator(final CatalogFragment instance,
      final AppPreferences catalogProvider) {
    instance.navigator = catalogProvider;
  }

  /**
   * Stores the YooProfiler as given, so a null argument overwrites any profiler already set.
   */
  public static void injectProfiler(final CatalogFragment instance, final YooProfiler profiler) {
    instance.profiler = profiler;
  }

  public static void injectThemeResolver(final CatalogFragment instance,
      final ThemeRepository appConfig) {
    instance.themeResolver = appConfig;
  }

  public static void injectWebManager(final CatalogFragment instance,
      final UrlOpener catalogDeeplinkResolver) {
    instance.webManager = catalogDeeplinkResolver;
  }
}
