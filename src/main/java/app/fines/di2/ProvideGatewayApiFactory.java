/*
 * Supplies the BankCardPaymentProcessor that FinesModule.provideApiClient returns. Each get goes
 * through the static provideApiClient.
 */
package app.fines.di2;

import payment.bankcard.BankCardPaymentProcessor;

/**
 * Provider factory for the bank card payment processor, as FinesModule provides it.
 */
public final class ProvideGatewayApiFactory implements dagger.internal.Factory<BankCardPaymentProcessor> {
  private final FinesModule module;

  public ProvideGatewayApiFactory(FinesModule module) {
    this.module = module;
  }

  @Override
  public BankCardPaymentProcessor get() {
    return provideApiClient(module);
  }

  public static ProvideGatewayApiFactory create(FinesModule module) {
    return new ProvideGatewayApiFactory(module);
  }

  /**
   * Any caller of this static method gets the same null check as get, so a null from the module
   * becomes a NullPointerException.
   */
  public static BankCardPaymentProcessor provideApiClient(FinesModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideApiClient());
  }
}
