/*
 * Creates the invoice screen's presenter for dependency injection. The nine providers are stored
 * at construction, and each get() resolves all of them and passes the results to newInstance,
 * which calls the InvoicePresenter constructor. Nothing is kept between calls, so two get() calls
 * yield two presenters, each holding whatever instances its providers hand out at that moment.
 */
package invoice.view;

import app.checkout.ErrorLogger;
import app.checkout.SdkPreferences;
import app.fines.di2.FinesMessageNotifier;
import app.user.login.InfoApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import payment.bankcard.BankCardPaymentProcessor;
import payment.cards2.CardRepository;
import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.data.network.api.PaymentApi;
import ru.quasano.sdk.fines.presentation.payments.invoice.InvoiceData;
import ru.quasano.sdk.fines.presentation.payments.invoice.InvoicePresenter;

/**
 * Supplies InvoicePresenter instances; each get() builds a new presenter from the current value of
 * every provider.
 */
public final class InvoiceFragmentPresenterFactory implements Factory<InvoicePresenter> {
  private final Provider<InvoiceData> invoiceDataProvider;

  private final Provider<PaymentApi> paymentApiProvider;

  /**
   * Yields the BankCardPaymentProcessor passed as the presenter's third argument, moneyApi.
   */
  private final Provider<BankCardPaymentProcessor> moneyApiProvider;

  private final Provider<DefaultAPI> defaultApiProvider;

  private final Provider<SdkPreferences> preferenceProvider;

  /**
   * Yields the FinesMessageNotifier passed as the presenter's router argument.
   */
  private final Provider<FinesMessageNotifier> routerProvider;

  private final Provider<ErrorLogger> logProvider;

  private final Provider<InfoApi> userInfoApiProvider;

  /**
   * Yields the CardRepository passed as the presenter's last argument, interactor.
   */
  private final Provider<CardRepository> interactorProvider;

  public InvoiceFragmentPresenterFactory(Provider<InvoiceData> invoiceDataProvider, Provider<PaymentApi> paymentApiProvider, Provider<BankCardPaymentProcessor> moneyApiProvider, Provider<DefaultAPI> defaultApiProvider, Provider<SdkPreferences> preferenceProvider, Provider<FinesMessageNotifier> routerProvider, Provider<ErrorLogger> logProvider, Provider<InfoApi> userInfoApiProvider, Provider<CardRepository> interactorProvider) {
    this.invoiceDataProvider = invoiceDataProvider;
    this.paymentApiProvider = paymentApiProvider;
    this.moneyApiProvider = moneyApiProvider;
    this.defaultApiProvider = defaultApiProvider;
    this.preferenceProvider = preferenceProvider;
    this.routerProvider = routerProvider;
    this.logProvider = logProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InvoicePresenter get() {
    // Java evaluates the arguments left to right in constructor order, so a provider that throws
    // stops the later providers from being called, and no presenter is made.
    return newInstance(invoiceDataProvider.get(), paymentApiProvider.get(), moneyApiProvider.get(), defaultApiProvider.get(), preferenceProvider.get(), routerProvider.get(), logProvider.get(), userInfoApiProvider.get(), interactorProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor, with the same nine providers in the
   * same order.
   */
  public static InvoiceFragmentPresenterFactory create(Provider<InvoiceData> invoiceDataProvider, Provider<PaymentApi> paymentApiProvider, Provider<BankCardPaymentProcessor> moneyApiProvider, Provider<DefaultAPI> defaultApiProvider, Provider<SdkPreferences> preferenceProvider, Provider<FinesMessageNotifier> routerProvider, Provider<ErrorLogger> logProvider, Provider<InfoApi> userInfoApiProvider, Provider<CardRepository> interactorProvider) {
    return new InvoiceFragmentPresenterFactory(invoiceDataProvider, paymentApiProvider, moneyApiProvider, defaultApiProvider, preferenceProvider, routerProvider, logProvider, userInfoApiProvider, interactorProvider);
  }

  /**
   * Builds a presenter straight from already resolved values, without any provider; the arguments
   * go to the InvoicePresenter constructor in the order they arrive.
   */
  public static InvoicePresenter newInstance(InvoiceData invoiceData, PaymentApi paymentApi, BankCardPaymentProcessor moneyApi, DefaultAPI defaultApi, SdkPreferences preference, FinesMessageNotifier router, ErrorLogger log, InfoApi userInfoApi, CardRepository interactor) {
    return new InvoicePresenter(invoiceData, paymentApi, moneyApi, defaultApi, preference, router, log, userInfoApi, interactor);
  }
}
