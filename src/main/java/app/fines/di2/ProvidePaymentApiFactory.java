/*
 * Supplies the PaymentApi from FinesModule.providePaymentApi. Whether calls share one instance, as
 * PaymentApiHolder does, rests on the module, not on this factory.
 */
package app.fines.di2;

import ru.quasano.sdk.fines.data.network.api.PaymentApi;

/**
 * Provider factory for the payment API, as FinesModule provides it.
 */
public final class ProvidePaymentApiFactory implements dagger.internal.Factory<PaymentApi> {
  private final FinesModule module;

  public ProvidePaymentApiFactory(FinesModule module) {
    this.module = module;
  }

  @Override
  public PaymentApi get() {
    return providePaymentApi(module);
  }

  public static ProvidePaymentApiFactory create(FinesModule module) {
    return new ProvidePaymentApiFactory(module);
  }

  /**
   * A null PaymentApi is refused with NullPointerException.
   */
  public static PaymentApi providePaymentApi(FinesModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePaymentApi());
  }
}
