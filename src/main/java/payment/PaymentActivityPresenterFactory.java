/*
 * Dagger factory that assembles a PaymentActivityPresenter from five providers. get() resolves all
 * of them at call time, in constructor order, and delegates to providePresenter. Each call
 * therefore yields a new presenter built from whatever the providers return at that moment.
 * providePresenter is also usable directly when the five values are already at hand.
 */
package payment;

import app.checkout.SdkPreferences;

import app.fines.di2.FinesMessageNotifier;

import payment.bankcard.BankCardPaymentProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.data.network.api.PaymentApi;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.presentation.activities.PaymentActivityPresenter;

public final class PaymentActivityPresenterFactory implements Factory<PaymentActivityPresenter> {
  private final Provider<FinesMessageNotifier> router;
  /**
   * session carries SdkPreferences and resourceProvider a BankCardPaymentProcessor. Arguments are
   * matched by position, following the PaymentActivityPresenter constructor: router, session,
   * charge item, processor, payment API.
   */
  private final Provider<SdkPreferences> session;
  private final Provider<StateChargesGetResponse.Item> chargeItem;
  private final Provider<BankCardPaymentProcessor> resourceProvider;
  private final Provider<PaymentApi> paymentApi;

  public PaymentActivityPresenterFactory(final Provider<FinesMessageNotifier> router, final Provider<SdkPreferences> session, final Provider<StateChargesGetResponse.Item> chargeItem, final Provider<BankCardPaymentProcessor> resourceProvider, final Provider<PaymentApi> paymentApi) {
    this.router = router;
    this.session = session;
    this.chargeItem = chargeItem;
    this.resourceProvider = resourceProvider;
    this.paymentApi = paymentApi;
  }

  public static PaymentActivityPresenterFactory create(final Provider<FinesMessageNotifier> router,
                                                                             final Provider<SdkPreferences> session, final Provider<StateChargesGetResponse.Item> chargeItem,
                                                                             final Provider<BankCardPaymentProcessor> resourceProvider, final Provider<PaymentApi> paymentApi) {
    return new PaymentActivityPresenterFactory(router, session, chargeItem, resourceProvider, paymentApi);
  }

  public static PaymentActivityPresenter providePresenter(final FinesMessageNotifier router, final SdkPreferences session, final StateChargesGetResponse.Item chargeItem, final BankCardPaymentProcessor resourceProvider, final PaymentApi paymentApi) {
    return new PaymentActivityPresenter(router, session, chargeItem, resourceProvider, paymentApi);
  }

  @Override
  public PaymentActivityPresenter get() {
    // The providers are resolved left to right; if one throws, construction stops before the later
    // providers are touched.
    return providePresenter(router.get(), session.get(), chargeItem.get(), resourceProvider.get(), paymentApi.get());
  }
}
