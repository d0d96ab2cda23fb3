/*
 * Dagger factory that yields a StateChargesGetResponse.Item by asking a PaymentItemBuilder module
 * to build one from the current PaymentActivity and SdkPreferences.
 */
package payment;

import app.checkout.SdkPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.presentation.activities.PaymentActivity;

public final class ChargeItemFactory implements Factory<StateChargesGetResponse.Item> {
  /**
   * The module is held as a plain instance, not a Provider, so every get() reuses the same builder
   * while the activity and preferences are looked up anew from their providers.
   */
  private final PaymentItemBuilder module;
  private final Provider<PaymentActivity> activityProvider;
  private final Provider<SdkPreferences> billProvider;

  public ChargeItemFactory(final PaymentItemBuilder module, final Provider<PaymentActivity> activityProvider, final Provider<SdkPreferences> billProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.billProvider = billProvider;
  }

  public static ChargeItemFactory create(final PaymentItemBuilder module,
                                                              final Provider<PaymentActivity> activityProvider, final Provider<SdkPreferences> billProvider) {
    return new ChargeItemFactory(module, activityProvider, billProvider);
  }

  public static StateChargesGetResponse.Item provideChargeItem(final PaymentItemBuilder module, final PaymentActivity activity, final SdkPreferences preferences) {
    // checkNotNullFromProvides throws a NullPointerException when buildPaymentItem returns null,
    // so callers of get() never receive a null item.
    StateChargesGetResponse.Item items = Preconditions.checkNotNullFromProvides(module.buildPaymentItem(activity, preferences));
    return items;
  }

  @Override
  public StateChargesGetResponse.Item get() {
    return provideChargeItem(module, activityProvider.get(), billProvider.get());
  }
}
