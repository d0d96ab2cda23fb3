/*
 * Dagger factory that builds a new item on each get. It pulls a fragment and preferences from
 * their providers and passes them to the module, so no item is cached here.
 */
package app.paymentmethods;

import app.checkout.SdkPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.presentation.payments.paymentmethod.money.PaymentMethodListFragment;

/**
 * Supplies the StateChargesGetResponse.Item built from a PaymentMethodListFragment and the SDK preferences through the module.
 */
public final class PaymentMethodItemFactory implements Factory<StateChargesGetResponse.Item> {
  private final FineBuilder module;

  /**
   * The fragment provider is read on every get, so each item is built from whatever fragment the
   * provider supplies at that moment.
   */
  private final Provider<PaymentMethodListFragment> fragmentProvider;

  private final Provider<SdkPreferences> preferenceProvider;

  public PaymentMethodItemFactory(FineBuilder module, Provider<PaymentMethodListFragment> fragmentProvider, Provider<SdkPreferences> preferenceProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static PaymentMethodItemFactory create(FineBuilder module, Provider<PaymentMethodListFragment> fragmentProvider, Provider<SdkPreferences> preferenceProvider) {
    return new PaymentMethodItemFactory(module, fragmentProvider, preferenceProvider);
  }

  /**
   * This static method lets the build step be called without a factory instance; it only forwards
   * to buildFineItem.
   */
  public static StateChargesGetResponse.Item provideItem(FineBuilder module, PaymentMethodListFragment fragment, SdkPreferences preference) {
    return module.buildFineItem(fragment, preference);
  }

  @Override
  public StateChargesGetResponse.Item get() {
    // Each call asks both providers again before building the item.
    return provideItem(module, fragmentProvider.get(), preferenceProvider.get());
  }
}
