/*
 * Builds DocsAutoPayPresenter instances for a Dagger graph. The factory keeps five providers. Each
 * get call pulls a value from every one of them and passes them, in constructor order, to
 * newInstance, which calls the presenter constructor directly. Nothing is cached here, so whether
 * dependencies are shared depends on how the providers passed in are scoped.
 */
package app.fines.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;
import ru.quasano.sdk.fines.presentation.settings.money.docsautopay.DocsAutoPayPresenter;

import app.fines.di2.FinesMessageNotifier;
import autopayment.AutoPaymentApi;
import app.checkout.SdkPreferences;
import fines.factories.SubscriptionsSource;

public final class DocsAutoPayPresenter_Factory implements Factory<DocsAutoPayPresenter> {
  private final Provider<SubscriptionInteractor> subscriptionProvider;

  /**
   * Supplies the presenter's second constructor argument, a SubscriptionsSource.
   */
  private final Provider<SubscriptionsSource> reporterProvider;

  private final Provider<FinesMessageNotifier> routerProvider;

  private final Provider<AutoPaymentApi> settingsProvider;

  private final Provider<SdkPreferences> paymentProvider;

  public DocsAutoPayPresenter_Factory(
      Provider<SubscriptionInteractor> subscriptionProvider,
      Provider<SubscriptionsSource> reporterProvider,
      Provider<FinesMessageNotifier> routerProvider,
      Provider<AutoPaymentApi> settingsProvider, Provider<SdkPreferences> paymentProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.reporterProvider = reporterProvider;
    this.routerProvider = routerProvider;
    this.settingsProvider = settingsProvider;
    this.paymentProvider = paymentProvider;
  }

  /**
   * Static entry point used instead of the constructor. It only stores the providers and calls
   * none of them, so nothing is resolved until get.
   */
  public static DocsAutoPayPresenter_Factory create(
      Provider<SubscriptionInteractor> subscriptionProvider,
      Provider<SubscriptionsSource> reporterProvider,
      Provider<FinesMessageNotifier> routerProvider,
      Provider<AutoPaymentApi> settingsProvider,
      Provider<SdkPreferences> paymentProvider) {
    return new DocsAutoPayPresenter_Factory(subscriptionProvider, reporterProvider, routerProvider, settingsProvider, paymentProvider);
  }

  /**
   * Lets callers that already hold resolved values build a presenter without providers. The
   * argument order must match the presenter constructor.
   */
  public static DocsAutoPayPresenter newInstance(SubscriptionInteractor subscriptionProvider,
      SubscriptionsSource reporterProvider, FinesMessageNotifier routerProvider,
      AutoPaymentApi settingsProvider, SdkPreferences paymentProvider) {
    return new DocsAutoPayPresenter(subscriptionProvider, reporterProvider, routerProvider, settingsProvider, paymentProvider);
  }

  @Override
  public DocsAutoPayPresenter get() {
    return newInstance(subscriptionProvider.get(), reporterProvider.get(), routerProvider.get(), settingsProvider.get(), paymentProvider.get());
  }
}
