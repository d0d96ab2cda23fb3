/*
 * Static member-injection helpers for CurrencyExchangeActivity. Each method writes one dependency
 * (account, analytics, remote config, navigation, two repositories and a profiler) straight into
 * the matching field of the given activity. No method checks its argument or reads a field another
 * method sets, so the calls may run in any order. Each field keeps whatever was last assigned to
 * it, null included.
 */
package currencyexchange;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import app.ExchangeNavigator;

import app.remoteconfig.RemoteConfigProvider;

import ru.quasano.money.renreMex.exchange.CurrencyExchangeActivity;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

import repository.CurrencyAccountsInfoRepository;
import repository.CurrencyExchangeRepository;

public final class CurrencyExchangeInjector {

  public static void injectAccountProvider(final CurrencyExchangeActivity instance, final AccountProvider accountProvider) {
    instance.accountProvider = accountProvider;
  }

  public static void injectAnalyticsSender(final CurrencyExchangeActivity instance, final AnalyticsListener analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  /**
   * Sets remoteConfigProvider from the uiScheduler parameter; the field's type, not its name, governs use.
   */
  public static void injectRemoteConfigProvider(final CurrencyExchangeActivity instance,
                                     final RemoteConfigProvider uiScheduler) {
    instance.remoteConfigProvider = uiScheduler;
  }

  public static void injectCurrencyAccountIntegration(final CurrencyExchangeActivity instance,
                                     final ExchangeNavigator currencyAccountIntegration) {
    // An ExchangeNavigator is stored in the field named currencyAccountIntegration, so that
    // field's declared type on the activity must accept an ExchangeNavigator.
    instance.currencyAccountIntegration = currencyAccountIntegration;
  }

  public static void injectRenreMexInfoRepository(final CurrencyExchangeActivity instance,
                                     final CurrencyAccountsInfoRepository renreMexInfoRepository) {
    instance.renreMexInfoRepository = renreMexInfoRepository;
  }

  public static void injectCurrencyExchangeRepository(final CurrencyExchangeActivity instance,
                                   final CurrencyExchangeRepository currencyExchangeRepository) {
    // Like its siblings, this only assigns the field and does not read it; until it runs, the
    // activity's currencyExchangeRepository keeps its earlier value.
    instance.currencyExchangeRepository = currencyExchangeRepository;
  }

  public static void injectProfiler(final CurrencyExchangeActivity instance, final YooProfiler profiler) {
    instance.profiler = profiler;
  }
}
